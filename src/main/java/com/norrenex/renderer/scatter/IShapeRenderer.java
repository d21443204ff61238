package com.norrenex.renderer.scatter;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.norrenex.interfaces.datasets.IScatterDataSet;
import com.norrenex.utils.ViewPortHandler;

/**
 * Draws one scatter point. The caller supplies the position and paint, so an implementation only
 * decides the shape's geometry.
 */
public interface IShapeRenderer {

    /**
     * Renders the provided ScatterDataSet with a shape.
     *
     * @param c       Canvas object for rendering.
     * @param dataSet The DataSet to be drawn.
     * @param viewPortHandler Contains information about the current zoom level.
     * @param posX Position to draw the shape at on the x-axis.
     * @param posY Position to draw the shape at on the y-axis.
     * @param renderPaint The paint to render with.
     */
    void renderShape(Canvas c, IScatterDataSet dataSet, ViewPortHandler viewPortHandler,
                     float posX, float posY, Paint renderPaint);

}
