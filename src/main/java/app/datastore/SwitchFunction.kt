/*
 * Packs many one-argument callbacks into a single class chosen by kind. Its jobs are formatting
 * map entries, querying SQLite databases and statements, configuring a Json builder, recovering
 * from DataStore corruption, casting to coroutine dispatchers, looking up serializers and
 * declaring JsonElement descriptor elements. invoke dispatches on kind and hands the longer cases
 * to helper methods that branch on the same kind again. The companion holds shared instances for
 * kinds 0, 1 and 8 to 23, which carry no state besides kind.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.datastore

import android.app.Application
import android.os.Build
import android.os.Process
import androidx.datastore.core.CorruptionException
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.android.gms.common.util.ProcessUtils
import files.JsonElementDescriptors
import kotlin.jvm.internal.Lambda
import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.internal.builtinSerializerOrNull
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonPrimitive

class SwitchFunction(@JvmField val kind: Int) :
    Lambda<Any?>(1), (Any?) -> Any? {

    companion object {
        @JvmField
        val slot0 = SwitchFunction(0)
        @JvmField
        val slot1 = SwitchFunction(1)
        @JvmField
        val slot8 = SwitchFunction(8)
        @JvmField
        val slot9 = SwitchFunction(9)
        @JvmField
        val slot10 = SwitchFunction(10)
        @JvmField
        val slot11 = SwitchFunction(11)
        @JvmField
        val slot12 = SwitchFunction(12)
        @JvmField
        val slot13 = SwitchFunction(13)
        @JvmField
        val slot14 = SwitchFunction(14)
        @JvmField
        val slot15 = SwitchFunction(15)
        @JvmField
        val slot16 = SwitchFunction(16)
        @JvmField
        val slot17 = SwitchFunction(17)
        @JvmField
        val slot18 = SwitchFunction(18)
        @JvmField
        val slot19 = SwitchFunction(19)
        @JvmField
        val slot20 = SwitchFunction(20)
        @JvmField
        val slot21 = SwitchFunction(21)
        @JvmField
        val slot22 = SwitchFunction(22)
        @JvmField
        val slot23 = SwitchFunction(23)
        /**
         * The kind-9 instance ignores its argument and returns Unit.
         */
        @JvmField
        val DEFAULT_CALLBACK: (Any?) -> Any? = slot9
    }

    fun formatEntry(entry: Map.Entry<*, *>): String {
        when (kind) {
            // Kind 1 renders a preferences entry. Example: key theme with value dark gives "
            // theme = dark", with two leading spaces.
            1 -> {
                val (key, value) = entry
                return "  ${(key as Preferences.Key<*>).name} = $value"
            }
            else -> {
                // Other kinds render a JSON object member, with the key quoted through
                // JsonPrimitive. Example: key a with JsonPrimitive(1) gives "a":1.
                val (key, value) = entry
                val builder = StringBuilder()
                builder.append(JsonPrimitive(key as String))
                return builder.append(':').append(value as JsonElement).toString()
            }
        }
    }

    /**
     * Every corruption is answered with empty preferences, so a corruption handler built on this
     * replaces the damaged contents with an empty set.
     */
    fun recoverPreferences(cause: CorruptionException): Preferences {
        // The process name is only looked up, its value is not used
        return when {
            // Uses Process.myProcessName from API 33 and Application.getProcessName from API 28,
            // falling back to ProcessUtils when that returns null. Older versions use ProcessUtils
            // only.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> Process.myProcessName()
            Build.VERSION.SDK_INT >= 28 -> Application.getProcessName() ?: ProcessUtils.getMyProcessName()
            else -> ProcessUtils.getMyProcessName()
        }.let { processName ->
            emptyPreferences()
        }
    }

    fun lookupSerializer(type: KClass<*>): kotlinx.serialization.KSerializer<*>? {
        // Kind 19 returns whichever serializer is found first, or null. Kind 20 wraps the found
        // serializer in a nullable one, and still returns null when neither lookup finds anything.
        val serializer = com.bumptech.glide.d_2.A(type)
        return when (kind) {
            19 -> serializer ?: type.builtinSerializerOrNull()
            else -> (serializer ?: type.builtinSerializerOrNull())?.let { (it as KSerializer<Any>).nullable }
        }
    }

    fun describeJsonElement(builder: ClassSerialDescriptorBuilder) {
        when (kind) {
            // Kind 21 adds nothing. Kind 22 declares the five JsonElement subtypes as elements, in
            // this order.
            21 -> return
            else -> {
                builder.element("JsonPrimitive", dh.p_2(JsonElementDescriptors.primitive))
                builder.element("JsonNull", dh.p_2(JsonElementDescriptors.jsonNull))
                builder.element("JsonLiteral", dh.p_2(JsonElementDescriptors.literal))
                builder.element("JsonObject", dh.p_2(JsonElementDescriptors.jsonObject))
                builder.element("JsonArray", dh.p_2(JsonElementDescriptors.jsonArray))
            }
        }
    }

    override fun invoke(p1: Any?): Any? {
        val unit = Unit
        when (kind) {
            // Kind 0 ignores its argument and returns an empty list, which fits the (Context) ->
            // List<*> shape that DataStoreDelegate expects for migrations.
            0 -> {
                return emptyList<Any?>()
            }
            // Kind 1 and every kind above 22 go through formatEntry, which uses the preference
            // format only for kind 1 and the JSON member format otherwise.
            1 -> {
                return formatEntry(p1 as Map.Entry<*, *>)
            }
            2 -> {
                return (p1 as SupportSQLiteDatabase).isDatabaseIntegrityOk
            }
            3 -> {
                return (p1 as SupportSQLiteDatabase).isReadOnly
            }
            4 -> {
                return (p1 as SupportSQLiteDatabase).path
            }
            5 -> {
                return null
            }
            6 -> {
                return (p1 as SupportSQLiteStatement).executeInsert()
            }
            7 -> {
                return (p1 as SupportSQLiteStatement).executeUpdateDelete()
            }
            // Kind 8 changes the builder in place: unknown keys are skipped and invalid input
            // values are coerced to defaults.
            8 -> {
                (p1 as JsonBuilder).also {
                    it.ignoreUnknownKeys = true
                    it.coerceInputValues = true
                }
                return unit
            }
            // Kinds 9 to 12 ignore their argument and only return Unit.
            9 -> {
                return unit
            }
            10 -> {
                return unit
            }
            11 -> {
                return unit
            }
            12 -> {
                return unit
            }
            // Kinds 13 and 14 recover from corruption in the same way.
            13, 14 -> {
                return recoverPreferences(p1 as CorruptionException)
            }
            15 -> {
                return p1 as String
            }
            16 -> {
                // The as? casts here and for kind 17 return null instead of throwing when the
                // argument is not a dispatcher of that type.
                return p1 as? kotlinx.coroutines.CoroutineDispatcher
            }
            17 -> {
                return p1 as? kotlinx.coroutines.ExecutorCoroutineDispatcher
            }
            18 -> {
                return null
            }
            // Both kinds share one lookup, which differs only in whether the result is made
            // nullable.
            19, 20 -> {
                return lookupSerializer(p1 as KClass<*>)
            }
            // Both kinds share one entry point, and only kind 22 adds elements.
            21, 22 -> {
                describeJsonElement(p1 as ClassSerialDescriptorBuilder)
                return unit
            }
            else -> {
                return formatEntry(p1 as Map.Entry<*, *>)
            }
        }
    }
}
