/*
 * Clears the view model's syncing flag and shows a rating dialog whose rate handler is a
 * MainPageHandler with variant 3. The body has no suspension point, so invokeSuspend runs straight
 * through on its first call and needs no state field. The KProperty array it reads is not used
 * afterwards.
 */
package app.main;

import kotlin.coroutines.intrinsics.CoroutineSingletons;
import bg.SuspendLambda;
import com.zalvifen.focus.ui.main.MainPageAct;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.CoroutineScope;
import qg.CoroutineUtils;
import kotlin.Unit;
import app.files.dialog.RatingBarFragment;
import kotlin.coroutines.Continuation;

public final class MainPageAdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainPageAct activity;

    public MainPageAdCoroutine(MainPageAct activity, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new MainPageAdCoroutine(activity, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((MainPageAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        CoroutineUtils.throwOnFailure(result);
        MainPageAct mainPageAct = activity;
        KProperty[] propertyRefs = MainPageAct.propertyRefs;
        // Cleared before the dialog is shown, so the flag is already false while the dialog is on
        // screen.
        mainPageAct.getViewModel().syncing.set(false);
        RatingBarFragment ratingBarFragment = new RatingBarFragment();
        // Variant 3 selects which of MainPageHandler's behaviours answers the rating; the same
        // activity instance is passed to it.
        ratingBarFragment.setOnRate(new MainPageHandler(mainPageAct, 3));
        ratingBarFragment.show(mainPageAct.u());
        return Unit.INSTANCE;
    }
}
