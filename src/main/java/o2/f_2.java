package o2;

/** StringBuilder step shared by toString methods: an int, then a text. */
public abstract class f_2 {
    public static void q(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
    }
}
