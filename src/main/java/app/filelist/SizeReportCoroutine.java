/*
 * Publishes the owner's seven tab file lists to their matching flows in order, tab 0 through tab
 * 6, then emits one map from tab index to list size on sizesFlow. The body is a resumable state
 * machine keyed by label. Before each emit, label is set to the next step, and if the emit
 * suspends, the method returns COROUTINE_SUSPENDED. On resume, the switch jumps out of the nested
 * labeled blocks just before the next emit, so tabs already published are not sent again.
 */
package app.filelist;

import kotlin.coroutines.Continuation;

import app.coroutine.jvm.SuspendLambda;

import com.bumptech.glide.c_2;

import kotlin.jvm.functions.Function2;

import java.util.ArrayList;
import java.util.Map;

import kotlinx.coroutines.CoroutineScope;
import app.coroutines.CoroutineUtils;

import kotlinx.coroutines.flow.MutableSharedFlow;

import kotlin.Pair;
import app.lang.Unit;

import app.collections.MapUtils;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class SizeReportCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * 0 means not started; 1 to 7 mean the emit for tab label minus one was issued; 8 means the
     * size map was issued.
     */
    public int label;
    public final TooltipCallback owner;

    public SizeReportCoroutine(TooltipCallback tooltipCallback, Continuation continuation) {
        super(2, continuation);
        this.owner = tooltipCallback;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SizeReportCoroutine(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SizeReportCoroutine) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int state = this.label;
        // The owner's flows and lists are read at each step, so a field reassigned before a resume
        // is seen by the later steps.
        TooltipCallback tooltipCallback = this.owner;
        // each resumed state continues with the emission that follows it
        afterStep7: {
            afterStep6: {
                afterStep5: {
                    afterStep4: {
                        afterStep3: {
                            afterStep2: {
                                // Worked example: if tab 2's emit suspends, label is 3. On resume,
                                // case 3 breaks out of afterStep3, and execution continues with
                                // tab 3's emit.
                                switch (state) {
                                    case 0:
                                        CoroutineUtils.throwOnFailure(result);
                                        MutableSharedFlow flow0 = tooltipCallback.tabFlow0;
                                        ArrayList files0 = tooltipCallback.tabFiles0;
                                        this.label = 1;
                                        if (flow0.emit(files0, this) == coroutineSingletons) {
                                            return coroutineSingletons;
                                        }
                                        // Tab 0's emit finished without suspending, so execution
                                        // falls through to tab 1, exactly as a resume with label 1
                                        // would.
                                        break;
                                    case 1:
                                        // Resumed after tab 0's emit; leaving the switch continues
                                        // directly with tab 1.
                                        CoroutineUtils.throwOnFailure(result);
                                        break;
                                    case 2:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep2;
                                    case 3:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep3;
                                    case 4:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep4;
                                    case 5:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep5;
                                    case 6:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep6;
                                    case 7:
                                        CoroutineUtils.throwOnFailure(result);
                                        break afterStep7;
                                    // The size map was already emitted, so nothing is left to do.
                                    case 8:
                                        CoroutineUtils.throwOnFailure(result);
                                        return Unit.INSTANCE;
                                    // Any other label cannot be produced by this body and is
                                    // rejected.
                                    default:
                                        throw new IllegalStateException(c_2.I(""));
                                }
                                MutableSharedFlow flow1 = tooltipCallback.tabFlow1;
                                ArrayList files1 = tooltipCallback.tabFiles1;
                                this.label = 2;
                                if (flow1.emit(files1, this) == coroutineSingletons) {
                                    return coroutineSingletons;
                                }
                            }
                            MutableSharedFlow flow2 = tooltipCallback.tabFlow2;
                            ArrayList files2 = tooltipCallback.tabFiles2;
                            this.label = 3;
                            if (flow2.emit(files2, this) == coroutineSingletons) {
                                return coroutineSingletons;
                            }
                        }
                        MutableSharedFlow flow3 = tooltipCallback.tabFlow3;
                        ArrayList files3 = tooltipCallback.tabFiles3;
                        this.label = 4;
                        if (flow3.emit(files3, this) == coroutineSingletons) {
                            return coroutineSingletons;
                        }
                    }
                    MutableSharedFlow flow4 = tooltipCallback.tabFlow4;
                    ArrayList files4 = tooltipCallback.tabFiles4;
                    this.label = 5;
                    if (flow4.emit(files4, this) == coroutineSingletons) {
                        return coroutineSingletons;
                    }
                }
                MutableSharedFlow flow5 = tooltipCallback.tabFlow5;
                ArrayList files5 = tooltipCallback.tabFiles5;
                this.label = 6;
                if (flow5.emit(files5, this) == coroutineSingletons) {
                    return coroutineSingletons;
                }
            }
            MutableSharedFlow flow6 = tooltipCallback.tabFlow6;
            ArrayList files6 = tooltipCallback.tabFiles6;
            this.label = 7;
            if (flow6.emit(files6, this) == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // Sizes are read only after all seven emits, so if a list changed while an emit was
        // suspended, the map shows its later size, not the size at emission.
        MutableSharedFlow sizesFlow = tooltipCallback.sizesFlow;
        Pair[] pairs = new Pair[7];
        // Keys are tab indexes 0 to 6 boxed as Integer. For example, tabs holding 3, 0, 5, 1, 0, 2
        // and 4 files give {0=3, 1=0, 2=5, 3=1, 4=0, 5=2, 6=4}.
        pairs[0] = new Pair(0, tooltipCallback.tabFiles0.size());
        pairs[1] = new Pair(1, tooltipCallback.tabFiles1.size());
        pairs[2] = new Pair(2, tooltipCallback.tabFiles2.size());
        pairs[3] = new Pair(3, tooltipCallback.tabFiles3.size());
        pairs[4] = new Pair(4, tooltipCallback.tabFiles4.size());
        pairs[5] = new Pair(5, tooltipCallback.tabFiles5.size());
        pairs[6] = new Pair(6, tooltipCallback.tabFiles6.size());
        Map sizes = MapUtils.mapOf(pairs);
        // Label 8 makes a resumed call return Unit without emitting the map again.
        this.label = 8;
        if (sizesFlow.emit(sizes, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        // Reached when the size map was emitted without suspending.
        return Unit.INSTANCE;
    }
}
