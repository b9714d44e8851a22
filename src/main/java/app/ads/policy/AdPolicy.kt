package app.ads.policy

/** Four insets (left, top, right, bottom) stored per key by [app.config2.JsonConfigStore]. */
class AdPolicy(val left: Int, val top: Int, val right: Int, val bottom: Int)
