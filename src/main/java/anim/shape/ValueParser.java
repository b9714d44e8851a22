package anim.shape;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

/** A parser of one Lottie JSON value (Lottie's package-private com.airbnb.lottie.parser.ValueParser). */
public interface ValueParser {
    Object parse(JsonReader reader, float scale) throws IOException;
}
