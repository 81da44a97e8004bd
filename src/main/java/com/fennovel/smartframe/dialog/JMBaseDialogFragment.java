/*
 * Base dialog fragment that remembers the activity it opens on and shows itself through that
 * activity's fragment manager. It forwards the framework's cancel and dismiss callbacks to
 * abstract overloads that take the dialog itself. The content view kept from onCreateView is what
 * the id-based setOnClick searches, so that helper works only once the view is made.
 */
package com.fennovel.smartframe.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.fennovel.smartframe.base.JMClickSupport;

import io.reactivex.rxjava3.functions.Consumer;
import kotlin.Unit;

/**
 * Dialog on the activity it was made with: theme from bindTheme(), content from bindLayout()
 * handed to initView when the view is made, window set up by setWindowStyle then setLayout when
 * the dialog starts.
 */
public abstract class JMBaseDialogFragment extends DialogFragment implements JMClickSupport {

    /**
     * Set by the one-argument constructor so show() can run before the fragment is attached;
     * onAttach later overwrites it with the host activity.
     */
    protected FragmentActivity mActivity;
    private View mContentView;

    /**
     * The fragment manager needs a no-argument constructor to re-create the dialog after a
     * configuration change, and then mActivity comes only from onAttach.
     */
    public JMBaseDialogFragment() {
    }

    public JMBaseDialogFragment(FragmentActivity activity) {
        mActivity = activity;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a FragmentActivity host replaces mActivity; any other context keeps the
        // constructor's value.
        if (context instanceof FragmentActivity) {
            mActivity = (FragmentActivity) context;
        }
    }

    public abstract int bindLayout();

    public abstract int bindTheme();

    public abstract void initView(JMBaseDialogFragment dialog, View contentView);

    public abstract void onCancel(JMBaseDialogFragment dialog);

    public abstract void onDismiss(JMBaseDialogFragment dialog);

    public abstract void setWindowStyle(Window window);

    /**
     * Full width, content height. Subclasses that call window.setLayout after super win.
     */
    protected void setLayout(Window window) {
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    }

    public void show() {
        // Needs mActivity, from the constructor or an earlier attach; the tag is the class's
        // simple name, so two instances of one subclass share a tag.
        show(mActivity.getSupportFragmentManager(), getClass().getSimpleName());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs in onCreate, before the dialog is built, so the no-title style and theme are in
        // place when it is created.
        setStyle(STYLE_NO_TITLE, bindTheme());
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(bindLayout(), container, false);
        initView(this, mContentView);
        return mContentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and then neither window
        // hook runs.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // Style first, then size, so setLayout's size is applied over the subclass's style;
            // both run again each time the dialog starts.
            setWindowStyle(window);
            setLayout(window);
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Resolves to the abstract overload by its parameter type, so subclasses see this fragment
        // rather than the DialogInterface.
        onCancel(this);
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        onDismiss(this);
    }

    /**
     * Throttled click on a view of the content, by id.
     */
    public void setOnClick(@IdRes int viewId, Consumer<? super Unit> action) {
        // mContentView stays null until onCreateView has run, so a call before that fails.
        setOnClick(mContentView.findViewById(viewId), action);
    }
}
