/*
 * Reads one Lottie shape path from JSON into ShapeData: a closed flag plus vertex, in-tangent and
 * out-tangent lists, each scaled by PointParser. Tangents are offsets from their vertex. Each
 * cubic segment from vertex k-1 to vertex k uses the previous vertex plus its out tangent and the
 * next vertex plus its in tangent as control points. A closed path gets one more segment back to
 * the first vertex.
 */
package anim.shape;

import android.graphics.PointF;

import com.airbnb.lottie.model.CubicCurveData;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeParser implements ValueParser {

    public static final ShapeParser INSTANCE = new ShapeParser();
    /**
     * The order fixes what selectName returns: 0 is the closed flag, 1 the vertices, 2 the in
     * tangents and 3 the out tangents.
     */
    public static final JsonReader.Options KEYS = JsonReader.Options.of("c", "v", "i", "o");

    @Override
    public final Object parse(JsonReader reader, float scale) throws IOException {
        // The object may come wrapped in an array; the wrapper is opened here and closed after the
        // object.
        if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) reader.beginArray();

        boolean closed = false;
        List<PointF> inPoints = null;
        List<PointF> outPoints = null;
        List<PointF> vertices = null;

        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(KEYS)) {
                case 0:
                    closed = reader.nextBoolean();
                    break;
                case 1:
                    vertices = PointParser.parsePointList(reader, scale);
                    break;
                case 2:
                    inPoints = PointParser.parsePointList(reader, scale);
                    break;
                case 3:
                    outPoints = PointParser.parsePointList(reader, scale);
                    break;
                // selectName does not consume an unknown key, so both the name and its value are
                // skipped here.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        if (reader.peek() == JsonReader.Token.END_ARRAY) reader.endArray();

        // All three point lists are required; the closed flag defaults to false when it is absent.
        if (vertices == null || inPoints == null || outPoints == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        ShapeData shapeData;
        // With no vertices the result is an open path at the origin with no segments, even if the
        // closed flag was set.
        if (vertices.isEmpty()) {
            shapeData = new ShapeData(new PointF(), false, Collections.<CubicCurveData>emptyList());
        } else {
            int pointCount = vertices.size();
            PointF initialPoint = vertices.get(0);
            List<CubicCurveData> segments = new ArrayList<>(pointCount);
            // The in and out lists must be at least as long as the vertex list, or get throws
            // IndexOutOfBoundsException. Example: vertices (0,0),(10,0), out[0]=(3,0) and
            // in[1]=(-3,0) give control points (3,0) and (7,0) ending at (10,0).
            for (int index = 1; index < pointCount; index++) {
                PointF nextVertex = vertices.get(index);
                int previousIndex = index - 1;
                PointF previousVertex = vertices.get(previousIndex);
                PointF previousOut = outPoints.get(previousIndex);
                PointF nextIn = inPoints.get(index);
                PointF controlPoint2 = MiscUtils.addPoints(previousVertex, previousOut);
                PointF controlPoint1 = MiscUtils.addPoints(nextVertex, nextIn);
                segments.add(new CubicCurveData(controlPoint2, controlPoint1, nextVertex));
            }
            if (closed) {
                PointF closureVertex = vertices.get(0);
                int lastIndex = pointCount - 1;
                PointF lastVertex = vertices.get(lastIndex);
                PointF lastOut = outPoints.get(lastIndex);
                PointF closureIn = inPoints.get(0);
                PointF controlPoint2 = MiscUtils.addPoints(lastVertex, lastOut);
                PointF controlPoint1 = MiscUtils.addPoints(closureVertex, closureIn);
                segments.add(new CubicCurveData(controlPoint2, controlPoint1, closureVertex));
            }
            shapeData = new ShapeData(initialPoint, closed, segments);
        }

        return shapeData;
    }
}
