/*
 * Backs one RecyclerView whose row shape is fixed by viewType for the adapter's lifetime. Mode 0
 * shows ListItem rows in three layouts chosen per item by its type; mode 1 shows FileItem rows;
 * mode 2 shows ParcelableRecord rows; any other value shows SettingItem rows with an edit icon.
 * RecyclerView calls getItemViewType, then onCreateViewHolder to inflate the row and check its
 * views, then onBindViewHolder to fill them from items and attach click handlers. The one
 * itemClickCallback field is shared by all modes, but it is read as a Function1 in modes 0 and 1
 * and as a Function2 otherwise.
 */
package ui.list;

import com.zalvifen.focus.R;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.data.MimeTypes;
import app.data.ParcelableRecord;
import app.debug.ClickHandler;
import app.lambda.NoOp;
import app.ui.binding.ImageTextRowBinding;
import app.ui.binding.ImageTwoTextBinding;
import app.ui.binding.RecentFileRowBinding;
import app.ui.binding.RowWithEditBinding;
import app.ui.binding.ToolbarRowBinding;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import model.FileItem;
import model.ListItem;
import app.settingitem.SettingItem;
import recent.RecentFileViewHolder;
import selection.EditClickListener;
import selection.EditViewHolder;
import utils.DensityUtils;
import util.FileUtils;

import java.util.ArrayList;
import java.util.List;

public final class ListAdapter extends RecyclerView.Adapter {

    /**
     * Set once in the constructor, and every switch below branches on it, so one adapter never
     * mixes modes. All values other than 0, 1 and 2 take the SettingItem path.
     */
    public final int viewType;

    /**
     * Elements must match the mode: ListItem for 0, FileItem for 1, ParcelableRecord for 2 and
     * SettingItem otherwise. onBindViewHolder casts them unchecked, so a mismatch throws
     * ClassCastException when that row is bound.
     */
    public final List items;
    /**
     * Stays null unless viewType 3 is passed to the list constructor or setClickListener is
     * called. It is typed as the Kotlin Function marker so the one field can hold either a
     * Function1 or a Function2.
     */
    public Function itemClickCallback;

    /**
     * Keeps the caller's list object itself, so later setItems calls clear and refill that same
     * list.
     */
    public ListAdapter(List items, int viewType) {
        this.viewType = viewType;
        this.items = items;
        // Only mode 3 starts with NoOp.INSTANCE as its callback; every other mode built here
        // starts with null.
        if (viewType == 3){
            itemClickCallback = NoOp.INSTANCE;
        }
    }

    /**
     * Starts with a new empty ArrayList and a null callback; rows appear once setItems is called.
     */
    public ListAdapter(int viewType) {
        this.viewType = viewType;
        this.items = new ArrayList();
    }

    /**
     * Every branch returns items.size(), so the row count rule is the same in all modes.
     */
    @Override public final int getItemCount() {
        switch (viewType) {
            case 1: return items.size();
            case 2: return items.size();
            case 3: return items.size();
            default: return items.size();
        }
    }

    /**
     * Only mode 0 varies the row type. It passes ListItem.type through to onCreateViewHolder as
     * kindOfHolder, while all other modes report 0 and create a single holder kind.
     */
    @Override public final int getItemViewType(int position) {
        switch (viewType) {
            case 0: return ((ListItem) items.get(position))
                    .type;
            default: return 0;
        }
    }

