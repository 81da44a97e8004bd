/*
 * Builds a row of six single-digit masked password boxes under an optional title, sized from the
 * width this layout is offered. onMeasure stores that size, and the first onDraw with a positive
 * width calls initDrawView once. initDrawView styles the title and creates the boxes into etList,
 * using each box's index as its view id. A shared TextWatcher moves focus forward when a box gains
 * a digit and back when it empties, then reports the joined digits to the listener once six are
 * present. A key listener on each box handles delete on an empty box by clearing and focusing the
 * previous box.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.utils.JMThreadUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 数字密码组合控件，支持属性配置，支持删除键回退
 */
public class JMNumPwdLayout extends JMBaseLlCompositeView {

    /**
     * Size in pixels recorded in onMeasure; initDrawView divides the width among the boxes, so it
     * must be positive before any box is built.
     */
    private int numPwdLayoutWidth;
    private int numPwdLayoutHeight;

    private LinearLayout mPwdLayout;
    private TextView mTv;


    /**
     * Stroke color of each box's outline; getEtBg uses it for the border, not as a fill.
     */
    private int etBgColor;
    private int etBgRadius;
    private String text;
    private int textColor;
    private int textSize;
    private int tvMarginLeft;
    private int tvMarginMarginTop;
    private int pwdLayoutMarginLeftRight;
    private int etMarginRight;
    /**
     * Box aspect: height = width / widthRatio * heightRatio. Both default to 1, so boxes are
     * square unless configured otherwise.
     */
    private float widthRatio;
    private float heightRatio;
    private int etStrokeWidth;

    /**
     * Receives the full password; it may stay null, and the only call site checks for that.
     */
    private OnJmNumPwdInputFinishListener onJmNumPwdInputFinishListener;
    /**
     * Set on the first qualifying onDraw so the boxes are added only once, since onDraw runs again
     * on every redraw.
     */
    private boolean isAddView;

    public JMNumPwdLayout(Context context) {
        super(context);
    }

