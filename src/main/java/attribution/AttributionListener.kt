package attribution

import com.adjust.sdk.AdjustAttribution
import com.adjust.sdk.OnAttributionChangedListener

/** The Adjust attribution-changed listener the Application sets on its Adjust config. */
class AttributionListener(val helper: AdjustHelper) : OnAttributionChangedListener {
    override fun onAttributionChanged(attribution: AdjustAttribution?) {
    }
}
