/*
 * Shows one page view from its adapter, which must supply PdfView instances, and moves between
 * pages with flings, pinch zoom and panning. Gestures only change displayedViewIndex, scale and
 * the scroll offsets, then request a layout. onLayout moves the other page views into pageCache,
 * reuses or gets the shown view, lets it fit itself, clamps the pan and positions it. Search boxes
 * and the markup type are stored here and handed to each view, including views made later.
 */
package app.pdf4;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.Adapter;
import android.widget.AdapterView;

import java.util.ArrayList;
import java.util.LinkedList;

import app.pdf.document.PdfView;
import app.tool.MarkupType;
import app.tool.ToolMode;
import editmode.PageStatus;
import util.state.ListHolder;

/** The page pager: shows one page view of its adapter at a time, swipes between pages, zooms and pans. */
public abstract class PageFlipper extends AdapterView<Adapter>
        implements GestureDetector.OnGestureListener, ScaleGestureDetector.OnScaleGestureListener {

    /** Strokes drawn across pages. */
    public static final class InkState {
        public final ArrayList<Object> strokes = new ArrayList<>();
    }

    /** Bitmaps shared by the page views' renders. */
    public static final class Renderer {
        public Bitmap fullBitmap;
        public Bitmap partBitmap;
    }

    private static final float MAX_SCALE = 5.0f;

    public ToolMode reader = ToolMode.NONE;
    public final SparseArray<View> childViews = new SparseArray<>();
    public final LinkedList<View> pageCache = new LinkedList<>();
    public ListHolder searchBoxes;
    public MarkupType editType;
    public boolean resetting;
    public float scale = 1.0f;
    public int scrollOffsetX;
    public int scrollOffsetY;
    public boolean pendingDraw;
    public final InkState inkState = new InkState();
    public final Renderer renderer = new Renderer();

    private Adapter adapter;
    private int displayedViewIndex;
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleDetector;

    public PageFlipper(Context context) {
        super(context);
        gestureDetector = new GestureDetector(context, this);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    public void onPageChanged(int pageNum, int totalPages) {
    }

    @Override
    public Adapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        int count = adapter == null ? 0 : adapter.getCount();
        // A shrinking adapter pulls the index back to its last page, or to 0 when empty. Views are
        // dropped so the next layout asks the adapter again.
        if (displayedViewIndex >= count) displayedViewIndex = Math.max(0, count - 1);
        childViews.clear();
        removeAllViewsInLayout();
        requestLayout();
    }

    @Override
    public View getSelectedView() {
        return getDisplayedView();
    }

    @Override
    public void setSelection(int position) {
        setDisplayedViewIndex(position);
    }

    public View getDisplayedView() {
        return childViews.get(displayedViewIndex);
    }

    public int getDisplayedViewIndex() {
        return displayedViewIndex;
    }

    public void setDisplayedViewIndex(int index) {
        int count = adapter == null ? 0 : adapter.getCount();
        if (index < 0 || index >= count) {
            return;
        }
        // A new page starts unzoomed and centred. Setting the shown page again only lays out anew
        // when its view is missing.
        if (index != displayedViewIndex || childViews.get(index) == null) {
            displayedViewIndex = index;
            scale = 1.0f;
            scrollOffsetX = 0;
            scrollOffsetY = 0;
            requestLayout();
        }
        // Reported even when the page did not change.
        onPageChanged(index, count);
    }

    public void setSearchResultBoxes(ListHolder holder) {
        searchBoxes = holder;
        for (int i = 0; i < childViews.size(); i++) {
            ((PdfView) childViews.valueAt(i)).setSearchBoxes(holder);
        }
    }

    public void setEditType(MarkupType type) {
        editType = type;
        for (int i = 0; i < childViews.size(); i++) {
            PdfView view = (PdfView) childViews.valueAt(i);
            // A null type leaves the overlays as they are but is still stored, so views made later
            // get none either.
            if (view.getOverlay() != null && type != null) view.getOverlay().setMarkupType(type);
        }
    }

    public void setPageStatus(PageStatus status) {
        // Maps by position, so PageStatus and ToolMode must declare their constants in the same
        // order.
        reader = ToolMode.values()[status.ordinal()];
    }

    public void refresh() {
        for (int i = 0; i < childViews.size(); i++) {
            ((PdfView) childViews.valueAt(i)).refresh();
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        if (adapter == null || adapter.getCount() == 0) {
            return;
        }
        resetting = false;
        // Walks backwards because removeAt shifts the later entries.
        for (int i = childViews.size() - 1; i >= 0; i--) {
            if (childViews.keyAt(i) != displayedViewIndex) {
                View old = childViews.valueAt(i);
                removeViewInLayout(old);
                pageCache.add(old);
                childViews.removeAt(i);
            }
        }
        View view = childViews.get(displayedViewIndex);
        if (view == null) {
            // poll gives null when the cache is empty, so the adapter then gets no view to reuse.
            view = adapter.getView(displayedViewIndex, pageCache.poll(), this);
            if (searchBoxes != null) ((PdfView) view).setSearchBoxes(searchBoxes);
            if (editType != null && ((PdfView) view).getOverlay() != null) ((PdfView) view).getOverlay().setMarkupType(editType);
            addViewInLayout(view, 0, generateDefaultLayoutParams(), true);
            childViews.put(displayedViewIndex, view);
        }
        int width = right - left;
        int height = bottom - top;
        PdfView page = (PdfView) view;
        // fitTo sets the page's zoom-1 size, which the pinch scale multiplies below.
        page.fitTo(width, height);
        int w = (int) (page.getPageSize().x * scale);
        int h = (int) (page.getPageSize().y * scale);
        // The pan may move the page by at most half its overflow each way. A 2160-pixel page in a
        // 1080-pixel view allows ±540, which puts x between -1080 and 0. A page no larger than the
        // view gets offset 0 and stays centred.
        scrollOffsetX = clamp(scrollOffsetX, -Math.max(0, w - width) / 2, Math.max(0, w - width) / 2);
        scrollOffsetY = clamp(scrollOffsetY, -Math.max(0, h - height) / 2, Math.max(0, h - height) / 2);
        int x = (width - w) / 2 + scrollOffsetX;
        int y = (height - h) / 2 + scrollOffsetY;
        view.measure(MeasureSpec.makeMeasureSpec(w, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
        view.layout(x, y, x + w, y + h);
        page.zoomChanged(scale);
    }

    private static int clamp(int value, int min, int max) {
        return Math.max(min, Math.min(max, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // Both detectors see every event, and returning true keeps the rest of the gesture coming
        // to this view.
        return true;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return true;
    }

    @Override
    public void onShowPress(MotionEvent e) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        // The distance is the previous position minus the current one, so subtracting moves the
        // page with the finger; onLayout clamps the result.
        scrollOffsetX -= (int) distanceX;
        scrollOffsetY -= (int) distanceY;
        requestLayout();
        return true;
    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Pages flip only when unzoomed, and since scale never drops below 1 this means exactly 1.
        // The stronger axis picks the direction, and a swipe left or up (negative velocity) goes
        // to the next page. Past either end, setDisplayedViewIndex ignores the move.
        if (scale <= 1.0f && Math.abs(velocityX) > Math.abs(velocityY)) {
            setDisplayedViewIndex(displayedViewIndex + (velocityX < 0 ? 1 : -1));
        } else if (scale <= 1.0f) {
            setDisplayedViewIndex(displayedViewIndex + (velocityY < 0 ? 1 : -1));
        }
        return true;
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Keeps scale within 1..5: at 2, a factor of 3 gives 6, which is capped to 5.
        scale = Math.max(1.0f, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
        requestLayout();
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        // Pinch zoom starts only when no tool is active.
        return reader == ToolMode.NONE;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
    }
}
