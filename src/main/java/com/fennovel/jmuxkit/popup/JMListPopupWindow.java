/*
 * Shows a list popup below an anchor view, built from the layout view_jm_popup_list, which holds a
 * RecyclerView and a triangle indicator image. Subclasses bind each row through convert and may
 * pick a row layout through getRootLayoutResID. initView looks up the two views. processLogic then
 * builds a vertical list as wide as the popup, with an adapter that forwards binding to convert.
 * The adapter exists only after processLogic, so show, setData and setOnItemClickListener depend
 * on it having run, and item clicks dismiss the popup before reaching the caller's listener.
 */
package com.fennovel.jmuxkit.popup;

import android.app.Activity;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.adapter.JMBaseAdapter;
import com.fennovel.smartframe.adapter.JMBaseViewHolder;
import com.fennovel.smartframe.popup.JMBasePopupWindow;
import com.fennovel.smartframe.utils.JMScreenUtils;
import com.fennovel.smartframe.utils.JMSizeUtils;

import java.util.ArrayList;
import java.util.List;

public abstract class JMListPopupWindow<T> extends JMBasePopupWindow {

    /**
     * Created in processLogic and null until then, so every method that touches it relies on that
     * call having happened.
     */
    protected JMBaseAdapter<T, JMBaseViewHolder> adapter;

    /**
     * Backing list handed to the adapter when it is created; it starts empty.
     */
    private List<T> list;

    protected RecyclerView mRecyclerView;
    protected ImageView mIndicateImg;

    public JMListPopupWindow(Activity activity) {
        super(activity, R.layout.view_jm_popup_list);
    }

    public JMListPopupWindow(Activity activity, int width, int highth) {
        super(activity, R.layout.view_jm_popup_list, width, highth);
    }

    /**
     * Height defaults to half the screen height, e.g. 960 px on a 1920 px screen.
     */
    public JMListPopupWindow(Activity activity, int width) {
        super(activity, R.layout.view_jm_popup_list, width, JMScreenUtils.getScreenHeight() / 2);
    }

    @Override
    protected void initView() {
        mRecyclerView = findViewById(R.id.recycler_view);
        mIndicateImg = findViewById(R.id.indicateImg);
    }

    @Override
    protected void setListener() {

    }

    /**
     * Shows the popup under the anchor with no horizontal shift; when isNotifyData is true the
     * adapter is told its whole data set changed after showing.
     */
    public void show(View anchor, int verticalOffset, boolean isNotifyData) {
        showAsDropDown(anchor, 0, verticalOffset);
        if (isNotifyData) {
            adapter.notifyDataSetChanged();
        }
    }

    public void show(View anchor) {
        show(anchor, false);
    }

    public void show(View anchor, boolean isNotifyData) {
        // The default gap below the anchor is 4 dp, converted to pixels.
        show(anchor, JMSizeUtils.dp2px(4), isNotifyData);
    }

    public void setIndicateImgVisibility(int visibility) {
        mIndicateImg.setVisibility(visibility);
    }

    /**
     * 三角形指示器布局参数
     *
     * @param layoutParams
     */
    public void setIndicateImgLayoutParams(LinearLayout.LayoutParams layoutParams) {
        mIndicateImg.setLayoutParams(layoutParams);
    }

    /**
     * 设置列表背景
     *
     * @param bgColor
     * @param raduis
     */
    public void setGradientDrawable(int bgColor, int raduis) {
        // The stroke has zero width and the same colour as the fill, so any stroke blends into the
        // background.
        setGradientDrawable(bgColor, 0, bgColor, raduis);
    }

    /**
     * 设置列表背景
     *
     * @param bgColor
     * @param strokeWidth
     * @param strokeColor
     * @param raduis
     */
    public void setGradientDrawable(int bgColor, int strokeWidth, int strokeColor, int raduis) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(bgColor);
        // Stroke width is passed through as pixels, while the corner radius below is converted
        // from dp, e.g. raduis 8 becomes 8 dp.
        gradientDrawable.setStroke(strokeWidth, strokeColor);
        gradientDrawable.setCornerRadius(JMSizeUtils.dp2px(raduis));
        mRecyclerView.setBackground(gradientDrawable);
    }

    @Override
    protected void processLogic() {

        list = new ArrayList<>();

        mRecyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
        ViewGroup.LayoutParams recyclerViewLayoutParams = mRecyclerView.getLayoutParams();
        // Matches the list's width to the popup width by changing the params object in place
        // before the adapter is attached.
        recyclerViewLayoutParams.width = getWidth();

        // A layout id of 0 from getRootLayoutResID selects the default row layout
        // item_jm_popup_list.
        adapter = new JMBaseAdapter<T, JMBaseViewHolder>(getRootLayoutResID() == 0 ? R.layout.item_jm_popup_list : getRootLayoutResID(), list) {
            @Override
            protected void convert(JMBaseViewHolder helper, T item) {
                JMListPopupWindow.this.convert(helper, item);
            }

            @Override
            public void onBindViewHolder(JMBaseViewHolder holder, int position) {
                super.onBindViewHolder(holder, position);
                // Hides the child with id view in the last row and shows it in every other row,
                // e.g. with 3 items only position 2 hides it; rows without that child are left
                // alone.
                View view = holder.getView(R.id.view);
                if (view != null) {
                    view.setVisibility(position == getData().size() - 1 ? View.GONE : View.VISIBLE);
                }
            }
        };

        mRecyclerView.setAdapter(adapter);
    }

    public abstract void convert(BaseViewHolder helper, T item);

    /**
     * Return 0 to use the default row layout.
     */
    public abstract int getRootLayoutResID();

    public void setData(List<T> data) {
        // A null list is ignored and the current rows stay.
        if (data != null) {
            adapter.setList(data);
        }
    }


    public void setOnItemClickListener(OnItemClickListener listener) {

        // Wraps the caller's listener so the popup is dismissed first, and then the click is
        // forwarded with the same adapter, view and position.
        adapter.setOnItemClickListener((adapter, view, position) -> {
            dismiss();
            listener.onItemClick(adapter, view, position);
        });
    }

}
