/*
 * Pairs a JMVerticalStepIndicatorView with a RelativeLayout of labels so that each step text sits
 * level with its circle on the indicator. initView looks up both views and registers this layout
 * as the indicator's draw listener. From then on, each ondrawIndicator call clears the label
 * container and builds one TextView per text, using the circle centre positions the indicator
 * reports. The chained setters either pass styling straight to the indicator or store text color,
 * size and position in fields that only take effect on the next rebuild. setStepViewTexts must
 * come after initView, since it sets the indicator's step count through the indicator found there.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.jmuxkit.widget.single.JMVerticalStepIndicatorView;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

import java.util.List;

/**
 * 自定义垂直步骤布局
 */

public class JMVerticalStepLayout extends JMBaseLlCompositeView implements JMVerticalStepIndicatorView.OnDrawIndicatorListener {

    /**
     * Set in initView; every indicator setter below dereferences it.
     */
    private JMVerticalStepIndicatorView mStepsViewIndicator;
    private RelativeLayout mTextContainer;
    private int mUnComplectedTextColor;
    private int mComplectedTextColor;
    private int mAttentionTextColor;
    /**
     * Label size in sp, applied with COMPLEX_UNIT_SP when labels are built; setTextSize ignores
     * values of zero or below.
     */
    private int mTextSize = 14;/*sp*/

    /**
     * Holds the caller's list reference; its size sets the indicator's step count and the labels
     * are built from it index by index.
     */
    private List<String> mTexts;

    /**
     * Only holds the label built most recently; each pass of the rebuild loop overwrites it.
     */
    private TextView mTextView;

    /**
     * Index of the current step: labels before it get the completed color, the label at it gets
     * the attention color, and later ones get the uncompleted color.
     */
    private int mComplectingPosition;


    /**
     * Rebuilds every label from scratch on each indicator draw, so labels never pile up across
     * redraws. It returns early if initView has not yet found the container, or if there are no
     * texts or no circle positions.
     */
    @Override

