// Stands in for the wxiwei office engine's com.wxiwei.office.macro.Application (the engine is not served): shows a document's text page by page.
package com.wxiwei.office.macro;

import android.app.Activity;
import android.graphics.Color;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.wxiwei.office.addone.IOfficeListener;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * An office document view inside the container the app gives: the file's text (Word, Excel, PowerPoint, TXT), one
 * card per page (slide, sheet, Word page), with find, page jumps, zoom and the engine's callbacks.
 */
public class Application {
    private static final byte SINGLE_TAP = 3;
    private static final float TEXT_SP = 14f;

    private final Activity activity;
    private final ViewGroup container;
    private final ScrollView scrollView;
    private final LinearLayout pagesView;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<OpenFileFinishListener> finishListeners = new ArrayList<>();
    private final List<TouchEventListener> touchListeners = new ArrayList<>();
    private final List<TextView> pageViews = new ArrayList<>();
    private List<String> pages = Collections.emptyList();
    private IOfficeListener officeListener;
    private ProgressBar progressBar;
    private boolean drawPageNumber = true;
    private boolean showProgressBar = true;
    private String txtEncoding;
    private float zoom = 1f;
    private int currentPage = -1;
    private boolean disposed;
    private final List<int[]> matches = new ArrayList<>();
    private int match = -1;
    private int highlightedPage = -1;

    public Application(Activity activity, ViewGroup container) {
        this.activity = activity;
        this.container = container;
        scrollView = new ScrollView(activity);
        pagesView = new LinearLayout(activity);
        pagesView.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(pagesView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        container.addView(scrollView, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        scrollView.setOnScrollChangeListener((v, x, y, oldX, oldY) -> reportPage());
        GestureDetector gestures = new GestureDetector(activity, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                for (TouchEventListener listener : new ArrayList<>(touchListeners)) {
                    listener.onEventMethod(scrollView, e, null, 0f, 0f, SINGLE_TAP);
                }
                return true;
            }
        });
        scrollView.setOnTouchListener((v, event) -> {
            gestures.onTouchEvent(event);
            return false;
        });
    }

    public void setViewBackground(int color) {
        scrollView.setBackgroundColor(color);
    }

    public void setDrawPageNumber(boolean draw) {
        drawPageNumber = draw;
    }

    /** The stand-in has no find dialog of its own. */
    public void setShowFindDlg(boolean show) {
    }

    /** The stand-in asks for no text encoding: it uses the default one. */
    public void setShowTXTEncodeDlg(boolean show) {
    }

    /** The charset for TXT files without a byte order mark (UTF-8 when empty or unknown). */
    public void setTXTDefaultEncode(String encoding) {
        txtEncoding = encoding;
    }

    public void setShowProgressBar(boolean show) {
        showProgressBar = show;
    }

    public void addOpenFileFinishListener(OpenFileFinishListener listener) {
        finishListeners.add(listener);
    }

    public void addTouchEventListener(TouchEventListener listener) {
        touchListeners.add(listener);
    }

    /** Opens a file given by path or by a file:/content: Uri string. */
    public void openFile(String file, IOfficeListener listener) {
        if (file != null && (file.startsWith("content:") || file.startsWith("file:"))) {
            openFile(Uri.parse(file), listener);
        } else {
            open(() -> new FileInputStream(file), listener);
        }
    }

    public void openFile(Uri uri, IOfficeListener listener) {
        open(() -> activity.getContentResolver().openInputStream(uri), listener);
    }

    private interface Source {
        InputStream open() throws IOException;
    }

    private void open(Source source, IOfficeListener listener) {
        officeListener = listener;
        if (showProgressBar) {
            progressBar = new ProgressBar(activity);
            pagesView.addView(progressBar);
        }
        String encoding = txtEncoding;
        new Thread(() -> {
            List<String> read;
            try (InputStream in = source.open()) {
                if (in == null) {
                    throw new IOException("no stream");
                }
                // The whole file is read into memory on this thread and reduced to plain text per
                // page, so fonts, pictures and layout are not shown, unlike the office engine,
                // which draws the pages themselves.
                read = DocumentText.read(DocumentText.readAll(in), encoding);
            } catch (IOException | RuntimeException e) {
                read = Collections.singletonList("This file cannot be opened.");
            }
            List<String> result = read;
            main.post(() -> show(result));
        }, "office-open").start();
    }

    private void show(List<String> text) {
        if (disposed) {
            return;
        }
        if (progressBar != null) {
            pagesView.removeView(progressBar);
            progressBar = null;
        }
        pages = text;
        int margin = dp(8);
        for (int i = 0; i < pages.size(); i++) {
            TextView page = new TextView(activity);
            page.setText(pages.get(i));
            page.setTextColor(Color.BLACK);
            page.setBackgroundColor(Color.WHITE);
            page.setTextIsSelectable(false);
            page.setPadding(dp(16), dp(16), dp(16), dp(16));
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * zoom);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(margin, margin, margin, drawPageNumber ? 0 : margin);
            pagesView.addView(page, params);
            pageViews.add(page);
            if (drawPageNumber) {
                TextView number = new TextView(activity);
                number.setText((i + 1) + " / " + pages.size());
                number.setGravity(android.view.Gravity.CENTER_HORIZONTAL);
                pagesView.addView(number, new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            }
        }
        for (OpenFileFinishListener listener : new ArrayList<>(finishListeners)) {
            listener.openFileFinish();
        }
        scrollView.post(this::reportPage);
    }

