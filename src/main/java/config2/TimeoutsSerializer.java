/*
 * Reads and writes Timeouts through kotlinx.serialization as a six-element structure of longs,
 * using a single INSTANCE and descriptor built once in the static block. Decoding loops over
 * element indices in whatever order the decoder yields them. It stores each value and sets bit 1,
 * 2, 4, 8, 16 or 32 for indices 0 to 5. The masked Timeouts constructor then puts in defaults for
 * every clear bit. Encoding skips each field equal to its default (2000 for the ping interval,
 * 8000 for the rest) unless the format asks for defaults, so a skipped field decodes back to the
 * same value.
 */
package config2;

import ch.f0_2;
import ch.h1_2;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class TimeoutsSerializer implements f0_2 {
    public static final TimeoutsSerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        TimeoutsSerializer serializer = new TimeoutsSerializer();
        INSTANCE = serializer;
        // Six elements are registered in index order 0 to 5: connect, read, write, ping, idle,
        // request. Both deserialize and serialize rely on this order.
        h1_2 builder = new h1_2(com.bumptech.glide.c_2.I(""), serializer, 6);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        descriptor = builder;
    }

    @Override
    public final kotlinx.serialization.KSerializer[] childSerializers() {
        kotlinx.serialization.KSerializer longSerializer = kotlinx.serialization.internal.LongSerializer.INSTANCE;
        // There is one long serializer entry per element, in the same index order as the
        // descriptor.
        return new kotlinx.serialization.KSerializer[]{longSerializer, longSerializer, longSerializer, longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        h1_2 desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        input.decodeSequentially();
        boolean reading = true;
        int mask = 0;
        long connectTimeout = 0;
        long readTimeout = 0;
        long writeTimeout = 0;
        long pingInterval = 0;
        long idleTimeout = 0;
        long requestTimeout = 0;
        // Each case ends with continue, which moves straight to the next index; reading turns
        // false only on -1.
        while (reading) {
            int index = input.decodeElementIndex(desc);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    connectTimeout = input.decodeLongElement(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    readTimeout = input.decodeLongElement(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    writeTimeout = input.decodeLongElement(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    pingInterval = input.decodeLongElement(desc, 3);
                    mask |= 8;
                    continue;
                case 4:
                    idleTimeout = input.decodeLongElement(desc, 4);
                    mask |= 16;
                    continue;
                case 5:
                    requestTimeout = input.decodeLongElement(desc, 5);
                    mask |= 32;
                    continue;
                // Any index outside -1 to 5 stops decoding with UnknownFieldException.
                default:
                    throw new kotlinx.serialization.UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: an input holding only readTimeout 3000 gives mask 2, so the result has
        // readTimeoutMs 3000 and defaults in every other field.
        return new Timeouts(mask, connectTimeout, readTimeout, writeTimeout, pingInterval, idleTimeout, requestTimeout);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        Timeouts value = (Timeouts) obj;
        h1_2 desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Example: with a format that does not encode defaults, new Timeouts() writes an empty
        // structure. That structure decodes with mask 0 to an equal object.
        if (output.shouldEncodeElementDefault(desc, 0) || value.connectTimeoutMs != 8000L) {
            output.encodeLongElement(desc, 0, value.connectTimeoutMs);
        }
        if (output.shouldEncodeElementDefault(desc, 1) || value.readTimeoutMs != 8000L) {
            output.encodeLongElement(desc, 1, value.readTimeoutMs);
        }
        if (output.shouldEncodeElementDefault(desc, 2) || value.writeTimeoutMs != 8000L) {
            output.encodeLongElement(desc, 2, value.writeTimeoutMs);
        }
        if (output.shouldEncodeElementDefault(desc, 3) || value.pingIntervalMs != 2000L) {
            // The ping interval is compared against its own default of 2000, not 8000.
            output.encodeLongElement(desc, 3, value.pingIntervalMs);
        }
        if (output.shouldEncodeElementDefault(desc, 4) || value.idleTimeoutMs != 8000L) {
            output.encodeLongElement(desc, 4, value.idleTimeoutMs);
        }
        if (output.shouldEncodeElementDefault(desc, 5) || value.requestTimeoutMs != 8000L) {
            output.encodeLongElement(desc, 5, value.requestTimeoutMs);
        }
        output.endStructure(desc);
    }

    @Override
    public final kotlinx.serialization.KSerializer[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
