package consent

import com.google.android.ump.ConsentRequestParameters
import options.ConsentRequestOptions

/** UMP ConsentRequestParameters built from [options]. */
fun ConsentRequest(options: ConsentRequestOptions): ConsentRequestParameters = options.builder.build()
