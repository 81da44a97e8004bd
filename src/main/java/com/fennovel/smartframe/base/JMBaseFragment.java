package com.fennovel.smartframe.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelProvider;

import com.fennovel.smartframe.R;
import com.fennovel.smartframe.enums.TopBarType;
import com.fennovel.smartframe.widget.JMTitleBar;
import com.gyf.immersionbar.ImmersionBar;

/**
 * Base fragment: layout from getRootLayoutResID() through data binding, view model from the first
 * type argument. When its view is made: initTitleBar (only for the framework's own title bar,
 * TopBarType.TitleBar) → initView → setListener → processLogic. onVisibleToUser runs each time
 * the fragment is shown (resumed while not hidden, or un-hidden while resumed).
 */
public abstract class JMBaseFragment<VM extends JMViewModel, B extends ViewDataBinding> extends JMBaseRxFragment
        implements JMTitleBar.Delegate, JMClickSupport {

    protected B mDataBinding;
    protected VM mJMViewModel;
    private JMTitleBar mTitleBar;

    public abstract int getRootLayoutResID();

    public abstract void initTitleBar(JMTitleBar titleBar);

    public abstract void initView(Bundle savedInstanceState);

    public abstract void setListener();

    public abstract void processLogic(Bundle savedInstanceState);

    /**
     * Fragments are pages of screens that have their own titles, so they get no framework title
     * bar unless they ask for one.
     */
    public TopBarType getTopBarType() {
        return TopBarType.None;
    }

    public void onVisibleToUser() {
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mJMViewModel = new ViewModelProvider(this).get(JMViewModel.<VM>typeOf(getClass()));
        mJMViewModel.initView(requireActivity());
        if (getTopBarType() == TopBarType.TitleBar) {
            ViewGroup root = (ViewGroup) inflater.inflate(R.layout.layout_fragment_linear_root, container, false);
            mTitleBar = root.findViewById(R.id.titleBar);
            mDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutResID(), root, true);
            return root;
        }
        mDataBinding = DataBindingUtil.inflate(inflater, getRootLayoutResID(), container, false);
        return mDataBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (mTitleBar != null) {
            mTitleBar.setDelegate(this);
            initTitleBar(mTitleBar);
        }
        initView(savedInstanceState);
        setListener();
        processLogic(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            onVisibleToUser();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            onVisibleToUser();
        }
    }

    @Override
    public void onDestroy() {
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

    public void setTitleView(JMTitleBar titleBar) {
        ImmersionBar.setTitleBar(this, titleBar);
    }

    public void setTitleBarMarginTop(View view) {
        ImmersionBar.setTitleBarMarginTop(this, view);
    }

    /**
     * Title bar back button: closes the hosting screen.
     */
    @Override
    public void onClickLeftCtv() {
        requireActivity().finish();
    }

    @Override
    public void onClickRightCtv() {
    }

    @Override
    public void onClickRightSecondaryCtv() {
    }
}