    public void ondrawIndicator() {

        if (mTextContainer != null) {

            mTextContainer.removeAllViews();

        } else {

            return;

        }

        // Centre y positions of the circles, one per step, indexed the same way as mTexts.
        List<Float> mCirclePoints = mStepsViewIndicator.getCircleCenterPointPositionList();

        if (mTexts == null || mCirclePoints == null || mCirclePoints.size() <= 0) {

            return;

        }

        for (int i = 0; i < mTexts.size(); i++) {

            mTextView = new TextView(getContext());

            mTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);

            mTextView.setText(mTexts.get(i));

            // getMode(0) is 0, so both specs are UNSPECIFIED with size 0 and the label measures to
            // its natural height, which the next line needs.
            mTextView.measure(View.MeasureSpec.getMode(0), 0);

            // Centres the label on its circle: a circle at y=120 with a measured height of 40
            // gives y=100.
            mTextView.setY(mCirclePoints.get(i) - (float) mTextView.getMeasuredHeight() / 2);

            mTextView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // With mComplectingPosition 2 and four texts, indices 0 and 1 are completed, 2 is
            // attention and 3 is uncompleted.
            if (i < mComplectingPosition) {

                mTextView.setTextColor(mComplectedTextColor);

            } else if (i == mComplectingPosition) {

                mTextView.setTextColor(mAttentionTextColor);

            } else {

                mTextView.setTextColor(mUnComplectedTextColor);

            }

            mTextContainer.addView(mTextView);

        }

    }



    public JMVerticalStepLayout(Context context) {

        this(context,null);

    }



    public JMVerticalStepLayout(Context context, AttributeSet attrs) {

        this(context, attrs, 0);

    }



    public JMVerticalStepLayout(Context context, AttributeSet attrs, int defStyleAttr) {

        super(context, attrs, defStyleAttr);

    }



    @Override

    protected void processLogic() {



    }



    @Override

    protected void setListener() {



    }



    @Override

    protected int getLayoutId() {

        return R.layout.view_jm_vertical_step;

    }



    @Override

    protected void initView() {

        // Default colors; the color setters replace them for later rebuilds.
        mUnComplectedTextColor = ContextCompat.getColor(getContext(), R.color.icon_3);

        mComplectedTextColor = ContextCompat.getColor(getContext(), R.color.explain_4);

        mAttentionTextColor = ContextCompat.getColor(getContext(), R.color.blue_normal);

        mStepsViewIndicator = findViewById(R.id.steps_indicator);

        // Ties ondrawIndicator to the indicator's drawing so the labels follow the circle
        // positions.
        mStepsViewIndicator.setOnDrawListener(this);

        mTextContainer = findViewById(R.id.rl_text_container);

    }



    /**
     * A null list counts as zero steps for the indicator, and ondrawIndicator then builds no
     * labels.
     */
    public JMVerticalStepLayout setStepViewTexts(List<String> texts) {

        mTexts = texts;

        if (mTexts != null) {

            mStepsViewIndicator.setStepNum(mTexts.size());

        } else {

            mStepsViewIndicator.setStepNum(0);

        }

        return this;

    }

    public JMVerticalStepLayout setLineWidth(int lineWidth) {

        mStepsViewIndicator.setLineWidth(lineWidth);

        return this;

    }



    /**
     * Stored here for the label colors and also forwarded so the indicator marks the same step as
     * current.
     */
    public JMVerticalStepLayout setStepsViewIndicatorComplectingPosition(int complectingPosition) {

        mComplectingPosition = complectingPosition;

        mStepsViewIndicator.setComplectingPosition(complectingPosition);

        return this;

    }



    /**
     * Only stores the color; labels already shown keep their old color until the next
     * ondrawIndicator rebuild.
     */
    public JMVerticalStepLayout setStepViewUnComplectedTextColor(int unComplectedTextColor) {

        mUnComplectedTextColor = unComplectedTextColor;

        return this;

    }



    public JMVerticalStepLayout setStepViewComplectedTextColor(int complectedTextColor) {

        mComplectedTextColor = complectedTextColor;

        return this;

    }



    public JMVerticalStepLayout setStepViewmAttentionTextColor(int attentionTextColor) {

        mAttentionTextColor = attentionTextColor;

        return this;

    }



    public JMVerticalStepLayout setStepsViewIndicatorUnCompletedLineColor(int unCompletedLineColor) {

        mStepsViewIndicator.setUnCompletedLineColor(unCompletedLineColor);

        return this;

    }



    public JMVerticalStepLayout setStepsViewIndicatorCompletedLineColor(int completedLineColor) {

        mStepsViewIndicator.setCompletedLineColor(completedLineColor);

        return this;

    }



    public JMVerticalStepLayout setStepsViewIndicatorDefaultIcon(Drawable drawable) {

        mStepsViewIndicator.setDefaultIcon(drawable);

        return this;

    }



    public JMVerticalStepLayout setStepsViewIndicatorCompleteIcon(Drawable drawable) {

        mStepsViewIndicator.setCompleteIcon(drawable);

        return this;

    }



    public JMVerticalStepLayout setStepsViewIndicatorAttentionIcon(Drawable drawable) {

        mStepsViewIndicator.setAttentionIcon(drawable);

        return this;

    }



    public JMVerticalStepLayout reverseDraw(boolean reverseDraw) {

        mStepsViewIndicator.reverseDraw(reverseDraw);

        return this;

    }



    /*sp*/

    public JMVerticalStepLayout setTextSize(int textSize) {

        // Sizes of zero or below are ignored, so the previous size stays; a new size applies at
        // the next rebuild.
        if (textSize > 0) {

            mTextSize = textSize;

        }

        return this;

    }



    public JMVerticalStepLayout setLinePaddingProportion(float linePaddingProportion) {
        mStepsViewIndicator.setIndicatorLinePaddingProportion(linePaddingProportion);
        return this;
    }
}
