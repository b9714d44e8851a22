/*
 * Casts its argument to ImageDecoder.Source, throwing ClassCastException for any other non-null
 * type.
 */
package app.image;

import android.graphics.ImageDecoder;

public abstract class ImageSourceHelper {

    public static void castSource(Object obj) {
        ImageDecoder.Source source = (ImageDecoder.Source) obj;
    }
}
