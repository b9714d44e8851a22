package config2;

import ch.f0_2;
import ch.h1_2;
import ch.s0_2;

public final class TimeoutsSerializer implements f0_2 {
    public static final TimeoutsSerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        TimeoutsSerializer serializer = new TimeoutsSerializer();
        INSTANCE = serializer;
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
    public final zg.c_2[] childSerializers() {
        s0_2 longSerializer = s0_2.a;
        return new zg.c_2[]{longSerializer, longSerializer, longSerializer, longSerializer, longSerializer, longSerializer};
    }

    @Override
    public final Object deserialize(bh.c_2 decoder) {
        h1_2 desc = descriptor;
        bh.a_2 input = decoder.c(desc);
        input.l();
        boolean reading = true;
        int mask = 0;
        long connectTimeout = 0;
        long readTimeout = 0;
        long writeTimeout = 0;
        long pingInterval = 0;
        long idleTimeout = 0;
        long requestTimeout = 0;
        while (reading) {
            int index = input.F(desc);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    connectTimeout = input.x(desc, 0);
                    mask |= 1;
                    continue;
                case 1:
                    readTimeout = input.x(desc, 1);
                    mask |= 2;
                    continue;
                case 2:
                    writeTimeout = input.x(desc, 2);
                    mask |= 4;
                    continue;
                case 3:
                    pingInterval = input.x(desc, 3);
                    mask |= 8;
                    continue;
                case 4:
                    idleTimeout = input.x(desc, 4);
                    mask |= 16;
                    continue;
                case 5:
                    requestTimeout = input.x(desc, 5);
                    mask |= 32;
                    continue;
                default:
                    throw new zg.k_2(index);
            }
        }
        input.b(desc);
        return new Timeouts(mask, connectTimeout, readTimeout, writeTimeout, pingInterval, idleTimeout, requestTimeout);
    }

    @Override
    public final ah.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(bh.d_2 encoder, Object obj) {
        Timeouts value = (Timeouts) obj;
        h1_2 desc = descriptor;
        bh.b_2 output = encoder.c(desc);
        if (output.k(desc) || value.connectTimeoutMs != 8000L) {
            output.e(desc, 0, value.connectTimeoutMs);
        }
        if (output.k(desc) || value.readTimeoutMs != 8000L) {
            output.e(desc, 1, value.readTimeoutMs);
        }
        if (output.k(desc) || value.writeTimeoutMs != 8000L) {
            output.e(desc, 2, value.writeTimeoutMs);
        }
        if (output.k(desc) || value.pingIntervalMs != 2000L) {
            output.e(desc, 3, value.pingIntervalMs);
        }
        if (output.k(desc) || value.idleTimeoutMs != 8000L) {
            output.e(desc, 4, value.idleTimeoutMs);
        }
        if (output.k(desc) || value.requestTimeoutMs != 8000L) {
            output.e(desc, 5, value.requestTimeoutMs);
        }
        output.b(desc);
    }

    @Override
    public final zg.c_2[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
