/*
 * Suspend lambda whose body reads a stored boolean preference, defaulting to false when it is
 * unset, and returns that value as the coroutine's result. invoke makes a fresh copy bound to the
 * given continuation and runs the body on it.
 */
package app.docs;

import android.content.Context;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

import app.filemeta.PreferenceProperty;
import continuations.SuspendLambda;
import coroutines.CoroutineUtils;
import core.Unit;
import kotlin.jvm.functions.Function2;

/** Reads on a background thread whether the rating prompt was already answered (true: don't ask again). */
public final class StatusCheckCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;

    public StatusCheckCoroutine(Context context, Continuation continuation) {
        super(2, continuation);
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new StatusCheckCoroutine(this.context, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((StatusCheckCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failed Result passed in on resume, so a failure never reaches the preference
        // read.
        CoroutineUtils.throwOnFailure(obj);
        return new PreferenceProperty<Boolean>(com.bumptech.glide.c_2.I(""), Boolean.FALSE).get();
    }
}
