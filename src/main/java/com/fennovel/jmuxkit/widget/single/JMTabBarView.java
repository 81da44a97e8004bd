/*
 * Builds a horizontal row of equal-width radio tabs, each with an optional label, an optional 24dp
 * icon and an optional number badge. Attributes name resource arrays of icons, labels and badge
 * texts. processLogic loads these arrays into the list fields and calls notifyRadioGroup, which
 * discards the old children and creates one tab per index. The public setters only store values,
 * so their effect appears on the next notifyRadioGroup call. Each badge is found again by id,
 * textViewId plus the tab index, so updateDotNum can restyle it later.
 */
package com.fennovel.jmuxkit.widget.single;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseRadioGroup;

public class JMTabBarView extends JMBaseRadioGroup {

    private int drawableList[];
    private String textList[];
    private String[] dotNumList;

    private int padding;
    private int textSize;
    private int textColor;

    private int drawableArrayId;
    private int textArrayId;
    private int dotNumArrayId;
    private int drawablePadding;

    private int textViewId;
    private int dotColor;

    private int drawableWithIntrinsic;


    public JMTabBarView(Context context) {
        super(context);
    }

    public JMTabBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    @Override
    protected void initView() {
        setOrientation(HORIZONTAL);
        // This is the base of the badge ids: notifyRadioGroup assigns the same constant plus the
        // tab index, and getDotTextView depends on the two matching.
        textViewId = 5531544;
    }

    @Override
    protected void initAttr(TypedArray typedArray) {
        padding = typedArray.getDimensionPixelSize(R.styleable.JMTabBarView_JMTabBarViewPadding, 0);
        // The default is a raw pixel count and is applied in pixels, so an absent attribute gives
        // 14px text, not 14sp.
        textSize = typedArray.getDimensionPixelSize(R.styleable.JMTabBarView_JMTabBarViewTextSize, 14);
        textColor = typedArray.getColor(R.styleable.JMTabBarView_JMTabBarViewTextColor, Color.WHITE);

        // -1 marks an absent array attribute, and processLogic then leaves the matching list
        // untouched.
        drawableArrayId = typedArray.getResourceId(R.styleable.JMTabBarView_JMTabBarViewDrawables, -1);
        textArrayId = typedArray.getResourceId(R.styleable.JMTabBarView_JMTabBarViewTexts, -1);
        dotNumArrayId = typedArray.getResourceId(R.styleable.JMTabBarView_JMTabBarViewDotNumIds, -1);
        drawablePadding = typedArray.getDimensionPixelSize(R.styleable.JMTabBarView_JMTabBarViewDrawablePadding, 0);
        dotColor = typedArray.getColor(R.styleable.JMTabBarView_JMTabBarViewDotBgColor, ContextCompat.getColor(getContext(), R.color.red_normal));

        // This sets the icon side: 0 left, 1 top (default), 2 right, 3 bottom; any other value
        // shows no icon.
        drawableWithIntrinsic = typedArray.getInt(R.styleable.JMTabBarView_JMTabBarViewDrawableWithIntrinsic, 1);
    }

    @Override
    protected void processLogic(AttributeSet attrs) {
        if (drawableArrayId != -1) {
            TypedArray drawable = getResources().obtainTypedArray(drawableArrayId);
            drawableList = new int[drawable.length()];
            for (int i = 0; i < drawable.length(); i++) {
                drawableList[i] = drawable.getResourceId(i, 0);
            }
        }
        if (textArrayId != -1) {
            textList = getResources().getStringArray(textArrayId);
        }

        if (dotNumArrayId != -1) {
            dotNumList = getResources().getStringArray(dotNumArrayId);
        }

        notifyRadioGroup();

    }

