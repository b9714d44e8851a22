package ah;

import kotlinx.serialization.descriptors.StructureKind;

/** kotlinx.serialization.descriptors.StructureKind under its R8 name: a = CLASS, d = OBJECT. */
public final class n_2 {
    public static final StructureKind a = StructureKind.CLASS.INSTANCE;
    public static final StructureKind d = StructureKind.OBJECT.INSTANCE;

    private n_2() {
    }
}
