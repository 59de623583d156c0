/*
 * Wheel picker that draws its entries around the current one, scaled and faded by distance from
 * the middle, and lets a vertical drag step current up or down. moveLen holds the drag offset
 * within one row. onTouchEvent turns each half row of drag into a step, and onDraw renders with
 * that offset. On release the offset snaps to 0 and the listener gets the centred text.
 */
package com.dormenex.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.dormenex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器: 居中项为当前项, 上下拖动切换
 */
public class PickerView extends View {

    public interface onSelectListener {
        void onSelect(String text);
    }

    private static final int SHOW_COUNT = 5;//显示的行数
    private List<String> data = new ArrayList<>();
    private int current = 0;//当前项下标
    private float moveLen = 0;//拖动偏移
    private float lastY;
    private float itemHeight;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private onSelectListener selectListener;

    public PickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Each row is 40 dp tall, so the five shown rows ask for 200 dp of height in onMeasure.
        itemHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics());
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setColor(ContextCompat.getColor(context, R.color.font_color));
    }

    public void setData(List<String> data) {
        this.data = data;
        // New data restarts at the first entry with no offset; the list is kept by reference.
        current = 0;
        moveLen = 0;
        invalidate();
    }

    // 当前居中显示的项
    public String getCurText() {
        return data.isEmpty() ? "" : data.get(current);
    }

    public void setOnSelectListener(onSelectListener listener) {
        selectListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize((int) (itemHeight * SHOW_COUNT), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        // Runs from -3 to 3: the five visible rows plus one past each edge, so a row sliding in
        // during a drag is already drawn.
        for (int i = -SHOW_COUNT / 2 - 1; i <= SHOW_COUNT / 2 + 1; i++) {
            int index = current + i;
            if (index < 0 || index >= data.size()) {
                continue;
            }
            float y = centerY + i * itemHeight + moveLen;
            // 离中心越远字越小越淡
            float scale = Math.max(0f, 1f - Math.abs(y - centerY) / (itemHeight * (SHOW_COUNT / 2 + 1)));
            // scale is 1 at the centre and 0 three rows away. With 40 px rows, the centre text is
            // 20 px at alpha 255, one row off it is about 17.3 px at alpha 190, and three rows off
            // it is 12 px at alpha 60.
            paint.setTextSize(itemHeight * (0.3f + 0.2f * scale));
            paint.setAlpha((int) (60 + 195 * scale));
            Paint.FontMetrics fm = paint.getFontMetrics();
            // Subtracting half of ascent plus descent centres the glyphs vertically on y.
            canvas.drawText(data.get(index), getWidth() / 2f, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                moveLen += event.getY() - lastY;
                lastY = event.getY();
                // 下拉过半行选上一项, 上拉过半行选下一项, 到头不再移动
                while (moveLen > itemHeight / 2 && current > 0) {
                    // With 40 px rows, a 25 px pull down passes the 20 px half row: current drops
                    // by one and moveLen becomes -15, so the text stays under the finger.
                    current--;
                    moveLen -= itemHeight;
                }
                while (moveLen < -itemHeight / 2 && current < data.size() - 1) {
                    current++;
                    moveLen += itemHeight;
                }
                // At the first or last entry, a drag past the end is zeroed, so the wheel never
                // moves beyond its data.
                if ((current == 0 && moveLen > 0) || (current == data.size() - 1 && moveLen < 0)) {
                    moveLen = 0;
                }
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release or cancel snaps back to the centred row and then reports it; an empty
                // list reports nothing.
                moveLen = 0;
                invalidate();
                if (selectListener != null && !data.isEmpty()) {
                    selectListener.onSelect(data.get(current));
                }
                break;
        }
        // Returning true keeps this view receiving the rest of the gesture after ACTION_DOWN.
        return true;
    }
}
