package ch;

import kotlin.jvm.internal.LongCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization.internal.LongSerializer under its R8 name: a = the instance. */
public final class s0_2 {
    public static final KSerializer<Long> a = BuiltinSerializersKt.serializer(LongCompanionObject.INSTANCE);

    private s0_2() {
    }
}
