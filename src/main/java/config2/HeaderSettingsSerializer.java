package config2;

import ch.f0_2;
import ch.h1_2;
import ch.m0_2;

import conscrypt.r_2;

import java.util.Map;

public final class HeaderSettingsSerializer implements f0_2 {
    public static final HeaderSettingsSerializer INSTANCE;
    public static final h1_2 descriptor;

    static {
        HeaderSettingsSerializer serializer = new HeaderSettingsSerializer();
        INSTANCE = serializer;
        h1_2 builder = new h1_2(com.bumptech.glide.c_2.I(""), serializer, 3);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        builder.j(com.bumptech.glide.c_2.I(""), true);
        descriptor = builder;
    }

    @Override
    public final zg.c_2[] childSerializers() {
        zg.c_2[] serializers = HeaderSettings.serializers;
        return new zg.c_2[]{m0_2.a, ch.g_2.a, r_2.F(serializers[2])};
    }

    @Override
    public final Object deserialize(bh.c_2 decoder) {
        h1_2 desc = descriptor;
        bh.a_2 input = decoder.c(desc);
        zg.c_2[] serializers = HeaderSettings.serializers;
        input.l();
        boolean reading = true;
        int mask = 0;
        int count = 0;
        boolean enabled = false;
        Object headers = null;
        while (reading) {
            int index = input.F(desc);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                count = input.C(desc, 0);
                mask |= 1;
            } else if (index == 1) {
                enabled = input.w(desc, 1);
                mask |= 2;
            } else if (index != 2) {
                throw new zg.k_2(index);
            } else {
                headers = input.s(desc, 2, serializers[2], headers);
                mask |= 4;
            }
        }
        input.b(desc);
        return new HeaderSettings(mask, count, enabled, (Map) headers);
    }

    @Override
    public final ah.g_2 getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(bh.d_2 encoder, Object obj) {
        HeaderSettings value = (HeaderSettings) obj;
        h1_2 desc = descriptor;
        bh.b_2 output = encoder.c(desc);
        if (output.k(desc) || value.count != 0) {
            output.t(0, value.count, desc);
        }
        if (output.k(desc) || !value.enabled) {
            output.p(desc, 1, value.enabled);
        }
        if (output.k(desc) || value.headers != null) {
            output.i(desc, 2, HeaderSettings.serializers[2], value.headers);
        }
        output.b(desc);
    }

    @Override
    public final zg.c_2[] typeParametersSerializers() {
        return com.bumptech.glide.d_2.g;
    }
}
