/*
 * Lays out a notice bar with an optional leading icon, a message, an optional spacer view and an
 * optional close icon. initAttr copies the styleable attributes into fields with fallback
 * defaults, and processLogic applies them once to the child views looked up in initView. Icons
 * whose resource id is 0 are hidden. A rounded or coloured background is built only when the
 * attributes ask for one. The getters expose the child views so callers can change them after
 * setup.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

/**
 * 提示布局
 */
public class JMNotifyLayout extends JMBaseLlCompositeView {
    private ImageView mImg;
    private TextView mNotifyTv;
    private ImageView mCloseImg;
    private View mWeightView;

    //左边图标
    private int img;
    private int imgMarginTop;
    private int imgMarginLeft;
    //提示内容
    private String text;
    /**
     * Pixel size from getDimensionPixelSize, applied with COMPLEX_UNIT_PX so it is not scaled a
     * second time.
     */
    private int textSize;
    private int textColor;
    private int radius;
    private int bgColor;
    /**
     * Records whether bgColor came from XML, because bgColor always holds a value, including its
     * default.
     */
    private boolean hasBgColor;
    //关闭图标
    private int closeImg;
    private int closeImgMarginTop;
    private int closeImgMarginLeft;
    /**
     * Controls only the visibility of mWeightView, which sits apart from the close icon.
     */
    private boolean isUseCloseWeight;

    public JMNotifyLayout(Context context) {
        super(context);
    }

    public JMNotifyLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMNotifyLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        this.img = typedArray.getResourceId(R.styleable.JMNotifyLayout_JMNotifyLayoutImg, 0);
        this.imgMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutImgMarginTop, JMSizeUtils.dp2px(8));
        this.imgMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutImgMarginLeft, JMSizeUtils.dp2px(12));
        this.text = typedArray.getString(R.styleable.JMNotifyLayout_JMNotifyLayoutText);
        this.textSize = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutTextSize, JMSizeUtils.sp2px(14));
        this.textColor = typedArray.getColor(R.styleable.JMNotifyLayout_JMNotifyLayoutTextColor, ContextCompat.getColor(getContext(), R.color.title_1));
        this.radius = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutRadius, JMSizeUtils.dp2px(0));
        // The fallback is the same title_1 colour used for the text, and it is painted whenever a
        // non-zero radius is set, even without a background colour.
        this.bgColor = typedArray.getColor(R.styleable.JMNotifyLayout_JMNotifyLayoutBgColor, ContextCompat.getColor(getContext(), R.color.title_1));
        this.hasBgColor = typedArray.hasValue(R.styleable.JMNotifyLayout_JMNotifyLayoutBgColor);
        this.closeImg = typedArray.getResourceId(R.styleable.JMNotifyLayout_JMNotifyLayoutCloseImg, 0);
        this.closeImgMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutCloseImgMarginTop, JMSizeUtils.dp2px(8));
        this.closeImgMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMNotifyLayout_JMNotifyLayoutCloseImgMarginLeft, JMSizeUtils.dp2px(8));
        // Defaults to false, which leaves the spacer view GONE.
        this.isUseCloseWeight = typedArray.getBoolean(R.styleable.JMNotifyLayout_JMNotifyLayoutIsUseCloseWeight, false);

    }

    public ImageView getImg() {
        return mImg;
    }

    public TextView getNotifyTv() {
        return mNotifyTv;
    }

    public ImageView getCloseImg() {
        return mCloseImg;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_notify;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMNotifyLayout;
    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void initView() {
        this.mImg = findViewById(R.id.img);
        this.mNotifyTv = findViewById(R.id.notify_tv);
        this.mCloseImg = findViewById(R.id.closeImg);
        this.mWeightView = findViewById(R.id.weightView);
    }

    @Override
    protected void processLogic() {
        if (img != 0) {
            mImg.setImageResource(img);
            mImg.setVisibility(View.VISIBLE);
        } else {
            mImg.setVisibility(View.GONE);
        }
        // Margins are applied even when the icon is GONE. The left value is used for both sides
        // and the top value for top and bottom, so the default 12dp gives 12dp on the left and
        // right.
        LinearLayout.LayoutParams imgParams = (LinearLayout.LayoutParams) mImg.getLayoutParams();
        imgParams.setMargins(imgMarginLeft, imgMarginTop, imgMarginLeft, imgMarginTop);
        mImg.setLayoutParams(imgParams);

        if (closeImg != 0) {
            mCloseImg.setImageResource(closeImg);
            mCloseImg.setVisibility(View.VISIBLE);
        } else {
            mCloseImg.setVisibility(View.GONE);
        }

        // This is the only place isUseCloseWeight takes effect.
        mWeightView.setVisibility(isUseCloseWeight ? View.VISIBLE : View.GONE);

        LinearLayout.LayoutParams closeImgParams = (LinearLayout.LayoutParams) mCloseImg.getLayoutParams();
        closeImgParams.setMargins(closeImgMarginLeft, closeImgMarginTop, closeImgMarginLeft, closeImgMarginTop);
        mCloseImg.setLayoutParams(closeImgParams);

        mNotifyTv.setText(text);
        mNotifyTv.setTextColor(textColor);
        // The message colour and size are always applied, falling back to title_1 and 14sp in
        // pixels.
        mNotifyTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The background drawable is only created for a non-zero radius or an explicitly given
        // background colour.
        if (radius != 0 || hasBgColor) {
            GradientDrawable drawable = new GradientDrawable();
            drawable.setCornerRadius(radius);
            // With a 4dp radius and no background attribute, this fills the rounded shape with the
            // default title_1 colour.
            drawable.setColor(bgColor);
            setBackground(drawable);
        }

    }
}
