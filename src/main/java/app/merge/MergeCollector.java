/*
 * Flow collector for the merge screen whose behaviour is chosen by type. Type 0 treats values as
 * Boolean flags and, on true, schedules the merge dialog to run once the screen is started; any
 * other type treats values as numbers and sets the progress bar to them. Each call returns Unit
 * without suspending.
 */
package app.merge;

public final class MergeCollector implements kotlinx.coroutines.flow.FlowCollector {
    public final int type;
    public final com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct this$0;

    public MergeCollector(com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct, int type) {
        this.type = type;
        this.this$0 = mergePageAct;
    }

    @Override
    public final java.lang.Object emit(java.lang.Object obj, kotlin.coroutines.Continuation continuation) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // 0 collects the merge-done flag, any other type collects progress values
        switch (this.type) {
            case 0:
                // Unboxing the Boolean throws for null or non-Boolean values; false is simply
                // ignored.
                if (((java.lang.Boolean) obj).booleanValue()) {
                    com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct = this.this$0;
                    int i = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
                    mergePageAct.getClass();
                    com.bumptech.glide.e_2.k(mergePageAct).launchWhenStarted(new app.merge.ShowMergeDialog(mergePageAct, null));
                }
                return unit;
            default:
                // Values are cast to Number, so a non-numeric value throws here; a fractional
                // value is truncated by intValue.
                int intValue = ((java.lang.Number) obj).intValue();
                com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct mergePageAct2 = this.this$0;
                int i2 = com.zalvifen.focus.ui.func.pdf.merge.job.MergePageAct.MODE;
                ((app.ui.binding.ProgressLottieBinding) mergePageAct2.getBinding()).progressBar.setProgress(intValue);
                return unit;
        }
    }
}
