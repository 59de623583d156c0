/*
 * Stand-in for QBadgeView (q.rorbin.badgeview), which no registry here serves. Written from the
 * project's callers, not from the library's code: a red number badge drawn over the top right
 * corner of the target view (in the target's overlay, so the layout is untouched); number 0 shows
 * nothing.
 */
package q.rorbin.badgeview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.View;

public class QBadgeView extends Drawable {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private View target;
    private int number;

    public QBadgeView(Context context) {
        density = context.getResources().getDisplayMetrics().density;
        paint.setTextSize(10 * density);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public QBadgeView bindTarget(View view) {
        target = view;
        view.getOverlay().add(this);
        setBounds(0, 0, view.getWidth(), view.getHeight());
        return this;
    }

    public QBadgeView setBadgeNumber(int badgeNumber) {
        number = badgeNumber;
        if (target != null) {
            setBounds(0, 0, target.getWidth(), target.getHeight());
        }
        invalidateSelf();
        return this;
    }

    @Override
    public void draw(Canvas canvas) {
        if (number <= 0 || target == null) {
            return;
        }
        String text = number > 99 ? "99+" : String.valueOf(number);
        float radius = Math.max(8 * density, paint.measureText(text) / 2 + 3 * density);
        float cx = target.getWidth() - radius;
        float cy = radius;
        paint.setColor(Color.RED);
        canvas.drawCircle(cx, cy, radius, paint);
        paint.setColor(Color.WHITE);
        canvas.drawText(text, cx, cy - (paint.descent() + paint.ascent()) / 2, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
