/*
 * Supplies a RecyclerView with one MonthView per month, counting back from the current month or
 * forward from a set start month, and keeps the days the user has picked. onBindViewHolder works
 * out each position's year and month and hands them to the view in a parameter map, together with
 * the selection mode and the picked-day lists. Each MonthView reports clicks back to this adapter
 * through OnDayClick. OnDayClick updates mDayList according to the selection mode and then rebinds
 * every item so all months redraw the new selection. Configuration setters are only read at bind
 * time, so they take effect on the next bind.
 */
package com.fennovel.jmchart.widget.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.utils.DateUtils;
import com.fennovel.smartframe.utils.JMCalendarUtil;
import com.fennovel.smartframe.utils.JMLogUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> implements MonthView.OnDayClickListener {
    private static final int MONTHS_IN_YEAR = 12;
    /**
     * Number of months in the list; setShowNum replaces it and getItemCount returns it unchanged.
     */
    private int MONTH_NUMS = 120;
    private Context mContext;
    /**
     * Reassigned by every onBindViewHolder; in forward mode getDatebyPosition reads its year, so
     * that method needs at least one bind first.
     */
    private Calendar calendar;
    /**
     * Scratch values, overwritten by each bind and by each getDatebyPosition call.
     */
    private int month;
    private int year;
    private OnDaySelectListener onDaySelectListener;
    /**
     * The same list object goes into every view's parameter map, so in-place changes reach views
     * when they redraw; modes 2 and 3 assign a new list, which views only get through the rebind
     * that follows.
     */
    private ArrayList<CalendarDay> mDayList;
    private ArrayList<CalendarDay> selectNumCalendarDay;
    /**
     * True makes position 0 the current month and later positions earlier months; false counts
     * forward from startYear and startMonth.
     */
    private boolean isCountBack = true;
    /**
     * Selection mode read by OnDayClick: 0 single, 1 multiple, 2 range, 3 week; any other value
     * changes nothing but still rebinds.
     */
    private int model = 0;
    private int isViewClick = 1;
    private int startYear;
    private int startMonth;
    private int firstMonth;
    private int isSelectOldYear = 0;
    private int dayModel = 2;

    public void setOnDaySelectListener(OnDaySelectListener OnDaySelectListener) {
        this.onDaySelectListener = OnDaySelectListener;
    }

    public void setShowNum(int num) {
        MONTH_NUMS = num;
    }

    public MonthAdapter(Context context) {
        mContext = context;
        mDayList = new ArrayList<>();
        selectNumCalendarDay = new ArrayList<>();
    }

    public void setDayList(ArrayList<CalendarDay> mDayList) {
        // Stores a copy, so later edits to the caller's list do not alter the selection.
        this.mDayList = new ArrayList<>(mDayList);
    }

    @Override
    public MonthViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        MonthView monthView = new MonthView(mContext);
        return new MonthViewHolder(monthView, this);
    }

    @Override
    public void onBindViewHolder(MonthViewHolder holder, int position) {
        MonthView monthView = holder.monthView;
        calendar = Calendar.getInstance();
        // A start year below 2000, including the default 0, falls back to the current year.
        if (startYear < 2000) {
            startYear = calendar.get(Calendar.YEAR);
        }
        monthView.setPosition(position);
        if (isCountBack) {
            //倒推
            calendar.add(Calendar.MONTH, -position);
            // Calendar.add carries into the year, so position 13 is one year and one month before
            // the current month.
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        } else {
            //正推
            calendar.set(Calendar.YEAR, startYear);
            calendar.set(Calendar.MONTH, startMonth);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            firstMonth = calendar.get(Calendar.MONTH);
            // Example: startMonth 10 (November, as Calendar months start at 0) and position 3 give
            // month (3 + 10) % 12 = 1 and year start + 0 + 13 / 12 = start + 1, i.e. February of
            // the next year.
            month = (position % 12 + firstMonth) % 12;
            year = calendar.get(Calendar.YEAR) + position / 12 + ((position % 12) + firstMonth) / 12;
        }
        // MonthView reads these keys; "interval_model" is always 0 from this adapter.
        HashMap<String, Object> drawingParams = new HashMap<>();
        drawingParams.put("month", month);
        drawingParams.put("year", year);
        drawingParams.put("select_mode", model);
        drawingParams.put("select_old_year_mode", isSelectOldYear);
        drawingParams.put("select_day", mDayList);
        drawingParams.put("day_model", dayModel);
        drawingParams.put("interval_model", 0);
        drawingParams.put("select_num_day", selectNumCalendarDay);
        drawingParams.put("view_is_click", isViewClick);
        monthView.setMonthParams(drawingParams);

    }

    public void setSelectNumCalendarDay(ArrayList<CalendarDay> selectNumCalendarDay) {
        // A null list is ignored and the previous one kept; otherwise a copy is stored.
        if (selectNumCalendarDay == null) {
            return;
        }
        this.selectNumCalendarDay = new ArrayList<>(selectNumCalendarDay);
    }

    @Override
    public int getItemCount() {
        return MONTH_NUMS;
    }

    @Override
    public void OnDayClick(CalendarDay calendarDay) {

        // Only single selection notifies onDaySelectListener; the other modes just update
        // mDayList.
        if (model == 0) {
            // 单选
            mDayList.clear();
            mDayList.add(calendarDay);
            if (onDaySelectListener != null) {
                onDaySelectListener.onDaySelect(calendarDay);
            }

        } else if (model == 1) {
            // 多选：再次点击已选日期则取消
            boolean mIsRemove = false;
            for (int i = 0; i < mDayList.size(); i++) {
                // Days match by their getDate() strings ignoring case, so a second click on a
                // picked day removes it.
                if (mDayList.get(i).getDate().equalsIgnoreCase(calendarDay.getDate())) {
                    mDayList.remove(i);
                    mIsRemove = true;
                    break;
                }
            }
            if (!mIsRemove) {
                mDayList.add(calendarDay);
            }

        } else if (model == 2) {
            // 区间选择
            if (mDayList.size() == 0) {
                mDayList.add(calendarDay);
            } else if (mDayList.size() == 1) {
                // Both calendars keep the current time of day from getInstance, and the second is
                // made no earlier, so a second click on the start day counts as an end on or after
                // it and gives a one-day range.
                Calendar pareCalendar = Calendar.getInstance();
                pareCalendar.set(mDayList.get(0).getYear(), mDayList.get(0).getMonth(), mDayList.get(0).getDay());
                long startTime = pareCalendar.getTimeInMillis();
                pareCalendar = Calendar.getInstance();
                pareCalendar.set(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
                long endTime = pareCalendar.getTimeInMillis();
                if (startTime <= endTime) {
                    // The first day and the clicked day, both included, plus every day between,
                    // replace the one-entry list, e.g. day 28 then day 2 of the next month give
                    // all days from 28 to 2.
                    mDayList = calculateIntervalDate(mDayList.get(0).toString(), calendarDay.toString());
                } else {
                    // A click before the start becomes the new start, and the range stays open.
                    mDayList.set(0, calendarDay);
                }
            } else if (mDayList.size() > 1) {
                // A finished range is cleared by any further click, which starts a new range from
                // the clicked day.
                int dayListSize = mDayList.size();
                for (int i = 0; i < dayListSize; i++) {
                    mDayList.remove(0);
                }
                mDayList.add(calendarDay);
            }
        } else if (model == 3) {
            // 按周选择
            Calendar c = JMCalendarUtil.getCalendar();
            c.set(calendarDay.getYear(), calendarDay.getMonth(), calendarDay.getDay());
            // The selection becomes the days that CalendarDay.getTimeInTheWeek returns for the
            // date DateUtils.getFirstDayOfWeek derives from the clicked day.
            Calendar mcalendar = DateUtils.INSTANCE.getFirstDayOfWeek(c, 1);
            CalendarDay mDay = new CalendarDay(mcalendar.get(Calendar.YEAR), mcalendar.get(Calendar.MONTH), mcalendar.get(Calendar.DAY_OF_MONTH));
            mDayList.clear();
            mDayList = (ArrayList<CalendarDay>) mDay.getTimeInTheWeek();
        }
        // Every month is rebound, since a range or week can span several months.
        notifyDataSetChanged();
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setStartYear(int startYear) {
        this.startYear = startYear;
    }

    public void setStartMonth(int startMonth) {
        this.startMonth = startMonth;
    }

    public void setIsSelectOldYear(int isSelectOldYear) {
        this.isSelectOldYear = isSelectOldYear;
    }

    public void setDayModel(int dayModel) {
        this.dayModel = dayModel;
    }

    public void setIsClick(int isClick) {
        this.isViewClick = isClick;
        JMLogUtils.e(isClick);
    }

    /**
     * Returns day 1 of the month shown at position; like the bind it also overwrites the month and
     * year fields.
     */
    public CalendarDay getDatebyPosition(int position) {
        if (isCountBack) {
            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.MONTH, -position);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        } else {
            month = (firstMonth + position % 12) % 12;
            year = this.calendar.get(Calendar.YEAR) + position / 12 + ((position % 12) + firstMonth) / 12;
        }
        return new CalendarDay(year, month, 1);
    }

    /**
     * 设置样式
     *
     * @param isCountBack false 正推 true 倒推
     */
    public void setCountBack(boolean isCountBack) {
        this.isCountBack = isCountBack;
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {
        final MonthView monthView;

        public MonthViewHolder(View itemView, final MonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            // The cast means only a MonthView is accepted; the adapter passed in becomes its
            // day-click listener.
            this.monthView = (MonthView) itemView;
            monthView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
            monthView.setClickable(true);
            this.monthView.setOnDayClickListener(onDayClickListener);
        }
    }


    @SuppressLint("SimpleDateFormat")
    public static ArrayList<CalendarDay> calculateIntervalDate(String cntDateBeg, String cntDateEnd) {
        Calendar cl;
        ArrayList<CalendarDay> intervalDate = new ArrayList<>();
        String[] begDateSplit = cntDateBeg.split("--");
        String[] endDateSplit = cntDateEnd.split("--");
        cl = Calendar.getInstance();
        cl.set(Integer.parseInt(begDateSplit[0]), Integer.parseInt(begDateSplit[1]), Integer.parseInt(begDateSplit[2]));
        long begDateTime = cl.getTimeInMillis();
        Calendar begCl = cl;
        int dayOffset = 0;
        cl = Calendar.getInstance();
        cl.set(Integer.parseInt(endDateSplit[0]), Integer.parseInt(endDateSplit[1]), Integer.parseInt(endDateSplit[2]));
        long endDateTime = cl.getTimeInMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date date;
        String[] dateStrSplit;
        // Both Calendars keep the current time of day and the end one is made later, so the end
        // day itself is included.
        while (begDateTime <= endDateTime) {
            date = new Date(begDateTime);
            dateStrSplit = sdf.format(date).split("-");
            // The formatted month starts at 1, so 1 is subtracted to match 0-based months; start
            // day 30 of month 0 and end day 1 of month 1 give three entries: 30 and 31 of month 0,
            // then 1 of month 1.
            intervalDate.add(new CalendarDay(Integer.parseInt(dateStrSplit[0]), Integer.parseInt(dateStrSplit[1]) - 1, Integer.parseInt(dateStrSplit[2])));
            // Steps one calendar day from the start. An end before the start gives an empty list.
            dayOffset++;
            // Adding the whole offset to a fresh copy leaves begCl unchanged, and counting
            // calendar days rather than milliseconds lands each step on the next date even across
            // daylight saving shifts.
            Calendar stepCl = (Calendar) begCl.clone();
            stepCl.add(Calendar.DAY_OF_MONTH, dayOffset);
            begDateTime = stepCl.getTimeInMillis();
        }
        return intervalDate;
    }

    public List<CalendarDay> getDayList() {
        // Returns a copy; getCalendarDayList hands out the live list that OnDayClick edits or
        // replaces.
        List<CalendarDay> dayList = new ArrayList<>();
        if (mDayList != null) {
            dayList.addAll(mDayList);
        }
        return dayList;
    }

    public ArrayList<CalendarDay> getCalendarDayList(){
        return mDayList;
    }

    public interface OnDaySelectListener {
        void onDaySelect(CalendarDay calendarDay);
    }
}
