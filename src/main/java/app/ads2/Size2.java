/*
 * Immutable pair of integer width and height, set once in the constructor.
 */
package app.ads2;

public final class Size2 {
    public final int width;
    public final int height;

    static {
        com.bumptech.glide.c_2.I("");
        com.bumptech.glide.c_2.I("");
    }

    public Size2(int i, int i2) {
        this.width = i;
        this.height = i2;
    }
}
