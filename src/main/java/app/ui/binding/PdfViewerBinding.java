/*
 * Holds the views of a PDF viewer screen: a PDFView, a thumbnail RecyclerView, a CustomBar, side,
 * top and bottom LinearLayouts, labels, icons and two nested bindings. There is no resolving logic
 * here; callers build it from views they already have, and getRoot returns the outer
 * ConstraintLayout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvifen.focus.ui.view.edit.CustomBar;
import com.zalvifen.focus.ui.view.viewer.PDFView;

import base.ViewBindingBase;

public final class PdfViewerBinding
implements ViewBindingBase {
    public final ConstraintLayout root;
    public final CustomBar customBar;
    public final AppCompatImageView icon;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView actionIcon;
    public final LinearLayout leftPanel;
    public final PanelBinding panelBinding;
    public final ListBinding secondaryPanelBinding;
    public final LinearLayout topPanel;
    public final LinearLayout bottomPanel;
    public final PDFView pdfView;
    public final RecyclerView recyclerView;
    public final AppCompatTextView label;
    public final AppCompatImageView actionButton;
    public final ConstraintLayout searchOverlay;
    public final ListBinding toolbar;
    public final ListBinding header;
    public final PanelBinding scrollbarPanel;
    public final AppCompatTextView pageLabel;
    public final ConstraintLayout container;
    public final RecyclerView thumbnailRecycler;

    /**
     * The thirteen parameters fill thirteen fields, and eight more fields then repeat them.
     * actionButton is the first image view (icon), not the second (actionIcon). searchOverlay is
     * contentLayout, toolbar and header are both secondaryPanelBinding, scrollbarPanel is
     * panelBinding, pageLabel is label, container is root, and thumbnailRecycler is recyclerView.
     * Several parameters share a type (two image views, two ConstraintLayouts, three
     * LinearLayouts), so swapping them at a call site still compiles.
     */
    public PdfViewerBinding(ConstraintLayout constraintLayout, CustomBar customBar, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout2, AppCompatImageView appCompatImageView2, LinearLayout linearLayout, PanelBinding panelBinding, ListBinding listBinding, LinearLayout linearLayout2, LinearLayout linearLayout3, PDFView pDFView, RecyclerView recyclerView, AppCompatTextView appCompatTextView) {
        this.root = constraintLayout;
        this.customBar = customBar;
        this.icon = appCompatImageView;
        this.contentLayout = constraintLayout2;
        this.actionIcon = appCompatImageView2;
        this.leftPanel = linearLayout;
        this.panelBinding = panelBinding;
        this.secondaryPanelBinding = listBinding;
        this.topPanel = linearLayout2;
        this.bottomPanel = linearLayout3;
        this.pdfView = pDFView;
        this.recyclerView = recyclerView;
        this.label = appCompatTextView;
        this.actionButton = appCompatImageView;
        this.searchOverlay = constraintLayout2;
        this.toolbar = listBinding;
        this.header = listBinding;
        this.scrollbarPanel = panelBinding;
        this.pageLabel = appCompatTextView;
        this.container = constraintLayout;
        this.thumbnailRecycler = recyclerView;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
