/*
 * Shows the details of one trashed file in a dialog. createBinding inflates dialog_trash_detail
 * and gathers its views into a FileListFragment binding. bindData fills in the name, an
 * age-and-size line, a thumbnail or type icon, and a lock icon. bindListeners wires the close
 * button and two cards to DetailClickListener. item must be set before bindData runs; otherwise
 * only the first card is made visible.
 */
package ui.trashbin;

import com.zalvifen.focus.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.amaze.trashbin.TrashBinConfig;
import com.amaze.trashbin.TrashBinFile;

import java.util.concurrent.TimeUnit;

import ads.AdDisplayer;
import app.data.MimeTypes;
import app.docs.PdfDocumentHolder;
import app.trashbin.SelectableTrashFile;
import app.ui.binding.CardPairBinding;
import app.ui.binding.FileListFragment;
import dialog.ShowableDialog;
import kotlin.jvm.functions.Function0;
import settings.TrashBinSettings;
import util.DensityUtils;
import util.FileUtils;
import viewbinding.ViewBindingBase;

public final class TrashBinDetailFragment extends ShowableDialog<FileListFragment> {

    public static final int DEFAULT_FLAG = 0;

    public Function0 onDeleteCallback;
    public Function0 onRestoreCallback;
    public SelectableTrashFile item;

    /**
     * Always reports false to the ShowableDialog base.
     */
    @Override public final boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Each child id is stored in missingId just before its check, so a failed check leaves that
     * view's id for the exception. layout_dialog_content is only checked for presence and is not
     * passed to the binding; include_cards is wrapped with CardPairBinding.bind.
     */
    @Override public final ViewBindingBase createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View view = layoutInflater.inflate(R.layout.dialog_trash_detail, viewGroup, false);
        // Tracks the id of the first view that could not be found
        int missingId = R.id.btn_close;
        AppCompatImageView iconButton = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.btn_close, view);
        if (iconButton != null) {
            missingId = R.id.layout_dialog_content;
            if ((ConstraintLayout) com.bumptech.glide.c_2.Q(R.id.layout_dialog_content, view) != null) {
                missingId = R.id.img_lock;
                AppCompatImageView lockIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_lock, view);
                if (lockIcon != null) {
                    missingId = R.id.img_thumbnail;
                    AppCompatImageView thumbnail = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_thumbnail, view);
                    if (thumbnail != null) {
                        missingId = R.id.include_cards;
                        View cardsView = com.bumptech.glide.c_2.Q(R.id.include_cards, view);
                        if (cardsView != null) {
                            CardPairBinding cards = CardPairBinding.bind(cardsView);
                            missingId = R.id.text_info;
                            AppCompatTextView infoText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_info, view);
                            if (infoText != null) {
                                missingId = R.id.text_name;
                                AppCompatTextView nameText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_name, view);
                                if (nameText != null) {
                                    return new FileListFragment((LinearLayout) view, iconButton, lockIcon, thumbnail,
                                            cards, infoText, nameText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after a failed check; the message ends with the full resource name of the
        // absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException(com.bumptech.glide.c_2.I("")
                .concat(resourceName));
    }

    @Override public final void bindData() {
        // Runs before the null check on item, so it happens on every bind, even when there is
        // nothing to show.
        AdDisplayer.show(
                com.bumptech.glide.c_2.I(""),
                null,
                null,
                14);

        View firstCard = getBinding().cards.firstCard;
        Toast toast = FileUtils.toast;
        // The first card is made visible before the null check on item, so it shows even when item
        // is null.
        firstCard.setVisibility(View.VISIBLE);

        if (null == item) {
            return;
        }

        // select is the path used to read content: the original path by default, or getDeletedPath
        // for the current TrashBinSettings config when one exists.
        String select = item.trashBinFile.getPath();
        TrashBinConfig config = TrashBinSettings.current();
        if (config != null) {
            select = item.trashBinFile.getDeletedPath(config);
        }

        TrashBinFile tmpItem = item.trashBinFile;

        // TimeUnit truncates the elapsed seconds to whole days; for example, 200000 s gives 2
        // days. The result is then joined to the formatted size around a separator.
        String infoStr = getString(R.string.format_trash_info,
                TimeUnit.SECONDS.toDays(DensityUtils.getElapsedSeconds(tmpItem)))
                + com.bumptech.glide.c_2.I("")
                + DensityUtils.formatSize(tmpItem.getSizeBytes());

        // The MIME type comes from the original path, not select. If it is null, the thumbnail and
        // lock icon keep their layout state.
        String mime = MimeTypes.INSTANCE.mimeFromPath(tmpItem.getPath());

        if (mime != null) {
            int type = MimeTypes.INSTANCE.categoryOf(mime);
            
            // Category 6 loads a thumbnail from select; every other category shows its own icon
            // resource.
            if (type == 6) {
                FileUtils.loadThumbnail(select,
                        getBinding().thumbnail
                );
            } else {
                getBinding().thumbnail.setImageResource(
                        MimeTypes.INSTANCE.iconResFor(type)
                );
            }

            // For category 1, the file at select is opened as a PdfDocumentHolder only to set the
            // lock icon from needsPassword. destroy is called once that visibility is set.
            if ((type == 1)) {
                PdfDocumentHolder pdfFile = new PdfDocumentHolder(select);
                getBinding().lockIcon.setVisibility(FileUtils.visibilityOf(pdfFile.needsPassword()));
                pdfFile.destroy();
                
            }
        }
        getBinding().nameText.setText(FileUtils.displayName(tmpItem));

        getBinding().infoText.setText(infoStr);
    }

    /**
     * Each view gets its own DetailClickListener on this fragment: code 0 for the close button, 1
     * for the second card and 2 for the first card.
     */
    @Override public final void bindListeners() {
        getBinding().iconButton.setOnClickListener(new DetailClickListener(this, 0));

        CardPairBinding cards = getBinding().cards;
        cards.secondLayout.setOnClickListener(new DetailClickListener(this, 1));
        cards.firstLayout.setOnClickListener(new DetailClickListener(this, 2));
    }
}
