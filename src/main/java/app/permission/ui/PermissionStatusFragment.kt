package app.permission.ui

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
        val view = inflater.inflate(2131493272, container, false)
        // id of the view that is looked up next, reported if it is missing
        var id = 2131296900
        val layout = c_2.Q(2131296900, view) as LinearLayout?
        if (layout != null) {
            id = 2131297163
            if ((c_2.Q(2131297163, view) as AppCompatImageView?) != null) {
                id = 2131297194
                if ((c_2.Q(2131297194, view) as AppCompatImageView?) != null) {
                    id = 2131297842
                    val toolbarView = c_2.Q(2131297842, view)
                    if (toolbarView != null) {
                        val toolbar = ToolbarBinding.bind(toolbarView)
                        return PopupBinding(view as ConstraintLayout, layout, toolbar)
                    }
                }
            }
        }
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

        adapter.requestPermission(this) {
            findNavController().navigate(2131231048)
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
