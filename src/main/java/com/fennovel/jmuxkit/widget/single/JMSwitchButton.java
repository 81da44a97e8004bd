/*
 * Custom CompoundButton that draws its whole look itself: a rounded back, optional text and a
 * thumb placed by a progress value from 0 to 1. The constructor reads sizes, colours and text from
 * attributes. setChecked, which CompoundButton's click toggle reaches, moves progress either at
 * once or with a ValueAnimator. onMeasure sizes the back to fit both the thumb's travel and the
 * wider label, and onDraw derives the back colour, the text side and the thumb position from
 * progress, so every animation frame redraws all three.
 */
package com.fennovel.jmuxkit.widget.single;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.widget.CompoundButton;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;

/**
 * 开关按钮：圆角底板上一个滑块，关在左、开在右。
 * A click toggles it (listeners set with setOnCheckedChangeListener hear each change) and the thumb
 * slides over in JMSwitchAnimationDuration ms. The back takes JMSwitchNormalColor when off,
 * JMSwitchClickColor when on (by default the tint colour, else the checked colour of
 * JMSwitchBackColor) and JMSwitchEnabledColor when disabled; with JMSwitchFadeBack it blends between
 * off and on while the thumb moves. JMSwitchTextOn / JMSwitchTextOff are written on the side the
 * thumb leaves free.
 */
public class JMSwitchButton extends CompoundButton {

    private Drawable backDrawable;
    private Drawable thumbDrawable;
    private int onColor;
    private int offColor;
    private int disabledColor;
    private int thumbColor;
    private int thumbWidth;
    private int thumbHeight;
    private int thumbRadius;
    private int backRadius;
    private final Rect thumbMargin = new Rect();
    private float thumbRangeRatio;
    private int animationDuration;
    private boolean fadeBack;
    private CharSequence textOn;
    private CharSequence textOff;
    private int textThumbInset;
    private int textExtra;
    private int textAdjust;
    /**
     * Thumb position: 0 is off (left), 1 is on (right). Set by setChecked, which CompoundButton's
     * constructor already calls, so it has no initialiser.
     */
    private float progress;
    private ValueAnimator animator;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    public JMSwitchButton(Context context) {
        this(context, null);
    }

