/*
 * Converts HeaderSettings to and from kotlinx.serialization encoders and decoders as a
 * three-element structure: an int count, a boolean enabled flag and a nullable headers map. A
 * single INSTANCE and its descriptor are built once in the static block and shared by every call.
 * Decoding accepts elements in any order and records each one read as a bit in a mask, which goes
 * to the HeaderSettings constructor. Encoding writes an element only when the format asks for
 * defaults or the value differs from 0, true or null.
 */
package config2;

import ch.f0_2;
import ch.h1_2;

import java.util.Map;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class HeaderSettingsSerializer implements f0_2 {
    public static final HeaderSettingsSerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        // INSTANCE is assigned before the builder is created because the builder takes the
        // serializer itself; the three elements are then registered in index order 0, 1, 2, which
        // the decode and encode methods rely on.
        HeaderSettingsSerializer serializer = new HeaderSettingsSerializer();
        INSTANCE = serializer;
        h1_2 builder = new h1_2(com.bumptech.glide.c_2.I(""), serializer, 3);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        descriptor = builder;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer[] serializers = HeaderSettings.serializers;
        // The headers element reuses the third entry of HeaderSettings.serializers, wrapped so
        // that it accepts null values.
        return new kotlinx.serialization.KSerializer[]{kotlinx.serialization.internal.IntSerializer.INSTANCE, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, BuiltinSerializersKt.getNullable(serializers[2])};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        h1_2 desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        kotlinx.serialization.KSerializer[] serializers = HeaderSettings.serializers;
        input.decodeSequentially();
        boolean reading = true;
        int mask = 0;
        int count = 0;
        boolean enabled = false;
        Object headers = null;
        while (reading) {
            // An index of -1 means no elements remain; any index other than 0 to 2 throws
            // UnknownFieldException.
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                count = input.decodeIntElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = input.decodeBooleanElement(desc, 1);
                mask |= 2;
            } else if (index != 2) {
                throw new kotlinx.serialization.UnknownFieldException(index);
            } else {
                headers = input.decodeNullableSerializableElement(desc, 2, serializers[2], headers);
                mask |= 4;
            }
        }
        input.endStructure(desc);
        // Unread elements keep their starting values (0, false, null) and their mask bits stay
        // clear. For example, an input holding only enabled gives mask 2.
        return new HeaderSettings(mask, count, enabled, (Map) headers);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        HeaderSettings value = (HeaderSettings) obj;
        h1_2 desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || value.count != 0) {
            output.encodeIntElement(desc, 0, value.count);
        }
        // This check is the reverse of the others: enabled is left out when it is true and written
        // only when it is false.
        if (output.shouldEncodeElementDefault(desc, 1) || !value.enabled) {
            output.encodeBooleanElement(desc, 1, value.enabled);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.headers != null) {
            output.encodeNullableSerializableElement(desc, 2, HeaderSettings.serializers[2], value.headers);
        }
        output.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
