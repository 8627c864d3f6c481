package coms.alorma.timeline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the timeline view library under the package the app names (no registry serves
 * it): a vertical line with a dot. Type 0 is the first stop (line below the dot), 3 the last
 * (line above it), any other type a stop in the middle (line through it).
 */
public class RoundTimelineView extends View {

    public static final int TYPE_START = 0;
    public static final int TYPE_END = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int timelineType = 1;

    public RoundTimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
    }

    public void setTimelineType(int type) {
        timelineType = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float x = getWidth() / 2f, y = getHeight() / 2f;
        float top = timelineType == TYPE_START ? y : 0;
        float bottom = timelineType == TYPE_END ? y : getHeight();
        canvas.drawLine(x, top, x, bottom, paint);
        canvas.drawCircle(x, y, Math.min(getWidth(), getHeight()) / 4f, paint);
    }
}
