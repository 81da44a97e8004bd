/*
 * Builds a snack-bar style row holding a message text and an operation text, styled from XML
 * attributes. initView finds both text views, initAttr reads margins, sizes, colours, a corner
 * radius and a background colour into fields, and processLogic applies them, so it needs both to
 * have run first. A rounded, filled background drawable is made only when a radius or a background
 * colour attribute is given. The two getters return the text views for changes after setup.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

public class JMSnackBarLayout extends JMBaseLlCompositeView {

    private TextView mTitle;
    private TextView mOperation;

    /**
     * Applied to both top and bottom, while titleMarginLeft is used for both left and right.
     */
    private int titleMarginTop;
    private int titleMarginLeft;
    private String titleText;
    private int titleTextSize;
    private int titleTextColor;

    /**
     * Same pairing as the title: the top value also sets the bottom, and the left value also sets
     * the right.
     */
    private int operationMarginTop;
    private int operationMarginLeft;
    private String operationText;
    private int operationTextSize;
    private int operationTextColor;

    /**
     * Corner radius in pixels, 0 by default; together with hasBgColor it decides whether
     * processLogic builds a background.
     */
    private int radius;
    private int bgColor;
    /**
     * Needed because bgColor always holds a value through its fallback, so only this flag shows
     * whether XML gave a colour.
     */
    private boolean hasBgColor;

    public JMSnackBarLayout(Context context) {
        super(context);
    }

    public JMSnackBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMSnackBarLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_snack_bar;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMSnackBarLayout;
    }

    public TextView getTitle() {
        return mTitle;
    }

    public TextView getOperation() {
        return mOperation;
    }


    @Override
    protected void initAttr(TypedArray typedArray) {
        titleMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutTitleMarginTop,JMSizeUtils.dp2px(8));
        titleMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutTitleMarginLeft, JMSizeUtils.dp2px(16));
        titleText = typedArray.getString(R.styleable.JMSnackBarLayout_JMSnackBarLayoutTitleText);
        titleTextSize = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutTitleTextSize, JMSizeUtils.sp2px(16));
        // The title and the operation fall back to the same colour resource and the same 16sp
        // size.
        titleTextColor = typedArray.getColor(R.styleable.JMSnackBarLayout_JMSnackBarLayoutTitleTextColor, ContextCompat.getColor(getContext(),R.color.title_1));

        operationMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutOperationMarginTop, JMSizeUtils.dp2px(8));
        operationMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutOperationMarginLeft, JMSizeUtils.dp2px(16));
        operationText = typedArray.getString(R.styleable.JMSnackBarLayout_JMSnackBarLayoutOperationText);
        operationTextSize = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutOperationTextSize, JMSizeUtils.sp2px(16));
        operationTextColor = typedArray.getColor(R.styleable.JMSnackBarLayout_JMSnackBarLayoutOperationTextColor, ContextCompat.getColor(getContext(),R.color.title_1));

        radius = typedArray.getDimensionPixelSize(R.styleable.JMSnackBarLayout_JMSnackBarLayoutRadius, 0);
        // Used when radius is non-zero or the colour is given.
        bgColor = typedArray.getColor(R.styleable.JMSnackBarLayout_JMSnackBarLayoutBgColor, ContextCompat.getColor(getContext(),R.color.title_1));
        // hasValue is true even when the XML colour equals the fallback colour, so an explicit
        // colour always triggers the background.
        hasBgColor = typedArray.hasValue(R.styleable.JMSnackBarLayout_JMSnackBarLayoutBgColor);

    }

    @Override
    protected void initView() {
        mOperation = findViewById(R.id.operation);
        mTitle = findViewById(R.id.title);
    }

    @Override
    protected void processLogic() {

        // The cast requires the title's parent to be a LinearLayout.
        LinearLayout.LayoutParams titleParams = (LinearLayout.LayoutParams) mTitle.getLayoutParams();
        // setMargins replaces all four margins, so any margins the layout file gave this view are
        // overwritten.
        titleParams.setMargins(titleMarginLeft, titleMarginTop, titleMarginLeft, titleMarginTop);
        mTitle.setLayoutParams(titleParams);
        mTitle.setText(titleText);
        // The size is already in pixels, so the PX unit avoids a second scaling.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSize);
        mTitle.setTextColor(titleTextColor);

        LinearLayout.LayoutParams operationParams = (LinearLayout.LayoutParams) mOperation.getLayoutParams();
        // Same treatment as the title, using the operation's own attribute values.
        operationParams.setMargins(operationMarginLeft, operationMarginTop, operationMarginLeft, operationMarginTop);
        mOperation.setLayoutParams(operationParams);
        mOperation.setText(operationText);
        mOperation.setTextSize(TypedValue.COMPLEX_UNIT_PX, operationTextSize);
        mOperation.setTextColor(operationTextColor);

        // With radius 0 and no colour given, the existing background is kept.
        if (radius != 0 || hasBgColor) {
            // Example: a radius of 8px with no colour attribute still gets a background, filled
            // with the fallback colour resource.
            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setCornerRadius(radius);
            defaultDrawable.setColor(bgColor);
            // Replaces whatever background the view had before.
            setBackground(defaultDrawable);
        }
    }

    /**
     * Nothing is registered here.
     */
    @Override
    protected void setListener() {

    }
}
