package app.consent

import app.consentform.ConsentFormError
import hg.q_2
import kotlin.jvm.internal.Lambda

// No-op callback; only checks the argument types.
object TrackingCallback : Lambda<Any?>(3), q_2 {
    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        p1 as ConsentEvent
        p2 as Boolean
        p3 as ConsentFormError?
        return Unit
    }
}
