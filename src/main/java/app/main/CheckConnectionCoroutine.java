/*
 * Coroutine body run against the main page activity. It sets the view model's syncing flag to
 * false, then runs a StatusCheckCoroutine on the background dispatcher with the application
 * context. When that check yields false, it shows a RatingDialogFragment whose close action is a
 * MainPageRunner built with the activity and code 2. The state field records whether the body is
 * starting (0) or resuming after the background call (1). create builds a fresh copy bound to the
 * same activity, and invoke runs that copy from the start.
 */
package app.main;

import android.content.Context;

import kotlin.coroutines.Continuation;
import app.docs.StatusCheckCoroutine;
import app.files.dialog.RatingDialogFragment;
import basics.Unit;
import com.zalvifen.focus.core.AllDocumentFocus;
import com.zalvifen.focus.ui.main.MainPageAct;
import com.bumptech.glide.c_2;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lambdas.SuspendLambda;
import platform.AppContext;
import kotlin.reflect.KProperty;

public final class CheckConnectionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public int state;
    public final MainPageAct activity;

    public CheckConnectionCoroutine(MainPageAct mainPageAct, Continuation continuation) {
        super(2, continuation);
        this.activity = mainPageAct;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CheckConnectionCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CheckConnectionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.state;
        if (i == 0) {
            CoroutineUtils.throwOnFailure(obj);
            KProperty[] kPropertyArr = MainPageAct.propertyRefs;
            // The flag is cleared before the check starts, so it ends up false whatever the check
            // returns.
            this.activity.getViewModel().syncing.set(false);
            this.activity.getViewModel();
            // Set to 1 before the suspending call, so a later resume skips straight to the result
            // handling below.
            this.state = 1;
            AllDocumentFocus.companion.getClass();
            Context context = AppContext.getContext();
            obj = CoroutineUtils.withContext(this, Dispatchers.background, new StatusCheckCoroutine(context, null));
            // If withContext suspended, the marker is passed up and the result arrives later
            // through state 1. Otherwise obj already holds the check's result.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        } else if (i != 1) {
            // Any state other than 0 or 1 means the body was resumed after it had already
            // finished.
            throw new IllegalStateException(c_2.I(""));
        } else {
            CoroutineUtils.throwOnFailure(obj);
        }
        // The result is read as a Boolean. A true result ends the body with no UI, and only a
        // false one opens the dialog.
        if (!((Boolean) obj).booleanValue()) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            ratingDialogFragment.setOnClose(new MainPageRunner(this.activity, 2));
            ratingDialogFragment.show(this.activity.fragmentManager());
        }
        return Unit.INSTANCE;
    }
}
