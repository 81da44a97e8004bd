/*
 * Shows a loading spinner with an optional caption on a rounded, coloured background. initAttr
 * reads the XML attributes into fields with fallback defaults, and processLogic then applies those
 * fields to the progress bar, the caption and the background. The caption's size is tied to its
 * text: setText and setTextSize both route through one rule that shrinks the text to size 0 while
 * the text is empty.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

/**
 * 局部数据加载Loading View
 */
public class JMLoadingLayout extends JMBaseLlCompositeView {
    private ProgressBar mProgressBar;
    private TextView mTv;

    private int progressWidth;
    private int progressHeight;

    private int tvMarginTop;

    /**
     * Null when the attribute is absent, and passed as-is to setIndeterminateTintList.
     */
    private ColorStateList progressColor;

    /**
     * Besides being displayed, this decides whether textSize is actually applied or replaced by 0.
     */
    private String text;
    private int textColor;
    private boolean hasTextColor;
    private float textSize;

    private int bgColor;
    private float bgRadius;


    public JMLoadingLayout(Context context) {
        super(context);
    }

    public JMLoadingLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMLoadingLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_loading;
    }

    @Override
    protected void initView() {
        this.mProgressBar = findViewById(R.id.progress_bar);
        this.mTv = findViewById(R.id.tv);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // Defaults are 24dp for both progress bar sides and 8dp for the caption's top gap.
        progressWidth = typedArray.getDimensionPixelSize(R.styleable.JMLoadingLayout_JMLoadingProgressWidth, JMSizeUtils.dp2px(24));
        progressHeight = typedArray.getDimensionPixelSize(R.styleable.JMLoadingLayout_JMLoadingProgressHeight, JMSizeUtils.dp2px(24));
        tvMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMLoadingLayout_JMLoadingTvMarginTop, JMSizeUtils.dp2px(8));
        progressColor = typedArray.getColorStateList(R.styleable.JMLoadingLayout_JMLoadingProgressColor);
        text = typedArray.getString(R.styleable.JMLoadingLayout_JMLoadingText);
        // Without this attribute the text keeps the colour given by the layout.
        hasTextColor = typedArray.hasValue(R.styleable.JMLoadingLayout_JMLoadingTextColor);
        textColor = typedArray.getColor(R.styleable.JMLoadingLayout_JMLoadingTextColor, 0);
        // The size is read in pixels, which is why it is later applied with COMPLEX_UNIT_PX.
        textSize = typedArray.getDimensionPixelSize(R.styleable.JMLoadingLayout_JMLoadingTextSize, JMSizeUtils.sp2px(12));
        // The radius defaults to 4 converted through sp2px, and the background defaults to
        // transparent.
        bgRadius = typedArray.getDimensionPixelSize(R.styleable.JMLoadingLayout_JMLoadingBgRadius, JMSizeUtils.sp2px(4));
        bgColor = typedArray.getColor(R.styleable.JMLoadingLayout_JMLoadingBgColor,ContextCompat.getColor(getContext(), android.R.color.transparent));
    }

    @Override
    protected void processLogic() {
        // Replaces whatever layout params the layout file gave the progress bar with the
        // configured pixel size.
        mProgressBar.setLayoutParams(new LinearLayout.LayoutParams(progressWidth, progressHeight));
        mProgressBar.setIndeterminateTintList(progressColor);
        setText(text);
        if (hasTextColor) {
            setTextColor(textColor);
        }
        setTextSize(textSize);
        LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set, which separates the caption from the spinner.
        tvParams.setMargins(0, tvMarginTop, 0, 0);
        mTv.setLayoutParams(tvParams);
        // A new drawable replaces any existing background, so a background set in XML on this view
        // does not survive.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(bgColor);
        drawable.setCornerRadius(bgRadius);
        setBackground(drawable);

    }

    /**
     * The stored size is re-applied because the displayed size depends on whether the text is
     * empty.
     */
    public void setText(String text) {
        this.text = text;
        mTv.setText(text);
        setTextSize(textSize);
    }

    /**
     * The colour is not written to textColor, so only the TextView keeps it.
     */
    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    public void setTextSize(float size) {
        // The size depends on the current text. When that text is empty the size is 0.
        this.textSize = size;
        // For example, setText("") shows size 0, and a later setText("Loading") brings back the
        // stored size, because the size is kept even while it is hidden.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, TextUtils.isEmpty(this.text) ? 0 : size);
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMLoadingLayout;
    }
}