    public JMNumPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMNumPwdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first so the layout's own measurement completes; the sizes kept are
        // those carried by the parent's spec, not the final measured size.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //计算view尺寸，用于后续初始化子view
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        numPwdLayoutWidth = MeasureSpec.getSize(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        numPwdLayoutHeight = MeasureSpec.getSize(heightMeasureSpec);
        Log.e("MainActivity","widthSize="+numPwdLayoutWidth+",heightSize="+numPwdLayoutHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Boxes cannot be sized until a width is known, so creation waits for a draw after a
        // measure that reported a positive width.
        if (numPwdLayoutWidth > 0 && !isAddView){
            isAddView = true;
            initDrawView();
        }
    }


    ///////////////////////////////////////////////////////////////////////////
    // 重写父类方法
    ///////////////////////////////////////////////////////////////////////////
    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_num_pwd;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMNumPwdLayout;
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // Each attribute falls back to a default when absent; dimension defaults are converted
        // from dp or sp to pixels.
        etBgColor = typedArray.getColor(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtBgColor,
                ContextCompat.getColor(getContext(), R.color.explain_4));
        etBgRadius = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtRadius,
                JMSizeUtils.dp2px(4));
        this.text = typedArray.getString(R.styleable.JMNumPwdLayout_JMNumPwdLayoutText);
        this.textColor = typedArray.getColor(R.styleable.JMNumPwdLayout_JMNumPwdLayoutTextColor,
                ContextCompat.getColor(getContext(), R.color.title_1));
        this.textSize = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutTextSize,
                JMSizeUtils.sp2px(22));
        this.tvMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutMarginLeft,
                JMSizeUtils.dp2px(16));
        this.tvMarginMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutMarginTop,
                JMSizeUtils.dp2px(32));
        this.pwdLayoutMarginLeftRight = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutPwdLayoutMarginLeftRight,
                JMSizeUtils.dp2px(28));
        this.etMarginRight = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtMarginRight,
                JMSizeUtils.dp2px(12));
        this.etStrokeWidth = typedArray.getDimensionPixelSize(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtStrokeWidth,
                JMSizeUtils.dp2px(0.5F));
        this.widthRatio = typedArray.getFloat(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtWidthRatio, 1f);
        this.heightRatio = typedArray.getFloat(R.styleable.JMNumPwdLayout_JMNumPwdLayoutEtHeightRatio, 1f);
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }
    ///////////////////////////////////////////////////////////////////////////
    // 自己写的逻辑
    ///////////////////////////////////////////////////////////////////////////
    protected void initDrawView() {
        mPwdLayout = findViewById(R.id.pwd_layout);
        mTv = findViewById(R.id.tv);
        //设置标题
        if (TextUtils.isEmpty(text)){
            mTv.setVisibility(GONE);
        } else {
            mTv.setVisibility(VISIBLE);
            mTv.setText(text);
            mTv.setTextColor(textColor);
            mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTv.getLayoutParams();
            layoutParams.setMargins(tvMarginLeft,tvMarginMarginTop,tvMarginLeft,tvMarginMarginTop);
            mTv.setLayoutParams(layoutParams);
        }
        //设置密码子布局
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mPwdLayout.getLayoutParams();
        layoutParams.setMargins(pwdLayoutMarginLeftRight,0,
                pwdLayoutMarginLeftRight,0);
        mPwdLayout.setLayoutParams(layoutParams);
        //初始化密码输入框
        etList = new ArrayList<>();
        // Box count is fixed at six; the finish check in the text watcher also tests for six
        // characters.
        int maxNumber = 6;
        // Width left after both row margins and the five gaps, split six ways. Example: width
        // 1080, row margin 84, gap 36 gives (1080 - 168 - 180) / 6 = 122 px per box.
        int etWidth = (numPwdLayoutWidth-pwdLayoutMarginLeftRight*2-etMarginRight*(maxNumber-1))/maxNumber;
        // With widthRatio 2 and heightRatio 1, a 122 px wide box is 61 px tall; with the defaults
        // it is 122 px.
        int etHeight = (int) (etWidth / widthRatio * heightRatio);

        for (int a=0;a<maxNumber;a++){
            EditText editText = new EditText(getContext());

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(etWidth,etHeight);
            params.setMargins(0, 0, etMarginRight, 0);
            //设置背景
            editText.setBackground(getEtBg());
            //设置光标样式
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                // setTextCursorDrawable exists only from API 29, so older versions keep the
                // default cursor.
                editText.setTextCursorDrawable(ContextCompat.getDrawable(getContext(), R.drawable.text_cursor_drawable));
            }

            //设置对齐方式
            editText.setGravity(Gravity.CENTER);
            editText.setMaxLines(1);
            // A length filter of 1 keeps each box to a single character, which is why six filled
            // boxes mean a complete password.
            editText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1){

            }});

            //数字密码输入
            editText.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
            //设置密码隐藏
            editText.setTransformationMethod(new MyPasswordTransformationMethod());
            //id即输入框下标，从0开始
            editText.setId(a);
            //监听文字改变
            setTextChangedListener(editText);
            //设置删除键监听事件，当前框为空时回退到上一个输入框并清空
            editText.setOnKeyListener((v, keyCode, event) -> {
                // Only delete on an already empty box steps back; delete on a filled box is left
                // to the EditText, and the emptying then moves focus back through the text
                // watcher.
                if (keyCode == KeyEvent.KEYCODE_DEL && TextUtils.isEmpty(editText.getText())) {
                    final int temp = editText.getId() - 1;
                    if (temp >= 0) {
                        EditText view = etList.get(temp);
                        if (view != null) {
                            // Clearing the previous box fires its text watcher, which moves focus
                            // one box further back; requestFocus comes after setText so focus ends
                            // on this previous box. The work runs 100 ms later, after the current
                            // key handling has returned.
                            JMThreadUtils.runOnUiThreadDelayed(() -> {
                                view.clearFocus();
                                view.setText("");
                                view.setFocusable(true);
                                view.setFocusableInTouchMode(true);
                                view.requestFocus();
                            },100L);
                            // Returning true consumes the key; the first box has no predecessor,
                            // so its delete falls through to false.
                            return true;
                        }
                    }
                }
                return false;
            });

            etList.add(editText);
            mPwdLayout.addView(editText, params);

        }

    }

    /**
     * Does nothing until initDrawView has filled etList.
     */
    public void requestFocusEt() {
        if (etList!=null&&etList.size()>0){
            etList.get(0).requestFocus();
        }
    }


    /**
     * 设置文字改变监听器，用于在文字输入时自动切换焦点并在输入完成时回调
     * @param editText 当前监听的输入框
     */
    private void setTextChangedListener(EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Focus goes to id - 1 when this box became empty and to id + 1 when it got a
                // digit; targets before box 0 or after box 5 leave focus where it is.
                int id = editText.getId();
                int focusPosition;
                if (TextUtils.isEmpty(editText.getText())) {
                    // 如果当前输入框为空，则焦点前移
                    focusPosition = id - 1;
                } else {
                    // 如果当前输入框有内容，则焦点后移
                    focusPosition = id + 1;
                }
                // 获取下一个或上一个输入框并请求焦点
                EditText nextEdit = (focusPosition >= 0 && focusPosition < etList.size()) ? etList.get(focusPosition) : null;
                if (nextEdit != null) {
                    nextEdit.setFocusable(true);
                    nextEdit.setFocusableInTouchMode(true);
                    nextEdit.requestFocus();
                }

                // 检查是否输入完成，并回调
                String inputString = getPwdStr();
                if (onJmNumPwdInputFinishListener != null && !TextUtils.isEmpty(inputString) && inputString.length() >= 6) {
                    onJmNumPwdInputFinishListener.onPwdFinish(inputString);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    public String getPwdStr(){
        // Joins box texts in index order, skipping empty boxes, so boxes "1", "", "3" give "13";
        // needs etList from initDrawView.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < etList.size(); i++) {
            if (etList.get(i)!=null&&!TextUtils.isEmpty(etList.get(i).getText())){
                sb.append(etList.get(i).getText());
            }
        }
        return sb.toString();
    }


    /**
     * 获取edittext的背景
     */
    private GradientDrawable getEtBg(){
        // Only stroke and corner radius are set here, with no fill color.
        GradientDrawable drawable = new GradientDrawable();
        drawable.setStroke(etStrokeWidth,etBgColor);
        drawable.setCornerRadius(etBgRadius);
        return drawable;
    }

    /**
     *  密码显示方式，每个字符显示为*
     */
    public static class MyPasswordTransformationMethod extends PasswordTransformationMethod {

        @Override
        public CharSequence getTransformation(CharSequence source, View view) {
            // Wraps the text in a sequence that reports the source's length but returns '*' from
            // charAt, so each character is drawn masked.
            return new PasswordCharSequence(source);
        }

        private static class PasswordCharSequence implements CharSequence {
            private CharSequence mSource;

            public PasswordCharSequence(CharSequence source) {
                mSource = source;
            }

            @Override
            public int length() {
                return mSource.length();
            }

            @Override
            public CharSequence subSequence(int start, int end) {
                return mSource.subSequence(start, end);
            }

            @Override
            public char charAt(int index) {
                //换成自己自定义的字符
                return '*';
            }
        }
    }

    /**
     * Boxes in left-to-right order, with each index equal to that box's id; null until
     * initDrawView runs.
     */
    private List<EditText> etList;
    public void setOnJmNumPwdInputFinishListener(OnJmNumPwdInputFinishListener listener) {
        this.onJmNumPwdInputFinishListener = listener;
    }
    /**
     * Description ：密码输入完成监听器
     */
    public interface OnJmNumPwdInputFinishListener {
        /**
         * Receives the characters of all six boxes, joined in box order.
         */
        void onPwdFinish(String password);
    }

}
