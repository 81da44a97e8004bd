/*
 * Builds a horizontal step bar from an inflated layout that holds a step indicator view and a
 * RelativeLayout for the step labels. The fluent setters hand icons, line colours and line width
 * straight to the indicator, while label colours and label size are only stored in fields.
 * Whenever the indicator calls back through ondrawIndicator, every label is rebuilt from the
 * current step list and centred under the circle x positions the indicator reports. The step list
 * is shared by reference between this layout and the indicator, and the indicator-backed setters
 * need initView to have assigned mStepsViewIndicator first.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.jmuxkit.widget.bean.StepBean;
import com.fennovel.jmuxkit.widget.single.JMHorizontalStepIndicatorView;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

import java.util.List;

public class JMHorizontalStepLayout extends JMBaseLlCompositeView implements JMHorizontalStepIndicatorView.OnDrawIndicatorListener {
    private JMHorizontalStepIndicatorView mStepsViewIndicator;
    /**
     * The same list instance given to the indicator; labels are read from it on every callback,
     * one TextView per element.
     */
    private List<StepBean> mStepBeanList;
    private RelativeLayout mTextContainer;

    private int mUnComplectedTextColor;
    private int mComplectedTextColor;
    /**
     * Label size in sp, applied only when labels are rebuilt; setTextSize ignores non-positive
     * values, so it stays at 14 unless a positive size is set.
     */
    private int mTextSize = 14;

    /**
     * Holds only the label created last; each pass of the rebuild loop overwrites it.
     */
    private TextView mTextView;

    private int mComplectingPosition;

    public JMHorizontalStepLayout(Context context) {
        super(context);
    }

    public JMHorizontalStepLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMHorizontalStepLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_horizontal_step;
    }

    @Override
    protected void initView() {
        // Defaults for the two label colours; the colour setters later overwrite these ints
        // directly.
        mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.icon_3);
        mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.explain_4);
        mStepsViewIndicator = (JMHorizontalStepIndicatorView) findViewById(R.id.steps_indicator);
        // Registering this view is what makes ondrawIndicator run, so without it no labels are
        // ever created.
        mStepsViewIndicator.setOnDrawListener(this);
        mTextContainer = (RelativeLayout) findViewById(R.id.rl_text_container);
    }

    public JMHorizontalStepLayout setStepViewTexts(List<StepBean> stepsBeanList) {
        // Stores the list before the indicator sees it, so labels built from any callback use this
        // same list.
        mStepBeanList = stepsBeanList;
        mStepsViewIndicator.setStepNum(mStepBeanList);
        return this;
    }

    public void setmComplectingPosition(int mComplectingPosition) {
        this.mComplectingPosition = mComplectingPosition;
    }

    /**
     * Colours are only stored here and nothing is redrawn; they reach the labels the next time
     * ondrawIndicator rebuilds them.
     */
    public JMHorizontalStepLayout setStepViewUnComplectedTextColor(int unCompletedTextColor) {
        this.mUnComplectedTextColor = unCompletedTextColor;
        return this;
    }

    public JMHorizontalStepLayout setStepViewComplectedTextColor(int CompletedTextColor) {
        this.mComplectedTextColor = CompletedTextColor;
        return this;
    }

    public JMHorizontalStepLayout setStepsViewIndicatorUnCompletedLineColor(int UnCompletedLineColor) {
        mStepsViewIndicator.setUnCompletedLineColor(UnCompletedLineColor);
        return this;
    }

    public JMHorizontalStepLayout setStepsViewIndicatorCompletedLineColor(int CompletedLineColor) {
        mStepsViewIndicator.setCompletedLineColor(CompletedLineColor);
        return this;
    }

    public JMHorizontalStepLayout setStepsViewIndicatorDefaultIcon(Drawable defaultIcon) {
        mStepsViewIndicator.setDefaultIcon(defaultIcon);
        return this;
    }

    public JMHorizontalStepLayout setStepsViewIndicatorCompleteIcon(Drawable completeIcon) {
        mStepsViewIndicator.setCompleteIcon(completeIcon);
        return this;
    }

    public JMHorizontalStepLayout setCompleteDrawable(@ColorRes int colorId) {
        // mutate() keeps the colour change below from altering other drawables loaded from the
        // same resource.
        LayerDrawable layerDrawable = (LayerDrawable) ContextCompat.getDrawable(getContext(), R.drawable.jm_complecte_drawable).mutate();
        // The resource's first layer must be a GradientDrawable, and only that layer is
        // recoloured; colorId is a colour resource id, not a colour value.
        GradientDrawable d = (GradientDrawable) layerDrawable.getDrawable(0);
        d.setColor(ContextCompat.getColor(getContext(), colorId));
        mStepsViewIndicator.setCompleteIcon(layerDrawable);
        return this;
    }

    public JMHorizontalStepLayout setLineWidth(int lineWidth) {
        mStepsViewIndicator.setLineWidth(lineWidth);
        return this;
    }

    public JMHorizontalStepLayout setStepsViewIndicatorAttentionIcon(Drawable attentionIcon) {
        mStepsViewIndicator.setAttentionIcon(attentionIcon);
        return this;
    }

    public JMHorizontalStepLayout setTextSize(int textSize) {
        // Zero or negative sizes are ignored, leaving the previous size in place.
        if (textSize > 0) {
            this.mTextSize = textSize;
        }
        return this;
    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    public void ondrawIndicator() {
        if (mTextContainer != null) {
            // Labels are cleared first, so each callback replaces them rather than adding
            // duplicates.
            mTextContainer.removeAllViews();
            List<Float> mCircleCenterPointPositionList = mStepsViewIndicator.getCircleCenterPointPositionList();
            // With no step list or no circle positions yet, the container is left empty.
            if (mStepBeanList != null && mCircleCenterPointPositionList != null && mCircleCenterPointPositionList.size() > 0) {
                for (int j = 0; j < mStepBeanList.size(); j++) {
                    mTextView = new TextView(getContext());
                    mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
                    mTextView.setText(mStepBeanList.get(j).getName());

                    // Measuring with UNSPECIFIED specs gives the label's natural width before
                    // layout, which the centring step needs.
                    int w = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    int h = View.MeasureSpec.makeMeasureSpec(0,
                            View.MeasureSpec.UNSPECIFIED);
                    mTextView.measure(w, h);
                    // For a circle centre of 100 px and a measured width of 41 px, integer
                    // division gives 20, so the label's x becomes 80.
                    int width = mTextView.getMeasuredWidth();

                    // Center the label horizontally under its step circle
                    mTextView.setX(mCircleCenterPointPositionList.get(j) - (width / 2));
                    mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // Step states 0 and 1 both get the completed colour, and every other state
                    // value gets the uncompleted colour.
                    if (mStepBeanList.get(j).getState() == 1 || mStepBeanList.get(j).getState() == 0) {
                        mTextView.setTextColor(mComplectedTextColor);
                    } else {
                        mTextView.setTextColor(mUnComplectedTextColor);
                    }

                    mTextContainer.addView(mTextView);
                }
            }
        }
    }
}
