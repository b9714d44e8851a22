package ch;

import kotlin.jvm.internal.IntCompanionObject;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;

/** kotlinx.serialization.internal.IntSerializer under its R8 name: a = the instance. */
public final class m0_2 {
    public static final KSerializer<Integer> a = BuiltinSerializersKt.serializer(IntCompanionObject.INSTANCE);

    private m0_2() {
    }
}
