/*
 * Adapter that gives a widget one PdfView per page of the annotator's document. Views are recycled
 * and rebound to a new page index.
 */
package pages

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.pdf3.PdfAnnotator

/** Makes the pager's page views, one for each page of the document. */
class PdfPagerAdapter(private val context: Context, private val core: PdfAnnotator) : BaseAdapter() {

    /**
     * Read from core each time, so the count follows the document.
     */
    override fun getCount(): Int = core.pageCount

    /**
     * There is no item object; pages are addressed by position alone.
     */
    override fun getItem(position: Int): Any? = null

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // A recycled view is reused only if it is a PdfView, otherwise a new one is made.
        val view = convertView as? PdfView ?: PdfView(context, core)
        view.setPage(position)
        return view
    }
}
