/*
 * Builds a display row from an inflated layout holding an icon, a title, an optional subtitle and
 * a hint text, all styled from XML attributes. initView looks up the four child views, initAttr
 * reads each styleable value into a field with a dp or sp based fallback, and processLogic pushes
 * those fields onto the views, so processLogic needs both to have run first. The icon and the
 * subtitle are set to GONE when their attribute is absent, while the title and hint are set even
 * when their text is null. The getters hand out the child views for changes after setup.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

public class JMShowLayout extends JMBaseLlCompositeView {

    private ImageView mImg;
    private TextView mTitle;
    private TextView mSecondTitle;
    private TextView mHint;

    /**
     * Used for both the left and right padding; paddingTop likewise covers both top and bottom.
     */
    private int paddingLeft;
    private int paddingTop;

    /**
     * Drawable resource id, or -1 when the attribute is missing, and -1 makes processLogic hide
     * the icon.
     */
    private int img; //图标
    private int imgMarginRight;
    private String title; //标题
    private int titleSize;
    private int titleColor;
    private boolean isTitleBoldText;
    private String secondTitle; //副标题
    private int secondTitleSize;
    private int secondTitleColor;
    private int secondTitleMarginTop;
    private String hintText;
    private int hintTextSize;
    private int hintTextColor;
    private int hintDrawablePadding;
    /**
     * Stays -1 when unset, which leaves the hint without any compound drawable.
     */
    private int hintDrawable;
    /**
     * The default 0 keeps the layout's own icon size; processLogic overrides it only when both
     * imgWidth and imgHeight are non-zero.
     */
    private int imgWidth;  //图标宽
    private int imgHeight; //图标高


    public JMShowLayout(Context context) {
        super(context);
    }

    public JMShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_show;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMShowLayout;
    }

    @Override
    protected void initView() {
        mImg = findViewById(R.id.img);
        mTitle = findViewById(R.id.title);
        mSecondTitle = findViewById(R.id.secondTitle);
        mHint = findViewById(R.id.hint);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // Dimensions come back in pixels; each fallback converts a dp or sp amount through
        // JMSizeUtils so it is in pixels too.
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutPaddingLeft,JMSizeUtils.dp2px(16));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutPaddingTop,JMSizeUtils.dp2px(16));

        img = typedArray.getResourceId(R.styleable.JMShowLayout_JMShowLayoutImg, -1);
        imgMarginRight = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutImgMarginRight,JMSizeUtils.dp2px(16));
        title = typedArray.getString(R.styleable.JMShowLayout_JMShowLayoutTitle);
        titleSize = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutTitleSize,JMSizeUtils.sp2px(16));
        // Colour fallbacks are library colour resources resolved against this view's context.
        titleColor = typedArray.getColor(R.styleable.JMShowLayout_JMShowLayoutTitleColor, ContextCompat.getColor(getContext(),R.color.title_1));
        secondTitle = typedArray.getString(R.styleable.JMShowLayout_JMShowLayoutSecondTitle);
        secondTitleSize = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutSecondTitleSize,JMSizeUtils.sp2px(14));
        secondTitleColor = typedArray.getColor(R.styleable.JMShowLayout_JMShowLayoutSecondTitleColor,ContextCompat.getColor(getContext(),R.color.dottedline_3_0_dot_5px));
        secondTitleMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutSecondTitleMarginTop,JMSizeUtils.dp2px(2));
        hintText = typedArray.getString(R.styleable.JMShowLayout_JMShowLayoutHintText);
        hintTextSize = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutHintTextSize,JMSizeUtils.sp2px(14));
        hintTextColor = typedArray.getColor(R.styleable.JMShowLayout_JMShowLayoutHintTextColor,ContextCompat.getColor(getContext(),R.color.word_2));
        hintDrawablePadding = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutHintDrawablePadding,JMSizeUtils.dp2px(8));
        hintDrawable = typedArray.getResourceId(R.styleable.JMShowLayout_JMShowLayoutHintDrawable,-1);
        imgWidth = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutImgWidth,0);
        imgHeight = typedArray.getDimensionPixelSize(R.styleable.JMShowLayout_JMShowLayoutImgHeight,0);

        // The title is bold unless the attribute says false, which clears the fake-bold paint
        // flag.
        isTitleBoldText = typedArray.getBoolean(R.styleable.JMShowLayout_JMShowLayoutTitleBoldText,true);
    }

    @Override
    protected void processLogic() {

        // The left value is mirrored to the right and the top value to the bottom.
        setPadding(paddingLeft,paddingTop,paddingLeft,paddingTop);
        if (img == -1) {
            mImg.setVisibility(GONE);
        } else {
            mImg.setVisibility(VISIBLE);
            mImg.setImageResource(img);
            // The cast requires the icon's parent to be a LinearLayout, otherwise a
            // ClassCastException is thrown.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mImg.getLayoutParams();
            params.rightMargin = imgMarginRight;
            // Both must be set: for example, a width of 24dp with no height keeps the layout's
            // size for both dimensions.
            if (imgWidth != 0 && imgHeight != 0) {
                params.width = imgWidth;
                params.height = imgHeight;
            }
            // Setting the params again requests a new layout so the margin and size change takes
            // effect.
            mImg.setLayoutParams(params);
        }
        mTitle.setText(title);
        // titleSize is already in pixels, so the PX unit stops the text being scaled a second
        // time.
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTitle.setTextColor(titleColor);
        mTitle.getPaint().setFakeBoldText(isTitleBoldText);

        // TextUtils.isEmpty is true for null, so a missing subtitle attribute hides the view.
        if (TextUtils.isEmpty(secondTitle)) {
            mSecondTitle.setVisibility(GONE);
        } else {
            mSecondTitle.setVisibility(VISIBLE);
            mSecondTitle.setText(secondTitle);
            mSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, secondTitleSize);
            mSecondTitle.setTextColor(secondTitleColor);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) mSecondTitle.getLayoutParams();
            params.topMargin = secondTitleMarginTop;
            mSecondTitle.setLayoutParams(params);
        }

        // Unlike the subtitle, the hint keeps its visibility and is given null text when the
        // attribute is missing.
        mHint.setText(hintText);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, hintTextSize);
        mHint.setTextColor(hintTextColor);

        // The padding is applied even with no drawable; it only has an effect once one is set.
        mHint.setCompoundDrawablePadding(hintDrawablePadding);

        if (hintDrawable != -1) {
            // Puts the drawable in the right-hand slot at its intrinsic size, leaving the other
            // three slots empty.
            mHint.setCompoundDrawablesWithIntrinsicBounds(0, 0, hintDrawable, 0);
        }
    }

    /**
     * Nothing is registered here.
     */
    @Override
    protected void setListener() {

    }

    /**
     * Each getter returns the live child view, so changes made through it replace what
     * processLogic applied.
     */
    public ImageView getImg(){
        return mImg;
    }

    public TextView getTitle(){
        return mTitle;
    }

    public TextView getSecondTitle(){
        return mSecondTitle;
    }

    public TextView getHint(){
        return mHint;
    }
}
