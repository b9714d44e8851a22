/*
 * Bundles several deferred jobs into one Function0. The integer kind picks the work, and the three
 * untyped slots are cast back to the types that kind expects. Kind 0 fills the office viewer
 * screen, kinds 1 and 3 launch coroutines on a view model, and kind 2 dismisses a reader callback
 * and opens a PDF from a Uri. Kind 4 and any other value return a cleaned okhttp certificate
 * chain. invoke is the entry point: it sends kinds 0 to 3 to invoke2 and the rest to
 * loadCertificates, and the file-level suppression lets Kotlin read okhttp's internal
 * certificateChainCleaner.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.office.actions

import com.zalvifen.focus.R
import android.net.Uri
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.ViewModel
import com.zalvifen.focus.ui.func.office.OfficeViewePageAct
import com.zalvifen.focus.ui.func.pdf.reader.PDFReaderPageAct
import com.davemorrissey.labs.subscaleview.ImageSource
import com.wxiwei.office.addone.OfficeGlobalConfigManager
import com.wxiwei.office.macro.Application
import app.data.ParcelableRecord
import app.data.MimeTypes
import app.merge.MergeViewModel
import app.solrimex.SplitViewModel
import app.reader.ReaderCallback
import app.work.core.CoroutineContextHolder
import app.work.core.CoroutineUtils
import androidx.core.content.ContextCompat as ColorCompat
import okhttp3.Address as ConnectionParams
import okhttp3.Handshake as CertificateSource
import okhttp3.CertificatePinner as TrustManagerHolder
import app.solrimex.ResultForwardCoroutine
import app.merge.LoadPageTask
import app.office.actions.OfficeEventListener
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import util.FileUtils

/**
 * The slots carry no types, so an object of the wrong type for the chosen kind fails only at
 * invoke time, with a ClassCastException.
 */
