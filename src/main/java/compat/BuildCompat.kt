/*
 * Reports whether the device runs at least Android S or Tiramisu. A preview build one API level
 * below also counts when its codename sorts at or after the target. Loading the object queries
 * several SDK extension versions on API 30 and above and discards the results.
 */
package compat

import android.os.Build
import android.os.ext.SdkExtensions
import java.util.Locale

object BuildCompat {
    @JvmField
    val BASE: Int = 0

    @JvmStatic
    fun isAtLeastS(): Boolean {
        val base = Build.VERSION.SDK_INT
        if (base >= 31) {
            return true
        } else {
            // For example, SDK_INT 30 with codename "S" counts as S.
            return base >= 30 && isCodenameAtLeast("S", Build.VERSION.CODENAME)
        }
    }

    @JvmStatic
    fun isAtLeastTiramisu(): Boolean {
        val base = Build.VERSION.SDK_INT
        if (base >= 33) {
            return true
        } else {
            return base >= 32 && isCodenameAtLeast("Tiramisu", Build.VERSION.CODENAME)
        }
    }

    @JvmStatic
    fun isCodenameAtLeast(codename: String, str: String): Boolean {
        // "REL" marks a final release, so only preview codenames are compared.
        var equals = "REL" == str
        return if (equals) {
            false
        } else {
            // The comparison is lexicographic and ignores case: "TIRAMISU" against "S" is at least
            // 0, so a Tiramisu preview also passes the S check.
            str.uppercase(Locale.ROOT).compareTo(codename.uppercase(Locale.ROOT)) >= 0
        }
    }

    init {
        var base = Build.VERSION.SDK_INT
        if (base >= 30) {
            SdkExtensions.getExtensionVersion(30)
        }
        base = Build.VERSION.SDK_INT
        if (base >= 30) {
            SdkExtensions.getExtensionVersion(31)
        }
        base = Build.VERSION.SDK_INT
        if (base >= 30) {
            SdkExtensions.getExtensionVersion(33)
        }
        base = Build.VERSION.SDK_INT
        if (base >= 30) {
            SdkExtensions.getExtensionVersion(1000000)
        }
    }
}
