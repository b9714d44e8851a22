package config2;

import ch.f0_2;
import ch.h1_2;
import ch.m0_2;
import ch.s0_2;

public final class RetryPolicySerializer implements f0_2 {
    public static final RetryPolicySerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        RetryPolicySerializer serializer = new RetryPolicySerializer();
        INSTANCE = serializer;
        h1_2 builder = new h1_2(com.bumptech.glide.c_2.I(""), serializer, 5);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), false);
        builder.j(com.bumptech.glide.c_2.I(""), false);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        descriptor = builder;
    }

    @Override
    public final zg.c_2[] childSerializers() {
        m0_2 intSerializer = m0_2.a;
        return new zg.c_2[]{intSerializer, ch.g_2.a, intSerializer, intSerializer, s0_2.a};
    }

    @Override
    public final Object deserialize(bh.c_2 decoder) {
        h1_2 desc = descriptor;
        bh.a_2 input = decoder.c(desc);
        input.l();
        int retryCount = 0;
        int mask = 0;
        int minSize = 0;
        int maxSize = 0;
        long timeout = 0;
        boolean reading = true;
        boolean enabled = false;
        while (reading) {
            int index = input.F(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                retryCount = input.C(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = input.w(desc, 1);
                mask |= 2;
            } else if (index == 2) {
                minSize = input.C(desc, 2);
                mask |= 4;
            } else if (index == 3) {
                maxSize = input.C(desc, 3);
                mask |= 8;
            } else if (index == 4) {
                timeout = input.x(desc, 4);
                mask |= 16;
            } else {
                throw new zg.k_2(index);
            }
        }
        input.b(desc);
        return new RetryPolicy(mask, retryCount, enabled, minSize, maxSize, timeout);
    }

    @Override
    public final ah.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(bh.d_2 encoder, Object obj) {
        RetryPolicy value = (RetryPolicy) obj;
        h1_2 desc = descriptor;
        bh.b_2 output = encoder.c(desc);
        if (output.k(desc) || value.retryCount != 0) {
            output.t(0, value.retryCount, desc);
        }
        if (output.k(desc) || !value.enabled) {
            output.p(desc, 1, value.enabled);
        }
        output.t(2, value.minSize, desc);
        output.t(3, value.maxSize, desc);
        if (output.k(desc) || value.timeoutMs != 120L) {
            output.e(desc, 4, value.timeoutMs);
        }
        output.b(desc);
    }

    @Override
    public final zg.c_2[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
