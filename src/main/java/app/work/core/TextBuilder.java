package app.work.core;

/** Outlined StringBuilder appends of Kotlin's generated toString. */
public final class TextBuilder {

    private TextBuilder() {
    }

    /** sb.append(value).append(text). */
    public static void appendField(StringBuilder sb, int value, String text) {
        sb.append(value);
        sb.append(text);
    }
}
