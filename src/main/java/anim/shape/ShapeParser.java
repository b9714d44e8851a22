package anim.shape;

import android.graphics.PointF;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ShapeParser implements ValueParser {

    public static final ShapeParser INSTANCE = new ShapeParser();
    public static final ne.a_2 KEYS = ne.a_2.n("c", "v", "i", "o");

    @Override
    public final Object parse(d3.b_2 reader, float scale) throws d3.a_2 {
        if (reader.s() == 1) reader.a();

        boolean closed = false;
        List<PointF> inPoints = null;
        List<PointF> outPoints = null;
        List<PointF> vertices = null;

        reader.b();
        while (reader.l()) {
            switch (reader.u(KEYS)) {
                case 0:
                    closed = reader.o();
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
                default:
                    reader.v();
                    reader.w();
                    break;
            }
        }
        reader.h();
        if (reader.s() == 2) reader.f();

        if (vertices == null || inPoints == null || outPoints == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }

        z2.k_2 shapeData;
        if (vertices.isEmpty()) {
            shapeData = new z2.k_2(new PointF(), false, Collections.<x2.a_2>emptyList());
        } else {
            int pointCount = vertices.size();
            PointF initialPoint = vertices.get(0);
            List<x2.a_2> segments = new ArrayList<>(pointCount);
            for (int index = 1; index < pointCount; index++) {
                PointF nextVertex = vertices.get(index);
                int previousIndex = index - 1;
                PointF previousVertex = vertices.get(previousIndex);
                PointF previousOut = outPoints.get(previousIndex);
                PointF nextIn = inPoints.get(index);
                PointF controlPoint2 = e3.e_2.a(previousVertex, previousOut);
                PointF controlPoint1 = e3.e_2.a(nextVertex, nextIn);
                segments.add(new x2.a_2(controlPoint2, controlPoint1, nextVertex));
            }
            if (closed) {
                PointF closureVertex = vertices.get(0);
                int lastIndex = pointCount - 1;
                PointF lastVertex = vertices.get(lastIndex);
                PointF lastOut = outPoints.get(lastIndex);
                PointF closureIn = inPoints.get(0);
                PointF controlPoint2 = e3.e_2.a(lastVertex, lastOut);
                PointF controlPoint1 = e3.e_2.a(closureVertex, closureIn);
                segments.add(new x2.a_2(controlPoint2, controlPoint1, closureVertex));
            }
            shapeData = new z2.k_2(initialPoint, closed, segments);
        }

        return shapeData;
    }
}
