/*
 * Fills a horizontal bar from the left in proportion to a progress value clamped to 0–100. Each
 * setProgress call redraws the bar, and getProgress returns the clamped value.
 */
package anti.virus.virusprotector.copper.Utils.progressviews;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to its progress, 0 to 100.
 */
public class LineProgressBar extends View {
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int progress;

    public LineProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        trackPaint.setColor(Color.parseColor("#40ffffff"));
        progressPaint.setColor(Color.WHITE);
    }

    public void setProgress(int progress) {
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The track fills the whole view first so that the white fill painted next covers its left
        // part.
        canvas.drawRect(0, 0, getWidth(), getHeight(), trackPaint);
        // Dividing by 100f keeps the fill width fractional, so in a 300px view progress 37 fills
        // 111px.
        canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), progressPaint);
    }
}
