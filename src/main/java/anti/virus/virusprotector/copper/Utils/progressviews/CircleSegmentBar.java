/*
 * Draws a ring of 50 arcs, each sweeping 7.2 degrees, and fills it clockwise from the top.
 * setProgress clamps the value to 0–100 and triggers a redraw; onDraw then lights the first share
 * of segments in white and draws the rest as a translucent track.
 */
package anti.virus.virusprotector.copper.Utils.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A ring of segments, starting at the top, lit clockwise up to its progress, 0 to 100.
 */
public class CircleSegmentBar extends View {
    private static final int SEGMENTS = 50;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int progress;

    public CircleSegmentBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 8dp converted to pixels, so at a density of 2 it is 16px wide; both paints
        // share this width.
        float stroke = 8 * getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#40ffffff"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float inset = trackPaint.getStrokeWidth();
        // Arcs are stroked along the oval's edge, so the bounds are inset by the stroke width to
        // keep the ring inside the view.
        bounds.set(inset, inset, getWidth() - inset, getHeight() - inset);
        float sweep = 360f / SEGMENTS;
        // Integer division rounds down, so progress 37 lights 37 * 50 / 100 = 18 segments, and all
        // 50 light only at 100.
        int lit = progress * SEGMENTS / 100;
        for (int i = 0; i < SEGMENTS; i++) {
            // A small gap between segments keeps them apart.
            canvas.drawArc(bounds, -90 + i * sweep, sweep - 2, false, i < lit ? progressPaint : trackPaint);
        }
    }
}
