/*
 * Draws one step per StepBean in a horizontal row, each as an icon or a filled circle joined to
 * the next by a line. setStepNum and onSizeChanged both rebuild the list of circle centre x values
 * from the current width and step count. onDraw reads that list together with the step list by the
 * same index. The centre list is exposed through getCircleCenterPointPositionList and refilled in
 * place on each rebuild, and the listener runs at the end of every onDraw.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.jmuxkit.widget.bean.StepBean;
import com.fennovel.smartframe.utils.JMSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 水平步骤指示器：每步一个图标，相邻两步之间一条线。
 * Step states come from StepBean: 1 (completed) and 0 (current) count as reached, any other state
 * as not yet reached. The circle centres are spread evenly over the width; after each draw the
 * listener is told, so that labels can follow them.
 */
public class JMHorizontalStepIndicatorView extends View {

    /**
     * Circle radius; icons are drawn in a square twice this size.
     */
    private final int mRadius = JMSizeUtils.dp2px(8);
    /**
     * Shared by the lines and the fallback circles; its colour is set right before each use.
     */
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> mCircleCenterPointPositionList = new ArrayList<>();
    private List<StepBean> mStepBeanList = new ArrayList<>();
    private int mCompletedLineColor;
    private int mUnCompletedLineColor;
    private Drawable mDefaultIcon;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private OnDrawIndicatorListener mOnDrawListener;

    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    public JMHorizontalStepIndicatorView(Context context) {
        this(context, null);
    }

    public JMHorizontalStepIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMHorizontalStepIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Only the completed icon is loaded here. The default and attention icons stay null until
        // they are set, so those steps fall back to filled circles.
        mCompletedLineColor = ContextCompat.getColor(context, R.color.green_normal);
        mUnCompletedLineColor = ContextCompat.getColor(context, R.color.explain_4);
        mCompleteIcon = ContextCompat.getDrawable(context, R.drawable.jm_complecte_drawable);
        mPaint.setStrokeWidth(JMSizeUtils.dp2px(2));
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    /**
     * A null list counts as no steps.
     */
    public void setStepNum(List<StepBean> stepBeanList) {
        // The given list is kept as it is; centres are rebuilt from its size.
        mStepBeanList = stepBeanList == null ? new ArrayList<>() : stepBeanList;
        computeCenters();
        invalidate();
    }

    public List<Float> getCircleCenterPointPositionList() {
        return mCircleCenterPointPositionList;
    }

    public void setCompletedLineColor(int completedLineColor) {
        mCompletedLineColor = completedLineColor;
        invalidate();
    }

    public void setUnCompletedLineColor(int unCompletedLineColor) {
        mUnCompletedLineColor = unCompletedLineColor;
        invalidate();
    }

    public void setDefaultIcon(Drawable defaultIcon) {
        mDefaultIcon = defaultIcon;
        invalidate();
    }

    public void setCompleteIcon(Drawable completeIcon) {
        mCompleteIcon = completeIcon;
        invalidate();
    }

    public void setAttentionIcon(Drawable attentionIcon) {
        mAttentionIcon = attentionIcon;
        invalidate();
    }

    /**
     * Width of the connecting lines in px.
     */
    public void setLineWidth(int lineWidth) {
        mPaint.setStrokeWidth(lineWidth);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the parent's spec; height wraps one circle plus the vertical padding.
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(2 * mRadius + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Centres depend on the width, which is known from here on, so a list set before layout
        // gets its positions now.
        computeCenters();
    }

    private void computeCenters() {
        mCircleCenterPointPositionList.clear();
        int n = mStepBeanList.size();
        // Each step gets an equal slot with its centre in the middle: 300 px for 3 steps gives
        // slots of 100 and centres at 50, 150 and 250. Math.max keeps the divisor above zero for
        // an empty list.
        float part = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) Math.max(n, 1);
        for (int i = 0; i < n; i++) {
            mCircleCenterPointPositionList.add(getPaddingLeft() + part * (i + 0.5f));
        }
    }

    private static boolean isReached(StepBean step) {
        return step.getState() == StepBean.STEP_COMPLETED || step.getState() == StepBean.STEP_CURRENT;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circles sit on the vertical middle of the content area.
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float cx = mCircleCenterPointPositionList.get(i);
            StepBean step = mStepBeanList.get(i);
            // The line towards the next step takes the completed colour once that step is reached.
            if (i + 1 < mCircleCenterPointPositionList.size()) {
                mPaint.setColor(isReached(mStepBeanList.get(i + 1)) ? mCompletedLineColor : mUnCompletedLineColor);
                // The line starts and ends one radius from the centres, at the circles' edges.
                canvas.drawLine(cx + mRadius, cy, mCircleCenterPointPositionList.get(i + 1) - mRadius, cy, mPaint);
            }
            // Completed steps take the complete icon, the current step takes the attention icon,
            // and any other state takes the default icon.
            Drawable icon = step.getState() == StepBean.STEP_COMPLETED ? mCompleteIcon
                    : step.getState() == StepBean.STEP_CURRENT ? mAttentionIcon : mDefaultIcon;
            // The fallback colour follows the step's own state: completed and current both use the
            // completed colour.
            drawStep(canvas, icon, isReached(step) ? mCompletedLineColor : mUnCompletedLineColor, cx, cy);
        }
        if (mOnDrawListener != null) {
            // Called after all steps are painted, so the listener sees centres that match what is
            // on screen.
            mOnDrawListener.ondrawIndicator();
        }
    }

    /**
     * Draws the icon in the step's circle, or a filled circle of the given colour when there is none.
     */
    private void drawStep(Canvas canvas, Drawable icon, int color, float cx, float cy) {
        if (icon != null) {
            // The icon is fitted to the circle's square, cut to whole pixels.
            icon.setBounds((int) (cx - mRadius), (int) (cy - mRadius), (int) (cx + mRadius), (int) (cy + mRadius));
            icon.draw(canvas);
        } else {
            mPaint.setColor(color);
            // The paint's default fill style makes this a solid disc.
            canvas.drawCircle(cx, cy, mRadius, mPaint);
        }
    }
}
