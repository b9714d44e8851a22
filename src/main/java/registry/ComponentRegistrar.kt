package registry

import androidx.appcompat.widget.c4_2

/** Firebase's ComponentFactory (not served): builds a component from its container. */
interface ComponentRegistrar {
    fun createComponent(context: c4_2): Any
}
