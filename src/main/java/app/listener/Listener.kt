package app.listener

/** A placement's show listener: loaded, show failed and closed; each does nothing unless overridden. */
abstract class Listener {
    open fun onAdLoaded(loaded: Boolean, message: String?) {
    }

    open fun onAdShowFailed(code: Int, message: String?) {
    }

    open fun onAdClosed() {
    }
}
