/*
 * One constructor inflates the bar's layout, finds the four text views and the divider, and styles
 * each through a shared setUp from the TitleBar attributes. Left and right buttons share one
 * colour, size and padding. The right pair also shares bold and maximum width. The title has its
 * own colour and size and no horizontal padding. Visibility defaults are then chosen, and click
 * listeners forward to whatever Delegate is set at click time. Public setters let code change the
 * title, the left icon and visibility after inflation.
 */
package com.fennovel.smartframe.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;
import androidx.appcompat.widget.AppCompatCheckedTextView;
import androidx.core.content.ContextCompat;

import com.fennovel.smartframe.R;

/**
 * Title bar: left button (back icon by default), centred title, right button and a second right
 * button left of it, and an optional divider below; set up from the TitleBar attributes. Clicks on
 * the buttons go to the Delegate.
 */
public class JMTitleBar extends LinearLayout {

    public interface Delegate {
        void onClickLeftCtv();

        void onClickRightCtv();

        void onClickRightSecondaryCtv();
    }

    private final AppCompatCheckedTextView mLeftCtv;
    private final AppCompatCheckedTextView mTitleCtv;
    private final AppCompatCheckedTextView mRightCtv;
    private final AppCompatCheckedTextView mRightSecondaryCtv;
    /**
     * Null by default; clicks are ignored until a delegate is set, and the title view has no click
     * listener at all.
     */
    private Delegate mDelegate;

