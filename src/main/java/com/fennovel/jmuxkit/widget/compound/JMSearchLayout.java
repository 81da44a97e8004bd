/*
 * Builds a search bar: a rounded box holding an edit field with an optional left icon and a round
 * clear button, followed by a side text view. initAttr reads XML styling into fields, initView
 * finds the children, and setListener ties the clear button's visibility to the field's text.
 * processLogic applies the stored styling, so it needs both initAttr and initView to have run
 * first.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;


public class JMSearchLayout extends JMBaseLlCompositeView {

    private LinearLayout   mSearchLayout;
    private EditText       mEtSearch;
    private RelativeLayout mCloseLayout;
    private ImageView      mClose;
    private TextView       mTv;

    /**
     * Styling read in initAttr; sizes come from getDimensionPixelSize as whole pixels, and some
     * are kept as floats because the setters they feed take floats.
     */
    private boolean editTextViewEnable;
    private int     layoutBgColor;
    private float   layoutBgRadius; // px
    private int     layoutPaddingLeft;
    private int     layoutPaddingTop;
    private int     hintImg;    // id
    private int     hintPadding;    // px
    private String  hintText;
    private int     hintColor;
    private int     textColor;
    private float   textSize;
    private int     closePadding;
    private int     closeBgColor;
    private int     closeImg;
    private String  rightText;
    private int     rightTextColor;
    private float   rightTextSize;

    public JMSearchLayout(Context context) {
        super(context);
    }

    public JMSearchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMSearchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttr(TypedArray attributes) {
        layoutBgColor = attributes.getColor(R.styleable.JMSearchLayout_JMSearchLayoutBgColor, Color.TRANSPARENT);
        layoutBgRadius = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchLayoutBgRadius, JMSizeUtils.sp2px(8.0F));
        layoutPaddingLeft = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchLayoutPaddingLeft, JMSizeUtils.dp2px(16.0F));
        layoutPaddingTop = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchLayoutPaddingTop, JMSizeUtils.dp2px(7.0F));
        // The default of 0 gives no left icon, since setCompoundDrawablesWithIntrinsicBounds
        // treats 0 as no drawable.
        hintImg = attributes.getResourceId(R.styleable.JMSearchLayout_JMSearchHintImg, 0);
        hintPadding = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchHintPadding, JMSizeUtils.dp2px(8.0F));
        closePadding = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchClosePadding, JMSizeUtils.dp2px(3.0F));
        closeBgColor = attributes.getColor(R.styleable.JMSearchLayout_JMSearchCloseBgColor, ContextCompat.getColor(getContext(), android.R.color.transparent));
        closeImg = attributes.getResourceId(R.styleable.JMSearchLayout_JMSearchCloseImg, R.drawable.icon_uxkit_close);
        rightText = attributes.getString(R.styleable.JMSearchLayout_JMSearchRightText);
        // Without these attributes the side text is null and its color is transparent, so nothing
        // shows; its size defaults to 14sp in pixels.
        rightTextColor = attributes.getColor(R.styleable.JMSearchLayout_JMSearchRightTextColor, Color.TRANSPARENT);
        rightTextSize = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchRightTextSize, JMSizeUtils.sp2px(14.0F));
        hintText = attributes.getString(R.styleable.JMSearchLayout_JMSearchHintText);
        hintColor = attributes.getColor(R.styleable.JMSearchLayout_JMSearchHintColor, ContextCompat.getColor(getContext(), R.color.icon_3));
        textColor = attributes.getColor(R.styleable.JMSearchLayout_JMSearchTextColor, ContextCompat.getColor(getContext(), R.color.title_1));
        textSize = attributes.getDimensionPixelSize(R.styleable.JMSearchLayout_JMSearchTextSize, JMSizeUtils.sp2px(14.0F));
        // Defaults to true; false disables the field in processLogic so it accepts no typing.
        editTextViewEnable = attributes.getBoolean(R.styleable.JMSearchLayout_JMSearchEditTextViewEnable, true);
    }

    @Override
    protected void processLogic() {
        // The box background is a rounded rectangle filled with layoutBgColor, transparent by
        // default; the horizontal padding is used on left and right and the vertical one on top
        // and bottom.
        GradientDrawable backgroundDrawable = new GradientDrawable();
        backgroundDrawable.setCornerRadius(layoutBgRadius);
        backgroundDrawable.setColor(layoutBgColor);
        mSearchLayout.setBackground(backgroundDrawable);
        mSearchLayout.setPadding(layoutPaddingLeft, layoutPaddingTop, layoutPaddingLeft, layoutPaddingTop);

        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setSize(JMSizeUtils.dp2px(2.0F), gradientDrawable.getIntrinsicHeight());
        gradientDrawable.setColor(ContextCompat.getColor(getContext(), R.color.blue_normal));
        // The icon sits on the left of the field with hintPadding between it and the text;
        // textSize is already in pixels, hence COMPLEX_UNIT_PX.
        mEtSearch.setCompoundDrawablesWithIntrinsicBounds(hintImg, 0, 0, 0);
        mEtSearch.setCompoundDrawablePadding(hintPadding);
        mEtSearch.setHint(hintText);
        mEtSearch.setHintTextColor(hintColor);
        mEtSearch.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        mEtSearch.setTextColor(textColor);
        mEtSearch.setEnabled(editTextViewEnable);

        // The clear button gets an oval background in closeBgColor, with closePadding on every
        // side around its close image.
        GradientDrawable gradientDrawable1 = new GradientDrawable();
        gradientDrawable1.setShape(GradientDrawable.OVAL);
        gradientDrawable1.setColor(closeBgColor);

        mCloseLayout.setBackground(gradientDrawable1);
        mCloseLayout.setPadding(closePadding, closePadding, closePadding, closePadding);
        mClose.setImageResource(closeImg);
        // hintPadding also sets the clear button's left margin, so with the 8dp default both the
        // icon gap and this gap are 8dp in pixels; the cast requires a LinearLayout parent.
        LinearLayout.LayoutParams closeParams = (LinearLayout.LayoutParams) mCloseLayout.getLayoutParams();
        closeParams.setMargins(hintPadding, 0, 0, 0);
        mCloseLayout.setLayoutParams(closeParams);

        mTv.setText(rightText);
        mTv.setTextColor(rightTextColor);
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, rightTextSize);
        // The side text gets a left margin equal to the box's horizontal padding, 16dp by default.
        LinearLayout.LayoutParams tvParams = (LinearLayout.LayoutParams) mTv.getLayoutParams();
        tvParams.setMargins(layoutPaddingLeft, 0, 0, 0);
        mTv.setLayoutParams(tvParams);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_search;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMSearchLayout;
    }

    @Override
    protected void initView() {
        mSearchLayout = (LinearLayout) findViewById(R.id.search_layout);
        mEtSearch = (EditText) findViewById(R.id.et_search);
        mCloseLayout = (RelativeLayout) findViewById(R.id.close_layout);
        mClose = (ImageView) findViewById(R.id.close);
        mTv = (TextView) findViewById(R.id.tv);
    }

    /**
     * Gives callers the side text view; it is null until initView has run.
     */
    public TextView getCancenlTv() {
        return mTv;
    }

    /**
     * Gives callers the rounded box container; it is null until initView has run.
     */
    public LinearLayout getSearchLayout() {
        return mSearchLayout;
    }

    @Override
    protected void setListener() {
        mEtSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Uses the raw text without trimming, so a field holding only spaces still shows
                // the clear button; the setText("") below runs this with empty text and hides it.
                mCloseLayout.setVisibility(TextUtils.isEmpty(s) ? INVISIBLE : VISIBLE);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        setOnClick(mCloseLayout, o -> {
            mEtSearch.setText("");
        });
    }
}
