/*
 * Coroutine body that puts the content string into a parameter map and hands it to
 * AnalyticsInitializer.launchWithDefaults with AdConfig2.DEFAULT. It never suspends, so one call
 * to invokeSuspend completes it.
 */
package app.sync2;

import com.bumptech.glide.c_2;

import java.util.LinkedHashMap;

import m4.AdConfig2;
import app.tracking.AnalyticsInitializer;
import bg.g_2;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

/** Sends the feedback text as an analytics event on the sync scope. */
public final class ReportSender extends g_2 implements Function2<Object, Object, Object> {
    public final SyncContext context;
    public final String content;

    public ReportSender(SyncContext context, String content, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.content = content;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A copy bound to the new continuation, keeping the same context and content.
        return new ReportSender(context, content, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ReportSender) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // LinkedHashMap keeps the parameters in insertion order.
        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
        params.put(c_2.I(""), content);
        AnalyticsInitializer.INSTANCE.launchWithDefaults(c_2.I(""), AdConfig2.DEFAULT, params, null, null);
        // The resume value is ignored.
        return Unit.INSTANCE;
    }
}
