/*
 * Builds an upload tile that shows either a prompt, made of an icon and a text inside a dashed
 * rounded border, or a chosen picture with a close button, as picked by the isShowPictures
 * attribute. initView finds five child views, and initAttr reads texts, colours, sizes and three
 * icon drawables. processLogic then builds pressed, focused, disabled and default variants of the
 * text colour, the icon and the border as state lists. showUploader and showPictureLayout switch
 * visibility between the two modes at runtime, and setEnabled passes the enabled state to the icon
 * and text so their disabled variants appear.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

public class JMUploaderLayout extends JMBaseLlCompositeView {

    private ImageView mImg;
    private TextView mTv;
    private RelativeLayout mPictureLayout;
    private ImageView mPictures;
    private ImageView mClose;

    private String text; //内容
    private int textColor; // 文字颜色
    private int enableTextColor; // disabled 不可用时文字颜色
    private int clickTextColor; // 点击之后文字颜色
    private float textSize; // 文字大小
    /**
     * Read as a whole-pixel dimension; the fallback converts 4 through sp2px.
     */
    private float bgRadius; // 背景 角度
    private int bgColor; // 背景
    private int enableBgColor; // disabled 背景
    private int clickBgColor; // 点击后背景颜色
    private int tvMarginTop;  // 内容 marginTop
    /**
     * Used as the stroke width for all three border states.
     */
    private int bgWidth; // 边框尺寸
    /**
     * bgDashGap and bgDashWidth form the dash pattern shared by the three borders; a non-zero dash
     * width makes GradientDrawable draw the stroke dashed.
     */
    private int bgDashGap;
    private int bgDashWidth;

    /**
     * Icon drawables for the default, disabled and pressed or focused states; each is null when
     * its attribute is absent.
     */
    private Drawable normalDrawable;
    private Drawable enableDrawable;
    private Drawable clickDrawable;

    /**
     * Read once in initAttr, where processLogic picks the starting mode from it; later switches
     * happen only through showUploader and showPictureLayout.
     */
    private boolean isShowPictures; // 是否显示已选中图片
    private int picturesMargin; // 图片margin
    /**
     * Drawable resource id, falling back to the library's delete icon.
     */
    private int closeImg; //关闭按钮

    public JMUploaderLayout(Context context) {
        super(context);
    }

    public JMUploaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMUploaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_uploader;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMUploaderLayout;
    }

    @Override
    protected void initView() {
        mImg = findViewById(R.id.img);
        mTv = findViewById(R.id.tv);
        mPictureLayout = findViewById(R.id.pictureLayout);
        mPictures = findViewById(R.id.pictures);
        mClose = findViewById(R.id.close);
    }

    /**
     * Changes only the view; the text field read from the attributes stays as it was.
     */
    public void setText(String text) {
        mTv.setText(text);
    }

    public void setTextColor(ColorStateList colorStateList) {
        mTv.setTextColor(colorStateList);
    }

    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    public void setTextSize(float textSize) {
        // This checks the text field from the attributes, not the view's current text, so with no
        // text attribute the size becomes 0 px: setTextSize(36f) after setText("Upload") still
        // gives 0 in that case.
        float size = TextUtils.isEmpty(text) ? 0 : textSize;
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
    }

    public void setImgDrawableResource(int drawable) {
        mImg.setImageResource(drawable);
    }

    public void setImgDrawable(Drawable drawable) {
        mImg.setImageDrawable(drawable);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        text = typedArray.getString(R.styleable.JMUploaderLayout_JMUploaderText);
        textColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderTextColor, ContextCompat.getColor(getContext(),R.color.dottedline_3_0_dot_5px));
        enableTextColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderEnabledTextColor, ContextCompat.getColor(getContext(),R.color.explain_4));
        clickTextColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderClickTextColor, ContextCompat.getColor(getContext(),R.color.blue_normal));
        // getDimensionPixelSize returns an int, which is widened into the float fields textSize
        // and bgRadius.
        textSize = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderTextSize, JMSizeUtils.sp2px(12));
        bgRadius = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderBgRadius,JMSizeUtils.sp2px(4));
        bgColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderBgColor,ContextCompat.getColor(getContext(),R.color.dottedline_3_0_dot_5px));
        enableBgColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderEnabledBgColor,ContextCompat.getColor(getContext(), R.color.explain_4));
        clickBgColor = typedArray.getColor(R.styleable.JMUploaderLayout_JMUploaderClickBgColor,ContextCompat.getColor(getContext(), R.color.blue_normal));
        tvMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderTvMarginTop,JMSizeUtils.dp2px(8));
        bgWidth = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderBgWidth,JMSizeUtils.dp2px(0.5f));
        bgDashGap = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderBgDashGap,JMSizeUtils.dp2px(2f));
        bgDashWidth = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderBgDashWidth,JMSizeUtils.dp2px(4f));
        normalDrawable = typedArray.getDrawable(R.styleable.JMUploaderLayout_JMUploaderDrawable);
        enableDrawable = typedArray.getDrawable(R.styleable.JMUploaderLayout_JMUploaderEnabledDrawable);
        clickDrawable = typedArray.getDrawable(R.styleable.JMUploaderLayout_JMUploaderClickDrawable);
        isShowPictures = typedArray.getBoolean(R.styleable.JMUploaderLayout_JMUploaderIsShowPictures, false);
        picturesMargin = typedArray.getDimensionPixelSize(R.styleable.JMUploaderLayout_JMUploaderPicturesMargin, JMSizeUtils.dp2px(8));
        closeImg = typedArray.getResourceId(R.styleable.JMUploaderLayout_JMUploaderCloseImg, R.drawable.icon_uxkit_delete);
    }

    @Override
    protected void processLogic() {
        // Prompt mode styles and shows the icon, the text and the border; the else branch sets up
        // picture mode instead.
        if (!isShowPictures) {
            setText(text);
            setTextSize(textSize);
            // A state list uses the first row that matches, so the order is pressed, then focused,
            // then disabled, and the empty row last is the default. For example, a focused but
            // disabled view matches the focused row and shows clickTextColor.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{android.R.attr.state_pressed},
                            new int[]{android.R.attr.state_focused},
                            new int[]{-android.R.attr.state_enabled},
                            new int[]{}
                    },
                    new int[]{
                            clickTextColor,
                            clickTextColor,
                            enableTextColor,
                            textColor
                    });
            setTextColor(colorStateList);
            // New params discard any size or margins the layout file gave the text, leaving
            // wrap_content with only a top margin.
            LinearLayout.LayoutParams tvParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            tvParams.setMargins(0, tvMarginTop, 0, 0);
            mTv.setLayoutParams(tvParams);

            // The same state order as the text colours, using the three icon drawables from the
            // attributes.
            StateListDrawable imgDrawable = new StateListDrawable();
            imgDrawable.addState(new int[]{android.R.attr.state_pressed}, clickDrawable);
            imgDrawable.addState(new int[]{android.R.attr.state_focused}, clickDrawable);
            imgDrawable.addState(new int[]{-android.R.attr.state_enabled}, enableDrawable);
            imgDrawable.addState(new int[]{}, normalDrawable);
            mImg.setImageDrawable(imgDrawable);


            GradientDrawable defaultDrawable = new GradientDrawable();
            defaultDrawable.setCornerRadius(bgRadius);
            // No fill colour is set, so only the dashed outline is drawn.
            defaultDrawable.setStroke(bgWidth, bgColor, bgDashWidth, bgDashGap);

            // This local clickDrawable, like enableDrawable below, hides the field of the same
            // name; the fields fed the icon above, while these are border shapes.
            GradientDrawable clickDrawable = new GradientDrawable();
            clickDrawable.setCornerRadius(bgRadius);
            clickDrawable.setStroke(bgWidth, clickBgColor, bgDashWidth, bgDashGap);

            GradientDrawable enableDrawable = new GradientDrawable();
            enableDrawable.setCornerRadius(bgRadius);
            enableDrawable.setStroke(bgWidth, enableBgColor, bgDashWidth, bgDashGap);

            StateListDrawable drawable = new StateListDrawable();
            drawable.addState(new int[]{android.R.attr.state_pressed}, clickDrawable);
            drawable.addState(new int[]{android.R.attr.state_focused}, clickDrawable);
            drawable.addState(new int[]{-android.R.attr.state_enabled}, enableDrawable);
            drawable.addState(new int[]{}, defaultDrawable);
            // The border follows the same pressed, focused, disabled and default order as the text
            // and icon.
            setBackground(drawable);

            mPictureLayout.setVisibility(GONE);
            mTv.setVisibility(VISIBLE);
            mImg.setVisibility(VISIBLE);
            showUploader();
        } else {
            // Picture mode skips all the text, icon and border styling, so a later showUploader
            // shows those views with only their layout-file styling.
            showPictureLayout();

            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            // Insets the picture from the top and right edges of its RelativeLayout, by 8dp each
            // with the default attribute.
            layoutParams.setMargins(0, picturesMargin, picturesMargin, 0);
            mPictures.setLayoutParams(layoutParams);
            // closeImg always holds an id here because initAttr falls back to the delete icon.
            mClose.setImageResource(closeImg);
        }
    }

    @Override
    protected void setListener() {

    }

    @Override
    public void setEnabled(boolean enabled) {
        // The null checks let this run before initView has assigned the children.
        if (mImg != null) {
            mImg.setEnabled(enabled);
        }

        if (mTv != null) {
            mTv.setEnabled(enabled);
        }
        // The children are updated before the tile itself, whose disabled state selects the
        // disabled border.
        super.setEnabled(enabled);
    }

    /**
     * Hides the icon and text and shows the picture container; showUploader does the reverse.
     */
    public void showPictureLayout() {
        mPictureLayout.setVisibility(VISIBLE);
        mTv.setVisibility(GONE);
        mImg.setVisibility(GONE);
    }

    public void showUploader() {
        mPictureLayout.setVisibility(GONE);
        mTv.setVisibility(VISIBLE);
        mImg.setVisibility(VISIBLE);
    }

    /**
     * Returns the picture view; this code sets only its layout params, never its image.
     */
    public ImageView getPictures() {
        return mPictures;
    }
}
