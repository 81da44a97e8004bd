package com.fennovel.smartframe.network.utils;

import android.app.Application;
import android.app.Dialog;

import com.blankj.utilcode.util.NetworkUtils;
import com.fennovel.smartframe.utils.JMUtils;

import org.reactivestreams.Subscription;

import io.reactivex.rxjava3.core.FlowableSubscriber;

/**
 * Request subscriber: shows the loading dialog while the request runs and turns errors into onErrorCode.
 */
public abstract class LocalSubscriber<T> implements FlowableSubscriber<T> {

    private final Dialog loadingDialog;
    private final boolean cancelable;

    /**
     * @param loadingDialog shown from subscription until the first result, may be null
     * @param cancelable    whether the dialog can be cancelled, which cancels the request
     */
    public LocalSubscriber(Dialog loadingDialog, boolean cancelable) {
        this.loadingDialog = loadingDialog;
        this.cancelable = cancelable;
    }

    @Override
    public void onSubscribe(Subscription s) {
        if (loadingDialog != null) {
            loadingDialog.setCancelable(cancelable);
            if (cancelable) {
                loadingDialog.setOnCancelListener(dialog -> s.cancel());
            }
            loadingDialog.show();
        }
        s.request(Long.MAX_VALUE);
    }

    @Override
    public void onNext(T t) {
        dismissLoadingDialog();
    }

    @Override
    public void onError(Throwable e) {
        dismissLoadingDialog();
        ApiException exception = ExceptionEngine.handleException(e);
        onErrorCode(exception.getCode(), exception.getMessage());
    }

    @Override
    public void onComplete() {
        dismissLoadingDialog();
    }

    public abstract void onErrorCode(int code, String msg);

    protected void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    protected boolean isNetworkAvailable() {
        return NetworkUtils.isConnected();
    }

    /**
     * @return the id of the string resource with this name, 0 if there is none
     */
    protected int getResId(String name) {
        Application app = JMUtils.getApp();
        return app.getResources().getIdentifier(name, "string", app.getPackageName());
    }
}
