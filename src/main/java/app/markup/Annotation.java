/*
 * Describes an annotation by colour, border width, numeric type and values.
 */
package app.markup;

public interface Annotation {
    float[] getColor();

    float getBorderWidth();

    int type();

    Object values();
}
