/*
 * Runs a one-shot coroutine for ReviewFragment that decides whether to show the rating dialog. If
 * the shared AllDocumentFocus.networkReady flag is already set, the job clears it and finishes.
 * Otherwise it runs StatusCheckCoroutine on the IO dispatcher with the application context, and
 * when that check yields false it shows a RatingDialogFragment through the fragment's parent
 * fragment manager. Both completing paths leave networkReady false. The label field records where
 * to resume: 0 before the status check, 1 after it.
 */
package app.filepick;

import android.content.Context;

import com.zalvifen.focus.core.AllDocumentFocus;

import com.bumptech.glide.c_2;

import app.docs.StatusCheckCoroutine;
import app.files.dialog.RatingDialogFragment;
import app.main.MainViewModel;
import appcore.AppContext;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import coroutines.Dispatchers;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import lang.Unit;
import app.lambda.ViewModelStoreProvider;
import kotlin.reflect.KProperty;
import suspending.ContinuationImpl;

public final class InitAppJob extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * Resume point: 0 means not started and 1 means the status check was requested; invokeSuspend
     * rejects any other value.
     */
    public int label;
    public final ReviewFragment owner;

    public InitAppJob(ReviewFragment reviewFragment, Continuation continuation) {
        super(2, continuation);
        this.owner = reviewFragment;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InitAppJob(this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((InitAppJob) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
            } else {
                // Any other label means the continuation was resumed in a state this job never
                // sets.
                throw new IllegalStateException(c_2.I(""));
            }
        } else {
            CoroutineUtils.throwOnFailure(obj);
            AppContext companion = AllDocumentFocus.companion;
            companion.getClass();
            // A set flag short-circuits the run: it is cleared, and neither the status check nor
            // the dialog happens.
            if (AllDocumentFocus.networkReady) {
                AppContext companion2 = AllDocumentFocus.companion;
                companion2.getClass();
                AllDocumentFocus.networkReady = false;
                return Unit.INSTANCE;
            }
            KProperty[] kPropertyArr = ReviewFragment.delegatedProperties;
            this.owner.getSharedViewModel();
            // Set before the suspending call so that, when withContext resumes this continuation
            // with the result, invokeSuspend goes straight to the result handling instead of
            // starting over.
            this.label = 1;
            KProperty[] kPropertyArr2 = MainViewModel.PROPERTIES;
            companion.getClass();
            Context context = AppContext.getContext();
            obj = CoroutineUtils.withContext(this, Dispatchers.IO, new StatusCheckCoroutine(context, (Continuation) null));
            // If the IO work suspended, return the sentinel; the Boolean arrives later as obj on
            // re-entry with label 1.
            if (obj == coroutineSingletons) {
                return coroutineSingletons;
            }
        }
        // obj now holds the Boolean from StatusCheckCoroutine, either returned directly or passed
        // in on resume; only false shows the dialog.
        if (!((Boolean) obj).booleanValue()) {
            RatingDialogFragment ratingDialogFragment = new RatingDialogFragment();
            ratingDialogFragment.setOnClose(new ViewModelStoreProvider(ratingDialogFragment, 8));
            ratingDialogFragment.showDialog(this.owner.getParentFragmentManager());
        }
        AllDocumentFocus.companion.getClass();
        AllDocumentFocus.networkReady = false;
        return Unit.INSTANCE;
    }
}
