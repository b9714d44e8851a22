/*
 * Builds a PopupBinding from the fragment_permission_status layout, then on view creation hides
 * the toolbar back icon and calls PermissionManager.requestPermission with a callback that
 * navigates and sets permissionGranted. The binding must exist before onViewCreated and
 * setupListeners, which read binding.toolbar and binding.actionLayout. MainViewModel is scoped to
 * the activity, so the flag is shared with that activity's other fragments.
 */
package app.permission.ui

import com.zalvifen.focus.R
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.main.MainViewModel
import app.ui.binding.PopupBinding
import app.ui.binding.ToolbarBinding
import base.BaseFragment
import com.bumptech.glide.c_2
import permissions.PermissionStatus
import storage.PermissionManager

/**
 * PermissionStatusFragment showing permission screen.
 */

class PermissionStatusFragment : BaseFragment<PopupBinding>() {

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): PopupBinding {
        val view = inflater.inflate(R.layout.fragment_permission_status, container, false)
        // id of the view that is looked up next, reported if it is missing
        var id = R.id.layout_permission
        // Four ids are checked in a fixed order: layout_permission, img_start, img_permission,
        // include_toolbar. id is set to each one before its check, so on the first null result the
        // exception below names that id. Only the layout and toolbar results are kept; the two
        // image results are only tested for null.
        val layout = c_2.Q(R.id.layout_permission, view) as LinearLayout?
        if (layout != null) {
            id = R.id.img_start
            if ((c_2.Q(R.id.img_start, view) as AppCompatImageView?) != null) {
                id = R.id.img_permission
                if ((c_2.Q(R.id.img_permission, view) as AppCompatImageView?) != null) {
                    id = R.id.include_toolbar
                    val toolbarView = c_2.Q(R.id.include_toolbar, view)
                    if (toolbarView != null) {
                        val toolbar = ToolbarBinding.bind(toolbarView)
                        return PopupBinding(view as ConstraintLayout, layout, toolbar)
                    }
                }
            }
        }
        // Reached only when one of the four results was null; getResourceName turns the id into
        // its full name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    val adapter = PermissionManager()
    val viewModel: MainViewModel by activityViewModels()

    override fun onViewCreated() {
        (binding.toolbar.backIcon as AppCompatImageView).visibility = View.GONE

        arguments?.let {
            val status =
                (it.getSerializable(permissionStatusKey) ?: PermissionStatus.NONE) as PermissionStatus
        }

        // The callback navigates first and then sets the shared flag.
        adapter.requestPermission(this) {
            findNavController().navigate(R.drawable.ic_permission_next)
            viewModel.permissionGranted = true
        }
    }

    override fun setupListeners() {
        binding.actionLayout.setOnClickListener {
            startActivity(Intent(c_2.I("")))
        }
    }

    override fun setupObservers() {
    }

    override fun loadData() {
    }

    override fun updateUi() {
    }

    companion object {
        var permissionStatusKey: String = c_2.I("")
    }
}
