/*
 * Draws a vertical column of step circles or icons joined by lines, taking every step's state from
 * a single position index rather than from per-step data. setStepNum, reverseDraw and
 * setIndicatorLinePaddingProportion each rebuild the list of centre y values and request a new
 * layout, because the measured height depends on the step count and the spacing.
 * setComplectingPosition only redraws. onDraw walks the list by step index and calls the listener
 * once all steps are painted.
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
import com.fennovel.smartframe.utils.JMSizeUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 垂直步骤指示器：每步一个图标，相邻两步之间一条竖线。
 * Steps before the complecting position are completed, the step at it is the current one
 * (attention icon), later steps are not yet reached. Step 0 is at the top, or at the bottom after
 * reverseDraw(true). The view is as tall as its steps need; after each draw the listener is told,
 * so that labels can follow the circle centres.
 */
public class JMVerticalStepIndicatorView extends View {

    /**
     * Circle radius; the spacing, the measured size and the icon bounds all derive from it.
     */
    private final int mRadius = JMSizeUtils.dp2px(8);
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final List<Float> mCircleCenterPointPositionList = new ArrayList<>();
    private int mStepNum;
    private int mComplectingPosition;
    private boolean mReverseDraw;
    /**
     * Length of the line between two circles, as a multiple of the circle's diameter.
     */
    private float mLinePaddingProportion = 1.5f;
    private int mCompletedLineColor;
    private int mUnCompletedLineColor;
    private Drawable mDefaultIcon;
    private Drawable mCompleteIcon;
    private Drawable mAttentionIcon;
    private OnDrawIndicatorListener mOnDrawListener;

    public interface OnDrawIndicatorListener {
        void ondrawIndicator();
    }

    public JMVerticalStepIndicatorView(Context context) {
        this(context, null);
    }

    public JMVerticalStepIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMVerticalStepIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mCompletedLineColor = ContextCompat.getColor(context, R.color.green_normal);
        mUnCompletedLineColor = ContextCompat.getColor(context, R.color.explain_4);
        // Only the completed icon is loaded. The default and attention icons stay null until they
        // are set, so those steps draw as filled circles.
        mCompleteIcon = ContextCompat.getDrawable(context, R.drawable.jm_complecte_drawable);
        mPaint.setStrokeWidth(JMSizeUtils.dp2px(2));
    }

    public void setOnDrawListener(OnDrawIndicatorListener onDrawListener) {
        mOnDrawListener = onDrawListener;
    }

    public void setStepNum(int stepNum) {
        // A count of zero or less gives no centres and no content height.
        mStepNum = stepNum;
        computeCenters();
    }

    public void setComplectingPosition(int complectingPosition) {
        mComplectingPosition = complectingPosition;
        invalidate();
    }

    public void reverseDraw(boolean reverseDraw) {
        mReverseDraw = reverseDraw;
        computeCenters();
    }

    public void setIndicatorLinePaddingProportion(float linePaddingProportion) {
        mLinePaddingProportion = linePaddingProportion;
        computeCenters();
    }

    /**
     * Centre y of each step's circle, by step index.
     */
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

    private float stepSpacing() {
        // Centre-to-centre distance is one diameter plus the line: radius 8 and proportion 1.5
        // give 16 + 24 = 40.
        return 2 * mRadius * (1 + mLinePaddingProportion);
    }

    private void computeCenters() {
        mCircleCenterPointPositionList.clear();
        for (int i = 0; i < mStepNum; i++) {
            // When reversed, step 0 takes the bottom row: with 3 steps, steps 0, 1 and 2 go to
            // rows 2, 1 and 0.
            int row = mReverseDraw ? mStepNum - 1 - i : i;
            // Padding top is read here, so the centres use the padding as it is at the time of the
            // rebuild.
            mCircleCenterPointPositionList.add(getPaddingTop() + mRadius + stepSpacing() * row);
        }
        // Height depends on the step count and the spacing, so the view must be measured again.
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Spacing times the steps minus one spans first to last centre, plus a radius at each end:
        // 3 steps with radius 8 and spacing 40 give 16 + 80 = 96, plus padding.
        int height = getPaddingTop() + getPaddingBottom() + (mStepNum > 0 ? (int) (2 * mRadius + stepSpacing() * (mStepNum - 1)) : 0);
        setMeasuredDimension(resolveSize(2 * mRadius + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Circles sit on the horizontal middle of the content area.
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        for (int i = 0; i < mCircleCenterPointPositionList.size(); i++) {
            float cy = mCircleCenterPointPositionList.get(i);
            // The line towards the next step takes the completed colour once that step is reached.
            if (i + 1 < mCircleCenterPointPositionList.size()) {
                float next = mCircleCenterPointPositionList.get(i + 1);
                // The sign tells whether the next step lies below, or above when reversed, so the
                // line runs between the facing circle edges either way.
                float dir = Math.signum(next - cy);
                mPaint.setColor(i + 1 <= mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
                canvas.drawLine(cx, cy + dir * mRadius, cx, next - dir * mRadius, mPaint);
            }
            // Steps before the position are complete, the step at it gets the attention icon, and
            // later steps get the default icon.
            Drawable icon = i < mComplectingPosition ? mCompleteIcon : i == mComplectingPosition ? mAttentionIcon : mDefaultIcon;
            if (icon != null) {
                icon.setBounds((int) (cx - mRadius), (int) (cy - mRadius), (int) (cx + mRadius), (int) (cy + mRadius));
                icon.draw(canvas);
            } else {
                // The fallback colour counts the current step as reached.
                mPaint.setColor(i <= mComplectingPosition ? mCompletedLineColor : mUnCompletedLineColor);
                canvas.drawCircle(cx, cy, mRadius, mPaint);
            }
        }
        if (mOnDrawListener != null) {
            // Called after all steps are painted, so the centres match what is on screen.
            mOnDrawListener.ondrawIndicator();
        }
    }
}
