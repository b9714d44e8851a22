/*
 * Reads and writes RetryPolicy through kotlinx.serialization as a five-element structure: int
 * retryCount, boolean enabled, int minSize, int maxSize and long timeout. Decoding records each
 * element it reads as a bit in a mask. It leaves both the defaults and the required-field check to
 * the RetryPolicy constructor. Encoding always writes minSize and maxSize. It omits the other
 * three when they equal 0, true and 120, unless the format asks for defaults, so omitted values
 * decode back to an equal RetryPolicy.
 */
package config2;

import ch.f0_2;
import ch.h1_2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class RetryPolicySerializer implements f0_2 {
    public static final RetryPolicySerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        RetryPolicySerializer serializer = new RetryPolicySerializer();
        INSTANCE = serializer;
        h1_2 builder = new h1_2(com.bumptech.glide.c_2.I(""), serializer, 5);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        // The two elements registered with false are indices 2 and 3. These are the minSize and
        // maxSize elements that serialize always writes and that RetryPolicy requires.
        builder.j(com.bumptech.glide.c_2.I(""), false);
        builder.j(com.bumptech.glide.c_2.I(""), false);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        descriptor = builder;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer intSerializer = kotlinx.serialization.internal.IntSerializer.INSTANCE;
        // The entries must follow element index order (int, boolean, int, int, long), so one int
        // serializer fills indices 0, 2 and 3.
        return new kotlinx.serialization.KSerializer[]{intSerializer, kotlinx.serialization.internal.BooleanSerializer.INSTANCE, intSerializer, intSerializer, kotlinx.serialization.internal.LongSerializer.INSTANCE};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        h1_2 desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        int retryCount = 0;
        int mask = 0;
        int minSize = 0;
        int maxSize = 0;
        long timeout = 0;
        boolean reading = true;
        boolean enabled = false;
        // Element index i sets the mask bit worth 2 to the power i, so index 3 (maxSize) sets 8.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                retryCount = input.decodeIntElement(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = input.decodeBooleanElement(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                minSize = input.decodeIntElement(desc, 2);
                mask |= 4;
            } else if (index == 3) {
                maxSize = input.decodeIntElement(desc, 3);
                mask |= 8;
            } else if (index == 4) {
                timeout = input.decodeLongElement(desc, 4);
                mask |= 16;
            } else {
                // Any index above 4 throws UnknownFieldException before a RetryPolicy is built; -1
                // ends the loop.
                throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: an input with only minSize 1 and maxSize 5 gives mask 12, and the result has
        // retryCount 0, enabled true and timeout 120. An input lacking maxSize gives mask 4, and
        // the constructor throws the missing-field exception.
        return new RetryPolicy(mask, retryCount, enabled, minSize, maxSize, timeout);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RetryPolicy value = (RetryPolicy) obj;
        h1_2 desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        if (output.shouldEncodeElementDefault(desc, 0) || value.retryCount != 0) {
            output.encodeIntElement(desc, 0, value.retryCount);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || !value.enabled) {
            output.encodeBooleanElement(desc, 1, value.enabled);
        }
        // These two are written without a default check because the decode side has no fallback
        // for them.
        output.encodeIntElement(desc, 2, value.minSize);
        output.encodeIntElement(desc, 3, value.maxSize);
        if (output.shouldEncodeElementDefault(desc, 4) || value.timeoutMs != 120L) {
            output.encodeLongElement(desc, 4, value.timeoutMs);
        }
        output.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
