/*
 * Lets other code build a serial descriptor under this class's name. The constructor passes the
 * name, owning serializer and element count to PluginGeneratedSerialDescriptor. Each call to j
 * adds the next element, with its optional flag, in call order.
 */
package ch;

import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/** kotlinx.serialization.internal.PluginGeneratedSerialDescriptor under its R8 name: j = addElement. */
public class h1_2 extends PluginGeneratedSerialDescriptor {
    public h1_2(String serialName, GeneratedSerializer<?> generatedSerializer, int elementsCount) {
        super(serialName, generatedSerializer, elementsCount);
    }

    public final void j(String name, boolean isOptional) {
        addElement(name, isOptional);
    }
}
