/*
 * Answers storage-permission questions whose answers depend on the API level. From API 30 on,
 * access means all-files access and no rationale is ever shown. Below API 30, a runtime permission
 * check passes only when it returns 0, PERMISSION_GRANTED. readBooleanPreference builds a
 * SettingValue with default true and casts the result of save to Boolean.
 */
package storage

import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.fragment.app.FragmentActivity
import app.docs.SettingValue
import androidx.core.app.ActivityCompat

object StoragePermissions {
    @JvmStatic
    val readBooleanPreference: Boolean
        get() {
            return SettingValue(com.bumptech.glide.c_2.I(""), true).save() as Boolean
        }

    @JvmStatic
    fun hasStoragePermission(context: Context): Boolean {
        val sdkInt = Build.VERSION.SDK_INT;
        return if (sdkInt >= 30) { // API 30
            Environment.isExternalStorageManager()
        } else {
            z.l_2.checkSelfPermission(context.applicationContext, com.bumptech.glide.c_2.I("")) == 0;
        }

    }

    @JvmStatic
    fun showRationale(fragment: FragmentActivity?): Boolean {
        // A null activity yields false without asking ActivityCompat.
        return fragment != null && Build.VERSION.SDK_INT < 30 &&
                ActivityCompat.shouldShowRequestPermissionRationale(fragment, com.bumptech.glide.c_2.I(""))
    }

}
