package com.fennovel.smartframe.base;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fennovel.smartframe.R;
import com.fennovel.smartframe.enums.StatusBarMode;
import com.fennovel.smartframe.enums.TopBarType;
import com.fennovel.smartframe.utils.JMPermissions;
import com.fennovel.smartframe.utils.JMRxBus;
import com.fennovel.smartframe.widget.JMTitleBar;
import com.gyf.immersionbar.ImmersionBar;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * Base screen: the layout comes from getRootLayoutResID() through data binding, the view model
 * from the first type argument. All set-up runs inside onCreate, in this order: initInjectView →
 * initTitleBar (only for the framework's own title bar, TopBarType.TitleBar) → initView →
 * setListener → processLogic.
 */
public abstract class JMBaseActivity<VM extends JMViewModel, B extends ViewDataBinding> extends JMBaseRxActivity
        implements JMTitleBar.Delegate, JMClickSupport {

    protected B mDataBinding;
    protected VM mJMViewModel;

    public abstract int getRootLayoutResID();

    public abstract void initTitleBar(JMTitleBar titleBar);

    public abstract void initView(Bundle savedInstanceState);

    public abstract void setListener();

    public abstract void processLogic(Bundle savedInstanceState);

    /**
     * Runs first in onCreate, before any view exists: reads the intent into fields.
     */
    public void initInjectView() {
    }

    public TopBarType getTopBarType() {
        return TopBarType.TitleBar;
    }

    public StatusBarMode showBarStatus() {
        return StatusBarMode.Color;
    }

    public boolean isBarDarkFont() {
        return false;
    }

    /**
     * Status bar colour resource in StatusBarMode.Color.
     */
    public int getStatusBarColor() {
        return R.color.colorPrimary;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initInjectView();
        JMTitleBar titleBar = null;
        if (getTopBarType() == TopBarType.TitleBar) {
            ViewGroup root = (ViewGroup) getLayoutInflater().inflate(R.layout.root_title_bar_layout_linear, null);
            setContentView(root);
            titleBar = root.findViewById(R.id.titleBar);
            mDataBinding = DataBindingUtil.inflate(getLayoutInflater(), getRootLayoutResID(), root, true);
        } else {
            mDataBinding = DataBindingUtil.setContentView(this, getRootLayoutResID());
        }
        mJMViewModel = new ViewModelProvider(this).get(JMViewModel.<VM>typeOf(getClass()));
        mJMViewModel.initView(this);

        boolean screen = showBarStatus() == StatusBarMode.Screen;
        ImmersionBar immersionBar = ImmersionBar.with(this).statusBarDarkFont(isBarDarkFont());
        if (screen) {
            immersionBar.transparentStatusBar();
        } else {
            immersionBar.statusBarColor(getStatusBarColor()).fitsSystemWindows(true);
        }
        immersionBar.init();

        if (titleBar != null) {
            titleBar.setDelegate(this);
            if (screen) {
                setTitleView(titleBar);
            }
            initTitleBar(titleBar);
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (mJMViewModel != null) {
            mJMViewModel.onDestroy();
        }
        super.onDestroy();
    }

    public B getMDataBinding() {
        return mDataBinding;
    }

    public VM getMJMViewModel() {
        return mJMViewModel;
    }

    /**
     * Pads a title bar drawn under the transparent status bar by the status bar's height.
     */
    public void setTitleView(JMTitleBar titleBar) {
        ImmersionBar.setTitleBar(this, titleBar);
    }

    /**
     * Moves a view drawn under the transparent status bar down by the status bar's height.
     */
    public void setTitleBarMarginTop(View view) {
        ImmersionBar.setTitleBarMarginTop(this, view);
    }

    /**
     * Throttled click on a view of this screen, by id.
     */
    public void setOnClick(@IdRes int viewId, Consumer<? super Unit> action) {
        setOnClick(findViewById(viewId), action);
    }

    public void requestPermissions(String[] permissions, JMPermissions.OnRequestPermissionsListener listener) {
        JMPermissions.requestPermissions(this, permissions, listener);
    }

    /**
     * Receives the events of eventType sent through JMRxBus on the main thread until this screen
     * is destroyed.
     */
    public <T> void bindBusToLifecycle(Class<T> eventType, Consumer<T> onEvent) {
        JMRxBus.toObservable(eventType).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<T>bindToLifecycle()).subscribe(onEvent);
    }

    /**
     * Shows the content state. The content is the only state here (App registers no LoadSir
     * callbacks), so there is nothing to switch from.
     */
    public void showSuccess() {
    }

    /**
     * Retry of a page that failed to load.
     */
    public void onNetReload(View v) {
    }

    /**
     * Title bar back button: closes this screen.
     */
    @Override
    public void onClickLeftCtv() {
        finish();
    }

    @Override
    public void onClickRightCtv() {
    }

    @Override
    public void onClickRightSecondaryCtv() {
    }
}
