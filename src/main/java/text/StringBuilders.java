package text;

/** Outlined StringBuilder appends of Kotlin's generated toString. */
public final class StringBuilders {

    private StringBuilders() {
    }

    /** sb.append(value).append(end).toString(). */
    public static String appendAndBuild(StringBuilder sb, String value, String end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
