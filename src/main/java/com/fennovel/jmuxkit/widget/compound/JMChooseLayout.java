/*
 * Builds a titled row whose lower part is one of three controls chosen by showType: a two-option
 * RadioGroup (0), a pair of independent CheckBoxes (1), or a number display with minus and add
 * images (2). initAttr copies the styled XML attributes into fields, with fallback sizes and
 * colors. initView looks up the child views of the inflated layout, and processLogic then applies
 * the stored fields to those views, so it depends on both having run first. The radio and checkbox
 * modes share one set of text, color, size and fake-bold settings and one pair of indicator
 * drawables. Getters expose the inner views so callers can attach their own listeners and read or
 * change the number.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

public class JMChooseLayout extends JMBaseLlCompositeView {

    /**
     * showType picks the mode in processLogic. paddingLeft is also used for the right side and
     * paddingTop for the bottom.
     */
    private int showType, paddingLeft, paddingTop;
    private ImageView mMinus, mAdd;
    private String radioButtonStr01, radioButtonStr02;
    private String title;
    private int titleSize, radioButtonSize;
    private int titleColor, radioButtonColor;
    private boolean titleIsFakeBoldText, radioButtonIsFakeBoldText;
    /**
     * Drawable resource ids, -1 when the attribute is absent. Both must be set for the custom
     * checked indicator to be applied.
     */
    private int radioButtonDrawable, radioButtonCheckoutDrawable;
    /**
     * -1 skips any preselection, and any value other than 0 or -1 selects the second option.
     */
    private int radioButtonCheckId;//0=左边选择，1=右边选择
    private RadioGroup mRadioGroup;
    private RadioButton mRadioBtn01, mRadioBtn02;
    private TextView mTitle;
    private String numStr;
    private int numColor, numSize, numPaddingLeft, numPaddingTop, numBgColor, numMinWidth, numMinHeight;
    /**
     * -1 when not set, in which case the layout's own images stay in place.
     */
    private int numMinus, numAdd;
    private TextView mNum;
    private LinearLayout mNumLayout;
    /**
     * Shown only in mode 1 and not grouped, so both boxes can be checked at the same time.
     */
    private CheckBox cb01, cb02;
    private LinearLayout mCbLayout;

    public JMChooseLayout(Context context) {
        super(context);
    }

    public JMChooseLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMChooseLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_choose;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMChooseLayout;
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // Defaults to 0, the radio mode. A value other than 0, 1 or 2 leaves the visibility of all
        // three sections as the layout declares it.
        showType = typedArray.getInt(R.styleable.JMChooseLayout_JMChooseLayoutShowType, 0);
        // Fallbacks are converted from dp to pixels so that every stored dimension is in raw
        // pixels.
        paddingLeft = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutPaddingLeft, JMSizeUtils.dp2px(16));
        paddingTop = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutPaddingTop, JMSizeUtils.dp2px(18.0f));

        //title相关
        title = typedArray.getString(R.styleable.JMChooseLayout_JMChooseLayoutTitle);
        titleSize = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutTitleSize, JMSizeUtils.sp2px(16));
        titleColor = typedArray.getColor(R.styleable.JMChooseLayout_JMChooseLayoutTitleColor, ContextCompat.getColor(getContext(), R.color.title_1));
        titleIsFakeBoldText = typedArray.getBoolean(R.styleable.JMChooseLayout_JMChooseLayoutTitleIsFakeBoldText, true);

        //RadioButton相关
        radioButtonStr01 = typedArray.getString(R.styleable.JMChooseLayout_JMChooseLayoutRadioButton01);
        radioButtonStr02 = typedArray.getString(R.styleable.JMChooseLayout_JMChooseLayoutRadioButton02);
        radioButtonIsFakeBoldText = typedArray.getBoolean(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonIsFakeBoldText, false);
        radioButtonSize = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonSize, JMSizeUtils.sp2px(14));
        radioButtonColor = typedArray.getColor(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonColor, ContextCompat.getColor(getContext(), R.color.title_1));
        // getResourceId returns the -1 fallback when the attribute is missing, and processLogic
        // tests against that sentinel.
        radioButtonDrawable = typedArray.getResourceId(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonDrawable, -1);
        radioButtonCheckoutDrawable = typedArray.getResourceId(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonCheckDrawable, -1);
        // The default of 0 preselects the first option in both the radio and checkbox modes.
        radioButtonCheckId = typedArray.getInt(R.styleable.JMChooseLayout_JMChooseLayoutRadioButtonCheckId, 0);

        numStr = typedArray.getString(R.styleable.JMChooseLayout_JMChooseLayoutNum);
        numSize = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutNumSize, JMSizeUtils.sp2px(14));
        numColor = typedArray.getColor(R.styleable.JMChooseLayout_JMChooseLayoutNumColor, ContextCompat.getColor(getContext(), R.color.title_1));
        numPaddingLeft = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutNumPaddingLeft, JMSizeUtils.dp2px(9));
        numPaddingTop = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutNumPaddingTop, JMSizeUtils.dp2px(3));
        numBgColor = typedArray.getColor(R.styleable.JMChooseLayout_JMChooseLayoutNumBgColor, ContextCompat.getColor(getContext(), R.color.bg_7));
        numMinWidth = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutNumMinWidth, JMSizeUtils.sp2px(24));
        numMinHeight = typedArray.getDimensionPixelSize(R.styleable.JMChooseLayout_JMChooseLayoutNumMinHeight, JMSizeUtils.sp2px(24));

        numMinus = typedArray.getResourceId(R.styleable.JMChooseLayout_JMChooseLayoutNumMinus, -1);
        numAdd = typedArray.getResourceId(R.styleable.JMChooseLayout_JMChooseLayoutNumAdd, -1);
    }

    @Override
    protected void initView() {
        // With the defaults this gives 16dp on the left and right and 18dp on the top and bottom.
        setPadding(paddingLeft, paddingTop, paddingLeft, paddingTop);
        mTitle = findViewById(R.id.title);
        mRadioGroup = findViewById(R.id.radio_group);
        mRadioBtn01 = findViewById(R.id.radio_btn01);
        mRadioBtn02 = findViewById(R.id.radio_btn02);
        mMinus = findViewById(R.id.minus);
        mAdd = findViewById(R.id.add);
        mNum = findViewById(R.id.num);
        mNumLayout = findViewById(R.id.num_layout);
        cb01 = findViewById(R.id.cb01);
        cb02 = findViewById(R.id.cb02);
        mCbLayout = findViewById(R.id.cb_layout);
    }

    public RadioGroup getRadioGroup() {
        return mRadioGroup;
    }

    /**
     * Replaces any listener already on the group. It needs initView to have run, or mRadioGroup is
     * still null.
     */
    public void setOnCheckedChangeListener(RadioGroup.OnCheckedChangeListener listener) {
        mRadioGroup.setOnCheckedChangeListener(listener);
    }

    public RadioButton getRadioBtn01() {
        return mRadioBtn01;
    }

    public RadioButton getRadioBtn02() {
        return mRadioBtn02;
    }

    public TextView getNum() {
        return mNum;
    }

    @Override
    protected void setListener() {
    }

    public ImageView getMinus() {
        return mMinus;
    }

    public ImageView getAdd() {
        return mAdd;
    }

    @Override
    protected void processLogic() {
        // The title is styled the same way whatever the mode.
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize);
        mTitle.setTextColor(titleColor);
        mTitle.getPaint().setFakeBoldText(titleIsFakeBoldText);

        if (showType == 0) {
            mRadioGroup.setVisibility(VISIBLE);
            mNumLayout.setVisibility(GONE);
            mCbLayout.setVisibility(GONE);

            // If only one of the two ids is supplied, the buttons keep the drawables from the
            // layout.
            if (radioButtonDrawable != -1 && radioButtonCheckoutDrawable != -1) {
                // radioButtonBg is called once per button, so each button gets its own
                // StateListDrawable rather than two views sharing one drawable's checked state.
                mRadioBtn01.setCompoundDrawablesWithIntrinsicBounds(radioButtonBg(), null, null, null);
                mRadioBtn02.setCompoundDrawablesWithIntrinsicBounds(radioButtonBg(), null, null, null);
            }
            if (radioButtonCheckId != -1) {
                // RadioGroup.check takes the child view's id, and the group clears the other
                // button when the new one becomes checked.
                mRadioGroup.check((radioButtonCheckId == 0 ? mRadioBtn01 : mRadioBtn02).getId());
            }

            setRadioButtonData(mRadioBtn01, radioButtonColor, radioButtonStr01, radioButtonSize, radioButtonIsFakeBoldText);
            setRadioButtonData(mRadioBtn02, radioButtonColor, radioButtonStr02, radioButtonSize, radioButtonIsFakeBoldText);
        } else if (showType == 1) {
            mRadioGroup.setVisibility(GONE);
            mNumLayout.setVisibility(GONE);
            mCbLayout.setVisibility(VISIBLE);

            if (radioButtonDrawable != -1 && radioButtonCheckoutDrawable != -1) {
                cb01.setCompoundDrawablesWithIntrinsicBounds(radioButtonBg(), null, null, null);
                cb02.setCompoundDrawablesWithIntrinsicBounds(radioButtonBg(), null, null, null);
            }
            // The checkboxes are independent, so only one of them is preselected. For example, an
            // id of 1 checks cb02 and leaves cb01 unchecked.
            if (radioButtonCheckId != -1) {
                if (radioButtonCheckId == 0) {
                    cb01.setChecked(true);
                } else {
                    cb02.setChecked(true);
                }
            }

            setCheckBoxData(cb01, radioButtonColor, radioButtonStr01, radioButtonSize, radioButtonIsFakeBoldText);
            setCheckBoxData(cb02, radioButtonColor, radioButtonStr02, radioButtonSize, radioButtonIsFakeBoldText);
        } else if (showType == 2) {
            mRadioGroup.setVisibility(GONE);
            mNumLayout.setVisibility(VISIBLE);
            mCbLayout.setVisibility(GONE);

            mNum.setTextSize(TypedValue.COMPLEX_UNIT_PX, numSize);
            mNum.setTextColor(numColor);
            mNum.setText(numStr);
            mNum.setMinWidth(numMinWidth);
            mNum.setMinHeight(numMinHeight);

            // A plain rectangle with no corner radius, filled with numBgColor, which replaces any
            // background the layout gave the number.
            GradientDrawable bgColor = new GradientDrawable();
            bgColor.setShape(GradientDrawable.RECTANGLE);
            bgColor.setColor(numBgColor);
            mNum.setBackground(bgColor);

            // The icons are swapped only when custom resources were supplied.
            if (numMinus != -1) {
                mMinus.setImageResource(numMinus);
            }
            if (numAdd != -1) {
                mAdd.setImageResource(numAdd);
            }
        }
    }

    /**
     * The size is applied as COMPLEX_UNIT_PX because initAttr already converted it to pixels.
     * Passing it as sp would scale it a second time.
     */
    private void setRadioButtonData(RadioButton radioButton, int color, String text, int size, boolean b) {
        radioButton.setText(text);
        radioButton.setTextColor(color);
        radioButton.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        radioButton.getPaint().setFakeBoldText(b);
    }

    /**
     * Same styling as setRadioButtonData, for the CheckBox mode. The px unit follows the same
     * reasoning.
     */
    private void setCheckBoxData(CheckBox checkBox, int color, String text, int size, boolean b) {
        checkBox.setText(text);
        checkBox.setTextColor(color);
        checkBox.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        checkBox.getPaint().setFakeBoldText(b);
    }

    /**
     * Maps the checked state to radioButtonCheckoutDrawable and the unchecked state (the negated
     * state_checked) to radioButtonDrawable, so exactly one entry matches at any time.
     * processLogic calls it only when neither id is -1.
     */
    private Drawable radioButtonBg() {
        Drawable background = ContextCompat.getDrawable(getContext(), radioButtonDrawable);
        Drawable selected = ContextCompat.getDrawable(getContext(), radioButtonCheckoutDrawable);

        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_checked}, selected);
        stateListDrawable.addState(new int[]{-android.R.attr.state_checked}, background);

        return stateListDrawable;
    }

}
