package ads

/** The ad unit ids of the three formats and whether ads are on. */
class AdsManager {
    var interstitialUnitId: String = ""
    var bannerUnitId: String = ""
    var nativeUnitId: String = ""
    var enabled: Boolean = false

    fun initialize(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        @JvmStatic
        val instance: AdsManager by lazy { AdsManager() }
    }
}
