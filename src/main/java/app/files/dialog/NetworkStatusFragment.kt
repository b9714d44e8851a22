package app.files.dialog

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
    var onRetry: Action = ProviderLambda.NO_OP

    override fun isFullScreen(): Boolean = false

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup): ViewBindingBase {
        val view: View = inflater.inflate(2131493252, container, false)
        var missingId = 2131296886
        val firstButton = c_2.Q(2131296886, view) as AppCompatButton?
        if (firstButton != null) {
            missingId = 2131296898
            val secondButton = c_2.Q(2131296898, view) as AppCompatButton?
            if (secondButton != null) {
                missingId = 2131296953
                if ((c_2.Q(2131296953, view) as ConstraintLayout?) != null) {
                    missingId = 2131297322
                    val contentView = c_2.Q(2131297322, view)
                    if (contentView != null) {
                        val content = ContentBinding.bind(contentView)
                        if ((c_2.Q(2131297914, view) as AppCompatTextView?) != null) {
                            return ButtonPairBinding(view as LinearLayout, firstButton, secondButton, content)
                        }
                        missingId = 2131297914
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
