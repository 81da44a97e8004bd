/*
 * Builds a labelled input box from view_jm_board: a title TextView, an EditText and an optional
 * character counter. initAttr copies styleable attributes into fields, filling in pixel defaults
 * where an attribute is missing. initView applies those fields to the three children, and
 * setListener keeps the counter in step with the typed text. initView therefore needs initAttr to
 * have run first, and setListener needs initView. A maximum length of 0 turns off both the length
 * filter and the counter; any other value caps the input and shows a count whose number part is
 * recoloured once the limit is reached.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

public class JMBoardLayout extends JMBaseLlCompositeView {

    private TextView mBoardHint;
    private EditText mBoardEt;

    private TextView inputMaxTv;

    private int boardHintMarginLeft;
    private int boardHintMarginTop;
    private int boardHintTextSize;
    private int boardEtHintMarginLeft;
    private int boardEtHintMarginTop;
    private int boardEtHintMarginRight;
    private int boardEtHintMarginBottom;
    private int boardEtHintTextSize;

    /**
     * Minimum EditText height in pixels; 0 leaves the layout's own minimum in place.
     */
    private int minHeight;

    private int boardHintTextColor;
    private int boardEtHintColor;
    private int boardEtTextColor;
    /**
     * Sets both the counter limit and the length filter size; 0 disables both.
     */
    private int inputMaxLength;

    private String boardHintText;
    private String boardEtHint;
    /**
     * inputLeftColor colours the typed-count digits once the limit is reached; inputRightColor is
     * the counter's base text colour.
     */
    private int inputLeftColor;
    private int inputRightColor;


    public JMBoardLayout(Context context) {
        super(context);
    }

    public JMBoardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMBoardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void initAttr(TypedArray typedArray) {

        minHeight = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutMinHeight, 0);

        boardHintTextSize = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutTextSize, JMSizeUtils.sp2px(16));
        boardHintMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutTextMarginLeft, JMSizeUtils.dp2px(16));
        boardHintMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutTextMarginTop, JMSizeUtils.dp2px(18));

        boardEtHintTextSize = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutEtTextSize, JMSizeUtils.sp2px(14));
        boardEtHintMarginLeft = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutEtMarginLeft, JMSizeUtils.dp2px(8));
        // The default top margin shifts the EditText down by half the difference in text sizes,
        // centring the smaller text against the title's line. For example, title 32 px, input 28
        // px and title top margin 36 px give 36 + (32 - 28) / 2 = 38 px; integer division drops
        // odd halves.
        boardEtHintMarginTop = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutEtMarginTop, boardHintMarginTop + (boardHintTextSize - boardEtHintTextSize) / 2);
        boardEtHintMarginRight = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutEtMarginRight, JMSizeUtils.dp2px(16));
        boardEtHintMarginBottom = typedArray.getDimensionPixelSize(R.styleable.JMBoardLayout_JMBoardLayoutEtMarginBottom, JMSizeUtils.dp2px(16));
        // Defaults to 50 characters when the attribute is absent.
        inputMaxLength = typedArray.getInt(R.styleable.JMBoardLayout_JMBoardLayoutEtMaxLength, 50);

        boardHintTextColor = typedArray.getColor(R.styleable.JMBoardLayout_JMBoardLayoutTextColor, ContextCompat.getColor(getContext(), R.color.title_1));
        boardEtHintColor = typedArray.getColor(R.styleable.JMBoardLayout_JMBoardLayoutEtHintColor, ContextCompat.getColor(getContext(), R.color.dottedline_3_0_dot_5px));
        boardEtTextColor = typedArray.getColor(R.styleable.JMBoardLayout_JMBoardLayoutEtTextColor, ContextCompat.getColor(getContext(), R.color.title_1));

        inputLeftColor = typedArray.getColor(R.styleable.JMBoardLayout_JMBoardLayoutEtMaxLengthLeftColor, ContextCompat.getColor(getContext(), R.color.color_uxkit_F05050));
        inputRightColor = typedArray.getColor(R.styleable.JMBoardLayout_JMBoardLayoutEtMaxLengthRightColor, ContextCompat.getColor(getContext(), R.color.dottedline_3_0_dot_5px));

        // Either string is null when its attribute is not set, and the title or hint then shows
        // nothing.
        boardHintText = typedArray.getString(R.styleable.JMBoardLayout_JMBoardLayoutText);
        boardEtHint = typedArray.getString(R.styleable.JMBoardLayout_JMBoardLayoutEtHint);

    }

    /**
     * The child views are assigned in initView and are null before it runs.
     */
    public EditText getBoardEt() {
        return mBoardEt;
    }

    public TextView getBoardHint() {
        return mBoardHint;
    }
    public TextView getInputMaxTv() {
        return inputMaxTv;
    }


    @Override
    protected int[] getAttrs() {
        return R.styleable.JMBoardLayout;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_board;
    }

    @Override
    protected void initView() {
        mBoardHint = findViewById(R.id.board_hint);
        mBoardEt = findViewById(R.id.board_et);
        inputMaxTv = findViewById(R.id.input_max_tv);

        LinearLayout.LayoutParams boardHintLayoutParams = (LinearLayout.LayoutParams) mBoardHint.getLayoutParams();
        // The left margin is reused for the right side and the top margin for the bottom.
        boardHintLayoutParams.setMargins(boardHintMarginLeft, boardHintMarginTop, boardHintMarginLeft, boardHintMarginTop);
        mBoardHint.setLayoutParams(boardHintLayoutParams);
        mBoardHint.setText(boardHintText);
        mBoardHint.setTextColor(boardHintTextColor);
        // Sizes are already in pixels from getDimensionPixelSize, so the unit is PX to avoid
        // scaling them a second time.
        mBoardHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, boardHintTextSize);

        mBoardEt.setHint(boardEtHint);
        mBoardEt.setTextSize(TypedValue.COMPLEX_UNIT_PX, boardEtHintTextSize);
        mBoardEt.setHintTextColor(boardEtHintColor);
        mBoardEt.setTextColor(boardEtTextColor);

        // The filter counts raw characters, spaces included, and replaces any filters already set
        // on the EditText.
        if (inputMaxLength != 0) {
            mBoardEt.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(inputMaxLength) {}
            });
        }

        if (minHeight != 0) {
            mBoardEt.setMinimumHeight(minHeight);
        }

        LinearLayout.LayoutParams boardEtLayoutParams = (LinearLayout.LayoutParams) mBoardEt.getLayoutParams();
        boardEtLayoutParams.setMargins(boardEtHintMarginLeft, boardEtHintMarginTop, boardEtHintMarginRight, boardEtHintMarginBottom);

        // When shown, the counter starts at zero over the limit in the base colour, e.g. "0/50".
        if (inputMaxLength == 0) {
            inputMaxTv.setVisibility(GONE);
        } else {
            inputMaxTv.setVisibility(VISIBLE);
            inputMaxTv.setTextColor(inputRightColor);
            inputMaxTv.setText("0/" + inputMaxLength);
        }
    }

    @Override
    protected void setListener() {
        mBoardEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updates happen only while the counter is visible, which initView decides from
                // inputMaxLength; hiding it through getInputMaxTv also stops the updates.
                if (inputMaxTv.getVisibility() == VISIBLE) {
                    if (TextUtils.isEmpty(mBoardEt.getText())) {
                        inputMaxTv.setText("0/" + inputMaxLength);
                    } else {
                        // The count uses the trimmed text, so leading and trailing spaces are left
                        // out even though the length filter lets them in; a full field can
                        // therefore read below the limit.
                        int count1 = mBoardEt.getText().toString().trim().length();
                        String text = count1 + "/" + inputMaxLength;
                        // At or past the limit, only the digits before the slash get
                        // inputLeftColor, e.g. "50/50" colours characters 0 to 2, and the rest
                        // keeps inputRightColor from setTextColor.
                        if (count1 >= inputMaxLength) {
                            SpannableString spannableString = new SpannableString(text);
                            spannableString.setSpan(new ForegroundColorSpan(inputLeftColor), 0, String.valueOf(count1).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            inputMaxTv.setText(spannableString);
                        } else {
                            inputMaxTv.setText(text);
                        }
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void processLogic() {

    }
}
