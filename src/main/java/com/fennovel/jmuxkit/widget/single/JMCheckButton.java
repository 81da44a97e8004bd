/*
 * A check-style compound button whose background, text color and icon are built from the
 * JMCheckButton styleable instead of drawables set in XML. initAttr reads every value into fields,
 * and processLogic then builds the look in one of two modes. With a non-zero JMCheckButtonWidth it
 * draws only a rounded outline in normalColor, which may be dashed. Otherwise it builds a filled
 * background for the checked, disabled and unchecked states, plus state-based text colors when all
 * three text colors are given. In both modes an optional icon is placed left or right of the text
 * according to drawableMode.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseCompoundButton;

public class JMCheckButton extends JMBaseCompoundButton {
    //默认颜色
    private int normalColor;
    /**
     * Outline width in px; any non-zero value selects outline mode, in which the check, disabled
     * and text colors are not used.
     */
    private int width;
    private int radius;
    /**
     * Dash length and gap in px; a dash width of 0 gives a solid outline.
     */
    private int dashWidth;
    private int dashGap;

    //被选择的颜色
    private int checkColor;
    //不可用时的颜色
    private int enabledColor;

    //默认文字颜色
    private int normalTextColor;
    //被选择的文字颜色
    private int checkTextColor;
    //不可用时的文字颜色
    private int enabledTextColor;

    private boolean textBold = true;

    private int drawable;
    private int clickDrawable;
    private int drawablePadding;



    /**
     * 1, the default, puts the icon on the left; any other value puts it on the right.
     */
    private int drawableMode;
    public JMCheckButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public JMCheckButton(Context context) {
        this(context, null);
    }

    public JMCheckButton(Context context, AttributeSet attrs) {
        // Passes the AppCompat checkboxStyle theme attribute as the default style, so values not
        // set here come from the theme's checkbox style.
        this(context, attrs, androidx.appcompat.R.attr.checkboxStyle);
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMCheckButton;
    }

    @Override
    protected void initAttr(TypedArray a) {
        width = a.getDimensionPixelSize(R.styleable.JMCheckButton_JMCheckButtonWidth, 0);
        dashGap = a.getDimensionPixelSize(R.styleable.JMCheckButton_JMCheckButtonDashGap, 0);
        dashWidth = a.getDimensionPixelSize(R.styleable.JMCheckButton_JMCheckButtonDashWidth, 0);
        radius = a.getDimensionPixelSize(R.styleable.JMCheckButton_JMCheckButtonRadius, 0);
        // Colors default to 0, which is fully transparent if used unset in a fill or stroke.
        normalColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonNormalColor, 0);
        checkColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonCheckColor, 0);
        enabledColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonEnabledColor, 0);
        normalTextColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonNormalTextColor, 0);
        checkTextColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonCheckTextColor, 0);
        enabledTextColor = a.getColor(R.styleable.JMCheckButton_JMCheckButtonEnabledTextColor, 0);

        textBold = a.getBoolean(R.styleable.JMCheckButton_JMCheckButtonTextBold, true);

        drawable = a.getResourceId(R.styleable.JMCheckButton_JMCheckButtonDrawable, -1);
        clickDrawable = a.getResourceId(R.styleable.JMCheckButton_JMCheckButtonClickDrawable, -1);
        drawableMode = a.getInt(R.styleable.JMCheckButton_JMCheckButtonDrawableMode,1);
        // Space between the icon and the text, 8dp unless given.
        drawablePadding = a.getDimensionPixelSize(R.styleable.JMCheckButton_JMCheckButtonDrawablePadding, JMSizeUtils.dp2px(8));
    }

    @Override
    protected void processLogic(@Nullable AttributeSet attrs) {
        getPaint().setFakeBoldText(textBold);

        GradientDrawable normalGradientDrawable = new GradientDrawable();
        // Outline mode sets one plain drawable, so checking or disabling the button does not
        // change the background.
        if (width != 0) {
            normalGradientDrawable.setCornerRadius(radius);
            normalGradientDrawable.setStroke(width, normalColor, dashWidth, dashGap);
            setBackground(normalGradientDrawable);
        } else {
            GradientDrawable checkGradientDrawable = new GradientDrawable();
            GradientDrawable enabledGradientDrawable = new GradientDrawable();

            normalGradientDrawable.setCornerRadius(radius);
            checkGradientDrawable.setCornerRadius(radius);
            enabledGradientDrawable.setCornerRadius(radius);

            normalGradientDrawable.setColor(normalColor);
            checkGradientDrawable.setColor(checkColor);
            enabledGradientDrawable.setColor(enabledColor);

            StateListDrawable stateListDrawable = new StateListDrawable();
            // The first match wins: checked comes before disabled, so a checked, disabled button
            // shows the checked color, and the disabled color only shows while unchecked.
            stateListDrawable.addState(new int[]{android.R.attr.state_checked}, checkGradientDrawable);
            stateListDrawable.addState(new int[]{-android.R.attr.state_enabled}, enabledGradientDrawable);
            stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, normalGradientDrawable);
            setBackground(stateListDrawable);

            // Set only when all three text colors are non-zero; otherwise the text keeps the color
            // it got from its style.
            if (checkTextColor != 0 && enabledTextColor != 0 && normalTextColor != 0) {
                int[][] states = new int[3][];
                states[0] = new int[]{android.R.attr.state_checked};
                states[1] = new int[]{-android.R.attr.state_enabled};
                states[2] = new int[]{-android.R.attr.state_checked};

                // Same order as the states above: checked, disabled, unchecked.
                int[] colors = new int[3];
                colors[0] = checkTextColor;
                colors[1] = enabledTextColor;
                colors[2] = normalTextColor;
                ColorStateList colorStateList = new ColorStateList(states, colors);
                setTextColor(colorStateList);
            }

        }

        // The icon is added only when JMCheckButtonDrawable is set; pressed and focused use
        // JMCheckButtonClickDrawable, or the same drawable when that is absent.
        if (drawable != -1) {
            StateListDrawable stateListDrawable = new StateListDrawable();
            stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, ContextCompat.getDrawable(getContext(), clickDrawable == -1 ? drawable : clickDrawable));
            stateListDrawable.addState(new int[]{android.R.attr.state_focused}, ContextCompat.getDrawable(getContext(), clickDrawable == -1 ? drawable : clickDrawable));
            stateListDrawable.addState(new int[]{}, ContextCompat.getDrawable(getContext(), drawable));

            setCompoundDrawablePadding(drawablePadding);
            if (drawableMode == 1) {
                setCompoundDrawablesWithIntrinsicBounds(stateListDrawable, null, null, null);
            } else {
                setCompoundDrawablesWithIntrinsicBounds(null, null, stateListDrawable, null);
            }
        }
    }


    @Override
    protected void initView() {

    }
}
