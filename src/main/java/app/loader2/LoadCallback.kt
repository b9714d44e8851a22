package app.loader2

import com.facebook.appevents.o_2

/** Hands a placement's load result to the caller's callback and logs the loaded (1) or failed (2) event. */
class LoadCallback(
    val callback: o_2,
    val loader: PageLoader,
    val placement: String?,
    val params: LinkedHashMap<Any?, Any?>?
) : listeners.LoadCallback {
    override fun onComplete() {
    }

    override fun onStatus(isSuccess: Boolean, isMalware: Boolean, message: String?) {
        loader.dispatch(placement, 1, params)
        callback.b(isSuccess, isMalware, message)
    }

    override fun onError(error: Throwable?) {
        callback.d(error)
    }

    override fun onFailure(failure: Throwable?) {
        loader.dispatch(placement, 2, params)
    }
}
