/*
 * Provides a phone-number field and a verification-code field with clear buttons, plus a get-code
 * button that runs a 60-second countdown. initAttr reads icons, hints, colors and close-button
 * styling. initView finds the children and fills any missing hints from string resources.
 * setListener wires up focus, text and click handling, and processLogic applies the styling and
 * starts with the button disabled. The button is enabled only while the trimmed phone text is
 * exactly 11 characters; tapping it disables the button and starts an RxJava timer held in
 * disposable, which stopTimerDisposable cancels.
 */
package com.fennovel.jmuxkit.widget.compound;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseLlCompositeView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.disposables.Disposable;

import java.util.concurrent.TimeUnit;

public class JMCodeLayout extends JMBaseLlCompositeView {

    /**
     * initGetCode uses getCodeColor while the button is enabled and getCodeEnableColor while it is
     * disabled.
     */
    private int phoneImg, codeImg, closePadding, getCodeColor, getCodeEnableColor, closeImg, closeBgColor;
    private boolean isShowPhonePrefix;
    private String phoneHint, codeHint;
    private ImageView mPhoneImg, mCodeImg, mClosePwdImg, mClosePhoneImg;
    private TextView mPhonePrefix, mGetCode;
    private EditText mPhoneEt, mCodeEt;
    private RelativeLayout mDelText, mDelPhoneText;
    /**
     * The running countdown subscription, or null when no countdown is active.
     */
    private Disposable disposable;

    public JMCodeLayout(Context context) {
        super(context);
    }

    public JMCodeLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public JMCodeLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * 获取验证码框
     */
    public EditText getCodeEt() {
        return mCodeEt;
    }

    /**
     * 获取手机框
     */
    public EditText getPhoneEt() {
        return mPhoneEt;
    }

    @Override
    protected int[] getAttrs() {
        return R.styleable.JMCodeLayout;
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        // -1 means no custom icon, and processLogic then keeps the layout's image.
        phoneImg = typedArray.getResourceId(R.styleable.JMCodeLayout_JMCodeViewPhoneImg, -1);
        codeImg = typedArray.getResourceId(R.styleable.JMCodeLayout_JMCodeViewCodeImg, -1);
        isShowPhonePrefix = typedArray.getBoolean(R.styleable.JMCodeLayout_JMCodeViewIsShowPhonePrefix, true);
        phoneHint = typedArray.getString(R.styleable.JMCodeLayout_JMCodeViewPhoneHint);
        codeHint = typedArray.getString(R.styleable.JMCodeLayout_JMCodeViewCodeHint);
        getCodeColor = typedArray.getColor(R.styleable.JMCodeLayout_JMCodeViewGetCodeColor, ContextCompat.getColor(getContext(), R.color.blue_normal));
        getCodeEnableColor = typedArray.getColor(R.styleable.JMCodeLayout_JMCodeViewGetCodeEnableColor, ContextCompat.getColor(getContext(), R.color.explain_4));
        closePadding = typedArray.getDimensionPixelSize(R.styleable.JMCodeLayout_JMCodeViewClosePadding, JMSizeUtils.dp2px(3));
        closeBgColor = typedArray.getColor(R.styleable.JMCodeLayout_JMCodeViewCloseBgColor, ContextCompat.getColor(getContext(), android.R.color.transparent));
        // Falls back to the library's close icon, so closeImg always holds a usable id.
        closeImg = typedArray.getResourceId(R.styleable.JMCodeLayout_JMCodeViewCloseImg, R.drawable.icon_uxkit_close);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.view_jm_code_view;
    }

    @Override
    protected void initView() {
        mPhoneImg = findViewById(R.id.phoneImg);
        mCodeImg = findViewById(R.id.pwdImg);
        mPhonePrefix = findViewById(R.id.phonePrefix);
        mPhoneEt = findViewById(R.id.phoneEt);
        mCodeEt = findViewById(R.id.pwdEt);
        mDelText = findViewById(R.id.delText);
        mClosePwdImg = findViewById(R.id.closePwdImg);
        mClosePhoneImg = findViewById(R.id.closePhoneImg);
        mDelPhoneText = findViewById(R.id.delPhoneText);
        mGetCode = findViewById(R.id.getCode);

        // A null hint means the attribute was absent. Resolving it here means processLogic always
        // sets a non-null hint, which requires initAttr to run before initView.
        if (phoneHint == null) {
            phoneHint = getContext().getString(R.string.uxkit_phone_hint);
        }

        if (codeHint == null) {
            codeHint = getContext().getString(R.string.uxkit_code_hint);
        }

    }

