// Stand-in for the Singular SDK's SingularLog and Utils (not served): logs nothing.
package jf;

public final class e1_2 {
    public void e(String message) {
    }

    public static boolean h(String text) {
        return text == null || text.trim().isEmpty();
    }

    public static String b(Throwable throwable) {
        return String.valueOf(throwable);
    }
}
