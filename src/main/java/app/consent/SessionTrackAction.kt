/*
 * Acts as a three-argument consent callback that logs one analytics event for each consent event
 * type, and attaches form error details for two of those types. When consent is accepted, it also
 * logs the elapsed time since the timer started and then runs the completion callback. The
 * withSuffix flag chooses which event name each log call uses.
 */
package app.consent

import m4.AdConfig2
import ads.AdDisplayer
import app.consentform.ConsentFormError
import app.lambda.ViewModelStoreProvider
import com.bumptech.glide.c_2.I
import hg.q_2
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda

class SessionTrackAction(
    private val withSuffix: Boolean,
    private val timer: StartTimestamp,
    onDone: ViewModelStoreProvider
) : Lambda<Any?>(3), q_2 {
    private val onDone: () -> Any? = onDone

    /**
     * p1 must be a ConsentEvent, p2 a Boolean and p3 a nullable ConsentFormError, or the casts
     * throw ClassCastException.
     */
    override fun h(p1: Any?, p2: Any?, p3: Any?): Any? {
        val type = p1 as ConsentEvent
        val accepted = p2 as Boolean
        val formError = p3 as ConsentFormError?
        when (type.ordinal) {
            0 -> AdDisplayer.logEvent(I(if (withSuffix) "" else ""), AdConfig2.STANDARD)
            // A null form error is logged with message "" and error code -1.
            1 -> AdDisplayer.logEvent(
                I(if (withSuffix) "" else ""),
                AdConfig2.STANDARD,
                mapOf(I("") to (formError?.message ?: ""), I("") to (formError?.errorCode ?: -1))
            )
            2 -> AdDisplayer.logEvent(I(if (withSuffix) "" else ""), AdConfig2.STANDARD)
            3 -> AdDisplayer.logEvent(
                I(if (withSuffix) "" else ""),
                AdConfig2.STANDARD,
                mapOf(I("") to (formError?.message ?: ""), I("") to (formError?.errorCode ?: -1))
            )
        }
        if (accepted) {
            AdDisplayer.logEvent(I(if (withSuffix) "" else ""), AdConfig2.STANDARD, linkedMapOf(
                I("") to run {
                    // Anything over 10 s (10000 ms) logs a fixed string instead, otherwise whole
                    // seconds are logged, e.g. 4500 ms logs 4.
                    val elapsed = System.currentTimeMillis() - timer.startTimeMillis
                    if (elapsed > TimeUnit.SECONDS.toMillis(10)) I("") else elapsed / 1000
                }
            ))
            // The completion callback runs only on acceptance and only after the acceptance event
            // is logged.
            onDone.invoke()
        }
        return Unit
    }
}