    @Override
    protected void setListener() {
        // The clear button shows only while the field is focused and its trimmed text is
        // non-empty. Losing focus hides it with GONE.
        mPhoneEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                mDelPhoneText.setVisibility(VISIBLE);
            } else {
                mDelPhoneText.setVisibility(GONE);
            }
        });

        mCodeEt.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus && !TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
                mDelText.setVisibility(VISIBLE);
            } else {
                mDelText.setVisibility(GONE);
            }
        });

        mPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Trim removes only leading and trailing spaces. For example, "138 0013 8000" is
                // 13 characters and keeps the button disabled, while 11 characters with no spaces
                // enables it.
                if (TextUtils.isEmpty(mPhoneEt.getText().toString().trim())) {
                    mDelPhoneText.setVisibility(INVISIBLE);
                    initGetCode(false);
                } else {
                    mDelPhoneText.setVisibility(VISIBLE);
                    initGetCode(mPhoneEt.getText().toString().trim().length() == 11);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        mCodeEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The code field has no length rule here; its text only controls its clear button.
                if (TextUtils.isEmpty(mCodeEt.getText().toString().trim())) {
                    mDelText.setVisibility(INVISIBLE);
                } else {
                    mDelText.setVisibility(VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // Clearing the text fires the text watcher, which hides this button and, for the phone
        // field, disables get-code.
        setOnClick(mDelText, unit -> mCodeEt.setText(""));

        setOnClick(mGetCode, unit -> getCodeClick());

        setOnClick(mDelPhoneText, unit -> mPhoneEt.setText(""));
    }

    private void getCodeClick() {
        // Disables the button first so a second tap cannot start another countdown, then cancels
        // any previous timer before replacing disposable.
        initGetCode(false);
        stopTimerDisposable();
        // Emits 1 through 60, the first at once and then one per second. The label shows 60 minus
        // the value, so 59 appears immediately and 0 after 59 seconds, then completion restores
        // the text and re-enables the button. observeOn moves these UI updates to the main thread.
        disposable = Flowable.intervalRange(1, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(aLong -> {
                    mGetCode.setText(getContext().getString(R.string.uxkit_get_on_code, 60L - aLong));
                }).doOnComplete(() -> {
                    mGetCode.setText(getContext().getString(R.string.uxkit_get_code));
                    initGetCode(true);
                }).subscribe();
    }

    /**
     * dispose does not run doOnComplete, so a cancelled countdown leaves the last number on the
     * label and the button disabled until the phone text changes again.
     */
    public void stopTimerDisposable() {
        if (disposable != null) {
            disposable.dispose();
        }
        disposable = null;
    }

    @Override
    protected void processLogic() {
        if (phoneImg != -1) {
            mPhoneImg.setImageResource(phoneImg);
        }
        if (codeImg != -1) {
            mCodeImg.setImageResource(codeImg);
        }

        mPhonePrefix.setVisibility(isShowPhonePrefix ? VISIBLE : GONE);
        mPhoneEt.setHint(phoneHint);
        mCodeEt.setHint(codeHint);
        // Starts disabled because the phone field begins empty.
        initGetCode(false);

        // A single oval drawable in closeBgColor serves as the background of both clear buttons.
        GradientDrawable drawableBg = new GradientDrawable();
        drawableBg.setShape(GradientDrawable.OVAL);
        drawableBg.setColor(closeBgColor);

        mDelText.setBackground(drawableBg);
        mDelText.setPadding(closePadding, closePadding, closePadding, closePadding);
        mClosePwdImg.setImageResource(closeImg);

        mDelPhoneText.setBackground(drawableBg);
        mDelPhoneText.setPadding(closePadding, closePadding, closePadding, closePadding);
        mClosePhoneImg.setImageResource(closeImg);
    }

    /**
     * true enables the button and colors it with getCodeColor; false disables it and uses
     * getCodeEnableColor.
     */
    private void initGetCode(boolean isComplete) {
        mGetCode.setTextColor(isComplete ? getCodeColor : getCodeEnableColor);
        mGetCode.setEnabled(isComplete);
    }

}
