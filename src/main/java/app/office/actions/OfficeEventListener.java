/*
 * Bridges events from the office document view back into the office activity. Page-count draws
 * update the page label, the page icon and, for some documents, a page scrollbar. Event type 3
 * flips the view model's toolbarVisible flag, which ToolbarStateCollector turns into panel
 * animations. Failed searches in either direction show the same no-more-results toast.
 */
package app.office.actions;

import com.zalvifen.focus.R;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.zalvifen.focus.ui.func.office.OfficeViewePageAct;
import com.zalvifen.focus.ui.view.scroll.CustomScrollbar;
import com.wxiwei.office.addone.IOfficeListener;
import com.wxiwei.office.macro.TouchEventListener;

import app.data.ParcelableRecord;
import app.ui.binding.ImageViewerBinding;

import util.FileUtils;

public final class OfficeEventListener implements TouchEventListener, IOfficeListener {
    public final OfficeViewePageAct activity;

    public OfficeEventListener(OfficeViewePageAct officeViewePageAct) {
        this.activity = officeViewePageAct;
    }

    @Override
    public void onDrawPageCount(int currentPage, int pageCount, float progress) {
        int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
        // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the label and icon appear only when
        // the document has two or more pages.
        boolean multiPage = pageCount >= 2;
        OfficeViewePageAct officeViewePageAct = this.activity;
        ((ImageViewerBinding) officeViewePageAct.getBinding()).label.setVisibility(multiPage ? 0 : 8);
        ((ImageViewerBinding) officeViewePageAct.getBinding()).imageIcon.setVisibility(multiPage ? 0 : 8);
        ParcelableRecord document = (ParcelableRecord) officeViewePageAct.getViewModel().pendingFile.getValue();
        // A missing pending file gives null here and skips the scrollbar block.
        Integer rating = document != null ? document.computeKeyHash() : null;
        // Only computeKeyHash values 2 and 5 drive the scrollbar. Its range is set to 9999 and
        // progress is taken as a fraction of it: 0.5 gives 9999 * 0.5 = 4999.5, which the int cast
        // truncates to 4999. The container shows only for multi-page documents.
        if (rating != null && rating.intValue() == 2 || rating != null && rating.intValue() == 5) {
            ((CustomScrollbar) ((ImageViewerBinding) officeViewePageAct.getBinding()).panelBinding.scrollbar).setSeekbarMax(9999);
            ((LinearLayout) ((ImageViewerBinding) officeViewePageAct.getBinding()).panelBinding.container).setVisibility(multiPage ? 0 : 8);
            ((CustomScrollbar) ((ImageViewerBinding) officeViewePageAct.getBinding()).panelBinding.scrollbar).setProgress((int) (((CustomScrollbar) ((ImageViewerBinding) officeViewePageAct.getBinding()).panelBinding.scrollbar).getSeekbarMax() * progress));
        }
        ImageViewerBinding binding = (ImageViewerBinding) officeViewePageAct.getBinding();
        Object[] formatArgs = {Integer.valueOf(currentPage), Integer.valueOf(pageCount)};
        // The counter text is set on every call, even while the label is hidden for a single-page
        // document.
        binding.label.setText(officeViewePageAct.getString(R.string.format_page_counter, formatArgs));
    }

    // Event type 3 toggles the toolbar and consumes the event.
    @Override
    public boolean onEventMethod(View view, MotionEvent motionEvent, MotionEvent motionEvent2, float velocityX, float velocityY, byte eventType) {
        // Any other event type returns true at once and leaves the toolbar alone. Type 3 flips the
        // flag and returns false.
        if (eventType != 3) {
            return true;
        }
        int defaultIndex = OfficeViewePageAct.DEFAULT_INDEX;
        OfficeViewModel viewModel = this.activity.getViewModel();
        Object visible = this.activity.getViewModel().toolbarVisible.getValue();
        // The cast assumes the flow holds a non-null Boolean. That is true of its initial true and
        // of every value written here.
        viewModel.toolbarVisible.setValue(Boolean.valueOf(!((Boolean) visible).booleanValue()));
        return false;
    }

    @Override
    public void onFindBackwardFail() {
        FileUtils.showToast(R.string.msg_no_more_results);
    }

    @Override
    public void onFindForwardFail() {
        FileUtils.showToast(R.string.msg_no_more_results);
    }
}
