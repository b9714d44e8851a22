/*
 * Suspend lambda that shows the view model's current record through FileUtils.showAd, passing the
 * captured force flag and false. If no record is current, it ends at once without suspending.
 * Label 0 starts the work; label 1 is the resume after showAd suspended and just rethrows a
 * carried failure.
 */
package app.pdf;

import com.bumptech.glide.c_2;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import coroutines.CoroutineUtils;
import fileutils.FileUtils;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.data.ParcelableRecord;
import suspend.ContinuationImpl;

public final class ShowInterstitialAdCoroutine extends ContinuationImpl implements Function2<Object, Object, Object> {
    /**
     * Passed unchanged to showAd; create copies it, along with the view model, into each new
     * instance.
     */
    public final boolean force;
    public int label;
    public final PdfReaderViewModel viewModel;

    public ShowInterstitialAdCoroutine(PdfReaderViewModel pdfReaderViewModel, boolean z, Continuation continuation) {
        super(2, continuation);
        this.viewModel = pdfReaderViewModel;
        this.force = z;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowInterstitialAdCoroutine(this.viewModel, this.force, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowInterstitialAdCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        int i = this.label;
        if (i != 0) {
            if (i == 1) {
                CoroutineUtils.throwOnFailure(obj);
                return unit;
            }
            throw new IllegalStateException(c_2.I(""));
        }
        CoroutineUtils.throwOnFailure(obj);
        // Read when the body runs, not when the lambda is built, so a record set after
        // construction is still used.
        ParcelableRecord ad = this.viewModel.getCurrentAd();
        // A null record means adFlow holds no value; label stays 0 and Unit is returned without
        // calling showAd.
        if (ad == null) {
            return unit;
        }
        // Set before the call so a resume after suspension enters the label 1 branch rather than
        // showing the ad again.
        this.label = 1;
        if (FileUtils.showAd(ad, this.force, false, this) == coroutineSingletons) {
            return coroutineSingletons;
        }
        return unit;
    }
}
