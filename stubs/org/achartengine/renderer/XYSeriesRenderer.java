// Stand-in for AChartEngine (not served by any registry here): only what KetQuaActivity uses.
package org.achartengine.renderer;

import android.graphics.Color;

import org.achartengine.chart.PointStyle;

/** How one series is drawn: a line of this colour and width. Point settings are accepted and not drawn. */
public class XYSeriesRenderer {
    private int color = Color.BLUE;
    private float lineWidth = 1;

    public void setColor(int color) {
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public void setDisplayBoundingPoints(boolean display) {
    }

    public void setPointStyle(PointStyle style) {
    }

    public void setPointStrokeWidth(float width) {
    }
}
