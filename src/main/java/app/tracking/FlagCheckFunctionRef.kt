/*
 * Adapts AnalyticsInitializer.hasStoredReferrer to the no-argument Action interface, answering
 * true when a non-blank referrer is stored.
 */
package app.tracking

import callback.Action
import com.bumptech.glide.c_2
import kotlin.jvm.internal.j_2

class FlagCheckFunctionRef(receiver: AnalyticsInitializer) :
    j_2(0, receiver, AnalyticsInitializer::class.java, c_2.I(""), c_2.I("")),
    Action {
    override fun invoke(): Boolean {
        return AnalyticsInitializer.hasStoredReferrer()
    }
}
