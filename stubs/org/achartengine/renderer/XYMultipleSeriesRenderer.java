// Stand-in for AChartEngine (not served by any registry here): only what KetQuaActivity uses.
package org.achartengine.renderer;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** What the whole chart shows: title, grid, visible range and one renderer per series. */
public class XYMultipleSeriesRenderer {
    private final List<XYSeriesRenderer> renderers = new ArrayList<>();
    private int marginsColor = Color.WHITE;
    private String chartTitle = "";
    private float chartTitleTextSize = 15;
    private boolean showGrid;
    private double[] range = { -10, 10, -10, 10 };

    public void addSeriesRenderer(XYSeriesRenderer renderer) {
        renderers.add(renderer);
    }

    public int getSeriesRendererCount() {
        return renderers.size();
    }

    public XYSeriesRenderer getSeriesRendererAt(int index) {
        return renderers.get(index);
    }

    public void setMarginsColor(int color) {
        marginsColor = color;
    }

    public int getMarginsColor() {
        return marginsColor;
    }

    public void setChartTitle(String title) {
        chartTitle = title;
    }

    public String getChartTitle() {
        return chartTitle;
    }

    public void setChartTitleTextSize(float size) {
        chartTitleTextSize = size;
    }

    public float getChartTitleTextSize() {
        return chartTitleTextSize;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    /** {xMin, xMax, yMin, yMax}. */
    public void setRange(double[] range) {
        this.range = range.clone();
    }

    public double[] getRange() {
        return range;
    }

    /** Accepted and not used: this stand-in draws no axis labels, legend or zoom. */
    public void setLabelsTextSize(float size) {
    }

    public void setZoomEnabled(boolean x, boolean y) {
    }

    public void setFitLegend(boolean fit) {
    }
}
