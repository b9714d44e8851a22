package anim.shape;

public abstract class ShapeKeys {

    public static final ne.a_2 NAMES = ne.a_2.n("nm", "r", "hd");

}
