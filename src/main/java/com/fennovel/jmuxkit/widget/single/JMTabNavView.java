/*
 * Builds a horizontal tab bar as a radio group. Attributes read in initAttr fill the fields, then
 * processLogic loads the label array, creates one RadioButton per label through notifyRadioGroup,
 * paints the rounded background and installs an internal checked-change listener. That listener
 * bolds and enlarges the newly checked button, restores the previous one through lastRb, then
 * forwards the event to the optional listener. Button backgrounds are state lists chosen by
 * showType: a rounded pill, or a bar along the bottom of the checked tab. processLogic relies on
 * initAttr having filled texts and the size and colour fields first.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.widget.JMBaseRadioGroup;

/**
 * 导航栏
 */

public class JMTabNavView extends JMBaseRadioGroup {

    /**
     * SHOW_2 and SHOW_3 both get the pill background, while SHOW_MORE and any other value get the
     * bottom bar.
     */
    private static final int SHOW_2 = 0,SHOW_3 = 1,SHOW_MORE = 2;
    /**
     * Sizes are pixels from getDimensionPixelSize. texts is a string-array resource id or -1.
     * checkNum is the index, and also the id, of the tab checked at creation.
     */
    private int paddingLeft,paddingTop,paddingRight,paddingBottom,radius,
            clickTextSize,textNormalColor,textCheckColor,texts,radioButtonRadius,
            radioButtonNormalColor,radioButtonCheckColor,showType,bgColor,marginLeft,marginTop,showTypeLineHeight,
            showTypeLineWidth,normalTextSize,checkNum;
    private Boolean isUseBgColor;
    private OnCheckedChangeListener listener;
    /**
     * The last checked button, set back to normal style on the next change; null when nothing is
     * checked.
     */
    private RadioButton lastRb;
    private String[] textList;
    private boolean isUseWeight;

    public JMTabNavView(Context context) {
        super(context);
    }

    public JMTabNavView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void initView() {
        setOrientation(LinearLayout.HORIZONTAL);
    }