    private int dp(float value) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                activity.getResources().getDisplayMetrics()));
    }

    /** The page at the top of the view, counted from 0. */
    private int visiblePage() {
        int y = scrollView.getScrollY();
        for (int i = 0; i < pageViews.size(); i++) {
            if (pageViews.get(i).getBottom() > y) {
                return i;
            }
        }
        return pagesView.getHeight() == 0 ? 0 : Math.max(0, pageViews.size() - 1);
    }

    private void reportPage() {
        if (officeListener == null || pages.isEmpty()) {
            return;
        }
        int range = pagesView.getHeight() - scrollView.getHeight();
        float progress = range > 0 ? Math.min(1f, Math.max(0f, scrollView.getScrollY() / (float) range)) : 0f;
        currentPage = visiblePage();
        officeListener.onDrawPageCount(currentPage + 1, pages.size(), progress);
    }

    public int getPagesCount() {
        return pages.size();
    }

    /** Scrolls to the page at index (from 0). */
    public void showPage(int index) {
        if (pageViews.isEmpty()) {
            return;
        }
        TextView page = pageViews.get(Math.max(0, Math.min(index, pageViews.size() - 1)));
        scrollView.post(() -> {
            scrollView.scrollTo(0, page.getTop());
            reportPage();
        });
    }

    /** Slides are pages here. */
    public void showSlide(int index) {
        showPage(index);
    }

    /** Finds the text (ignoring case) from the page shown on; true when it occurs anywhere. */
    public boolean find(String text) {
        clearHighlight();
        matches.clear();
        match = -1;
        if (text == null || text.isEmpty()) {
            return false;
        }
        String needle = text.toLowerCase(Locale.ROOT);
        for (int p = 0; p < pages.size(); p++) {
            String hay = pages.get(p).toLowerCase(Locale.ROOT);
            for (int at = hay.indexOf(needle); at >= 0; at = hay.indexOf(needle, at + 1)) {
                matches.add(new int[]{p, at, at + needle.length()});
            }
        }
        if (matches.isEmpty()) {
            return false;
        }
        int from = Math.max(visiblePage(), 0);
        match = 0;
        for (int i = 0; i < matches.size(); i++) {
            if (matches.get(i)[0] >= from) {
                match = i;
                break;
            }
        }
        showMatch();
        return true;
    }

    public void findForward() {
        if (match < 0 || match + 1 >= matches.size()) {
            if (officeListener != null) {
                officeListener.onFindForwardFail();
            }
            return;
        }
        match++;
        showMatch();
    }

    public void findBackward() {
        if (match <= 0) {
            if (officeListener != null) {
                officeListener.onFindBackwardFail();
            }
            return;
        }
        match--;
        showMatch();
    }

    public void removeHighLight() {
        clearHighlight();
        matches.clear();
        match = -1;
    }

    private void clearHighlight() {
        if (highlightedPage >= 0 && highlightedPage < pageViews.size()) {
            pageViews.get(highlightedPage).setText(pages.get(highlightedPage));
        }
        highlightedPage = -1;
    }

    private void showMatch() {
        clearHighlight();
        int[] m = matches.get(match);
        TextView page = pageViews.get(m[0]);
        SpannableString text = new SpannableString(pages.get(m[0]));
        text.setSpan(new BackgroundColorSpan(0xFFFFD54F), m[1], m[2], Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        page.setText(text);
        highlightedPage = m[0];
        scrollView.post(() -> {
            Layout layout = page.getLayout();
            int lineTop = layout == null ? 0 : layout.getLineTop(layout.getLineForOffset(m[1]));
            scrollView.scrollTo(0, Math.max(0, page.getTop() + page.getPaddingTop() + lineTop - dp(48)));
            reportPage();
        });
    }

    /** The zoom at which a page fills the width: text is laid out to the view's width, so 1. */
    public float getFitZoom() {
        return 1f;
    }

    /** Pages always fit the view's width here. */
    public void setFitSize(int fitSize) {
    }

    /** Scales the text; the point (x, y) is not needed, as pages are laid out to the view's width. */
    public void setZoom(float zoom, int x, int y) {
        this.zoom = zoom <= 0 ? 1f : zoom;
        for (TextView page : pageViews) {
            page.setTextSize(TypedValue.COMPLEX_UNIT_SP, TEXT_SP * this.zoom);
        }
    }

    public void dispose() {
        disposed = true;
        finishListeners.clear();
        touchListeners.clear();
        officeListener = null;
        container.removeView(scrollView);
        pageViews.clear();
        pages = Collections.emptyList();
    }
}
