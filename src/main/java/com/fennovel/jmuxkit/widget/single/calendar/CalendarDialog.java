/*
 * A bottom-anchored dialog fragment that hosts a DayPickerView and reports the days the user
 * picks. The builder setters only store values in fields, and initView copies those fields into
 * the picker, so the setters take effect only if called before initView runs. Confirm copies the
 * picker's selection back into mDayList and remembers the position held by the first selected day.
 * It then hands a copy of the selection to the listener and dismisses. Reopening the same instance
 * therefore restores both the selection and the scroll position. Close dismisses without storing
 * or reporting anything.
 */
package com.fennovel.jmuxkit.widget.single.calendar;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmuxkit.R;
import com.fennovel.jmuxkit.widget.single.JMButton;
import com.fennovel.smartframe.dialog.JMBaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CalendarDialog extends JMBaseDialogFragment {
    private DayPickerView mDayPickerView;
    private TextView mMonthTitle;
    private ImageView mClose;
    private OnDayClickListener mListener;
    private JMButton mSure;

    private int mModel = 0;//选择模式 0:单天，1：任意天，2：连续区间
    private boolean isScrollToLast = false;
    private int startYear;
    private int showNum;
    private int startMonth;
    private int isSelectOldYear = 0;
    private boolean isCountBack = false;
    /**
     * -1 means no remembered scroll position.
     */
    private int currentPosition = -1;
    /**
     * Holds the pre-selected days. On confirm it is replaced by a copy of the picker's current
     * selection.
     */
    private ArrayList<CalendarDay> mDayList = new ArrayList<>();
    private ArrayList<CalendarDay> selectNumCalendarDay;

    /**
     * Used by the system to rebuild a shown dialog, for example after rotation.
     */
    public CalendarDialog() {
    }

    public CalendarDialog(FragmentActivity activity) {
        super(activity);
    }

    @Override
    public int bindTheme() {
        return R.style.ChooseDialogStyle;
    }

    @Override
    public int bindLayout() {
        return R.layout.view_dialog_calendar;
    }

    @Override
    public void initView(final JMBaseDialogFragment fragment, View rootView) {
        mDayPickerView = rootView.findViewById(R.id.day_picker);
        mClose = rootView.findViewById(R.id.close);
        mMonthTitle = rootView.findViewById(R.id.month_title);
        mSure = rootView.findViewById(R.id.sure);

        // The adapter copies mDayList and selectNumCalendarDay, so later changes to these fields
        // reach the picker only through another initView.
        mDayPickerView.setModel(mModel);
        mDayPickerView.setStartYear(startYear);
        mDayPickerView.setStartMonth(startMonth);
        // With showNum at 0 or below, the adapter keeps its default of 120 months.
        if (showNum > 0) {
            mDayPickerView.setShowNum(showNum);
        }
        mDayPickerView.setIsSelectOldYear(isSelectOldYear);
        // Always called, so the dialog's default of false overrides the adapter's own default of
        // true.
        mDayPickerView.setCountBack(isCountBack);
        mDayPickerView.setCalendarDayList(mDayList);
        mDayPickerView.setSelectNumCalendarDay(selectNumCalendarDay);
        mDayPickerView.setMonthTitle(mMonthTitle);

        if (isScrollToLast) {
            mDayPickerView.scrollToLast();
        }
        // Set only after a confirm, and moved from there by setDayList with isLastDate.
        // scrollToLast resets it to -1, so both scrolls do not normally apply together.
        if(currentPosition!=-1){
            mDayPickerView.scrollToPosition(currentPosition);
        }

        mDayPickerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Uses the adapter position of the first attached child, which can be only partly
                // visible, to set the year and month title. Any exception from the lookup or
                // formatting is ignored, so scrolling carries on.
                int someVisibleItem = -1;
                if (recyclerView.getChildCount() > 0) {
                    try {
                        someVisibleItem = ((RecyclerView.LayoutParams) (recyclerView.getChildAt(0).getLayoutParams())).getViewAdapterPosition();
                        mMonthTitle.setText(mDayPickerView.getCurrentDay(someVisibleItem));
                    } catch (Exception e) {

                    }
                }
            }
        });

        mSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Cleared so that a reopened dialog restores currentPosition instead of jumping to
                // the last month.
                isScrollToLast = false;
                // The picker returns a new list, so mDayList is not shared with the adapter's live
                // selection.
                mDayList = mDayPickerView.getCalendarDayList();
                if(mDayList!=null&&mDayList.size()!=0){
                    CalendarDay mCalendarDay = mDayList.get(0);
                    currentPosition = mCalendarDay.getPosition();
                }
                if (mListener != null && mDayPickerView != null) {
                    // The listener gets yet another copy, which may be empty. It is called only
                    // when a listener was set.
                    mListener.OnDayClick(mDayPickerView.getDayList());
                }

                dismiss();
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Leaves mDayList and currentPosition as they were after the last confirm.
                dismiss();
            }
        });
    }

    @Override
    public void onCancel(JMBaseDialogFragment fragment) {

    }

    @Override
    public void onDismiss(JMBaseDialogFragment fragment) {

    }

    @Override
    protected void setLayout(Window window) {

    }

    @Override
    public void setWindowStyle(Window window) {
        window.setGravity(Gravity.BOTTOM);
    }

    /**
     * 设置预选择日期
     *
     * @param list
     */
    public CalendarDialog setDayList(ArrayList<CalendarDay> list) {
        if(list==null){
            return this;
        }
        this.mDayList = list;
        return this;

    }

    /**
     * 设置预选择日期
     *
     * @param calendarDay
     */
    public CalendarDialog setDayList(CalendarDay calendarDay) {
        this.mDayList.add(calendarDay);
        return this;
    }

    /**
     * With isLastDate, the old pre-selection is replaced. A remembered currentPosition moves by the
     * months from the first old day to the new day, so a move from March to May shifts it by 2
     * (by -2 in count-back mode, where later months have lower positions). Without a remembered
     * position it stays -1.
     */
    public CalendarDialog setDayList(CalendarDay calendarDay, boolean isLastDate) {
        if(isLastDate){

            if(mDayList.size()!=0&&currentPosition!=-1){

                CalendarDay selectDay = mDayList.get(0);
                int months = (calendarDay.getYear()-selectDay.getYear())*12+calendarDay.getMonth()-selectDay.getMonth();
                currentPosition += isCountBack ? -months : months;
            }

            mDayList.clear();
        }

        this.mDayList.add(calendarDay);
        return this;
    }

    /**
     * 设置选择模式，单天或者多天
     *
     * @param mModel 0:单天，1：任意天，2：连续区间
     */
    public CalendarDialog setSelectModel(int mModel) {
        this.mModel = mModel;
        return this;
    }

    public CalendarDialog setCountBack(boolean countBack){
        isCountBack = countBack;
        return this;
    }

    /**
     * Forgets the remembered position so that the last item wins. In count-back mode that item is
     * the oldest month, otherwise it is the furthest month ahead.
     */
    public CalendarDialog scrollToLast() {
        this.isScrollToLast = true;
        this.currentPosition = -1;
        return this;
    }

    /**
     * The adapter treats any year below 2000, including the default 0, as unset and uses the
     * current year instead.
     */
    public CalendarDialog setStartYear(int startYear){
        this.startYear = startYear;
        return this;
    }

    public CalendarDialog setShowNum(int showNum){
        this.showNum = showNum;
        return this;
    }

    public CalendarDialog setStartMonth(int startMonth){
        this.startMonth = startMonth;
        return this;
    }

    public CalendarDialog setIsSelectOldYear(int isSelectOldYear){
        this.isSelectOldYear = isSelectOldYear;
        return this;
    }

    /**
     * A null list is ignored. Otherwise the list is kept by reference, and the adapter makes its
     * own copy.
     */
    public CalendarDialog setSelectNumCalendarDay(ArrayList<CalendarDay> selectNumCalendarDay){
        if(selectNumCalendarDay==null){
            return this;
        }
        this.selectNumCalendarDay = selectNumCalendarDay;
        return this;
    }

    public CalendarDialog setOnDayClickListener(OnDayClickListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Receives a copy of the adapter's selection in its stored order. In range mode (2) that order
     * runs from the start day to the end day.
     */
    public interface OnDayClickListener {
        void OnDayClick(List<CalendarDay> list);
    }
}
