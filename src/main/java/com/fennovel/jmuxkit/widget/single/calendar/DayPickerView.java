/*
 * A vertical RecyclerView that creates its own MonthAdapter at construction and forwards every
 * configuration setter to it. Only setModel calls notifyDataSetChanged, so the other settings show
 * up when items are next bound. It also formats the year and month title for any position, using
 * the adapter's position-to-month mapping.
 */
package com.fennovel.jmuxkit.widget.single.calendar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmuxkit.R;

import java.util.ArrayList;
import java.util.List;

public class DayPickerView extends RecyclerView {

    private MonthAdapter mAdapter;
    private TextView mMonthTitle;

    public DayPickerView(Context context) {
        super(context);
        init(context);
    }

    public DayPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DayPickerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    private void init(Context context) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        setLayoutManager(layoutManager);

        mAdapter = new MonthAdapter(context);
        mAdapter.notifyDataSetChanged();
        setAdapter(mAdapter);

        if (mMonthTitle != null) {
            mMonthTitle.setText(getCurrentDay(0));
        }
    }

    /**
     * Builds year, year label, 1-based month and month label from string resources. In count-back
     * mode position 0 is the current month. The month gets +1 because CalendarDay holds it
     * 0-based.
     */
    protected String getCurrentDay(int position) {
        CalendarDay date = getDatebyPosition(position);
        return date.getYear() +
                getResources().getString(R.string.uxkit_year) +
                (date.getMonth() + 1) +
                getResources().getString(R.string.uxkit_month);
    }

    public void setMonthTitle(TextView monthTitle) {
        mMonthTitle = monthTitle;
    }

    public void setModel(int model) {
        mAdapter.setModel(model);
        mAdapter.notifyDataSetChanged();
    }

    public void setStartYear(int year){
        mAdapter.setStartYear(year);
    }


    public void setStartMonth(int month){
        mAdapter.setStartMonth(month);
    }


    public void setShowNum(int num){
        mAdapter.setShowNum(num);
    }

    public void setCountBack(boolean countBack){
        mAdapter.setCountBack(countBack);
    }





    /**
     * In count-back mode the last item is the oldest month.
     */
    public void scrollToLast() {
        scrollToPosition(mAdapter.getItemCount() - 1);
    }

    public void setIsSelectOldYear(int isSelectOldYear){
        mAdapter.setIsSelectOldYear(isSelectOldYear);
    }

    public List<CalendarDay> getDayList() {
        return mAdapter.getDayList();
    }

    /**
     * A null list is ignored, and the adapter copies a non-null one.
     */
    public void setSelectNumCalendarDay(ArrayList<CalendarDay> selectNumCalendarDay){
        if(selectNumCalendarDay==null){
            return;
        }
        mAdapter.setSelectNumCalendarDay(selectNumCalendarDay);
    }

    /**
     * The adapter copies the list, so later edits by the caller do not change the picker's
     * selection.
     */
    public void setCalendarDayList(ArrayList<CalendarDay> list) {
        if(list!=null){
            mAdapter.setDayList(list);
        }
    }

    /**
     * Returns a copy of the adapter's live list, so callers cannot change the selection through
     * it.
     */
    public ArrayList<CalendarDay> getCalendarDayList(){
        return new ArrayList<>(mAdapter.getCalendarDayList());
    }

    public CalendarDay getDatebyPosition(int position) {
        return mAdapter.getDatebyPosition(position);
    }

}
