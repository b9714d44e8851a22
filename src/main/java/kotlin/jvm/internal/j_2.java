package kotlin.jvm.internal;

/** kotlin.jvm.internal.FunctionReferenceImpl under its R8 name (bound reference to a member of a class). */
public abstract class j_2 extends FunctionReferenceImpl {
    public j_2(int arity, Object receiver, Class owner, String name, String signature) {
        super(arity, receiver, owner, name, signature, 0);
    }
}
