// Stands in for androidx.graphics.shapes.MeasuredPolygon: a polygon's cubics with their cumulative
// progress along the outline and its corners' cut points.
package l1;

import java.util.List;

import d1.CubicMeasurer;

import v.FloatList;

public final class MeasuredPolygon {
    public final CubicMeasurer measurer;
    public final List features;
    public final List cubics;
    public final FloatList progresses;

    public MeasuredPolygon(CubicMeasurer measurer, List features, List cubics, FloatList progresses) {
        // One more progress than cubics: it starts at 0 and each cubic ends at the next one.
        if (progresses.size() != cubics.size() + 1) {
            throw new IllegalArgumentException("Pivots length must be cubics length + 1");
        }
        this.measurer = measurer;
        this.features = features;
        this.cubics = cubics;
        this.progresses = progresses;
    }
}
