/*
 * Gathers the toolbar include's views from the constructor and exposes many of them under second
 * names, so different callers can use their own names for the same objects. The search action icon
 * also serves as the confirmButton of InputDialogBinding. Only the edit panel bar is looked up
 * here, by id inside the root.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.zalvifen.focus.R;

/** View binding of the PDF reader's toolbar include (include_toolbar): title bar, search bar and edit actions. */
public class ListBinding
extends InputDialogBinding {
    public final ConstraintLayout root;
    public final AppCompatButton doneButton;
    public final AppCompatImageView secondaryIcon;
    public final AppCompatImageView primaryIcon;
    public final ConstraintLayout searchBar;
    public final ConstraintLayout headerLayout;
    public final AppCompatEditText searchInput;
    public final AppCompatImageView searchActionIcon;
    public final AppCompatImageView closeIcon;
    public final AppCompatImageView searchIcon;
    public final AppCompatImageView nextIcon;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView titleText;
    public final View titleLayout;
    public final View menuLayout;
    public final ConstraintLayout inputLayout;
    public final View panelBar;
    public final AppCompatButton leftBar;
    public final AppCompatImageView pageButton;
    public final AppCompatImageView nextButton;
    public final AppCompatImageView prevButton;
    public final AppCompatImageView previousButton;
    public final AppCompatTextView pageLabel;
    public final AppCompatTextView label;
    public final AppCompatEditText editText;
    public final AppCompatEditText inputText;

    public ListBinding(ConstraintLayout root, AppCompatButton doneButton, AppCompatImageView secondaryIcon, AppCompatImageView primaryIcon, ConstraintLayout searchBar, ConstraintLayout headerLayout, AppCompatEditText searchInput, AppCompatImageView searchActionIcon, AppCompatImageView closeIcon, AppCompatImageView searchIcon, AppCompatImageView nextIcon, AppCompatImageView backIcon, AppCompatTextView titleText) {
        // The search action icon is passed up as confirmButton, so confirmButton and
        // searchActionIcon are one view.
        super(searchActionIcon);
        this.root = root;
        this.doneButton = doneButton;
        this.secondaryIcon = secondaryIcon;
        this.primaryIcon = primaryIcon;
        this.searchBar = searchBar;
        this.headerLayout = headerLayout;
        this.searchInput = searchInput;
        this.searchActionIcon = searchActionIcon;
        this.closeIcon = closeIcon;
        this.searchIcon = searchIcon;
        this.nextIcon = nextIcon;
        this.backIcon = backIcon;
        this.titleText = titleText;
        this.titleLayout = backIcon; // the find hides the two views that its Back shows again (Rotate, More)
        this.menuLayout = searchIcon;
        this.inputLayout = searchBar;
        // findViewById returns null when the root has no layout_edit_panel, so panelBar can be
        // null.
        this.panelBar = root.findViewById(R.id.layout_edit_panel);
        // Like titleLayout and menuLayout above, the remaining fields alias constructor arguments.
        // For example, pageButton is searchIcon, prevButton is backIcon, previousButton is
        // primaryIcon, and pageLabel and label are both titleText.
        this.leftBar = doneButton;
        this.pageButton = searchIcon;
        this.nextButton = nextIcon;
        this.prevButton = backIcon;
        this.previousButton = primaryIcon;
        this.pageLabel = titleText;
        this.label = titleText;
        this.editText = searchInput;
        this.inputText = searchInput;
    }

    @Override
    public final View getRoot() {
        return this.root;
    }

}
