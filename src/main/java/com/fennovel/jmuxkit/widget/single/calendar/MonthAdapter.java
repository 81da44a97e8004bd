/*
 * An adapter that supplies one MonthView per month and holds the day selection. Each bind maps its
 * position to a year and month in one of two ways. In count-back mode position n is n months
 * before now; otherwise positions count forward from startYear/startMonth. The bind passes that
 * month, the selection mode and both day lists to the MonthView in a map. MonthView reports taps
 * to OnDayClick, which updates mDayList according to the mode and rebinds every item. The fields
 * calendar, firstMonth, year and month are scratch state written on each bind. getDatebyPosition's
 * forward branch reads the calendar and firstMonth left by the last bind.
 */
package com.fennovel.jmuxkit.widget.single.calendar;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthViewHolder> implements MonthView.OnDayClickListener {
    private Context mContext;
    private Calendar calendar;
    private final static int MONTHS_IN_YEAR = 12;
    /**
     * The number of months shown, which is also the item count. setShowNum replaces it.
     */
    private int MONTH_NUMS = 120;
    private ArrayList<CalendarDay> mDayList;
    private ArrayList<CalendarDay> selectNumCalendarDay;
    private int year, month, firstMonth;
    private int startYear, startMonth;
    private boolean isCountBack = true;
    private int model = 0;
    private int isSelectOldYear = 0;

    public void setShowNum(int num){
        this.MONTH_NUMS = num;
    }

    /**
     * Copies the list, so the selection edited in OnDayClick is not the caller's list.
     */
    public void setDayList(ArrayList<CalendarDay> day) {
        mDayList = new ArrayList<>(day);
    }

    public MonthAdapter(Context context) {
        mContext = context;
        mDayList = new ArrayList<>();
        selectNumCalendarDay = new ArrayList<>();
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
        // This writes the field, so the substitution with the current year persists for later
        // binds.
        if(startYear<2000){
            startYear = calendar.get(Calendar.YEAR);
        }
        monthView.setPosition(position);

        if (isCountBack) {
            // In January, position 1 gives December of the previous year.
            calendar.add(Calendar.MONTH, -position);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        } else {

            calendar.set(Calendar.YEAR,startYear);
            calendar.set(Calendar.MONTH,startMonth);
            // Day 1 is set before any get recomputes the date. Otherwise today's day, for example
            // 31, with startMonth 1 (February) would roll over into March.
            calendar.set(Calendar.DAY_OF_MONTH,1);

            firstMonth = calendar.get(Calendar.MONTH);

            // For example, with firstMonth 10 (November) and position 14: (10+2)%12 = 0, January.
            // The year is 1 + startYear + 12/12 = startYear+2.
            month = (firstMonth + (position % 12)) % 12;

            year = position / 12 + calendar.get(Calendar.YEAR) + (firstMonth + (position % 12)) / 12;
        }

        // The lists go into the map by reference, not copied.
        HashMap<String, Object> drawingParams = new HashMap<>();

        drawingParams.put("month", month);
        drawingParams.put("year", year);
        drawingParams.put("select_mode", model);
        drawingParams.put("select_old_year_mode", isSelectOldYear);
        drawingParams.put("select_day", mDayList);
        drawingParams.put("select_num_day", selectNumCalendarDay);

        monthView.setMonthParams(drawingParams);
    }

    public void setSelectNumCalendarDay(ArrayList<CalendarDay> selectNumCalendarDay){
        if(selectNumCalendarDay==null){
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
        if (model == 0) {
            // Mode 0 keeps exactly one day, the latest one tapped.
            mDayList.clear();
            mDayList.add(calendarDay);

        } else if (model == 1) {
            // Mode 1 toggles a day. A tap on an already selected date, matched by its getDate
            // string, removes that date; otherwise the day is added.
            boolean isContainSameObject = false;
            for (int i = 0; i < mDayList.size(); i++) {
                if (mDayList.get(i).getDate().equalsIgnoreCase(calendarDay.getDate())) {
                    mDayList.remove(i);
                    isContainSameObject = true;
                    break;
                }
            }

            if (!isContainSameObject) {
                mDayList.add(calendarDay);
            }
        } else if (model == 2) {

            // Mode 2: the first tap sets the start. A second tap on the same or a later day
            // replaces the list with every day in between, both ends included. A second tap on an
            // earlier day moves the start instead. A third tap starts over.
            if (mDayList.size() == 0) {
                mDayList.add(calendarDay);
            } else if (mDayList.size() == 1) {
                Calendar startCalendar = Calendar.getInstance();
                startCalendar.set(mDayList.get(0).getYear(),
                        mDayList.get(0).getMonth(),
                        mDayList.get(0).getDay());
                long startTimeInMillis = startCalendar.getTimeInMillis();

                // endCalendar is created after startCalendar with the same time of day, so tapping
                // the start day again gives start <= end and a one-day range.
                Calendar endCalendar = Calendar.getInstance();
                endCalendar.set(calendarDay.getYear(),
                        calendarDay.getMonth(),
                        calendarDay.getDay());
                long endTimeInMillis = endCalendar.getTimeInMillis();
                if (startTimeInMillis <= endTimeInMillis) {
                    // Both days are passed in toString form, with 0-based months, which
                    // calculateIntervalDate expects.
                    mDayList = calculateIntervalDate(mDayList.get(0).toString(), calendarDay.toString());
                } else {
                    mDayList.set(0, calendarDay);
                }

            } else if (mDayList.size() > 1) {
                mDayList.size();
                mDayList.clear();
                mDayList.add(calendarDay);
            }
        }

        // Rebinds every month so that all MonthViews redraw the new selection.
        notifyDataSetChanged();
    }

    public void setModel(int model) {
        this.model = model;
    }

    public void setStartYear(int startYear){
        this.startYear =startYear;
    }

    public void setStartMonth(int startMonth){
        this.startMonth = startMonth;
    }

    public void setIsSelectOldYear(int isSelectOldYear){
        this.isSelectOldYear = isSelectOldYear;
    }

    /**
     * Returns day 1 of the month at that position and overwrites the shared year and month fields.
     * The forward branch depends on calendar and firstMonth from a previous onBindViewHolder.
     */
    public CalendarDay getDatebyPosition(int position) {
        if (isCountBack) {
            Calendar calendar = Calendar.getInstance();

            calendar.add(Calendar.MONTH, -position);
            month = calendar.get(Calendar.MONTH);
            year = calendar.get(Calendar.YEAR);
        } else {

            month = (firstMonth + (position % 12)) % 12;

            year = position / 12 + calendar.get(Calendar.YEAR) + (firstMonth + (position % 12)) / 12;
        }

        return new CalendarDay(year, month, 1);
    }

    public void setCountBack(boolean countBack) {
        isCountBack = countBack;
    }

    class MonthViewHolder extends RecyclerView.ViewHolder {

        final MonthView monthView;

        public MonthViewHolder(View itemView, MonthView.OnDayClickListener onDayClickListener) {
            super(itemView);
            monthView = (MonthView) itemView;
            AbsListView.LayoutParams params = new AbsListView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            monthView.setLayoutParams(params);
            monthView.setClickable(true);
            monthView.setOnDayClickListener(onDayClickListener);
        }
    }

    /**
     * Parses the CalendarDay.toString form with a 0-based month. It steps one calendar day at
     * a time until it passes the end, with both ends included. MM is 1-based, hence the minus 1
     * when building each day.
     */
    public static ArrayList<CalendarDay> calculateIntervalDate(String date1, String date2) {
        ArrayList<CalendarDay> dateList = new ArrayList<>();
        String[] param1 = date1.split("--");
        String[] param2 = date2.split("--");
        Calendar startCalendar = Calendar.getInstance();

        startCalendar.set(Integer.parseInt(param1[0]), Integer.parseInt(param1[1]), Integer.parseInt(param1[2]));
        // Noon keeps each formatted date clear of midnight in the default time zone.
        startCalendar.set(Calendar.HOUR_OF_DAY, 12);
        long startTimeInMillis = startCalendar.getTimeInMillis();

        // The clone gives the end the same time of day, so the loop compares whole dates only.
        Calendar endCalendar = (Calendar) startCalendar.clone();
        endCalendar.set(Integer.parseInt(param2[0]), Integer.parseInt(param2[1]), Integer.parseInt(param2[2]));
        long endTimeInMillis = endCalendar.getTimeInMillis();

        long oneDayTime = 1000 * 60 * 60 * 24;

        // Returns an empty list when the start is after the end. For example, "2024--1--28" to
        // "2024--2--2" gives Feb 28, Feb 29, Mar 1 and Mar 2.
        while (startTimeInMillis <= endTimeInMillis) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            Date date = new Date(startTimeInMillis);
            String[] paramsInfo = sdf.format(date).split("-");
            dateList.add(new CalendarDay(Integer.parseInt(paramsInfo[0]), Integer.parseInt(paramsInfo[1]) - 1, Integer.parseInt(paramsInfo[2])));
            startCalendar.add(Calendar.DAY_OF_MONTH, 1);
            startTimeInMillis = startCalendar.getTimeInMillis();
        }
        return dateList;
    }

    /**
     * Returns a copy and treats a null selection as empty.
     */
    public List<CalendarDay> getDayList() {
        List<CalendarDay> list = new ArrayList<>();
        if (mDayList != null) list.addAll(mDayList);
        return list;
    }

    public ArrayList<CalendarDay> getCalendarDayList(){
        // Returns the live list, and DayPickerView copies it before handing it out.
        return this.mDayList;
    }
}
