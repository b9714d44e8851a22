package adrequest

import adconfig.AdFormat

/** A loaded native ad handed to the show callback to bind into a view. */
class AdRequestConfig(val format: AdFormat, val id: String, val ad: Any)
