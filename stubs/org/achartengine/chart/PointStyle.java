// Stand-in for AChartEngine (not served by any registry here): only what KetQuaActivity uses.
package org.achartengine.chart;

/** How the points of a series are marked; this stand-in draws plain lines only. */
public enum PointStyle {
    POINT
}
