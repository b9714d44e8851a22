package fe;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** R8-merged kotlinx.serialization.builtins functions: F = KSerializer.nullable. */
public final class r_2 {
    private r_2() {
    }

    public static KSerializer F(KSerializer serializer) {
        return BuiltinSerializersKt.getNullable(serializer);
    }
}
