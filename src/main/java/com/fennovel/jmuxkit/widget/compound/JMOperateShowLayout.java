/*
 * Lays out one settings-style row: a title, an optional subtitle, and either a text input with a
 * clear button or a switch button, all styled from XML attributes. initAttr reads the values with
 * defaults, initView looks up the child views, setListener wires the input's watcher and two click
 * targets, and processLogic applies the stored values to those views. processLogic therefore needs
 * initAttr and initView to have run first. An outside TextWatcher set through setTextWatcher gets
 * every input callback after the row updates the clear button's visibility.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.jmuxkit.widget.single.JMSwitchButton;
import com.fennovel.smartframe.utils.JMKeyboardUtils;
import com.fennovel.smartframe.utils.JMScreenUtils;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

/**
 * 行操作显示的自定义根布局：标题、副标题、输入框或开关按钮
 */
public class JMOperateShowLayout extends JMBaseLlCompositeView {

    private int paddingLeft;
    private int paddingTop;
    private String title;
    private int titleSize;
    private int titleColor;
    private String secondTitle;
    private int secondTitleSize;
    private int secondTitleColor;
    private int secondTitleMarginTop;
    private String inputHintText;
    private int inputTextSize;
    private int inputHintColor;
    private int inputTextColor;
    /**
     * Outside watcher read at each change, so setting or replacing it later takes effect on the
     * next edit; null means no forwarding.
     */
    private TextWatcher textWatcher;
    /**
     * True shows the switch in place of the input field; defaults to false.
     */
    private boolean isShowButton;
    private boolean isFakeBoldText;
    private int closePadding;
    private int closeBgColor;
    /**
     * Drawable resource id for the clear button's icon, defaulting to icon_uxkit_close.
     */
    private int closeImg;
    private TextView mTitle;
    private TextView mSecondTitle;
    private EditText mInput;
    private View mTrackView;
    private RelativeLayout mDelInputText;
    private ImageView mCloseImg;
    private JMSwitchButton switchButton;

    public JMOperateShowLayout(Context context) {
        super(context);
    }