    /**
     * Inflates the row layout for the current mode. For hand-built bindings it checks each
     * required child id in turn before building the binding. When a child is absent, it throws a
     * NullPointerException whose message ends with that view's full resource name, so a mismatch
     * between layout and code fails when the holder is created rather than when it is bound.
     */
    @Override public final RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int kindOfHolder) {

        switch (viewType) {
            case 0: {
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                View view;
                // Id of the first view missing from the inflated layout
                int missingId = R.id.text_title;
                // kindOfHolder comes from getItemViewType: type 2 builds a ToggleViewHolder, type
                // 4 an ActionViewHolder, and any other type, including 0, an ItemViewHolder. Each
                // branch returns or throws, so control never falls into case 1.
                switch (kindOfHolder) {
                    case 2: {
                        view = inflater.inflate(R.layout.item_list_count, parent, false);
                        // Children are checked in order, and missingId is set in the else of the
                        // check that fails. A null icon gives img_item_icon and a null title gives
                        // text_item_title. If only the subtitle is null, the initial text_title
                        // stands.
                        AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_item_icon, view);
                        if (icon != null) {
                            AppCompatTextView titleText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_item_title, view);
                            if (titleText != null) {
                                AppCompatTextView subtitleText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_title, view);
                                if (subtitleText != null) {
                                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                    ImageTwoTextBinding binding =
                                        new ImageTwoTextBinding(
                                            constraintLayout,
                                            icon,
                                            titleText,
                                            subtitleText,
                                            0
                                        );
                                    return new ToggleViewHolder(this, binding);
                                }
                            } else {
                                missingId = R.id.text_item_title;
                            }
                        } else {
                            missingId = R.id.img_item_icon;
                        }
                        // Reached only after a failed check; getResourceName turns missingId into
                        // a readable name for the exception message.
                        String keyString = view.getResources().getResourceName(missingId);
                        String message = com.bumptech.glide.c_2.I("").concat(keyString);
                        throw new NullPointerException(message);
                    }
                    // Action rows also need img_more, checked between the icon and the title. The
                    // same missingId rules apply, ending at text_title when only the subtitle is
                    // absent.
                    case 4: {
                        view = inflater.inflate(R.layout.item_list_action, parent, false);
                        AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_item_icon, view);
                        if (icon != null) {
                            AppCompatImageView secondaryIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_more, view);
                            if (secondaryIcon != null) {
                                AppCompatTextView titleText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_item_title, view);
                                if (titleText != null) {
                                    AppCompatTextView subtitleText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_title, view);
                                    if (subtitleText != null) {
                                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                        ImageTextRowBinding binding =
                                            new ImageTextRowBinding(
                                                constraintLayout,
                                                icon,
                                                secondaryIcon,
                                                titleText,
                                                subtitleText
                                            );
                                        return new ActionViewHolder(this, binding);
                                    }
                                } else {
                                    missingId = R.id.text_item_title;
                                }
                            } else {
                                missingId = R.id.img_more;
                            }
                        } else {
                            missingId = R.id.img_item_icon;
                        }
                        String keyString = view.getResources().getResourceName(missingId);
                        String message = com.bumptech.glide.c_2.I("").concat(keyString);
                        throw new NullPointerException(message);
                    }
                    // Plain rows need only the icon and text_title. If the icon exists but the
                    // title does not, missingId keeps its initial text_title value.
                    default: {
                        view = inflater.inflate(R.layout.item_list_row, parent, false);
                        AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_item_icon, view);
                        if (icon != null) {
                            AppCompatTextView textView = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_title, view);
                            if (textView != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                ToolbarRowBinding binding = new ToolbarRowBinding(constraintLayout, icon, textView, 0);
                                return new ItemViewHolder(this, binding);
                            }
                        } else {
                            missingId = R.id.img_item_icon;
                        }
                        String keyString = view.getResources().getResourceName(missingId);
                        String message = com.bumptech.glide.c_2.I("").concat(keyString);
                        throw new NullPointerException(message);
                    }
                }
            }
            // File rows check img_start, img_middle, img_end and text_title in that order.
            // missingId starts at img_end, so a null end icon throws with that name without
            // needing an else branch. A null label sets text_title just after its check.
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_icons, parent, false);
                int missingId = R.id.img_end;
                AppCompatImageView startIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_start, view);
                if (startIcon != null) {
                    AppCompatImageView middleIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_middle, view);
                    if (middleIcon != null) {
                        AppCompatImageView endIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_end, view);
                        if (endIcon != null) {
                            AppCompatTextView labelText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_title, view);
                            if (labelText != null) {
                                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                                ImageTextRowBinding binding = new ImageTextRowBinding(
                                        constraintLayout,
                                        startIcon,
                                        middleIcon,
                                        endIcon,
                                        labelText,
                                        1
                                );
                                // FileViewHolder gets no adapter reference; onBindViewHolder hands
                                // the callback straight to its click handler instead.
                                return new FileViewHolder(binding);
                            }
                            missingId = R.id.text_title;
                        }
                    } else {
                        missingId = R.id.img_middle;
                    }
                } else {
                    missingId = R.id.img_start;
                }
                String keyString = view.getResources().getResourceName(missingId);
                String message = com.bumptech.glide.c_2.I("").concat(keyString);
                throw new NullPointerException(message);
            }
            // Recent-file rows use the generated inflate helper, so no per-view checks happen
            // here. The holder keeps this adapter, which its click handler later receives.
            case 2: {
                RecentFileRowBinding binding = RecentFileRowBinding.inflate(
                        LayoutInflater.from(parent.getContext()),
                        parent
                );
                return new RecentFileViewHolder(this, binding);
            }
            // Edit rows: missingId starts at img_end, is set to img_edit before that check and to
            // text_title after a failed title check, so it always names the first absent child.
            default: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_list_edit, parent, false);
                int missingId = R.id.img_end;
                AppCompatImageView icon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_end, view);
                if (icon != null) {
                    missingId = R.id.img_edit;
                    AppCompatImageView editIcon = (AppCompatImageView) com.bumptech.glide.c_2.Q(R.id.img_edit, view);
                    if (editIcon != null) {
                        AppCompatTextView titleText = (AppCompatTextView) com.bumptech.glide.c_2.Q(R.id.text_title, view);
                        if (titleText != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) view;
                            RowWithEditBinding binding = new RowWithEditBinding(
                                    constraintLayout,
                                    icon,
                                    editIcon,
                                    titleText,
                                    0
                            );
                            return new EditViewHolder(binding);
                        }
                        missingId = R.id.text_title;
                    }
                }
                String keyString = view.getResources().getResourceName(missingId);
                String message = com.bumptech.glide.c_2.I("").concat(keyString);
                throw new NullPointerException(message);
            }
        }
    }

    /**
     * Fills a holder created by onCreateViewHolder for the same mode; the unchecked casts in modes
     * 1, 2 and the default rely on that pairing. Click listeners are rebuilt on every bind, so a
     * recycled row reports the item now at its position.
     */
    @Override public final void onBindViewHolder(
            final RecyclerView.ViewHolder h,
            int position) {

        switch (viewType) {
            case 0: {
                // Mode 0 branches on the holder class, which already reflects the type chosen in
                // onCreateViewHolder. A holder of any other class is left untouched.
                if (h instanceof ItemViewHolder) {
                    ItemViewHolder holder = (ItemViewHolder) h;
                    ListItem item = (ListItem) items.get(position);
                    int colorRes = item.backgroundRes;
                    ToolbarRowBinding binding = holder.binding;

                    // A positive backgroundRes is applied as a background resource. Zero or a
                    // negative value resets the row to transparent, which also clears a background
                    // left from the previous item when RecyclerView reuses the row.
                    if (colorRes > 0) binding.root.setBackgroundResource(colorRes);
                    else binding.root.setBackgroundColor(Color.TRANSPARENT);

                    binding.icon.setImageResource(item.iconRes);
                    ((AppCompatTextView) binding.text).setText(item.label);
                    // Kind 2 marks plain rows. ItemClickListener fetches the adapter's callback at
                    // click time, so a callback set after this bind still receives the item id.
                    binding.root.setOnClickListener(new ItemClickListener(holder.adapter, item, 2));
                } else if (h instanceof ToggleViewHolder) {
                    ToggleViewHolder holder = (ToggleViewHolder) h;
                    ListItem item = (ListItem) items.get(position);
                    int colorRes = item.backgroundRes;
                    ImageTwoTextBinding binding = holder.binding;

                    if (colorRes > 0) binding.root.setBackgroundResource(colorRes);
                    else binding.root.setBackgroundColor(Color.TRANSPARENT);

                    binding.icon.setImageResource(item.iconRes);
                    binding.subtitleText.setText(item.label);
                    // Count rows put item.count through the format_file_count string into the
                    // title and the label into the subtitle. For example, a count of 12 is passed
                    // to the format as the Integer 12.
                    binding.titleText.setText(holder.itemView
                            .getContext()
                            .getString(R.string.format_file_count, Integer.valueOf(item.count)));
                    binding.root.setOnClickListener(new ItemClickListener(holder.adapter, item, 1));
                } else if (h instanceof ActionViewHolder) {
                    ActionViewHolder holder = (ActionViewHolder) h;
                    ListItem item = (ListItem) items.get(position);
                    int colorRes = item.backgroundRes;
                    ImageTextRowBinding binding = holder.binding;

                    if (colorRes > 0) binding.root.setBackgroundResource(colorRes);
                    else binding.root.setBackgroundColor(Color.TRANSPARENT);

                    binding.iconPrimary.setImageResource(item.iconRes);
                    ((AppCompatTextView) binding.mainView).setText(item.label);
                    // Action rows show the same count text, but in the label view, with the item
                    // label in mainView.
                    binding.label.setText(holder.itemView
                            .getContext()
                            .getString(R.string.format_file_count, Integer.valueOf(item.count)));
                    binding.root.setOnClickListener(new ItemClickListener(holder.adapter, item, 0));
                }
                return;
            }
            // File mode reads itemClickCallback now and gives that Function1 to ClickHandler.
            // Unlike mode 0, a later setClickListener call therefore reaches only rows bound
            // afterwards.
            case 1: {
                FileViewHolder holder = (FileViewHolder) h;
                FileItem item = (FileItem) items.get(position);
                Function1 callback = (Function1) itemClickCallback;

                ImageTextRowBinding binding = holder.binding;
                ((AppCompatImageView) binding.mainView).setImageResource(item.iconRes);
                binding.label.setText(item.name);
                FileUtils.setHighlighted(binding.iconSecondary, item.highlighted);
                binding.root.setOnClickListener(new ClickHandler(5, callback, item));
                return;
            }
            // Recent rows: the subtitle joins the formatted start time and DensityUtils.formatSize
            // of the end time around a separator. The icon comes from mapping the record key to a
            // MimeTypes category, then mapping that category to an icon resource.
            case 2: {
                RecentFileViewHolder holder = (RecentFileViewHolder) h;
                ParcelableRecord item = (ParcelableRecord) items.get(position);
                RecentFileRowBinding binding = holder.binding;
                binding.titleText.setText(item.getTitle());

                String s = DensityUtils.formatDate(item.getStartTime())
                        + com.bumptech.glide.c_2.I("")
                        + DensityUtils.formatSize(item.getEndTime());

                binding.subtitleText.setText(s);
                int iconRes = MimeTypes.INSTANCE.iconResFor(
                        MimeTypes.INSTANCE.categoryOf(item.getKey())
                );
                binding.icon.setImageResource(iconRes);
                // The badge visibility is derived from getPinned through FileUtils.visibilityOf.
                binding.badge.setVisibility(
                        FileUtils.visibilityOf(item.getPinned())
                );
                // ClickHandler code 6 receives the holder's adapter and the record, not a
                // callback.
                binding.root.setOnClickListener(new ClickHandler(6, holder.adapter, item));
                return;
            }
            // Any other mode binds SettingItem rows. Here itemClickCallback is read as a Function2
            // and passed, with the item and holder, to EditClickListener.
            default: {
                EditViewHolder holder = (EditViewHolder) h;
                SettingItem item = (SettingItem) items.get(position);
                Function2 callback = (Function2) itemClickCallback;

                RowWithEditBinding binding = holder.binding;
                binding.icon.setImageResource(item.iconRes);
                ((AppCompatTextView) binding.titleText).setText(item.text);
                AppCompatImageView editIcon = binding.editIcon;
                editIcon.setImageResource(item.secondaryIconRes);
                // Set from item.checked on every bind, so a reused row does not keep a previous
                // item's selected state.
                editIcon.setSelected(item.checked);
                binding.root.setOnClickListener(new EditClickListener(0, callback, item, holder));
                return;
            }
        }
    }

    /**
     * Returns the shared field cast to Function1 whatever the mode; ItemClickListener calls this
     * on each click.
     */
    public final Function1 getClickListener() {
        switch (viewType) {
            case 0: return ((Function1) itemClickCallback);
            default: return ((Function1) itemClickCallback);
        }
    }

    /**
     * Replaces the contents in place and redraws every row through notifyDataSetChanged; both
     * branches behave the same. The argument must not be this adapter's own items list, because
     * clear runs first and addAll would then copy nothing.
     */
    public final void setItems(List items) {
        switch (viewType) {
            case 1: {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            }
            default: {
                this.items.clear();
                this.items.addAll(items);
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * Every branch stores the callback in the one shared field. Mode-0 rows pick it up on their
     * next click; modes 1 and the default pick it up on their next bind.
     */
    public final void setClickListener(Function1 callback) {
        switch (viewType) {
            case 0: this.itemClickCallback = callback;
            break;
            case 1: this.itemClickCallback = callback;
            break;
            default: this.itemClickCallback = callback;
        }
    }
}
