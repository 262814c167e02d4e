// Stand-in for AChartEngine (not served by any registry here): only what KetQuaActivity uses.
package org.achartengine.model;

import java.util.ArrayList;
import java.util.List;

/** A named list of (x, y) points, drawn in the order they were added. */
public class XYSeries {
    private final List<double[]> points = new ArrayList<>();

    /** The title would name the series in a legend, which this stand-in does not draw. */
    public XYSeries(String title) {
    }

    public void add(double x, double y) {
        points.add(new double[] { x, y });
    }

    public int getItemCount() {
        return points.size();
    }

    public double getX(int index) {
        return points.get(index)[0];
    }

    public double getY(int index) {
        return points.get(index)[1];
    }
}