    public JMTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Vertical so the divider stacks below the row that holds the buttons and title.
        setOrientation(VERTICAL);
        // The layout is attached to this bar, so the findViewById calls below find its children.
        inflate(context, R.layout.jm_title_bar, this);
        mLeftCtv = findViewById(R.id.ctv_title_bar_left);
        mTitleCtv = findViewById(R.id.ctv_title_bar_title);
        mRightCtv = findViewById(R.id.ctv_title_bar_right);
        mRightSecondaryCtv = findViewById(R.id.ctv_title_bar_right_secondary);
        View divider = findViewById(R.id.divider_view);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitleBar);
        // hasValue leaves the background from the view's own XML attributes in place when the bar
        // attribute is absent.
        if (a.hasValue(R.styleable.TitleBar_title_bar_backgroundResources)) {
            setBackground(a.getDrawable(R.styleable.TitleBar_title_bar_backgroundResources));
        }
        int sideColor = a.getColor(R.styleable.TitleBar_title_bar_leftAndRightTextColor,
                ContextCompat.getColor(context, R.color.leftAndRightTextColor));
        // The defaults are converted to pixels, like getDimension's result; for example, with
        // density 2.0 and font scale 1.0, sp(14) gives 28 px.
        float sideSize = a.getDimension(R.styleable.TitleBar_title_bar_leftAndRightTextSize, sp(14));
        // The cast truncates: at density 2.75, dp(10) is 27.5 and becomes 27 px.
        int sidePadding = a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_leftAndRightPadding, (int) dp(10));
        Drawable left = a.getDrawable(R.styleable.TitleBar_title_bar_leftDrawable);
        // With no leftDrawable attribute, the left button falls back to the return selector icon,
        // so it shows a back arrow by default.
        setUp(mLeftCtv, a.getText(R.styleable.TitleBar_title_bar_leftText),
                left != null ? left : ContextCompat.getDrawable(context, R.drawable.jimi_icon_return_selector),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_leftDrawablePadding, 0),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_leftMaxWidth, -1),
                a.getBoolean(R.styleable.TitleBar_title_bar_isLeftTextBold, false), sideColor, sideSize, sidePadding);
        boolean rightBold = a.getBoolean(R.styleable.TitleBar_title_bar_isRightTextBold, false);
        // -1 marks an unset maximum width, which setUp skips so the view keeps its own limit.
        int rightMaxWidth = a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_rightMaxWidth, -1);
        setUp(mRightCtv, a.getText(R.styleable.TitleBar_title_bar_rightText),
                a.getDrawable(R.styleable.TitleBar_title_bar_rightDrawable),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_rightDrawablePadding, 0),
                rightMaxWidth, rightBold, sideColor, sideSize, sidePadding);
        // The secondary button reuses the right button's drawable padding, bold flag and maximum
        // width; only its text and drawable come from its own attributes.
        setUp(mRightSecondaryCtv, a.getText(R.styleable.TitleBar_title_bar_rightSecondaryText),
                a.getDrawable(R.styleable.TitleBar_title_bar_rightSecondaryDrawable),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_rightDrawablePadding, 0),
                rightMaxWidth, rightBold, sideColor, sideSize, sidePadding);
        // The title gets padding 0, so it has no side padding from the shared left and right
        // value.
        setUp(mTitleCtv, a.getText(R.styleable.TitleBar_title_bar_titleText),
                a.getDrawable(R.styleable.TitleBar_title_bar_titleDrawable),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_titleDrawablePadding, 0),
                a.getDimensionPixelSize(R.styleable.TitleBar_title_bar_titleMaxWidth, -1),
                a.getBoolean(R.styleable.TitleBar_title_bar_isTitleTextBold, false),
                a.getColor(R.styleable.TitleBar_title_bar_titleTextColor, ContextCompat.getColor(context, R.color.titleTextColor)),
                a.getDimension(R.styleable.TitleBar_title_bar_titleTextSize, sp(17)), 0);
        // Left and title show unless turned off; the right buttons show when they have content.
        showLeftCtv(a.getBoolean(R.styleable.TitleBar_title_bar_show_left_text, true));
        showTitleCtv(a.getBoolean(R.styleable.TitleBar_title_bar_show_title_text, true));
        // The default is computed after setUp, so a right button that has only a drawable still
        // counts as having content and shows; one with no text and no drawable is hidden unless
        // the attribute forces it.
        showRightCtv(a.getBoolean(R.styleable.TitleBar_title_bar_show_right_text, hasContent(mRightCtv)));
        showRightSecondaryCtv(a.getBoolean(R.styleable.TitleBar_title_bar_show_right_SecondaryText, hasContent(mRightSecondaryCtv)));
        // The divider is hidden unless asked for, but its colour is set either way, so showing it
        // later uses the configured colour.
        divider.setVisibility(a.getBoolean(R.styleable.TitleBar_title_bar_isShowDividerView, false) ? VISIBLE : GONE);
        divider.setBackgroundColor(a.getColor(R.styleable.TitleBar_title_bar_titleDividerColor,
                ContextCompat.getColor(context, R.color.title_bar_titleDividerColor)));
        // Every value is read before this point; the array cannot be used after recycling.
        a.recycle();

        // mDelegate is read on each click, so a delegate set after construction, or replaced,
        // takes effect right away.
        mLeftCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickLeftCtv();
        });
        mRightCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightCtv();
        });
        mRightSecondaryCtv.setOnClickListener(v -> {
            if (mDelegate != null) mDelegate.onClickRightSecondaryCtv();
        });
    }

    /**
     * Puts the drawable in the start-side slot only, which hasContent relies on, and leaves the
     * other three slots empty.
     */
    private void setUp(AppCompatCheckedTextView ctv, CharSequence text, Drawable drawable, int drawablePadding,
                       int maxWidth, boolean bold, int color, float size, int padding) {
        ctv.setText(text);
        ctv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        ctv.setCompoundDrawablePadding(drawablePadding);
        // Negative means unset, so the default -1 leaves the maximum width alone.
        if (maxWidth >= 0) ctv.setMaxWidth(maxWidth);
        // Fake bold emboldens the current typeface without switching fonts, and it changes only
        // this view's paint.
        ctv.getPaint().setFakeBoldText(bold);
        ctv.setTextColor(color);
        // The size is in pixels, because both the attribute and the sp() default have already been
        // converted.
        ctv.setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        // Only horizontal padding is set; the top and bottom padding become zero.
        ctv.setPadding(padding, 0, padding, 0);
    }

    private static boolean hasContent(AppCompatCheckedTextView ctv) {
        // Index 0 is the left slot, the only one setUp fills; an empty string with no drawable
        // counts as no content.
        return !TextUtils.isEmpty(ctv.getText()) || ctv.getCompoundDrawables()[0] != null;
    }

    private float dp(float value) {
        // Converts dp to pixels with the view's display metrics, for example 10 dp at density 3.0
        // gives 30.0.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private float sp(float value) {
        // Like dp, but it also applies the user's font scale: 17 sp at density 2.0 and font scale
        // 1.15 gives 39.1.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    /**
     * Passing null turns button clicks back into no-ops.
     */
    public void setDelegate(Delegate delegate) {
        mDelegate = delegate;
    }

    public Delegate getDelegate() {
        return mDelegate;
    }

    public void setTitleText(CharSequence text) {
        mTitleCtv.setText(text);
    }

    public void setTitleText(@StringRes int resId) {
        mTitleCtv.setText(resId);
    }

    public CharSequence getTitleText() {
        return mTitleCtv.getText();
    }

    public void setLeftDrawable(@DrawableRes int resId) {
        // Replaces all four compound drawables: the resource goes to the left slot, and 0 clears
        // the others.
        mLeftCtv.setCompoundDrawablesWithIntrinsicBounds(resId, 0, 0, 0);
    }

    /**
     * GONE rather than INVISIBLE, so a hidden view frees its space in the row.
     */
    public void showLeftCtv(boolean show) {
        mLeftCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showTitleCtv(boolean show) {
        mTitleCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightCtv(boolean show) {
        mRightCtv.setVisibility(show ? VISIBLE : GONE);
    }

    public void showRightSecondaryCtv(boolean show) {
        mRightSecondaryCtv.setVisibility(show ? VISIBLE : GONE);
    }

    /**
     * Exposes the view itself, so callers can restyle it beyond what the setters cover.
     */
    public AppCompatCheckedTextView getLeftCtv() {
        return mLeftCtv;
    }

    public AppCompatCheckedTextView getTitleCtv() {
        return mTitleCtv;
    }

    public AppCompatCheckedTextView getRightCtv() {
        return mRightCtv;
    }
}
