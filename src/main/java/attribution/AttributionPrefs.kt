/*
 * Holds attribution key and label strings, plus preference properties for a sent flag and stored
 * network and campaign values.
 */
package attribution

import app.filemeta.PreferenceProperty as FileMetaQueries
import com.bumptech.glide.c_2.I

object AttributionPrefs {
    var networkKey = I("")
    var campaignIdKey = I("")
    var organicLabel = I("")
    val sentFlag = FileMetaQueries(I(""), false)
    val networkValue = FileMetaQueries(I(""), "")
    val campaignValue = FileMetaQueries(I(""), "")
}
