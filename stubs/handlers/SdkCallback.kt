// Stand-in for the Singular SDK's link handler callbacks (not served): never called here.
package handlers

/** A Singular link callback of the given kind. */
class SdkCallback(val kind: Int)