    @Override
    protected void initAttr(TypedArray mTypedArray) {
        paddingLeft = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewPaddingLeft,0);
        paddingTop = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewPaddingTop,0);
        paddingRight = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewPaddingRight,0);
        paddingBottom = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewPaddingBottom,0);
        radius = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewRadius,0);
        // The default 16 is used as raw pixels, since getDimensionPixelSize does not scale its
        // default. normalTextSize falls back to this value, so both sizes match unless it is set.
        clickTextSize = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewClickTextSize, 16);
        normalTextSize = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewNormalTextSize, clickTextSize);
        textNormalColor = mTypedArray.getColor(R.styleable.JMTabNavView_JMTabNavViewTextNormalColor,-1);
        textCheckColor = mTypedArray.getColor(R.styleable.JMTabNavView_JMTabNavViewTextCheckColor,-1);
        texts = mTypedArray.getResourceId(R.styleable.JMTabNavView_JMTabNavViewTexts,-1);
        showType = mTypedArray.getInt(R.styleable.JMTabNavView_JMTabNavViewShowType,0);
        isUseBgColor = mTypedArray.getBoolean(R.styleable.JMTabNavView_JMTabNavViewIsUseBgColor,true);
        bgColor = mTypedArray.getColor(R.styleable.JMTabNavView_JMTabNavViewBgColor,-1);
        radioButtonRadius = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewRadioButtonRadius,0);
        radioButtonNormalColor = mTypedArray.getColor(R.styleable.JMTabNavView_JMTabNavViewRadioButtonNormalColor,-1);
        radioButtonCheckColor = mTypedArray.getColor(R.styleable.JMTabNavView_JMTabNavViewRadioButtonCheckColor,-1);
        marginLeft = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewMarginLeft, 0);
        marginTop = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewMarginTop,0);
        showTypeLineWidth = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewShowTypeLineWidth,0);
        showTypeLineHeight = mTypedArray.getDimensionPixelSize(R.styleable.JMTabNavView_JMTabNavViewShowTypeLineHeight,0);
        isUseWeight = mTypedArray.getBoolean(R.styleable.JMTabNavView_JMTabNavViewIsUseWeight,false);
        checkNum = mTypedArray.getInt(R.styleable.JMTabNavView_JMTabNavViewCheckNum,0);
    }

    @Override
    protected void processLogic(AttributeSet attrs) {
        // With no texts attribute, textList stays null unless setTextList ran earlier, and
        // notifyRadioGroup then adds no buttons.
        if(texts!= -1){
            textList = getResources().getStringArray(texts);
        }
        // Buttons are built before the listener below is set, so the preselected tab never passes
        // through it. lastRb is set to it here so the first change resets its size.
        notifyRadioGroup();
        // A button checked before addView makes RadioGroup record its id. If checkNum is outside
        // 0..n-1, nothing is checked, the id is -1 and the lookup gives null, which the listener's
        // null check covers.
        lastRb = findViewById(getCheckedRadioButtonId());
        if(isUseBgColor){
            GradientDrawable bgdrawable = new GradientDrawable();
            bgdrawable.setCornerRadius(radius);
            bgdrawable.setColor(bgColor);
            setBackground(bgdrawable);
        }
        // The preselected tab starts at clickTextSize but at normal weight, because bolding
        // happens only here. Example: tabs 0, 1, 2 with checkNum 0; tapping 2 makes button 2 bold
        // at clickTextSize, sets button 0 to normal weight at normalTextSize, and lastRb becomes
        // button 2.
        setOnCheckedChangeListener((group, checkedId) -> {
            RadioButton rb = group.findViewById(checkedId);
            rb.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            rb.setTextSize(TypedValue.COMPLEX_UNIT_PX, clickTextSize);
            if(lastRb!= null){
                lastRb.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                lastRb.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }
            lastRb = rb;

            // This is set only through the two-argument setter with isDirect false.
            if(listener != null)
                listener.onCheckedChanged(group,checkedId);
        });
    }



    /**
     * With isDirect true, the given listener replaces the internal one, so tabs no longer change
     * weight or size. With false, it is stored and called after the styling step. If processLogic
     * runs after a direct set, its own listener replaces the given one.
     */
    public void setOnCheckedChangeListener(OnCheckedChangeListener listener,boolean isDirect){
        if(isDirect){
            setOnCheckedChangeListener(listener);
            return;
        }else{
            this.listener = listener;
        }
    }

    /**
     * Appends one button per entry of textList and keeps the buttons already present, so calling
     * it again after setTextList adds to them.
     */
    public void notifyRadioGroup() {
        int len = 0;
        if(textList != null && textList.length > 0)
            len = textList.length;

        for (int i = 0; i < len ; i++) {
            RadioButton radioButton = new RadioButton(getContext());
            RadioGroup.LayoutParams params;
            // With weight, each tab gets width 0 and weight 1, so n tabs share the bar's width
            // equally; otherwise each tab wraps its text.
            if(isUseWeight){
                params = new RadioGroup.LayoutParams(0,
                        ViewGroup.LayoutParams.WRAP_CONTENT,1);
            }else{
                params = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.setMargins(marginLeft, marginTop, marginLeft, marginTop);
            if(textList != null && i < textList.length)
            radioButton.setText(textList[i]);

            // checkNum is compared with the loop index, which is also the id set below, so
            // checkNum 1 checks the second tab.
            if(i == checkNum){
                radioButton.setChecked(true);
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, clickTextSize);
            }else{
                radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, normalTextSize);
            }
            radioButton.setTextColor(getColor());
            radioButton.setGravity(Gravity.CENTER);
            if(showType == SHOW_2 || showType == SHOW_3){
                radioButton.setBackground(show2RadioButtonBg());
            }else{
                radioButton.setBackground(showMoreRadioButtonBg());
            }
            // Hides the radio circle, so only the background and text show.
            radioButton.setButtonDrawable(android.R.color.transparent);


            // Ids are the indexes 0..n-1, which the checked-change callback and
            // getCheckedRadioButtonId report.
            radioButton.setId(i);
            radioButton.setPadding(paddingLeft,paddingTop,paddingRight,paddingBottom);
            addView(radioButton,params);
        }

    }

    /**
     * Checked tabs get a rounded rectangle in radioButtonCheckColor and unchecked tabs get one in
     * radioButtonNormalColor, both with radioButtonRadius corners.
     */
    private Drawable show2RadioButtonBg(){
        GradientDrawable iBgNormal = new GradientDrawable();
        iBgNormal.setCornerRadius(radioButtonRadius);
        iBgNormal.setColor(radioButtonNormalColor);

        GradientDrawable iBgCheck = new GradientDrawable();
        iBgCheck.setCornerRadius(radioButtonRadius);
        iBgCheck.setColor(radioButtonCheckColor);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked},iBgCheck);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked},iBgNormal);

        return stateListDrawable;
    }

    /**
     * For the checked state, draws a bar in radioButtonCheckColor anchored bottom-centre. Its
     * height comes from showTypeLineWidth and its layer width from showTypeLineHeight.
     */
    private Drawable showMoreRadioButtonBg(){
        GradientDrawable solidDrawable = new GradientDrawable();
        solidDrawable.setShape(GradientDrawable.RECTANGLE);
        solidDrawable.setSize(solidDrawable.getIntrinsicWidth(), showTypeLineWidth);
        solidDrawable.setColor(radioButtonCheckColor);
        solidDrawable.setCornerRadius(radioButtonRadius);

        LayerDrawable layerDrawable = new LayerDrawable(new Drawable[]{solidDrawable});
        layerDrawable.setLayerGravity(0, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        layerDrawable.setLayerWidth(0, showTypeLineHeight);

        GradientDrawable iBgNormal = new GradientDrawable();
        solidDrawable.setColor(radioButtonCheckColor);

        // The unchecked state uses a GradientDrawable with no colour set on it.
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked},layerDrawable);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked},iBgNormal);

        return stateListDrawable;
    }

    /**
     * ColorStateList uses the first entry that matches, so checked buttons take textCheckColor
     * before the second entry is tried. The second entry gives textNormalColor to states that are
     * not focused.
     */
    private ColorStateList getColor(){
        int[] colors = new int[]{textCheckColor,textNormalColor};
        int[][] states = new int[2][];
        states[0] = new int[]{android.R.attr.state_checked};
        states[1] = new int[]{-android.R.attr.state_focused};
        ColorStateList colorList = new ColorStateList(states, colors);
        return colorList;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMTabNavView;
    }

    /**
     * Only later checked changes, made through the internal listener, use the new size; buttons
     * already drawn keep their current size.
     */
    public void setClickTextSize(int clickTextSize) {
        this.clickTextSize = clickTextSize;
    }

    /**
     * Takes effect only on the next notifyRadioGroup call.
     */
    public void setTextList(String[] textList) {
        this.textList = textList;
    }
}
