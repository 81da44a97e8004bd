/*
 * Builds a login-style compound view from a phone field, a password field and a title text, each
 * field with an optional icon and a round clear button. initAttr copies XML attributes into plain
 * fields, and initView looks up the child views and fills in default hints. setListener wires the
 * clear buttons and the show-password toggle, and processLogic pushes the stored values onto the
 * views. Both of the last two touch the view fields, so they need initView to have run first, and
 * processLogic also needs the values from initAttr.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;


public class JMPwdLayout extends JMBaseLlCompositeView {

    /**
     * Child views looked up by id in initView, each null until then; mDelText and mDelPhoneText
     * are the tappable clear buttons wrapping the close images.
     */
    private ImageView mPhoneImg;
    private ImageView mPwdImg;
    private EditText  mPhoneEt, mPwdEt;
    private RelativeLayout mDelText;
    private ImageView      mClosePwdImg;
    private ImageView      mClosePhoneImg;
    private RelativeLayout mDelPhoneText;
    private TextView       mTv;
    private CheckBox       mShowPwd;

    /**
     * Styling read from XML in initAttr; phoneImg, pwdImg and showPwdImg hold -1 when the
     * attribute is absent, which processLogic treats as keeping the layout's own image.
     */
    private int     phoneImg;
    private int     pwdImg;
    private String  phoneHint, pwdHint;
    private int     showPwdImg;
    private int     phoneTextColor;
    private int     pwdTextColor;
    private String  text;
    private int     textColor;
    private int     textSize;
    private int     tvMarginLeft;
    private int     tvMarginMarginTop;
    private int     closePadding;
    private int     closeBgColor;
    private int     closeImg;

    public JMPwdLayout(Context context) {
        super(context);
    }

    public JMPwdLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JMPwdLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns the live password field so callers can read it or listen to it; it is null until
     * initView has run.
     */
    public EditText getPwdEt() {
        return mPwdEt;
    }

    public EditText getPhoneEt() {
        return mPhoneEt;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMPwdLayout;
    }

    @Override
    protected void initAttr(TypedArray attributes) {
        phoneImg = attributes.getResourceId(R.styleable.JMPwdLayout_JMPwdLayoutPhoneImg, -1);
        phoneHint = attributes.getString(R.styleable.JMPwdLayout_JMPwdLayoutPhoneHint);
        pwdImg = attributes.getResourceId(R.styleable.JMPwdLayout_JMPwdLayoutPwdImg, -1);
        pwdHint = attributes.getString(R.styleable.JMPwdLayout_JMPwdLayoutPwdHint);
        showPwdImg = attributes.getResourceId(R.styleable.JMPwdLayout_JMPwdLayoutShowPwdImg, -1);
        // The three text colors fall back to the title_1 color resource when the attribute is
        // missing.
        phoneTextColor = attributes.getColor(R.styleable.JMPwdLayout_JMPwdLayoutPhoneColor, ContextCompat.getColor(getContext(), R.color.title_1));
        pwdTextColor = attributes.getColor(R.styleable.JMPwdLayout_JMPwdLayoutPwdColor, ContextCompat.getColor(getContext(), R.color.title_1));
        text = attributes.getString(R.styleable.JMPwdLayout_JMPwdLayoutText);
        textColor = attributes.getColor(R.styleable.JMPwdLayout_JMPwdLayoutTextColor, ContextCompat.getColor(getContext(), R.color.title_1));
        // Sizes come back already in pixels; an absent text size becomes 22sp, the margins 16dp
        // and 32dp, and the close padding 3dp, each converted to pixels here.
        textSize = attributes.getDimensionPixelSize(R.styleable.JMPwdLayout_JMPwdLayoutTextSize, JMSizeUtils.sp2px(22.0F));
        tvMarginLeft = attributes.getDimensionPixelSize(R.styleable.JMPwdLayout_JMPwdLayoutMarginLeft, JMSizeUtils.dp2px(16.0F));
        tvMarginMarginTop = attributes.getDimensionPixelSize(R.styleable.JMPwdLayout_JMPwdLayoutMarginTop, JMSizeUtils.dp2px(32.0F));
        closePadding = attributes.getDimensionPixelSize(R.styleable.JMPwdLayout_JMPwdLayoutClosePadding, JMSizeUtils.dp2px(3.0F));
        closeBgColor = attributes.getColor(R.styleable.JMPwdLayout_JMPwdLayoutCloseBgColor, ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Unlike the image ids above, the close image never stays -1, because it falls back to the
        // bundled close icon.
        closeImg = attributes.getResourceId(R.styleable.JMPwdLayout_JMPwdLayoutCloseImg, R.drawable.icon_uxkit_close);
    }

    @Override
    protected int getLayoutId() {
        // The layout must contain every id used in initView, each with the view type it is cast to
        // there.
        return R.layout.view_jm_pwd_view;
    }

    @Override
    protected void initView() {
        mPhoneImg = (ImageView) findViewById(R.id.phoneImg);
        mPwdImg = (ImageView) findViewById(R.id.pwdImg);
        mPhoneEt = (EditText) findViewById(R.id.phoneEt);
        mPwdEt = (EditText) findViewById(R.id.pwdEt);
        mDelText = (RelativeLayout) findViewById(R.id.delText);
        mClosePwdImg = (ImageView) findViewById(R.id.closeImg);
        mClosePhoneImg = (ImageView) findViewById(R.id.closePhoneImg);
        mDelPhoneText = (RelativeLayout) findViewById(R.id.delPhoneText);
        mTv = (TextView) findViewById(R.id.tv);
        mShowPwd = (CheckBox) findViewById(R.id.showPwd);
        // A hint absent from XML is null after initAttr and is replaced here by the kit's default
        // string before processLogic applies it.
        if (phoneHint == null) phoneHint = getContext().getString(R.string.uxkit_phone_hint);
        if (pwdHint == null) pwdHint = getContext().getString(R.string.uxkit_pwd_hint);
    }

    @Override
    protected void setListener() {
        // The phone clear button shows only while the field has focus and holds non-blank text, so
        // losing focus hides it even if text remains; because of the trim, a field of only spaces
        // counts as empty.
        mPhoneEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                mDelPhoneText.setVisibility(VISIBLE);
            } else {
                mDelPhoneText.setVisibility(INVISIBLE);
            }
        });
        // Same focus rule as above, applied to the password field and its clear button.
        mPwdEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mPwdEt.getText().toString().trim())) {
                mDelText.setVisibility(VISIBLE);
            } else {
                mDelText.setVisibility(INVISIBLE);
            }
        });

        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher checks only the content, not focus, so any edit updates the button;
                // for example, typing "13" shows it, and the clear button's setText("") fires this
                // again with empty text and hides it.
                if (TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                    mDelPhoneText.setVisibility(INVISIBLE);
                } else {
                    mDelPhoneText.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        mPwdEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Mirrors the phone watcher; INVISIBLE rather than GONE keeps the button's space
                // reserved in the layout while it is hidden.
                if (TextUtils.isEmpty(mPwdEt.getText().toString().trim())) {
                    mDelText.setVisibility(INVISIBLE);
                } else {
                    mDelText.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Each clear button empties only its own field, and the resulting empty text reaches that
        // field's watcher, which hides the button.
        setOnClick(mDelText, o -> {
            mPwdEt.setText("");
        });
        setOnClick(mDelPhoneText, o -> {
            mPhoneEt.setText("");
        });

        // When checked, the password shows as plain text through HideReturnsTransformationMethod;
        // when unchecked, PasswordTransformationMethod masks it again.
        mShowPwd.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                mPwdEt.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            } else {
                mPwdEt.setTransformationMethod(PasswordTransformationMethod.getInstance());
            }
            //设置光标位置到最后
            mPwdEt.setSelection(mPwdEt.getText().length());
        });
    }

    @Override
    protected void processLogic() {
        mTv.setText(text);
        mTv.setTextColor(textColor);
        // textSize is already in pixels, hence the PX unit; for 44px, setTextSize(PX, 44) draws
        // 44px, while plain setTextSize(44) would read it as 44sp and scale it again.
        mTv.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // The cast requires the title's parent in the layout to be a LinearLayout; the left margin
        // value is used on both sides and the top value on top and bottom.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTv.getLayoutParams();
        layoutParams.setMargins(tvMarginLeft, tvMarginMarginTop, tvMarginLeft, tvMarginMarginTop);
        mTv.setLayoutParams(layoutParams);

        if (showPwdImg != -1) mShowPwd.setBackgroundResource(showPwdImg);

        if (phoneImg != -1) mPhoneImg.setImageResource(phoneImg);
        if (pwdImg != -1) mPwdImg.setImageResource(pwdImg);
        mPhoneEt.setHint(phoneHint);
        mPwdEt.setHint(pwdHint);
        mPhoneEt.setTextColor(phoneTextColor);
        mPwdEt.setTextColor(pwdTextColor);

        // One oval drawable in closeBgColor, transparent by default, backs both clear buttons, and
        // the equal padding on all sides sets how far each close icon sits from the circle's edge.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setShape(GradientDrawable.OVAL);
        gradientDrawable.setColor(closeBgColor);
        mDelText.setBackground(gradientDrawable);
        mDelText.setPadding(closePadding, closePadding, closePadding, closePadding);
        mClosePwdImg.setImageResource(closeImg);

        mDelPhoneText.setBackground(gradientDrawable);
        mDelPhoneText.setPadding(closePadding, closePadding, closePadding, closePadding);
        mClosePhoneImg.setImageResource(closeImg);
    }
}
