package app.config

import com.google.android.gms.tasks.OnSuccessListener

/** Hands a task's success result on to a function. */
class SuccessListenerAdapter(@JvmField val kind: Int, @JvmField val callback: (Any?) -> Any?) : OnSuccessListener<Any?> {
    override fun onSuccess(result: Any?) {
        callback(result)
    }
}
