package ah;

import kotlinx.serialization.descriptors.SerialKind;

/** kotlinx.serialization.descriptors.SerialKind.ENUM under its R8 name: a = the instance. */
public final class l_2 {
    public static final SerialKind a = SerialKind.ENUM.INSTANCE;

    private l_2() {
    }
}
