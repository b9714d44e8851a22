/*
 * Exposes fixed values as a tree of nested classes whose fields are set at construction, such as
 * 3000 for animation durations and 10000 for timeouts. Settings, Sections and Current live once in
 * the companion. An instance reaches Settings through a getter, while each Config builds its own
 * PopSettings and Remote.
 */
package config2

/** The app's built-in config values (animation, popup, delay and timeout settings) as its readers reach them. */
class Config {
    /**
     * A getter, not a field: every Config returns the same companion Settings.
     */
    val settings: Settings get() = Companion.settings

    @JvmField val popSettings = PopSettings()

    @JvmField val remote = Remote()

    class Settings {
        @JvmField val animation = Animation()
        @JvmField val popup = Popup()
        @JvmField val values = Values()
    }

    class Animation {
        @JvmField val duration = 3000L
        @JvmField val timing = Timing()
    }

    class Timing {
        @JvmField val duration = 3000L
        @JvmField val dialogDelay = 1000L
    }

    class Popup {
        @JvmField val enabled = true
        @JvmField val dailyLimit = 3
        /** Category (1..3, the popup labels) to its rule: mask 12 gives min and max hour (open all day), no quota. */
        @JvmField val categories: Map<Int, RetryPolicy>? = (1..3).associateWith { RetryPolicy(12, 0, true, 0, 24, 0L) }
    }

    class Values {
        @JvmField val delayMillis = 3000L
    }

    class PopSettings {
        @JvmField val enabled = true
        @JvmField val animation = PopAnimation()
    }

    class PopAnimation {
        @JvmField val durationMs = 3000L
    }

    class Remote {
        @JvmField val timing = Timing()
    }

    /**
     * Reachable only through the companion's sections field, as Current is only through current.
     */
    class Sections {
        @JvmField val timing = SectionTiming()
    }

    class SectionTiming {
        @JvmField val delays = Delays()
    }

    class Delays {
        @JvmField val timeoutMs = 10000L
    }

    class Current {
        @JvmField val ads = Ads()
    }

    class Ads {
        @JvmField val interstitial = Interstitial()
    }

    class Interstitial {
        @JvmField val timeoutMillis = 10000L
    }

    companion object {
        @JvmField val settings = Settings()
        @JvmField val sections = Sections()
        @JvmField val current = Current()
        /**
         * Built last among the companion fields; settings is read through a getter, so this order
         * does not affect it.
         */
        @JvmField val instance = Config()
    }
}