    //如果快速变更的话，需要调用该方法才能变更View。
    public void notifyRadioGroup() {
        // The tabs of an earlier call are removed first, so the lists are shown once and the ids
        // stay unique.
        removeAllViews();
        // The tab count is the longer of the icon and label lists; for example, 4 icons and 3
        // labels give 4 tabs, the last one without text. The badge list never adds tabs.
        int size = 0;
        if (drawableList != null) {
            size = drawableList.length;
        }
        if (textList != null && textList.length > size) {
            size = textList.length;
        }
        for (int i = 0; i < size; i++) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.white_8));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            textView.setGravity(Gravity.CENTER);
            String filldotnum = "";
            // A tab past the end of the badge list gets empty text. When the badge list is null,
            // the badge is hidden here and setDotNum keeps it hidden. When the list exists,
            // setDotNum shows the badge again with empty text.
            if (dotNumList != null && i < dotNumList.length) {
                filldotnum = dotNumList[i];
            } else {
                textView.setVisibility(View.INVISIBLE);
            }
            setDotNum(textView, filldotnum);
            // The badge id follows the textViewId base, so tab 2 gets 5531546.
            textView.setId(5531544 + i);


            RadioButton button = new RadioButton(getContext());
            if (textList != null && i < textList.length) {
                button.setText(textList[i]);
            }
            button.setTextColor(textColor);
            button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            button.setGravity(Gravity.CENTER);
            button.setBackgroundColor(ContextCompat.getColor(getContext(), android.R.color.transparent));
            button.setButtonDrawable(android.R.color.transparent);
            // Button ids step by 200 from 2000: tab 0 gets 2000, tab 1 gets 2200, tab 3 gets 2600.
            button.setId((i + 10) * 200);
            button.setPadding(padding, padding, padding, padding);
            button.setCompoundDrawablePadding(drawablePadding);
            if (drawableList != null && i < drawableList.length) {
                Drawable db = getResources().getDrawable(drawableList[i]);
                // Each icon is forced to a 24dp square whatever its intrinsic size, because
                // setCompoundDrawables draws with the bounds set here.
                int wh = JMSizeUtils.dp2px(24);
                db.setBounds(0, 0, wh, wh);
                if (drawableWithIntrinsic == 0) {
                    button.setCompoundDrawables(db, null, null, null);
                } else if (drawableWithIntrinsic == 1) {
                    button.setCompoundDrawables(null, db, null, null);
                } else if (drawableWithIntrinsic == 2) {
                    button.setCompoundDrawables(null, null, db, null);
                } else if (drawableWithIntrinsic == 3) {
                    button.setCompoundDrawables(null, null, null, db);
                }
            }

            // A width of 0 with weight 1 splits the row's width equally between the tabs.
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f);
            // filldotnum is non-empty only when a badge list exists, so this branch runs exactly
            // when dotNumList is set. Otherwise the badge view is never attached, and
            // getDotTextView finds nothing for that tab.
            if (dotNumList != null || !TextUtils.isEmpty(filldotnum)) {

                LinearLayout layout = new LinearLayout(getContext());
                layout.setOrientation(LinearLayout.HORIZONTAL);
                layout.setGravity(Gravity.CENTER_HORIZONTAL);


                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                params2.gravity = Gravity.RIGHT;
                // The negative left margin pulls the badge 4dp over the button's right edge.
                params2.setMargins(JMSizeUtils.dp2px(-4), 0, 0, 0);

                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // The button is pushed down 4dp, so the badge beside it sits higher.
                params3.setMargins(0, JMSizeUtils.dp2px(4), 0, 0);
                layout.addView(button, params3);
                layout.addView(textView, params2);
                addView(layout, params);
            } else {
                RelativeLayout relativeLayout = new RelativeLayout(getContext());
                relativeLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                relativeLayout.addView(button, p);
                addView(relativeLayout, params);
            }
        }
    }

    /**
     * 设置文本
     */
    private void setDotNum(TextView textView, String filldotnum) {
        // The badge shape is picked from the text. Null hides the badge, though its "0" text and
        // padding still size it. Empty text gives a bare oval, one character an oval with 5sp side
        // padding, and longer text a pill with 6sp padding; "7" is round and "99" a pill. With no
        // badge list, the view is only hidden.
        if (dotNumList == null) {
            textView.setVisibility(View.INVISIBLE);
            return;
        } else {
            textView.setVisibility(View.VISIBLE);
            GradientDrawable bg;
            if (filldotnum == null) {
                textView.setPadding(JMSizeUtils.sp2px(5), 0, JMSizeUtils.sp2px(5), 0);
                textView.setText("0");
                textView.setVisibility(View.INVISIBLE);
                bg = getDotBg(GradientDrawable.OVAL);
            } else if (filldotnum.length() == 0) {
                bg = getDotBg(GradientDrawable.OVAL);
                textView.setText("");
            } else if (filldotnum.length() == 1) {
                bg = getDotBg(GradientDrawable.OVAL);
                textView.setPadding(JMSizeUtils.sp2px(5), 0, JMSizeUtils.sp2px(5), 0);
                textView.setText(filldotnum);
            } else {
                bg = getDotBg(GradientDrawable.RECTANGLE);
                textView.setPadding(JMSizeUtils.sp2px(6), 0, JMSizeUtils.sp2px(6), 0);
                textView.setText(filldotnum);
            }
            textView.setBackground(bg);
        }

    }


    /**
     * index is the tab position, counted from 0, in the order notifyRadioGroup added the tabs.
     * A tab without a badge (no badge list, or no such tab) is left unchanged.
     */
    public void updateDotNum(int index, String num) {
        TextView textView = getDotTextView(index);
        if (textView != null) {
            // Passing null hides the badge; the background is rebuilt with the current dotColor.
            setDotNum(textView, num);
        }
    }


    public TextView getDotTextView(int index) {
        // findViewById returns null when no child has this id, as for an index beyond the tab
        // count.
        return findViewById(textViewId + index);
    }

    private GradientDrawable getDotBg(int type) {
        GradientDrawable dotgd = new GradientDrawable();
        dotgd.setShape(type);
        if (type == GradientDrawable.RECTANGLE) {
            // Only the rectangle gets a 16sp corner radius, which turns a multi-digit badge into a
            // pill.
            dotgd.setCornerRadius(JMSizeUtils.sp2px(16));
        }
        dotgd.setColor(dotColor);
        return dotgd;
    }


    @Override
    protected int[] getAttrs() {
        return R.styleable.JMTabBarView;
    }


    /**
     * This setter and those below only store the value, and the tabs change on the next
     * notifyRadioGroup call. dotColor is the exception: updateDotNum also reads it when it
     * restyles a badge.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public void setDrawablePadding(int drawablePadding) {
        this.drawablePadding = drawablePadding;
    }

    public void setTextList(String[] list) {
        this.textList = list;
    }

    public void setDrawableList(int[] drawableList) {
        this.drawableList = drawableList;
    }

    public void setDotColor(int dotColor) {
        this.dotColor = dotColor;
    }

    public void setDotNumList(String[] dotNumList) {
        this.dotNumList = dotNumList;
    }
}
