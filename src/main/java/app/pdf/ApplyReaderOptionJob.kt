package app.pdf

/** Keeps the option the reader's "more" dialog hands back (its initial value is [PdfReaderViewModel.isEditMode]). */
class ApplyReaderOptionJob(private val viewModel: PdfReaderViewModel, private val value: Boolean) : suspend () -> Unit {
    override suspend fun invoke() {
        viewModel.isEditMode = value
    }
}
