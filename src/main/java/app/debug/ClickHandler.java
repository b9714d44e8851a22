/*
 * One click listener class serves ten kinds of view, picked by kind. owner is the object that
 * reacts and payload is the item or view it acts on, and onClick casts both to the types that kind
 * expects. Kinds 0 and 3 toggle a select-all image while a mode is active; otherwise they set up
 * the tab screen or open a new fragment. Kinds 1 and 2 move a single-choice selection, kinds 4 to
 * 6 remove or forward a list item, and the rest hand off to static handlers on debug views.
 */
package app.debug;

import com.zalvifen.focus.R;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import com.anythink.debug.adapter.PlaceGroupPopAdapter;
import com.anythink.debug.bean.DebugPopWindowData;
import com.anythink.debug.view.DebuggerModeSwitchFoldItemView;
import com.anythink.debug.view.FoldItemView;
import com.anythink.debug.view.listener.FoldItemViewClickListener;

import com.bumptech.glide.IntentHelper;

import alldocument.ui.CleanerFragment;
import analytics.AnalyticsLogger;
import app.ads2.FragmentCreator;
import app.data.ParcelableRecord;
import app.focus.SearchFragment;
import app.sheet.SortAdapter;
import app.sheet.SortOptionHolder;
import app.ui.binding.TabBinding;
import app.ui.holder.ItemHolder;
import app.ui.holder.LocaleAdapter;
import recent.RecentFileViewHolder;
import model.FileItem;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import selection.SelectedFileHolder;
import selection.SelectedFilesAdapter;
import ui.list.ListAdapter;
import ui.list.FileViewHolder;

