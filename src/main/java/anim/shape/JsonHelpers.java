package anim.shape;

import com.airbnb.lottie.parser.FloatParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** Reads one JSON number times the scale (Lottie's package-private JsonUtils.valueFromObject, through its FloatParser). */
public abstract class JsonHelpers {
    public static Object readValue(JsonReader reader, float scale) throws IOException {
        return FloatParser.INSTANCE.parse(reader, scale);
    }
}
