/*
 * Shows a two-button dialog that is not full screen. When content is set up while the active
 * network is connected, it starts a PageLoader fetch with a TrashTaskCallback tied to this
 * fragment. createBinding checks the required views in order and throws with the missing view's
 * name if one is absent. Both buttons get a NetworkButtonClickListener, told apart by mode.
 */
package app.files.dialog

import com.zalvifen.focus.R
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adlistener.ProviderLambda
import app.debug.TrashTaskCallback
import app.loader2.PageLoader
import app.ui.binding.ButtonPairBinding
import app.ui.binding.ContentBinding
import viewbinding.ViewBindingBase
import com.bumptech.glide.c_2
import functions.Action
import base.ShowableDialog

/**
 * Dialog with two buttons; while the device is connected it requests content
 * through [PageLoader] when shown.
 */
class NetworkStatusFragment : ShowableDialog<ButtonPairBinding>() {
    /**
     * Non-null, with a default of ProviderLambda.NO_OP, so callers need not set it.
     */
    var onRetry: Action = ProviderLambda.NO_OP

    override fun isFullScreen(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBindingBase {
        val view: View = inflater.inflate(R.layout.dialog_network_status, container, false)
        var missingId = R.id.btn_positive
        val firstButton = c_2.Q(R.id.btn_positive, view) as AppCompatButton?
        if (firstButton != null) {
            missingId = R.id.btn_retry
            val secondButton = c_2.Q(R.id.btn_retry, view) as AppCompatButton?
            if (secondButton != null) {
                missingId = R.id.layout_dialog_body
                if ((c_2.Q(R.id.layout_dialog_body, view) as ConstraintLayout?) != null) {
                    missingId = R.id.layout_ads
                    val contentView = c_2.Q(R.id.layout_ads, view)
                    if (contentView != null) {
                        val content = ContentBinding.bind(contentView)
                        // The title view is only checked for presence; missingId is set to it
                        // after this check, which still names it when the exception below is
                        // thrown.
                        if ((c_2.Q(R.id.text_title, view) as AppCompatTextView?) != null) {
                            return ButtonPairBinding(view as LinearLayout, firstButton, secondButton, content)
                        }
                        missingId = R.id.text_title
                    }
                }
            }
        }
        val resourceName = view.getResources().getResourceName(missingId)
        throw NullPointerException(c_2.I("") + resourceName)
    }

    override fun setupContent() {
        val connectivityManager =
            requireActivity().getSystemService(c_2.I("")) as ConnectivityManager
        // A null result means there is no active network and counts as not connected; only
        // State.CONNECTED passes, so a network that is still connecting does not trigger a fetch.
        val networkInfo = connectivityManager.getActiveNetworkInfo()
        val isConnected = networkInfo != null && NetworkInfo.State.CONNECTED == networkInfo.getState()
        if (isConnected) {
            PageLoader.instance.fetch(
                requireActivity(),
                c_2.I(""),
                TrashTaskCallback(this, 1),
                null
            )
        }
    }

    override fun setupListeners() {
        (binding() as ButtonPairBinding).secondButton.setOnClickListener(NetworkButtonClickListener(this, NO_FLAGS))
        (binding() as ButtonPairBinding).firstButton.setOnClickListener(
            NetworkButtonClickListener(this, 1)
        )
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
