// Stand-in for AChartEngine (not served by any registry here): only what KetQuaActivity uses.
package org.achartengine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

import org.achartengine.model.XYMultipleSeriesDataset;
import org.achartengine.model.XYSeries;
import org.achartengine.renderer.XYMultipleSeriesRenderer;
import org.achartengine.renderer.XYSeriesRenderer;

/**
 * Draws the title, a grid when asked, and each series as a line, mapping the renderer's range
 * {xMin, xMax, yMin, yMax} onto the area under the title.
 */
public class GraphicalView extends View {
    private final XYMultipleSeriesDataset dataset;
    private final XYMultipleSeriesRenderer renderer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * AChartEngine's own GraphicalView is built from a chart object, whereas this stub takes the
     * dataset and renderer directly.
     */
    public GraphicalView(Context context, XYMultipleSeriesDataset dataset, XYMultipleSeriesRenderer renderer) {
        super(context);
        this.dataset = dataset;
        this.renderer = renderer;
    }

    /**
     * Unlike AChartEngine, which also draws axes, labels and a legend and handles pan and zoom
     * touches, this stub draws only the title, an optional grid and the series as lines.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(renderer.getMarginsColor());
        float titleSize = renderer.getChartTitleTextSize();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        paint.setTextSize(titleSize);
        paint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(renderer.getChartTitle(), getWidth() / 2f, titleSize, paint);

        float top = titleSize * 1.5f;
        float width = getWidth();
        float height = getHeight() - top;
        double[] range = renderer.getRange();
        double xSpan = range[1] - range[0];
        double ySpan = range[3] - range[2];
        if (width <= 0 || height <= 0 || xSpan <= 0 || ySpan <= 0) {
            return;
        }

        paint.setStyle(Paint.Style.STROKE);
        if (renderer.isShowGrid()) {
            paint.setColor(Color.LTGRAY);
            paint.setStrokeWidth(1);
            double xStep = Math.pow(10, Math.floor(Math.log10(xSpan)));
            for (double x = Math.ceil(range[0] / xStep) * xStep; x <= range[1]; x += xStep) {
                float px = (float) ((x - range[0]) / xSpan * width);
                canvas.drawLine(px, top, px, top + height, paint);
            }
            double yStep = Math.pow(10, Math.floor(Math.log10(ySpan)));
            for (double y = Math.ceil(range[2] / yStep) * yStep; y <= range[3]; y += yStep) {
                float py = (float) (top + (range[3] - y) / ySpan * height);
                canvas.drawLine(0, py, width, py, paint);
            }
        }

        canvas.save();
        canvas.clipRect(0, top, width, top + height);
        for (int s = 0; s < dataset.getSeriesCount() && s < renderer.getSeriesRendererCount(); s++) {
            XYSeries series = dataset.getSeriesAt(s);
            XYSeriesRenderer seriesRenderer = renderer.getSeriesRendererAt(s);
            paint.setColor(seriesRenderer.getColor());
            paint.setStrokeWidth(seriesRenderer.getLineWidth());
            Path path = new Path();
            for (int i = 0; i < series.getItemCount(); i++) {
                float px = (float) ((series.getX(i) - range[0]) / xSpan * width);
                float py = (float) (top + (range[3] - series.getY(i)) / ySpan * height);
                if (i == 0) {
                    path.moveTo(px, py);
                } else {
                    path.lineTo(px, py);
                }
            }
            canvas.drawPath(path, paint);
        }
        canvas.restore();
    }
}