class DeferredAction(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?
) : Function0<Any?> {

    /**
     * Stores first = record, second = view model and third = callback, which is the layout that
     * kinds 1 and 3 cast back in invoke2.
     */
    constructor(
        viewModel: ViewModel,
        record: ParcelableRecord,
        callback: CoroutineContextHolder,
        kind: Int
    ) : this(kind, record, viewModel, callback)

    /**
     * Always builds kind 0. The first record drives the type check and the title, the second
     * record supplies the path that is opened, and third holds the activity.
     */
    constructor(
        record: ParcelableRecord,
        activity: OfficeViewePageAct,
        shownRecord: ParcelableRecord
    ) : this(0, record, shownRecord, activity)

    /**
     * invoke reaches this for every kind outside 0 to 3, so the else branch covers all such
     * values, not only one.
     */
    fun loadCertificates(): List<*> {
        when (kind) {
            4 -> {
                // Kind 4 slots: first is the CertificatePinner, second is the raw chain and third
                // is the host name passed to the cleaner.
                val holder: TrustManagerHolder = first as TrustManagerHolder
                val certificates: MutableList<Certificate>? = second as MutableList<Certificate>
                val alias: String? = third as String?
                val prefs = holder.certificateChainCleaner
                // With no cleaner the chain stays as given. With a cleaner, the chain and host
                // must be non-null or the !! throws.
                val trusted: List<Certificate>? =
                    prefs?.clean(certificates!!, alias!!)
                val list: List<Certificate> = trusted ?: (second as MutableList<Certificate>)
                // Each entry is cast to X509Certificate, so a certificate of another type ends the
                // call with a ClassCastException. An empty chain yields an empty list.
                val result: ArrayList<X509Certificate> = ArrayList(list.size)
                for (certificate in list) {
                    result.add(certificate as X509Certificate)
                }
                return result
            }
            else -> {
                // These slots hold a pinner, a Handshake and an Address, and the handshake's peer
                // certificates are cleaned against the address host. Here a missing cleaner throws
                // instead of falling back.
                val holder1: TrustManagerHolder = first as TrustManagerHolder
                val source: CertificateSource = second as CertificateSource
                val params: ConnectionParams = third as ConnectionParams
                val prefs1 = holder1.certificateChainCleaner!!
                return prefs1.clean(source.peerCertificates, params.url.host)
            }
        }
    }

    /**
     * Kinds 0 to 3 act only through side effects and return Unit. For the other kinds the
     * certificate list comes back as Any?.
     */
    override fun invoke(): Any? {
        return when (kind) {
            0, 1, 2, 3 -> {
                invoke2()
                Unit
            }
            4 -> loadCertificates()
            else -> loadCertificates()
        }
    }

    fun invoke2() {
        when (kind) {
            0 -> {
                val record1: ParcelableRecord = first as ParcelableRecord
                val mime1: String = record1.key
                // Category 6 files are shown in the image viewer instead of the office view
                if (MimeTypes.categoryOf(mime1) == 6) {
                    // The category test above uses the first record's key, but the image shown
                    // comes from the second record's path.
                    val activity1: OfficeViewePageAct = third as OfficeViewePageAct
                    FileUtils.hide(activity1.getBinding().officeContainer)
                    activity1.getBinding().imageView.setVisibility(View.VISIBLE)
                    val imageSource: ImageSource = ImageSource.uri((second as ParcelableRecord).path)
                    activity1.getBinding().imageView.setImage(imageSource)
                    activity1.getBinding().imageView.setMaxScale(20.0f)
                    // Mode 5 falls into the else branch of ToolbarClickListener, so tapping the
                    // image toggles the toolbar.
                    activity1.getBinding().imageView.setOnClickListener(ToolbarClickListener(activity1, 5))
                } else {
                    val activity2: OfficeViewePageAct = third as OfficeViewePageAct
                    FileUtils.hide(activity2.getBinding().imageView)
                    activity2.getBinding().officeContainer.setVisibility(View.VISIBLE)
                    // Copies the activity's current orientation into the global flag that
                    // ToolbarClickListener mode 1 later flips.
                    OfficeGlobalConfigManager.getInstance().isLandscape.set(activity2.isLandscapeMode())
                    val application: Application = Application(activity2, activity2.getBinding().officeContainer)
                    // The Application is stored on the activity before openFile because the open
                    // call below goes through activity2.officeApplication.
                    activity2.officeApplication = application
                    application.setViewBackground(ColorCompat.getColor(activity2, R.color.office_view_background))
                    application.setDrawPageNumber(false)
                    application.setShowFindDlg(false)
                    application.setShowTXTEncodeDlg(false)
                    application.setTXTDefaultEncode(com.bumptech.glide.c_2.I(""))
                    application.setShowProgressBar(false)
                    val listener = androidx.fragment.app.f_2(3, activity2, application)
                    application.addOpenFileFinishListener(listener)
                    application.addTouchEventListener(OfficeEventListener(activity2))
                    val file: Application? = activity2.officeApplication
                    file?.openFile((second as ParcelableRecord).path, OfficeEventListener(activity2))
                    // The category is read from the second record, which is the one actually
                    // opened. Only the categories below get the page button.
                    val category: Int = MimeTypes.categoryOf((second as ParcelableRecord).key)
                    // Only these categories support jumping to a page
                    if (category == 1 || category == 2 || category == 3 || category == 5) {
                        activity2.getBinding().toolbar.pageButton.setVisibility(View.VISIBLE)
                    }
                }
                // Runs after both branches, so the toolbar always shows the first record's title.
                val activity: OfficeViewePageAct = third as OfficeViewePageAct
                val name: AppCompatTextView = activity.getBinding().toolbar.titleText
                name.setTextAppearance(activity, R.style.ToolbarTitleText)
                name.setText((first as ParcelableRecord).title)
            }
            1 -> {
                val record: ParcelableRecord = first as ParcelableRecord
                val task: MergeViewModel = second as MergeViewModel
                val callback: CoroutineContextHolder = third as CoroutineContextHolder
                // LoadPageTask receives the record, the merge view model and the callback.
                val scope = com.bumptech.glide.c_2.W(task)
                CoroutineUtils.launch(scope, null, LoadPageTask(record, task, callback, null), 3)
            }
            2 -> {
                (first as ReaderCallback).dismiss()
                PDFReaderPageAct.openUri(second as PDFReaderPageAct, null, third as Uri, "")
            }
            else -> {
                // Any kind above 2 that reaches invoke2 is handled as kind 3. The record is passed
                // to ResultForwardCoroutine together with the split view model and the callback.
                val request: SplitViewModel = second as SplitViewModel
                val callback: CoroutineContextHolder = third as CoroutineContextHolder
                val scope = com.bumptech.glide.c_2.W(request)
                CoroutineUtils.launch(scope, null, ResultForwardCoroutine(first as ParcelableRecord, request, callback, null), 3)
            }
        }
    }
}