    public JMOperateShowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMOperateShowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    ///////////////////////////////////////////////////////////////////////////
    // 重写父类方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_operate_show;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMOperateShowLayout;
    }

    public JMSwitchButton getSwitchButton() {
        return switchButton;
    }

    public void setTextWatcher(TextWatcher textWatcher) {
        this.textWatcher = textWatcher;
    }

    /**
     * Exposes the clear button container; its visibility is reset by the row's watcher on every
     * text change.
     */
    public RelativeLayout getDelInputText() {
        return mDelInputText;
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        this.paddingLeft = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutPaddingLeft,
                JMSizeUtils.dp2px(16));
        this.paddingTop = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutPaddingTop,
                JMSizeUtils.dp2px(16));
        this.title = typedArray.getString(R.styleable.JMOperateShowLayout_JMOperateShowLayoutTitle);

        this.titleSize = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutTitleSize,
                JMSizeUtils.sp2px(16));
        this.titleColor = typedArray.getColor(R.styleable.JMOperateShowLayout_JMOperateShowLayoutTitleColor,
                ContextCompat.getColor(getContext(), R.color.title_1));
        this.secondTitle = typedArray.getString(R.styleable.JMOperateShowLayout_JMOperateShowLayoutSecondTitle);

        this.secondTitleSize = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutSecondTitleSize,
                JMSizeUtils.sp2px(14));
        this.secondTitleColor = typedArray.getColor(R.styleable.JMOperateShowLayout_JMOperateShowLayoutSecondTitleColor,
                ContextCompat.getColor(getContext(), R.color.dottedline_3_0_dot_5px));
        this.secondTitleMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutSecondTitleMarginTop,
                JMSizeUtils.dp2px(2));

        this.inputHintText = typedArray.getString(R.styleable.JMOperateShowLayout_JMOperateShowLayoutInputHint);

        this.inputTextSize = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutInputTextSize,
                JMSizeUtils.sp2px(14));
        this.inputHintColor = typedArray.getColor(R.styleable.JMOperateShowLayout_JMOperateShowLayoutInputHintColor,
                ContextCompat.getColor(getContext(), R.color.dottedline_3_0_dot_5px));
        this.inputTextColor = typedArray.getColor(R.styleable.JMOperateShowLayout_JMOperateShowLayoutInputTextColor,
                ContextCompat.getColor(getContext(), R.color.title_1));
        // Title is bold by default (isFakeBoldText true), and the input is shown by default
        // (isShowButton false).
        this.isShowButton = typedArray.getBoolean(R.styleable.JMOperateShowLayout_JMOperateShowLayoutIsShowButton,false);
        this.isFakeBoldText = typedArray.getBoolean(R.styleable.JMOperateShowLayout_JMOperateShowLayoutIsFakeBoldText,true);

        this.closePadding = typedArray.getDimensionPixelSize(R.styleable.JMOperateShowLayout_JMOperateShowLayoutClosePadding,
                JMSizeUtils.dp2px(3));
        this.closeBgColor = typedArray.getColor(R.styleable.JMOperateShowLayout_JMOperateShowLayoutCloseBgColor,
                ContextCompat.getColor(getContext(), android.R.color.transparent));
        this.closeImg = typedArray.getResourceId(R.styleable.JMOperateShowLayout_JMOperateShowLayoutCloseImg,
                R.drawable.icon_uxkit_close);
    }

    @Override
    protected void initView() {

        // These views stay null until this runs; the getters, setListener and processLogic all
        // depend on them.
        mTitle = findViewById(R.id.title);
        mSecondTitle = findViewById(R.id.secondTitle);
        mInput = findViewById(R.id.input);
        mTrackView = findViewById(R.id.track_view);
        mDelInputText = findViewById(R.id.delInputText);
        mCloseImg = findViewById(R.id.closeImg);
        switchButton = findViewById(R.id.switchButton);

    }

    public EditText getInput() {
        return mInput;
    }

    public TextView getTitle() {
        return mTitle;
    }

    @Override
    protected void setListener() {
        // The row's own watcher stays attached and delegates to textWatcher, so callers add
        // behaviour without losing the clear-button logic.
        mInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (textWatcher!=null){
                    textWatcher.beforeTextChanged(s, start, count, after);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Text made only of whitespace counts as empty after trim, so the clear button
                // stays hidden for it.
                mDelInputText.setVisibility(TextUtils.isEmpty(mInput.getText().toString().trim()) ? GONE : VISIBLE);
                if (textWatcher!=null){
                    textWatcher.onTextChanged(s, start, before, count);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (textWatcher!=null){
                    textWatcher.afterTextChanged(s);
                }
            }
        });

        // Clearing the text fires onTextChanged, which hides the clear button again.
        setOnClick(mDelInputText, unit -> mInput.setText(""));

        // The track view is a click target that focuses the input and shows the soft keyboard.
        setOnClick(mTrackView, unit -> {
            mInput.setFocusable(true);
            mInput.setFocusableInTouchMode(true);
            mInput.requestFocus();
            JMKeyboardUtils.showSoftInput();
        });
    }


    @Override
    protected void processLogic() {
        // The same padding goes on left and right and on top and bottom; the width calculation
        // below counts paddingLeft twice for that reason.
        setPadding(paddingLeft,paddingTop,paddingLeft,paddingTop);
        mTitle.setText(title);
        mTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,titleSize);
        mTitle.setTextColor(titleColor);
        //设置文字是否加粗 true加粗，false不加粗
        mTitle.getPaint().setFakeBoldText(isFakeBoldText);
        // Posted so the title has been measured; before layout getMeasuredWidth returns 0.
        mTitle.post(new Runnable() {
            @Override
            public void run() {
                Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.icon_function_del_text);
                //输入框最大宽度 = 屏幕宽度 - (标题宽 + 间隙宽 + drawable宽度)
                int width = mTitle.getMeasuredWidth()+paddingLeft
                        +paddingLeft+JMSizeUtils.dp2px(28)
                        +drawable.getIntrinsicWidth();
                int screenWidth = JMScreenUtils.getScreenWidth()-width;
                mInput.setMaxWidth(screenWidth);
            }
        });

        // Without subtitle text the view is GONE, so neither it nor its top margin takes space.
        if (TextUtils.isEmpty(secondTitle)){
            mSecondTitle.setVisibility(GONE);
        } else {
            mSecondTitle.setVisibility(VISIBLE);
            mSecondTitle.setText(secondTitle);
            mSecondTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX,secondTitleSize);
            mSecondTitle.setTextColor(secondTitleColor);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mSecondTitle.getLayoutParams();
            layoutParams.topMargin = secondTitleMarginTop;
            mSecondTitle.setLayoutParams(layoutParams);
        }
        // Input mode shows the input and track view and applies hint and text styling; button mode
        // hides the input and makes the track view INVISIBLE, which keeps its space but stops it
        // taking clicks.
        if (!isShowButton){
            mInput.setVisibility(VISIBLE);
            mTrackView.setVisibility(VISIBLE);
            mInput.setHint(inputHintText);
            mInput.setTextSize(TypedValue.COMPLEX_UNIT_PX,inputTextSize);
            mInput.setHintTextColor(inputHintColor);
            mInput.setTextColor(inputTextColor);
        } else {
            mInput.setVisibility(GONE);
            mTrackView.setVisibility(INVISIBLE);
            switchButton.setVisibility(VISIBLE);
        }
        //删除按钮的圆形背景
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(closeBgColor);
        mDelInputText.setBackground(gradientDrawable);
        mDelInputText.setPadding(closePadding,closePadding,
                closePadding,closePadding);
        mCloseImg.setImageResource(closeImg);
    }


}
