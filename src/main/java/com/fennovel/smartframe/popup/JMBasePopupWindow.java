/*
 * Focusable popup window whose content is inflated once in the constructor.
 */
package com.fennovel.smartframe.popup;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;

/**
 * Popup showing layoutId; its constructor runs initView → setListener → processLogic.
 */
public abstract class JMBasePopupWindow extends PopupWindow {

    protected Activity mActivity;

    public JMBasePopupWindow(Activity activity, @LayoutRes int layoutId) {
        this(activity, layoutId, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    public JMBasePopupWindow(Activity activity, @LayoutRes int layoutId, int width, int height) {
        // Inflated with a null parent, so the layout root's own size params are ignored and width
        // and height decide the size.
        super(LayoutInflater.from(activity).inflate(layoutId, null), width, height, true);
        mActivity = activity;
        // The hooks run inside the super constructor chain, before subclass field initialisers
        // have run, so they cannot rely on such fields.
        initView();
        setListener();
        processLogic();
    }

    protected abstract void initView();

    protected abstract void setListener();

    protected abstract void processLogic();

    /**
     * Searches only the popup's content view.
     */
    protected <T extends View> T findViewById(@IdRes int id) {
        return getContentView().findViewById(id);
    }
}
