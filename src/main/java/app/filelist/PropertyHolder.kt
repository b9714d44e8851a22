/*
 * Implements PropertyOwner with a companion array holding one property reference bound to
 * PropertyHolder.
 */
package app.filelist

import com.bumptech.glide.c_2
import kotlin.reflect.KProperty
import m5.PropertyOwner

class PropertyHolder : PropertyOwner {

    companion object {
        @JvmField
        val properties = arrayOf<KProperty<*>>(
            kotlin.jvm.internal.PropertyReference1Impl(PropertyHolder::class.java, c_2.I(""), c_2.I(""), 0)
        )
    }

}
