/*
 * A RecyclerView whose items are months, backed by a MonthAdapter that most setters simply forward
 * to. init builds the layout manager and a fresh adapter; setIsHorizontal runs it again, so it has
 * to be called before any setter whose value should survive. calculatePageForDate turns a date
 * into a month offset from today, which the dialog uses to choose a scroll position. getCurrentDay
 * formats the month at a position for the title.
 */
package com.fennovel.jmchart.widget.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.smartframe.utils.JMTimeUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DayPickerView extends RecyclerView {
    private MonthAdapter mAdapter; //以月为一个单位
    private TextView mMonthTitle;
    /**
     * Still false when the constructors call init, so the view always starts out vertical.
     */
    private boolean isHorizontal = false;

    public DayPickerView(Context context) {
        super(context);
        init(context);
    }

    public DayPickerView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DayPickerView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    private void init(Context context) {
        if (isHorizontal) {
            setLayoutManager(new NonScrollableLinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        } else {
            setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        }
        mAdapter = new MonthAdapter(context);
        mAdapter.notifyDataSetChanged();
        setAdapter(mAdapter);
        // mMonthTitle is null during construction, so the title is set here only when init runs
        // again from setIsHorizontal after setMonthTitle.
        if (mMonthTitle != null)

            mMonthTitle.setText(getCurrentDay(0));

        if (isHorizontal) {
            LinearSnapHelper snapHelper = new LinearSnapHelper();
            snapHelper.attachToRecyclerView(this);
        }
    }

    public void setIsHorizontal(boolean isHorizontal) {
        this.isHorizontal = isHorizontal;
        // Builds a new adapter, which drops the model, start date, day lists and listener that
        // were set earlier.
        init(getContext());
    }

    //不可水平滚动的LayoutManager
    public static class NonScrollableLinearLayoutManager extends LinearLayoutManager {

        public NonScrollableLinearLayoutManager(Context context) {
            super(context);
        }

        public NonScrollableLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        /**
         * Blocks horizontal drag scrolling by the user; scrollToPosition can still move the list.
         */
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }
    }

    public String getCurrentDay(int position) {
        CalendarDay mDay = getDatebyPosition(position);
        // If the month suffix string is "-", it is left off and the text ends with the month
        // number. Otherwise the suffix follows: year 2024 with zero-based month 4 gives 2024, the
        // year string, 5, then the month string.
        if ("-".equals(getResources().getString(R.string.uxkit_month))) {
            return mDay.getYear() + getResources().getString(R.string.uxkit_year) + (mDay.getMonth() + 1);

        }
        return mDay.getYear() + getResources().getString(R.string.uxkit_year) + (mDay.getMonth() + 1) + getResources().getString(R.string.uxkit_month);
    }

    public void setMonthTitle(TextView mMonthTitle) {
        this.mMonthTitle = mMonthTitle;
    }

    public void setModel(int model) {
        mAdapter.setModel(model);
        // Only this setter refreshes the adapter; the other setters rely on a later bind.
        mAdapter.notifyDataSetChanged();
    }

    public void setStartYear(int startYear) {
        mAdapter.setStartYear(startYear);
    }

    public void setStartMonth(int startMonth) {
        mAdapter.setStartMonth(startMonth);
    }

    public void setShowNum(int showNum) {
        mAdapter.setShowNum(showNum);
    }

    public void setCountBack(boolean countBack) {
        mAdapter.setCountBack(countBack);
    }

    public void scrollToLast() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setIsSelectOldYear(int isSelectOldYear) {
        mAdapter.setIsSelectOldYear(isSelectOldYear);
    }

    public void setDayModel(int isSelectDay) {
        mAdapter.setDayModel(isSelectDay);
    }

    public void setIsClick(int isClick) {
        mAdapter.setIsClick(isClick);
    }

    public List<CalendarDay> getDayList() {
        return mAdapter.getDayList();
    }

    public void setSelectNumCalendarDay(ArrayList<CalendarDay> selectNumCalendarDay) {
        if (selectNumCalendarDay == null) return;
        mAdapter.setSelectNumCalendarDay(selectNumCalendarDay);
    }

    public void setOnDaySelectListener(MonthAdapter.OnDaySelectListener mOnDaySelectListener) {
        mAdapter.setOnDaySelectListener(mOnDaySelectListener);
    }

    public void setCalendarDayList(ArrayList<CalendarDay> list) {
        if (list != null)
            mAdapter.setDayList(list);
    }

    public void notifyDataSetChanged() {
        mAdapter.notifyDataSetChanged();
    }

    public ArrayList<CalendarDay> getCalendarDayList() {
        // The copy keeps caller edits out of the adapter's list, although both lists share the
        // same CalendarDay objects.
        return new ArrayList<>(mAdapter.getCalendarDayList());
    }

    public CalendarDay getDatebyPosition(int position) {
        return mAdapter.getDatebyPosition(position);
    }

    /**
     * 计算时间跟当前时间的差值
     */
    public int calculatePageForDate(CalendarDay calendarDay) {
        if (calendarDay == null) return -1;
        else return calculatePageForDate(calendarDay.getDate());
    }

    /**
     * The day of month is ignored. The result is (nowYear - year) * 12 + (nowMonth - month), which
     * is positive for past months. With today in March 2024 and 2023-11-20, this gives 1 * 12 + (2
     * - 10) = 4. A parse failure prints the stack trace and returns -1.
     */
    public int calculatePageForDate(String day) {
        try {
            Calendar calendar = Calendar.getInstance(); //当前日期
            Date result = JMTimeUtils.getSafeDateFormat("yyyy-MM-dd").parse(day);
            Calendar calendar1 = Calendar.getInstance();  //要转换的日期
            calendar1.setTime(result);
            //当前年月和传进来的年月的差值  即等于在屏幕中的位置
            int mIndexY = calendar.get(Calendar.YEAR) - calendar1.get(Calendar.YEAR);
            int mNumMonth = calendar.get(Calendar.MONTH) - calendar1.get(Calendar.MONTH);
            return mIndexY * 12 + mNumMonth;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return -1;
    }
}
