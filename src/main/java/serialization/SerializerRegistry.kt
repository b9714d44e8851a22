/*
 * Holds per-class serializer maps that are all created empty. validateSerializer looks the class
 * up in serializers, which here yields null, and passes that result to e_2.v.
 */
package serialization

import com.mbridge.msdk.advanced.a.e_2
import kotlin.reflect.KClass

class SerializerRegistry {
    val serializers = mapOf<KClass<*>, Any>()
    val contextualSerializers = emptyMap<KClass<*>, Any>()
    val polymorphicSerializers = mapOf<KClass<*>, Any>()
    val polymorphicDefaults = mapOf<KClass<*>, Any>()
    val abstractSerializers = mapOf<KClass<*>, Any>()

    fun validateSerializer(kClass: KClass<*>, typeArgumentsSerializers: List<*>) {
        e_2.v(serializers[kClass])
    }
}
