/*
 * Pairs a network with a campaign id and turns both into a JSON object string, leaving out
 * whichever field is null.
 */
package attribution

import com.bumptech.glide.c_2.I
import org.json.JSONObject

data class CampaignInfo(val network: String?, val campaignId: String?) {
    fun toJson(): String =
        JSONObject().apply {
            put(I(""), network)
            put(I(""), campaignId)
        }.toString()
}
