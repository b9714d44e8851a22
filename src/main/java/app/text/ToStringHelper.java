package app.text;

/** Outlined StringBuilder appends of Kotlin's generated toString. */
public final class ToStringHelper {

    private ToStringHelper() {
    }

    /** sb.append(value).append(end).toString(). */
    public static String wrap(StringBuilder sb, Object value, char end) {
        sb.append(value);
        sb.append(end);
        return sb.toString();
    }
}
