package config2;

import java.util.Map;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.StringSerializer;

/** Header settings of the remote config: a count, a switch and the headers; absent fields take their defaults. */
public final class HeaderSettings {
    public static final KSerializer[] serializers = {null, null, BuiltinSerializersKt.MapSerializer(StringSerializer.INSTANCE, StringSerializer.INSTANCE)};
    public final int count;
    public final boolean enabled;
    public final Map headers;

    public HeaderSettings(int mask, int count, boolean enabled, Map headers) {
        this.count = (mask & 1) == 0 ? 0 : count;
        this.enabled = (mask & 2) == 0 ? true : enabled;
        this.headers = (mask & 4) == 0 ? null : headers;
    }
}
