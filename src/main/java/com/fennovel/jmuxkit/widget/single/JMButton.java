/*
 * A rounded button that reacts to its state, built from a container whose single TextView carries
 * the label, the label color and an optional left icon. initAttrs first reads the plain android
 * text, textColor and textSize, and initAttr then fills the fields from the JMButton styleable.
 * processLogic turns those fields into a StateListDrawable background, a ColorStateList for the
 * label and a state list for the icon, and ends by applying the enabled flag. setEnabled keeps the
 * container, the TextView and isViewEnabled in step, because the background follows the
 * container's state while the text color and icon follow the TextView's.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseRlCompositeView;

public class JMButton extends JMBaseRlCompositeView {
    /**
     * Uniform corner radius, 4dp by default; processLogic uses the four per-corner radii below
     * only when this resolves to 0.
     */
    private int radius;
    private int radiusTopLeft;
    private int radiusTopRight;
    private int radiusBottomLeft;
    private int radiusBottomRight;

    /**
     * Background fill colors for the default, pressed/focused and disabled states; the "enabled"
     * fields here hold the disabled-state values.
     */
    private int normalColor;
    private int clickColor;
    private int enabledColor;

    /**
     * Outline width in px; 0, the default, draws no outline and leaves the three stroke colors
     * unused.
     */
    private int strokeWidth = 0;
    private int strokeNormalColor;
    private int strokeClickColor;
    private int strokeEnableColor;

    //字体颜色
    private int normalTextColor;
    private int clickTextColor;
    private int enabledTextColor;

    /**
     * Drawable resource ids for the left icon, with -1 meaning none was given.
     */
    private int drawableNormalImg;
    private int drawableClickImg;
    private int drawableEnabledImg;
    private int drawableImgPadding;

    private TextView mTv;
    private String tvText;

    private boolean textBold = true;

    /**
     * Value of android:textColor, used as the default label color when JMButtonNormalTextColor is
     * absent.
     */
    private int tvTextColor;
    /**
     * Label size in px.
     */
    private int textSize;

    /**
     * Starts from JMButtonIsViewEnabled (true by default) and is applied at the end of
     * processLogic.
     */
    private boolean isViewEnabled;

    public JMButton(Context context) {
        super(context);
    }

    public JMButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    protected int getLayoutId() {
        return R.layout.view_jm_button;
    }

    public TextView getTv(){
        return mTv;
    }

    protected void initView() {
        // The view_jm_button layout with its tv view must already be present; every text method
        // and processLogic dereference mTv.
        mTv = findViewById(R.id.tv);
    }

    @Override
    protected void initAttrs(Context context, AttributeSet attrs) {
        // Reads the plain android text, textColor and textSize before the JMButton styleable.
        // The lookup needs the ids in ascending order (textSize, textColor, text), and index 0..2
        // follow the order of this array. Missing values give null or 0.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, new int[]{
                android.R.attr.textSize,
                android.R.attr.textColor,
                android.R.attr.text
        });
        textSize = typedArray.getDimensionPixelSize(0, 0);
        tvTextColor = typedArray.getColor(1, 0);
        tvText = typedArray.getString(2);
        typedArray.recycle();
        // Must come after textSize is read above, because the JMButtonTextSize fallback in
        // initAttr uses it.
        super.initAttrs(context, attrs);
    }

    @Override
    protected void initAttr(TypedArray a) {
        textBold = a.getBoolean(R.styleable.JMButton_JMButtonTextBold, true);

        clickColor = a.getColor(R.styleable.JMButton_JMButtonClickColor, ContextCompat.getColor(getContext(), R.color.blue_pressed));
        enabledColor = a.getColor(R.styleable.JMButton_JMButtonEnabledColor, ContextCompat.getColor(getContext(), R.color.blue_disabled));
        normalColor = a.getColor(R.styleable.JMButton_JMButtonNormalColor, ContextCompat.getColor(getContext(), R.color.blue_normal));

        // Setting JMButtonRadius to 0 explicitly is the only way to get the per-corner radii,
        // since the default is 4dp.
        radius = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonRadius, JMSizeUtils.dp2px(4));

        strokeWidth = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonStrokeWidth, 0);
        strokeNormalColor = a.getColor(R.styleable.JMButton_JMButtonStrokeNormalColor, ContextCompat.getColor(getContext(), R.color.blue_normal));
        strokeClickColor = a.getColor(R.styleable.JMButton_JMButtonStrokeClickColor, ContextCompat.getColor(getContext(), R.color.blue_pressed));
        strokeEnableColor = a.getColor(R.styleable.JMButton_JMButtonStrokeEnabledColor, ContextCompat.getColor(getContext(), R.color.blue_disabled));

        // 0 means unset: processLogic replaces a 0 normal color with android:textColor and a 0
        // click color with the normal color, while a 0 disabled color is used as it is.
        clickTextColor = a.getColor(R.styleable.JMButton_JMButtonClickTextColor, 0);
        enabledTextColor = a.getColor(R.styleable.JMButton_JMButtonEnabledTextColor, 0);
        normalTextColor = a.getColor(R.styleable.JMButton_JMButtonNormalTextColor, 0);

        radiusTopLeft = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonTopLeftRadius, JMSizeUtils.dp2px(4));
        radiusTopRight = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonTopRightRadius, JMSizeUtils.dp2px(4));
        radiusBottomLeft = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonBottomLeftRadius, JMSizeUtils.dp2px(4));
        radiusBottomRight = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonBottomRightRadius, JMSizeUtils.dp2px(4));

        isViewEnabled = a.getBoolean(R.styleable.JMButton_JMButtonIsViewEnabled, true);

        // -1 is the "not set" value tested before each icon state is added.
        drawableNormalImg = a.getResourceId(R.styleable.JMButton_JMButtonDrawableNormalImg, -1);
        drawableClickImg = a.getResourceId(R.styleable.JMButton_JMButtonDrawableClickImg, -1);
        drawableEnabledImg = a.getResourceId(R.styleable.JMButton_JMButtonDrawableEnableImg, -1);
        drawableImgPadding = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonDrawableImgPadding, 0);


        // Priority is JMButtonTextSize, then android:textSize, then 14sp converted to px; for
        // example, android:textSize="16sp" alone gives 16sp in px.
        textSize = a.getDimensionPixelSize(R.styleable.JMButton_JMButtonTextSize, textSize == 0 ? JMSizeUtils.sp2px(14) : textSize);
    }

    protected int[] getAttrs() {
        return R.styleable.JMButton;
    }

    /**
     * The setText overloads write straight to the TextView and leave tvText, which processLogic
     * applies, unchanged.
     */
    public final void setText(CharSequence text) {
        mTv.setText(text);
    }

    /**
     * Looks up the string resource as a CharSequence, so any styling in the resource is kept.
     */
    public final void setText(int text) {
        mTv.setText(getContext().getResources().getText(text));
    }

    /**
     * Trims the label, so " OK " reads back as "OK".
     */
    public String getText() {
        return mTv.getText().toString().trim();
    }

    public void setText(String text) {
        mTv.setText(text);
    }

    /**
     * Sets one flat color, replacing the state-based text colors built in processLogic.
     */
    public void setTextColor(int color) {
        mTv.setTextColor(color);
    }

    /**
     * Replaces the whole state-list background with one flat shape that uses only the uniform
     * radius, so the pressed and disabled looks, the stroke and the per-corner radii are no longer
     * shown.
     */
    public void setBg(int pressedColor) {
        GradientDrawable pressed = new GradientDrawable();
        pressed.setCornerRadius(radius);
        pressed.setColor(pressedColor);
        this.setBackground(pressed);
    }

    protected void processLogic() {
        GradientDrawable normal = new GradientDrawable();
        GradientDrawable pressed = new GradientDrawable();
        GradientDrawable enabled = new GradientDrawable();

        // The uniform radius wins over the per-corner values whenever it is non-zero.
        if (radius != 0) {
            normal.setCornerRadius(radius);
            pressed.setCornerRadius(radius);
            enabled.setCornerRadius(radius);
        } else {
            // Eight values, an x/y pair per corner, in the order top-left, top-right,
            // bottom-right, bottom-left, as GradientDrawable expects.
            normal.setCornerRadii(new float[]{
                    radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft
            });
            pressed.setCornerRadii(new float[]{
                    radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft
            });
            enabled.setCornerRadii(new float[]{
                    radiusTopLeft, radiusTopLeft,
                    radiusTopRight, radiusTopRight,
                    radiusBottomRight, radiusBottomRight,
                    radiusBottomLeft, radiusBottomLeft
            });
        }

        normal.setColor(normalColor);
        pressed.setColor(clickColor);
        enabled.setColor(enabledColor);

        if (strokeWidth > 0) {
            normal.setStroke(strokeWidth, strokeNormalColor);
            pressed.setStroke(strokeWidth, strokeClickColor);
            enabled.setStroke(strokeWidth, strokeEnableColor);
        }

        // StateListDrawable uses the first entry whose states match, so order matters: pressed,
        // then focused (both showing the pressed shape), then disabled, and the empty set last as
        // the catch-all. Placed first, the empty set would hide every other state.
        StateListDrawable drawable = new StateListDrawable();
        drawable.addState(new int[]{android.R.attr.state_pressed}, pressed);
        drawable.addState(new int[]{android.R.attr.state_focused}, pressed);
        drawable.addState(new int[]{-android.R.attr.state_enabled}, enabled);
        drawable.addState(new int[]{}, normal);

        setBackground(drawable);

        // Falls back to android:textColor; if both are 0, the label color stays 0.
        if (normalTextColor == 0) {
            normalTextColor = tvTextColor;
        }

        // ColorStateList also takes the first match, so disabled comes first and wins over pressed
        // or focused; the colors array below must follow the same order.
        int[][] colorStates = new int[][]{
                new int[]{-android.R.attr.state_enabled},
                new int[]{android.R.attr.state_pressed},
                new int[]{android.R.attr.state_focused},
                new int[]{},
        };

        int normal_color = normalTextColor;
        int enabled_color = enabledTextColor;
        // Without JMButtonClickTextColor, pressed and focused text keep the normal color.
        int click_color = clickTextColor == 0 ? normalTextColor : clickTextColor;
        int[] colors = new int[]{enabled_color, click_color, click_color, normal_color};
        ColorStateList stateList = new ColorStateList(colorStates, colors);
        mTv.setTextColor(stateList);
        mTv.setText(tvText);
        mTv.getPaint().setFakeBoldText(textBold);
        // The icon states follow the same first-match order, and only states with a resource id
        // are added, so with no ids the list stays empty.
        StateListDrawable stateListDrawable = new StateListDrawable();

        if (drawableClickImg != -1) {
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), drawableClickImg));
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(getContext(), drawableClickImg));
        }

        if (drawableEnabledImg != -1) {
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, ContextCompat.getDrawable(getContext(), drawableEnabledImg));
        }

        if (drawableNormalImg != -1) {
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), drawableNormalImg));
        }

        mTv.setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);

        // textSize already holds pixels, so the unit is PX to avoid scaling it twice.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);

        mTv.setCompoundDrawablePadding(drawableImgPadding);

        // Runs last, so the disabled background, text color and icon states all take effect
        // together.
        setEnabled(isViewEnabled);
    }

    public boolean getViewEnabled() {
        return isViewEnabled;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // The flag is stored so getViewEnabled reports it, and the TextView is switched too
        // because its text color and icon follow its own enabled state, not the container's.
        isViewEnabled = enabled;
        super.setEnabled(enabled);
        mTv.setEnabled(enabled);
    }

    @Override
    protected void setListener() {

    }
}
