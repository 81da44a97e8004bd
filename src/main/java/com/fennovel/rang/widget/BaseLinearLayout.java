/*
 * Base class for custom LinearLayouts: the four-argument constructor inflates the subclass layout
 * into this view, reads any styled attributes, then calls initView, setListener and processLogic
 * in that order. These hooks run inside the superclass constructor, before subclass field
 * initializers have run. setOnClick adds throttled click handling for child views.
 */
package com.fennovel.rang.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.IdRes;
import androidx.annotation.Nullable;

import com.jakewharton.rxbinding4.view.RxView;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * 描述：自定义LinearLayout
 */
public abstract class BaseLinearLayout extends LinearLayout {

    protected abstract int getLayoutId();

    /**
     * Returning null, the default, skips attribute reading, so initAttr is never called;
     * subclasses return their styleable array to have it read.
     */
    protected int[] getAttrs() {
        return null;
    }

    protected void initAttr(TypedArray mTypedArray) {

    }

    protected abstract void initView();

    protected abstract void setListener();
    protected abstract void processLogic();

    public BaseLinearLayout(Context context) {
        this(context, null);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public BaseLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // attachToRoot is true, so the inflated views become children of this layout; this must
        // happen before initView so that lookups by id find them.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        initAttrs(context, attrs, defStyleAttr, defStyleRes);
        initView();
        setListener();
        processLogic();
    }

    private void initAttrs(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        int[] attrsInt = getAttrs();
        if (attrsInt != null) {
            TypedArray mTypedArray = context.obtainStyledAttributes(attrs, attrsInt, defStyleAttr, defStyleRes);
            initAttr(mTypedArray);
            // The TypedArray is recycled as soon as initAttr returns, so initAttr must copy out
            // its values rather than keep the array.
            mTypedArray.recycle();
        }
    }

    @SuppressLint("CheckResult")
    protected void setOnClick(@IdRes int viewId, Consumer<? super Unit> next){
        setOnClick(findViewById(viewId), next);
    }

    @SuppressLint("CheckResult")
    protected void setOnClick(View view, Consumer<? super Unit> next){
        // throttleFirst passes the first click in each 500 ms window and drops the rest: taps at
        // 0, 200 and 600 ms deliver only those at 0 and 600.
        RxView.clicks(view).throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(next);
    }
}
