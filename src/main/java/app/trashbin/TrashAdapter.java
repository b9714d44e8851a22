/*
 * RecyclerView adapter for the trash bin list. items holds SelectableTrashFile entries,
 * selectedItems holds the selection, and selectionMode controls whether each row's checkbox is
 * visible. A full bind fills the title, a subtitle made of age in days and size, a mime-based
 * icon, and a lock icon for category 1 files that need a password. It also attaches a
 * TrashItemClickListener to the row. A partial bind with SelectionPayload entries updates only the
 * checkbox. onCreateViewHolder inflates the row and fails with the name of the first missing child
 * view.
 */
package app.trashbin;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MimeTypes;
import app.docs.PdfDocumentHolder;
import app.trash.ui.SelectionUiUpdater;
import app.ui.binding.ToolbarBinding;

import com.zalvifen.focus.R;
import com.amaze.trashbin.TrashBinConfig;
import com.amaze.trashbin.TrashBinFile;
import com.bumptech.glide.c_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import listeners.TrashItemClickListener;

import payload.SelectionPayload;

import util.DensityUtils;
import util.FileUtils;

import lang.Unit;

import trashstore.TrashBinManager;

public final class TrashAdapter extends RecyclerView.Adapter {
    /**
     * Entries are SelectableTrashFile, and each adapter position indexes this list directly.
     */
    public final ArrayList items = new ArrayList();
    /**
     * isAllSelected compares only the sizes of this list and items, not their contents.
     */
    public final ArrayList selectedItems = new ArrayList();
    /**
     * When false, checkboxes are hidden by both the full and the partial bind.
     */
    public boolean selectionMode;
    public SelectionUiUpdater selectionListener;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        TrashItemViewHolder trashItemViewHolder = (TrashItemViewHolder) viewHolder;
        ToolbarBinding toolbarBinding = trashItemViewHolder.binding;
        SelectableTrashFile selectableTrashFile = (SelectableTrashFile) this.items.get(i);
        TrashBinFile trashBinFile = selectableTrashFile.trashBinFile;
        String path = trashBinFile.getPath();
        TrashBinConfig config = TrashBinManager.getConfig();
        // Files already moved to the bin are read from their deleted location
        if (config != null) {
            path = trashBinFile.getDeletedPath(config);
        }
        // Elapsed seconds are truncated to whole days; for example, 90,000 s gives 1.
        long days = TimeUnit.SECONDS.toDays(DensityUtils.getElapsedSeconds(trashBinFile));
        String str = trashItemViewHolder.itemView.getContext().getString(R.string.n_days_ago, Long.valueOf(days)) + c_2.I("") + DensityUtils.formatSize(trashBinFile.getSizeBytes());
        Object obj = null;
        // The mime type is taken from the original path, while the thumbnail and password check
        // read from path, which may be the deleted location.
        String path2 = trashBinFile.getPath();
        String mimeFromPath = MimeTypes.INSTANCE.mimeFromPath(path2);
        // An unknown mime type leaves obj null, so the check below hides the lock icon.
        if (mimeFromPath != null) {
            int categoryOf = MimeTypes.INSTANCE.categoryOf(mimeFromPath);
            if (categoryOf == 6) {
                // Category 6 gets a thumbnail loaded from the file itself; every other category
                // gets a fixed icon resource.
                FileUtils.loadThumbnail(path, (AppCompatImageView) toolbarBinding.icon);
            } else {
                ((AppCompatImageView) toolbarBinding.icon).setImageResource(MimeTypes.INSTANCE.iconResFor(categoryOf));
            }
            if (categoryOf == 1) {
                // The file is opened only to test for a password and is destroyed right after, so
                // no PdfDocumentHolder outlives the bind.
                PdfDocumentHolder pdfDocumentHolder = new PdfDocumentHolder(path);
                boolean needsPassword = pdfDocumentHolder.needsPassword();
                toolbarBinding.lockIcon.setVisibility(FileUtils.toVisibility(needsPassword));
                pdfDocumentHolder.destroy();
            } else {
                FileUtils.hide(toolbarBinding.lockIcon);
            }
            obj = Unit.INSTANCE;
        }
        if (obj == null) {
            FileUtils.hide(toolbarBinding.lockIcon);
        }
        ((AppCompatTextView) toolbarBinding.title).setText(FileUtils.getDisplayName(trashBinFile));
        ((AppCompatTextView) toolbarBinding.subtitle).setText(str);
        boolean z10 = selectableTrashFile.selected;
        AppCompatImageView appCompatImageView = (AppCompatImageView) toolbarBinding.checkbox;
        // The adapter is read through the holder, so the checkbox follows the selectionMode of the
        // adapter that created the row.
        TrashAdapter trashAdapter = trashItemViewHolder.adapter;
        FileUtils.setVisible(appCompatImageView, trashAdapter.selectionMode);
        ((AppCompatImageView) toolbarBinding.checkbox).setSelected(z10);
        toolbarBinding.root.setOnClickListener(new TrashItemClickListener(1, trashAdapter, selectableTrashFile, trashItemViewHolder));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i, List list) {
        TrashItemViewHolder trashItemViewHolder = (TrashItemViewHolder) viewHolder;
        if (!list.isEmpty()) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                Object next = it.next();
                if (next instanceof List) {
                    Iterator it2 = ((Iterable) next).iterator();
                    while (it2.hasNext()) {
                        Object next2 = it2.next();
                        if (next2 instanceof SelectionPayload) {
                            boolean z10 = ((SelectionPayload) next2).selected;
                            ToolbarBinding toolbarBinding = trashItemViewHolder.binding;
                            FileUtils.setVisible((AppCompatImageView) toolbarBinding.checkbox, trashItemViewHolder.adapter.selectionMode);
                            ((AppCompatImageView) toolbarBinding.checkbox).setSelected(z10);
                        }
                    }
                }
            }
            return;
        }
        onBindViewHolder(trashItemViewHolder, i);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The row is inflated without attaching it, since RecyclerView attaches it itself.
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_toolbar, viewGroup, false);
        // i10 always holds the id currently being looked up, so the exception below names the
        // first view that was not found.
        int i10 = R.id.aboutVersion;
        AppCompatImageView appCompatImageView = (AppCompatImageView) c_2.Q(R.id.aboutVersion, inflate);
        if (appCompatImageView != null) {
            i10 = R.id.callExpertPoint2;
            AppCompatImageView appCompatImageView2 = (AppCompatImageView) c_2.Q(R.id.callExpertPoint2, inflate);
            if (appCompatImageView2 != null) {
                i10 = R.id.clearButton;
                AppCompatImageView appCompatImageView3 = (AppCompatImageView) c_2.Q(R.id.clearButton, inflate);
                if (appCompatImageView3 != null) {
                    i10 = R.id.visionLayout;
                    AppCompatTextView appCompatTextView = (AppCompatTextView) c_2.Q(R.id.visionLayout, inflate);
                    if (appCompatTextView != null) {
                        i10 = R.id.versionValue;
                        AppCompatTextView appCompatTextView2 = (AppCompatTextView) c_2.Q(R.id.versionValue, inflate);
                        if (appCompatTextView2 != null) {
                            // The ConstraintLayout root and the five found views become the
                            // ToolbarBinding the bind methods use.
                            return new TrashItemViewHolder(this, new ToolbarBinding((ConstraintLayout) inflate, appCompatImageView, appCompatImageView2, appCompatImageView3, appCompatTextView, appCompatTextView2, 0));
                        }
                    }
                }
            }
        }
        // Reached only when one of the five lookups returns null.
        throw new NullPointerException(c_2.I("").concat(inflate.getResources().getResourceName(i10)));
    }

    public final boolean isAllSelected() {
        ArrayList arrayList = this.items;
        // Equal sizes count as all selected only when the list is non-empty; 3 and 3 give true,
        // while 0 and 0 give false.
        return arrayList.size() == this.selectedItems.size() && arrayList.size() != 0;
    }
}