    public JMSwitchButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMSwitchButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.JMSwitchButton, defStyleAttr, 0);
        // Without JMSwitchBackColor, the library's colour list supplies the checked and default
        // colours used below.
        ColorStateList back = a.getColorStateList(R.styleable.JMSwitchButton_JMSwitchBackColor);
        if (back == null) {
            back = ContextCompat.getColorStateList(context, R.color.jm_switch_md_back_color);
        }
        // Chain of fallbacks: the tint defaults to the list's checked colour, the on colour to the
        // tint, the off colour to the list's default colour, and the disabled colour to the off
        // colour.
        int tint = a.getColor(R.styleable.JMSwitchButton_JMSwitchTintColor,
                back.getColorForState(new int[]{android.R.attr.state_checked}, back.getDefaultColor()));
        onColor = a.getColor(R.styleable.JMSwitchButton_JMSwitchClickColor, tint);
        offColor = a.getColor(R.styleable.JMSwitchButton_JMSwitchNormalColor, back.getDefaultColor());
        disabledColor = a.getColor(R.styleable.JMSwitchButton_JMSwitchEnabledColor, offColor);
        backDrawable = a.getDrawable(R.styleable.JMSwitchButton_JMSwitchBackDrawable);
        thumbDrawable = a.getDrawable(R.styleable.JMSwitchButton_JMSwitchThumbDrawable);
        thumbColor = a.getColor(R.styleable.JMSwitchButton_JMSwitchThumbColor, Color.WHITE);
        thumbWidth = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbWidth, JMSizeUtils.dp2px(20));
        thumbHeight = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbHeight, JMSizeUtils.dp2px(20));
        // JMSwitchThumbMargin sets all four sides; a side's own attribute wins over it.
        int margin = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbMargin, JMSizeUtils.dp2px(2));
        // The Rect holds the four margins rather than a rectangle, in the order left, top, right,
        // bottom.
        thumbMargin.set(a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbMarginLeft, margin),
                a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbMarginTop, margin),
                a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbMarginRight, margin),
                a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbMarginBottom, margin));
        // Half the smaller side rounds the thumb fully: 20 by 20 px gives radius 10.
        thumbRadius = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchThumbRadius, Math.min(thumbWidth, thumbHeight) / 2);
        // Half the back's inner height makes its ends round: a thumb of 20 plus margins of 2 and 2
        // gives 12.
        backRadius = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchBackRadius,
                (thumbHeight + thumbMargin.top + thumbMargin.bottom) / 2);
        // The thumb's moving room inside the margins is thumbWidth * ratio.
        thumbRangeRatio = a.getFloat(R.styleable.JMSwitchButton_JMSwitchThumbRangeRatio, 1.8f);
        animationDuration = a.getInt(R.styleable.JMSwitchButton_JMSwitchAnimationDuration, 250);
        fadeBack = a.getBoolean(R.styleable.JMSwitchButton_JMSwitchFadeBack, true);
        textOn = a.getText(R.styleable.JMSwitchButton_JMSwitchTextOn);
        textOff = a.getText(R.styleable.JMSwitchButton_JMSwitchTextOff);
        // Inset: how far the text may reach under the thumb; extra: room on each side of the text;
        // adjust: shift of the text towards the thumb.
        textThumbInset = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchTextThumbInset, 0);
        textExtra = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchTextExtra, 0);
        textAdjust = a.getDimensionPixelSize(R.styleable.JMSwitchButton_JMSwitchTextAdjust, 0);
        a.recycle();
        // Clickable, so a click reaches CompoundButton's toggle and from there setChecked.
        setClickable(true);
    }

    /**
     * Slides the thumb once the view has been laid out; before that it jumps.
     */
    @Override
    public void setChecked(boolean checked) {
        // The superclass updates the checked state and notifies listeners before the thumb starts
        // moving.
        super.setChecked(checked);
        float target = checked ? 1 : 0;
        if (animator != null) {
            animator.cancel();
        }
        // Either check alone also covers the call from CompoundButton's constructor, when this
        // class's fields are still zero and nothing is laid out.
        if (!isLaidOut() || animationDuration <= 0) {
            progress = target;
            invalidate();
            return;
        }
        // Starts from the thumb's current place and scales the time by the distance left: with 250
        // ms, reversing at progress 0.4 towards 1 takes 150 ms.
        animator = ValueAnimator.ofFloat(progress, target).setDuration((long) (animationDuration * Math.abs(target - progress)));
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    private float textWidth(CharSequence text) {
        // Measured with the TextView's own paint, so the text size attribute applies.
        return text == null ? 0 : getPaint().measureText(text, 0, text.length());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float text = Math.max(textWidth(textOn), textWidth(textOff));
        // Inner width is the larger of the thumb's travel room and the thumb plus the widest text
        // plus its side room, less the inset: thumb 20, ratio 1.8, text 30, extra 4 and inset 0
        // give max(36, 58) = 58.
        int inner = Math.max((int) (thumbWidth * thumbRangeRatio),
                text > 0 ? thumbWidth + (int) Math.ceil(text) + 2 * textExtra - textThumbInset : 0);
        int width = inner + thumbMargin.left + thumbMargin.right + getPaddingLeft() + getPaddingRight();
        int height = thumbHeight + thumbMargin.top + thumbMargin.bottom + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void drawableStateChanged() {
        // Passes the view's state to both drawables, so state lists can follow checked, pressed or
        // enabled.
        super.drawableStateChanged();
        if (backDrawable != null) {
            backDrawable.setState(getDrawableState());
        }
        if (thumbDrawable != null) {
            thumbDrawable.setState(getDrawableState());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // super.onDraw is not called, so what follows is the switch's whole appearance; rect first
        // holds the back and is then reused for the thumb.
        rect.set(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (backDrawable != null) {
            backDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            backDrawable.draw(canvas);
        } else {
            // Disabled wins over everything else. With fadeBack the colour mixes by progress,
            // half-way at 0.5; otherwise it switches on isChecked.
            paint.setColor(!isEnabled() ? disabledColor
                    : fadeBack ? ColorUtils.blendARGB(offColor, onColor, progress) : isChecked() ? onColor : offColor);
            canvas.drawRoundRect(rect, backRadius, backRadius, paint);
        }
        // Distance the thumb's left edge travels from off to on.
        float free = rect.width() - thumbMargin.left - thumbMargin.right - thumbWidth;
        // The label changes at the half-way point of the slide.
        CharSequence text = progress > 0.5f ? textOn : textOff;
        if (text != null) {
            // Text is centred in the side the thumb leaves free, widened by the inset and shifted
            // by textAdjust towards the thumb: free 38 and margin 2 put the on text's centre 21 px
            // from the back's left edge.
            float room = free + textThumbInset;
            float cx = progress > 0.5f ? rect.left + thumbMargin.left + room / 2 + textAdjust
                    : rect.right - thumbMargin.right - room / 2 - textAdjust;
            TextPaint textPaint = getPaint();
            textPaint.setColor(getCurrentTextColor());
            // Subtracting half of ascent plus descent puts the glyphs' vertical middle on the
            // back's centre line.
            canvas.drawText(text, 0, text.length(), cx - textWidth(text) / 2,
                    rect.centerY() - (textPaint.descent() + textPaint.ascent()) / 2, textPaint);
        }
        // At progress 0.5 the thumb sits half of free to the right of its off place.
        float left = rect.left + thumbMargin.left + free * progress;
        float top = rect.top + thumbMargin.top;
        // Overwrites the back rectangle; the text code above has already used it.
        rect.set(left, top, left + thumbWidth, top + thumbHeight);
        if (thumbDrawable != null) {
            thumbDrawable.setBounds((int) rect.left, (int) rect.top, (int) rect.right, (int) rect.bottom);
            thumbDrawable.draw(canvas);
        } else {
            paint.setColor(thumbColor);
            canvas.drawRoundRect(rect, thumbRadius, thumbRadius, paint);
        }
    }
}
