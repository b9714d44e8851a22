package app.common

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.filepick.ReviewFragment

/** Takes the document scanner's result on the tools tab: a finished scan reloads the file lists. */
class ResultCallback(private val fragment: ReviewFragment, @Suppress("UNUSED_PARAMETER") kind: Int) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) fragment.getSharedViewModel().refresh()
    }
}
