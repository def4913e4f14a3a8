// Stand-in for antonkozyriatskyi's CircularProgressIndicator (no registry serves the library): a
// ring that draws current/max progress with a dot at its end and the adapter's text in the middle.
package antonkozyriatskyi.circularprogressindicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class CircularProgressIndicator extends View {

    public interface ProgressTextAdapter {
        String formatText(double currentProgress);
    }

    private double maxProgress = 100;
    private double currentProgress = 0;
    private int progressColor = Color.parseColor("#3F51B5");
    private int dotColor = progressColor;
    private ProgressTextAdapter progressTextAdapter = progress -> String.valueOf((int) progress);

    private final Paint backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CircularProgressIndicator(Context context) {
        this(context, null);
    }

    public CircularProgressIndicator(Context context, AttributeSet attrs) {
        // The attrs set is only passed on to View and no styled attributes are read, so colors and
        // sizes set in XML have no effect, unlike the library, which reads its own XML attributes.
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(8 * density);
        backgroundPaint.setColor(Color.parseColor("#E0E0E0"));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(8 * density);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(24 * density);
        textPaint.setColor(Color.BLACK);
    }

    public void setMaxProgress(double maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public double getMaxProgress() {
        return maxProgress;
    }

    public void setCurrentProgress(double currentProgress) {
        this.currentProgress = currentProgress;
        invalidate();
    }

    public void setProgress(double currentProgress, double maxProgress) {
        this.currentProgress = currentProgress;
        this.maxProgress = maxProgress;
        invalidate();
    }

    public double getProgress() {
        return currentProgress;
    }

    public void setProgressColor(int color) {
        this.progressColor = color;
        invalidate();
    }

    public int getProgressColor() {
        return progressColor;
    }

    public void setDotColor(int color) {
        this.dotColor = color;
        invalidate();
    }

    public int getDotColor() {
        return dotColor;
    }

    public void setProgressTextAdapter(ProgressTextAdapter adapter) {
        this.progressTextAdapter = adapter;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = progressPaint.getStrokeWidth();
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(), getHeight() - getPaddingTop() - getPaddingBottom()) - 2 * stroke;
        if (size <= 0)
            return;
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = size / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
        canvas.drawOval(oval, backgroundPaint);

        double fraction = maxProgress > 0 ? Math.max(0, Math.min(1, currentProgress / maxProgress)) : 0;
        float sweep = (float) (360 * fraction);
        progressPaint.setColor(progressColor);
        canvas.drawArc(oval, -90, sweep, false, progressPaint);

        double angle = Math.toRadians(sweep - 90);
        dotPaint.setColor(dotColor);
        canvas.drawCircle(cx + (float) (radius * Math.cos(angle)), cy + (float) (radius * Math.sin(angle)), stroke, dotPaint);

        String text = progressTextAdapter != null ? progressTextAdapter.formatText(currentProgress) : null;
        if (text != null && !text.isEmpty())
            canvas.drawText(text, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
    }
}
