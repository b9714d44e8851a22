package databinding

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ListBinding

/** View binding of the PDF reader's toolbar include, built with the reader's names for its views. */
class SecondaryPanelBinding(
    root: ConstraintLayout,
    doneButton: AppCompatButton,
    secondaryIcon: AppCompatImageView,
    primaryIcon: AppCompatImageView,
    searchBar: ConstraintLayout,
    headerLayout: ConstraintLayout,
    searchInput: AppCompatEditText,
    searchActionIcon: AppCompatImageView,
    closeIcon: AppCompatImageView,
    searchIcon: AppCompatImageView,
    nextIcon: AppCompatImageView,
    backIcon: AppCompatImageView,
    titleText: AppCompatTextView
) : ListBinding(
    root, doneButton, secondaryIcon, primaryIcon, searchBar, headerLayout, searchInput,
    searchActionIcon, closeIcon, searchIcon, nextIcon, backIcon, titleText
)