import java.util.Locale;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Must agree with the owner and payload types used in onClick, or the casts throw
     * ClassCastException; any value above 8 falls to the fold-item handler.
     */
    public final int kind;
    public final Object owner;
    public final Object payload;

    public ClickHandler(int kind, Object owner, Object payload) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                BaseTabPagerFragment baseTabPagerFragment = (BaseTabPagerFragment) this.owner;
                AppCompatImageView appCompatImageView = (AppCompatImageView) this.payload;
                int initialTab = BaseTabPagerFragment.INITIAL_TAB;
                // While isBusy is true, the image acts as a select-all toggle for the page the
                // pager is showing.
                if (((Boolean) baseTabPagerFragment.getViewModel().isBusy.getValue()).booleanValue()) {
                    appCompatImageView.setSelected(!appCompatImageView.isSelected());
                    boolean isChecked = appCompatImageView.isSelected();
                    DocumentTabAdapter documentTabAdapter = baseTabPagerFragment.pagerAdapter;
                    if (documentTabAdapter != null) {
                        // Only the fragment of the current pager page changes. If the adapter or
                        // that fragment is missing, the click just flips the icon.
                        DocumentListFragment fragmentAt = documentTabAdapter.getFragmentAt(((TabBinding) baseTabPagerFragment.requireBinding()).viewPager.getCurrentItem());
                        if (fragmentAt != null) {
                            fragmentAt.setAllSelected(isChecked);
                            return;
                        }
                        return;
                    }
                    return;
                }
                // When not busy, the click sets up the UI and pushes true into the tab state flow,
                // which TouchHandler kind 0 then returns as its consumed result.
                baseTabPagerFragment.setupUi();
                baseTabPagerFragment.createTabState().setValue(true);
                return;
            case 1:
                LocaleAdapter localeAdapter = (LocaleAdapter) this.owner;
                RecyclerView.ViewHolder localeHolder = (ItemHolder) this.payload;
                localeAdapter.setSelectedLocale((Locale) localeAdapter.getLocales().get(localeHolder.getAbsoluteAdapterPosition()));
                int localePosition = localeHolder.getAbsoluteAdapterPosition();
                RecyclerView.Adapter localeObservable = localeAdapter;
                // The newly tapped row and the previously selected row are both redrawn, and only
                // then does the index move. For example, with row 2 selected, tapping row 5
                // notifies rows 5 and 2 and then stores 5; updating the index first would redraw
                // row 5 twice and leave row 2 looking selected.
                localeObservable.notifyItemRangeChanged(localePosition, 1, null);
                localeObservable.notifyItemRangeChanged(localeAdapter.getSelectedIndex(), 1, null);
                localeAdapter.setSelectedIndex(localeHolder.getAbsoluteAdapterPosition());
                return;
            case 2:
                SortAdapter sortAdapter = (SortAdapter) this.owner;
                RecyclerView.ViewHolder sortHolder = (SortOptionHolder) this.payload;
                sortAdapter.selected = sortAdapter.options[sortHolder.getAbsoluteAdapterPosition()];
                int sortPosition = sortHolder.getAbsoluteAdapterPosition();
                RecyclerView.Adapter sortObservable = sortAdapter;
                sortObservable.notifyItemRangeChanged(sortPosition, 1, null);
                // Same order as kind 1: the old selectedIndex is notified before it is
                // overwritten.
                sortObservable.notifyItemRangeChanged(sortAdapter.selectedIndex, 1, null);
                sortAdapter.selectedIndex = sortHolder.getAbsoluteAdapterPosition();
                return;
            case 3:
                CleanerFragment cleanerFragment = (CleanerFragment) this.owner;
                AppCompatImageView appCompatImageView2 = (AppCompatImageView) this.payload;
                int defaultMode = CleanerFragment.DEFAULT_MODE;
                // While isSelecting is true, the image toggles selection of every item. Otherwise
                // the click logs an event with the view model's eventSource and opens another
                // fragment.
                if (((Boolean) cleanerFragment.getViewModel().isSelecting.getValue()).booleanValue()) {
                    appCompatImageView2.setSelected(!appCompatImageView2.isSelected());
                    cleanerFragment.setAllSelected(appCompatImageView2.isSelected());
                    return;
                }
                AnalyticsLogger.log(IntentHelper.resolve(""), cleanerFragment.getViewModel().eventSource);
                FragmentManager parentFragmentManager = cleanerFragment.getParentFragmentManager();
                parentFragmentManager.getClass();
                FragmentTransaction transaction = parentFragmentManager.beginTransaction();
                Object companion = SearchFragment.Companion;
                String name = CleanerFragment.class.getName();
                companion.getClass();
                // R.id.fragment_container is the id of the container view
                transaction.add(R.id.fragment_container, FragmentCreator.newInstance(name), null);
                transaction.hide(cleanerFragment);
                transaction.commit();
                return;
            case 4:
                SelectedFilesAdapter cb = (SelectedFilesAdapter) this.owner;
                ParcelableRecord fileRecord = (ParcelableRecord) this.payload;
                int viewType = SelectedFileHolder.VIEW_TYPE;
                // indexOf and remove both act on the first equal element, so with duplicates the
                // removed and notified positions match. A record that is not in the list gives -1,
                // and the click does nothing, not even clearing its flag.
                int itemPosition = cb.items.indexOf(fileRecord);
                if (itemPosition != -1) {
                    fileRecord.setFlagged(false);
                    cb.items.remove(fileRecord);
                    // The notification follows the remove so the adapter sees the shorter list;
                    // onChanged runs only if one is set.
                    cb.observable.notifyItemRangeRemoved(itemPosition, 1);
                    Function0 action = cb.onChanged;
                    if (action != null) {
                        action.invoke();
                    }
                }
                return;
            case 5:
                Function1 iListener = (Function1) this.owner;
                FileItem imageHolder = (FileItem) this.payload;
                int defaultFlag = FileViewHolder.DEFAULT_FLAG;
                // With a null listener the click does nothing; otherwise the listener gets the
                // item's data field, not the item itself.
                if (iListener != null) {
                    iListener.invoke(imageHolder.data);
                    return;
                }
                return;
            case 6:
                ListAdapter editableFileAdapter = (ListAdapter) this.owner;
                ParcelableRecord fileRecord2 = (ParcelableRecord) this.payload;
                int editableViewType = RecentFileViewHolder.VIEW_TYPE;
                // Unlike kind 5, the listener is read from the adapter at click time and receives
                // the whole record.
                Function1 iListener2 = editableFileAdapter.getClickListener();
                if (iListener2 != null) {
                    iListener2.invoke(fileRecord2);
                    return;
                }
                return;
            case 7:
                PlaceGroupPopAdapter.onItemClick((PlaceGroupPopAdapter) this.owner, (DebugPopWindowData.PlaceGroupData) this.payload, view);
                return;
            case 8:
                DebuggerModeSwitchFoldItemView.onSwitchClick((Function1) this.owner, (DebuggerModeSwitchFoldItemView) this.payload, view);
                return;
            default:
                FoldItemView.onFoldClick((FoldItemViewClickListener) this.owner, (FoldItemView) this.payload, view);
                return;
        }
    }
}
