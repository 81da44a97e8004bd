/*
 * Draws a dashed line as the view's own background: attributes give its color, thickness, dash
 * length and gap, and processLogic turns them into a line-shaped GradientDrawable.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseView;

public class JMLine extends JMBaseView {



    private int lineColor;


    private int width;

    private int dashGap;
    private int dashWidth;


    public JMLine(Context context) {
        this(context, null);
    }

    public JMLine(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public JMLine(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // When an attribute is absent, the defaults are the color resource select_6, a half-dp
        // thickness, and 4dp dashes with 2dp gaps; every size is kept in pixels.
        lineColor = typedArray.getColor(R.styleable.JMLine_JMLineColor, ContextCompat.getColor(getContext(), R.color.select_6));
        width = typedArray.getDimensionPixelSize(R.styleable.JMLine_JMLineWidth, JMSizeUtils.dp2px(0.5F));

        dashGap = typedArray.getDimensionPixelSize(R.styleable.JMLine_JMLineDashGap, JMSizeUtils.dp2px(2));
        dashWidth = typedArray.getDimensionPixelSize(R.styleable.JMLine_JMLineDashWidth, JMSizeUtils.dp2px(4));
    }

    @Override
    protected void initView() {
        // Software rendering is requested because a line-shaped GradientDrawable's dashed stroke
        // is commonly not drawn as dashes under hardware acceleration.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMLine;
    }

    @Override
    protected void processLogic() {
        GradientDrawable dotgd = new GradientDrawable();
        dotgd.setShape(GradientDrawable.LINE);
        // A LINE shape strokes horizontally across the bounds at mid-height, so the view's width
        // sets the line length.
        dotgd.setStroke(width, lineColor,dashWidth,dashGap);
        setBackground(dotgd);
    }

    @Override
    protected void setListener() {

    }




}
