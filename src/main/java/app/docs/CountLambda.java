/*
 * Suspend lambda that stores a fixed int in a preferences store. create copies the key and count
 * into a fresh instance and keeps the receiver in result. invoke builds that instance and runs
 * invokeSuspend with Unit. invokeSuspend resolves the key and writes the count, and it never
 * suspends, so it returns Unit.
 */
package app.docs;

import kotlin.coroutines.Continuation;

import continuations.SuspendLambda;

import kotlin.jvm.functions.Function2;

import coroutines.CoroutineUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.datastore.preferences.core.MutablePreferences;
import androidx.datastore.preferences.core.Preferences;
import core.Unit;

public final class CountLambda extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the receiver given to create; invokeSuspend casts it to MutablePreferences, so any
     * other type throws ClassCastException.
     */
    public Object result;
    public final String key;
    public final int count;

    public CountLambda(String key, int i, Continuation continuation) {

        super(2, continuation);
        this.key = key;
        this.count = i;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {

        CountLambda countLambda = new CountLambda(this.key, this.count, continuation);
        countLambda.result = obj;
        return countLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        return ((CountLambda) create((MutablePreferences) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {

        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(obj);

        MutablePreferences sink = (MutablePreferences) this.result;
        Preferences.Key GetKey = CoroutineUtils.resolve(this.key);
        Integer valueOf = new Integer(this.count);

        // Dereferences the receiver first, so a null receiver fails here before any write.
        sink.getClass();
        sink.set(GetKey, valueOf);

        return Unit.INSTANCE;
    }
}
