package text;

/** StringBuilder steps shared by toString methods. */
public abstract class StringBuilders {
    public static String appendAndBuild(StringBuilder sb, String str, String suffix) {
        sb.append(str);
        sb.append(suffix);
        return sb.toString();
    }
}
