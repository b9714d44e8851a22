/*
 * Lists the key names read from a shape object; selectName returns each key's position in this
 * list.
 */
package anim.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

public abstract class ShapeKeys {

    public static final JsonReader.Options NAMES = JsonReader.Options.of("nm", "r", "hd");

}
