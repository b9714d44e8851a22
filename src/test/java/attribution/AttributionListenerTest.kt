package attribution

import android.preference.PreferenceManager
import app.GlobalContext
import com.adjust.sdk.AdjustAttribution
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The Adjust attribution listener keeps the first network; later attributions don't replace it. */
@RunWith(RobolectricTestRunner::class)
class AttributionListenerTest {
    @Test
    fun theFirstAttributedNetworkIsKept() {
        val app = RuntimeEnvironment.getApplication()
        GlobalContext.application = app
        PreferenceManager.getDefaultSharedPreferences(app).edit().clear().commit()
        val listener = AttributionListener(AdjustHelper.instance)

        listener.onAttributionChanged(AdjustAttribution().apply { network = "Organic"; campaign = "spring" })
        listener.onAttributionChanged(AdjustAttribution().apply { network = "Other" })

        // network and campaign are kept under hidden keys, both "" (AttributionPrefs.kt:11-12): the campaign finds the
        // network already there and is not written
        assertEquals("Organic", AttributionPrefs.networkValue.get())
        assertEquals("Organic", AttributionPrefs.campaignValue.get())
    }
}
