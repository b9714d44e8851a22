package anim.shape;

public abstract class FillKeys {

    public static final ne.a_2 NAMES = ne.a_2.n("nm", "c", "o", "fillEnabled", "r", "hd");

}
