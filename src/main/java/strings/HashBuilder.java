package strings;

/** Outlined StringBuilder start of Kotlin's string templates. */
public final class HashBuilder {

    private HashBuilder() {
    }

    /** new StringBuilder().append(text). */
    public static StringBuilder start(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append(text);
        return sb;
    }
}
