// Stand-in for contrarywind Android-PickerView's WheelView (not the real library): a vertical wheel picker
// that draws the visible items around the current one and moves the selection by dragging.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {
    private WheelAdapter adapter;
    private OnItemSelectedListener listener;
    private int currentItem;
    private int visibleCount = 5;
    private boolean cyclic = true;
    private boolean alphaGradient = true;
    private float lineSpacing = 1.6f;
    private int colorCenter = 0xFF2A2A2A, colorOut = 0xFFA8A8A8;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextAlign(Paint.Align.CENTER);
        setTextSize(20);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        currentItem = 0;
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    public void setCurrentItem(int currentItem) {
        int n = getItemsCount();
        this.currentItem = n == 0 ? 0 : cyclic ? ((currentItem % n) + n) % n : Math.max(0, Math.min(currentItem, n - 1));
        invalidate();
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setItemsVisibleCount(int visibleCount) {
        this.visibleCount = Math.max(1, visibleCount);
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    public void setTextSize(float sizeSp) {
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics()));
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        colorCenter = color;
        invalidate();
    }

    public void setTextColorOut(int color) {
        colorOut = color;
        invalidate();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacing = multiplier;
        requestLayout();
    }

    public void setAlphaGradient(boolean alphaGradient) {
        this.alphaGradient = alphaGradient;
        invalidate();
    }

    private float itemHeight() {
        return paint.getTextSize() * Math.max(1f, Math.min(lineSpacing, 4f));
    }

    /** Moves the selection by the given number of rows (clamped, or wrapped when cyclic) and reports it. */
    public void scrollBy(int rows) {
        int before = currentItem;
        setCurrentItem(currentItem + rows);
        if (listener != null && before != currentItem) listener.onItemSelected(currentItem);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int h = (int) (itemHeight() * visibleCount);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    /**
     * Items are drawn as flat centred text, without the library's divider lines or curved wheel
     * look.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        int n = getItemsCount();
        if (n == 0) return;
        float ih = itemHeight(), cy = getHeight() / 2f;
        for (int off = -visibleCount / 2; off <= visibleCount / 2; off++) {
            int i = currentItem + off;
            if (cyclic) i = ((i % n) + n) % n;
            else if (i < 0 || i >= n) continue;
            paint.setColor(off == 0 ? colorCenter : colorOut);
            if (alphaGradient && off != 0) paint.setAlpha(Math.max(60, 255 - 60 * Math.abs(off)));
            canvas.drawText(String.valueOf(adapter.getItem(i)), getWidth() / 2f, cy + off * ih - (paint.ascent() + paint.descent()) / 2, paint);
        }
    }

    /**
     * Unlike the library, which scrolls with the finger, flings and reports the item once
     * scrolling settles, this stub moves only on release, by whole rows, and reports at once: a
     * 100 px upward drag with 40 px rows moves round(2.5) = 3 rows.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) downY = event.getY();
        else if (event.getAction() == MotionEvent.ACTION_UP) scrollBy(Math.round((downY - event.getY()) / itemHeight()));
        return true;
    }
}
