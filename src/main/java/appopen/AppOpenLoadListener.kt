/*
 * Every callback clears the manager's isLoading flag, so after success, status, error or failure
 * alike the next load() call is no longer blocked.
 */
package appopen

import listeners.LoadCallback

/** The app-open ad's load result: the manager may load again. */
class AppOpenLoadListener(val manager: AppOpenManager) : LoadCallback {
    override fun onComplete() {
        manager.isLoading = false
    }

    override fun onStatus(isSuccess: Boolean, isMalware: Boolean, message: String?) {
        manager.isLoading = false
    }

    override fun onError(error: Throwable?) {
        manager.isLoading = false
    }

    override fun onFailure(failure: Throwable?) {
        manager.isLoading = false
    }
}
