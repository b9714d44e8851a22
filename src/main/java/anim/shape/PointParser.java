/*
 * Reads a JSON array of points, each written as a nested array and parsed by Lottie's PointFParser
 * with the given scale.
 */
package anim.shape;

import android.graphics.PointF;

import com.airbnb.lottie.parser.PointFParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Reads a JSON array of points (Lottie's package-private JsonUtils.jsonToPoints), each through Lottie's PointFParser. */
public abstract class PointParser {
    public static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();
        reader.beginArray();
        // The loop continues while the next token starts a nested array. If an element is not an
        // array, the loop stops and endArray throws.
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            points.add(PointFParser.INSTANCE.parse(reader, scale));
        }
        reader.endArray();
        return points;
    }
}
