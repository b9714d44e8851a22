/*
 * Keeps named shared flows in two maps, one for plain channels and one for replay channels, and
 * creates each flow on first request. send emits an item to a key's plain channel, and when asked
 * first to its replay channel too. emit collects a key's plain channel into a callback. Both are
 * suspend functions written as resumable steps: each keeps its progress in the label of a
 * SendContinuation or EmitContinuation, and those continuations call the same method again when
 * resumed.
 */
package app.docs;

import kotlin.coroutines.Continuation;
import app.lambda.CallbackAdapter;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function1;
import coroutines.CoroutineUtils;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.SharedFlow;
import core.Unit;
import sharing.SharedFlowFactory;

import java.util.LinkedHashMap;

public final class PageStore {

    /**
     * Instance taken from StoreHolder.
     */
    public static final PageStore shared = StoreHolder.helper;

    public final LinkedHashMap<String, SharedFlow> channels = new LinkedHashMap<String, SharedFlow>();
    public final LinkedHashMap<String, SharedFlow> replayChannels = new LinkedHashMap<String, SharedFlow>();

    public final void emit(String key, Function1 callback, Continuation continuation) {

        EmitContinuation emitContinuation;

        if (continuation instanceof EmitContinuation) {

            emitContinuation = (EmitContinuation) continuation;
            int i = emitContinuation.label;

            // A set top bit means this continuation is being resumed, and clearing it restores the
            // step: 0x80000001 minus Integer.MIN_VALUE gives 1. A continuation without the bit
            // belongs to the caller, so it is wrapped in a new one.
            if ((i & 0x80000000) != 0) {

                emitContinuation.label = i - Integer.MIN_VALUE;
            } else {
                emitContinuation = new EmitContinuation(this, continuation);
            }
        } else {
            emitContinuation = new EmitContinuation(this, continuation);
        }

        Object obj = emitContinuation.result;
        Object coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i2 = emitContinuation.label;

        // Label 0 starts the collection, label 1 means a resumed collection whose result is only
        // checked for failure, and any other label is an invalid state.
        if (i2 != 0) {

            if (i2 != 1) {
                throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
            }
            CoroutineUtils.throwOnFailure(obj);
        } else {

            CoroutineUtils.throwOnFailure(obj);

            Flow channel = getChannel(key, false);
            CallbackAdapter adapter = new CallbackAdapter(callback, 5);

            // Set before collecting so that a resume lands in the label 1 branch.
            emitContinuation.label = 1;

            if (channel.collect(adapter, emitContinuation) == coroutineSingletons) {
                return;
            }
        }

        // Collecting a shared flow does not complete normally, so reaching this point throws
        // instead of returning.
        throw new androidx.fragment.app.a0_2();
    }

    public final Object send(String key, final boolean send, Object item, Continuation continuation) {

        PageStore source;
        SendContinuation sendContinuation;

        if (continuation instanceof SendContinuation) {

            sendContinuation = (SendContinuation) continuation;
            int state = sendContinuation.label;

            if ((state & 0x80000000) != 0) {

                sendContinuation.label = state - Integer.MIN_VALUE;
            } else {
                sendContinuation = new SendContinuation(this, continuation);
            }
        } else {
            sendContinuation = new SendContinuation(this, continuation);
        }
        Object result = sendContinuation.result;
        Object obj = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = sendContinuation.label;

        // Label 1 resumes after the replay emit: it restores the key and item saved in the
        // continuation, then falls through to the plain-channel emit. Label 2 means both emits are
        // done.
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    throw new IllegalStateException(com.bumptech.glide.c_2.I(""));
                }
                CoroutineUtils.throwOnFailure(result);

                return Unit.INSTANCE;
            }
            item = sendContinuation.value;
            String key2 = sendContinuation.key;
            source = sendContinuation.source;

            CoroutineUtils.throwOnFailure(result);

            key = key2;
        } else {

            CoroutineUtils.throwOnFailure(result);
            source = this;

            if (send) {

                SharedFlow flow = getChannel(key, true);

                // Saved before emitting because the locals are lost on suspension; the resumed
                // call reads them back from the continuation.
                sendContinuation.source = this;
                sendContinuation.key = key;
                sendContinuation.value = item;
                sendContinuation.label = 1;

                if (((kotlinx.coroutines.flow.MutableSharedFlow) flow).emit(item, sendContinuation) == obj) {
                    return obj;
                }
            }
        }

        SharedFlow channel = source.getChannel(key, false);

        // Cleared so the continuation no longer references the item during the last step.
        sendContinuation.source = null;
        sendContinuation.key = null;
        sendContinuation.value = null;
        sendContinuation.label = 2;

        if (((kotlinx.coroutines.flow.MutableSharedFlow) channel).emit(item, sendContinuation) == obj) {
            return obj;
        }

        return Unit.INSTANCE;
    }

    /**
     * Returns the flow for a key from the replay map or the plain map, and creates one when it is
     * missing. Within one map a key keeps the same flow, while the replay flow and the plain flow
     * for one key are separate. A new flow gets 1 as the first factory argument for replay and 0
     * otherwise.
     */
    public final SharedFlow getChannel(String key, boolean replay) {

        LinkedHashMap<String, SharedFlow> flows = replay ? this.replayChannels : this.channels;
        SharedFlow sharedFlow = flows.get(key);

        if (sharedFlow == null) {

            sharedFlow = SharedFlowFactory.create(replay ? 1 : 0, Integer.MAX_VALUE, 4);
        }

        // Puts the flow back even when it already existed; for an existing key this keeps its
        // place in the LinkedHashMap order.
        if (replay) {
            this.replayChannels.put(key, sharedFlow);
        } else {
            this.channels.put(key, sharedFlow);
        }

        com.bumptech.glide.c_2.I("");
        return sharedFlow;
    }
}
