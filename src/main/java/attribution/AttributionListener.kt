package attribution

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

/** The Adjust attribution-changed listener the Application sets on its Adjust config: keeps the first network and campaign. */
class AttributionListener(val helper: AdjustHelper) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
        if (attribution == null) return
        val network = attribution.network.orEmpty()
        if (network.isNotBlank() && AttributionPrefs.networkValue.get().isBlank()) {
            AttributionPrefs.networkValue.set(network)
        }
        val campaign = attribution.campaign.orEmpty()
        if (campaign.isNotBlank() && AttributionPrefs.campaignValue.get().isBlank()) {
            AttributionPrefs.campaignValue.set(campaign)
        }
    }
}
