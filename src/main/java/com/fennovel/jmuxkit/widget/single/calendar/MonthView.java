/*
 * Draws one month of a calendar as a 7-column grid of day numbers, with an optional title row, and
 * turns taps into day-click callbacks. setMonthParams must be called with the month data before
 * measuring or drawing, because it sets the day count and the weekday offset of the 1st.
 * onMeasure, drawMonthNums and onTouchEvent all use those two values to map between days and grid
 * cells. position decides whether a title row sits above the grid: at 0 it is left out, and
 * otherwise every vertical offset shifts down by one ROW_HEIGHT. Selected and marked days come
 * from lists passed in by the caller, and the old-date mode controls both the greying of days and
 * which taps reach the listener.
 */
package com.fennovel.jmuxkit.widget.single.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennovel.jmuxkit.R;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MonthView extends JMBaseView {

    /**
     * Keys read by setMonthParams; the year, month, select-mode and old-date keys must map to
     * Integer values, since each is unboxed to int there.
     */
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_SELECT_MODE = "select_mode";
    public static final String IS_SELECT_OLD_YEAR = "select_old_year_mode";
    public static final String VIEW_FIRST_DAY = "select_day";
    public static final String VIEW_SELECT_NUM_DAY = "select_num_day";

    //字号
    private int DAY_TEXT_SIZE;
    private int MONTH_TITLE_SIZE;

    //高
    protected int ROW_HEIGHT;

    /**
     * Paints for day numbers, the rounded selection box, the range strip and the marker bitmap,
     * all set up once in init; the day paint's color is changed for each day while drawing.
     */
    private Paint mMonthNumPaint,mSelectedCirclePaint,mIntervalCirclePaint,mPaintBitmap;

    private Paint mMonthTitlePaint;

    /**
     * Today's date, captured once when the view is built; it drives greying, the today label and
     * which taps are allowed.
     */
    private CalendarDay mToday;

    //宽
    private int mWidth;

    /**
     * Marker image pre-rendered from a drawable and drawn on days listed in selectNumCalendarDay.
     */
    private Bitmap bitmap;
    //padding
    private int DAY_HEADER_SIZE;  // 上头
    private int bitmapPadding;

    protected int TEXT_WIDTH_PADDING;

    //列数
    protected int mNumDays = 7;

    /**
     * Corner radius of the rounded selection box, in pixels.
     */
    private int radius=0;

    private Calendar mCalendar;
    private int mMonth;
    private int mYear;
    //本月天数
    private int mDayCells;
    //选择模式
    private int mModel;
    /**
     * 0: days before today are grey and cannot be tapped; 1: days after today are grey and only
     * today or earlier can be tapped; any other value: every day is drawn normally and is
     * tappable.
     */
    private int isSelectOldYear = 0;//是否可选已过日期
    //首天偏移
    private int mDayOfWeekStart;

    /**
     * Width of the rounded selection box, centered inside each cell.
     */
    private int viewWidthBg;

    /**
     * Selected days; in range mode (mModel 2), index 0 is treated as the range start and the last
     * index as its end.
     */
    private ArrayList<CalendarDay> mFirstSelectDay;

    /**
     * Days that get the marker bitmap.
     */
    private ArrayList<CalendarDay> selectNumCalendarDay;

    /**
     * 0 hides the month title row; any other value adds one ROW_HEIGHT above the grid.
     */
    private int position = 0;

    private OnDayClickListener mListener;

    interface OnDayClickListener {
        void OnDayClick(CalendarDay calendarDay);
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Converts fixed dp and sp sizes to pixels and builds the paints and marker bitmap; none of
     * this depends on month data, which arrives later through setMonthParams.
     */
    private void init(Context cxt, AttributeSet attrs) {
        mCalendar = Calendar.getInstance();
        DAY_TEXT_SIZE =  JMSizeUtils.sp2px(14);
        MONTH_TITLE_SIZE =  JMSizeUtils.sp2px(16);
        ROW_HEIGHT =  JMSizeUtils.dp2px(56);
        DAY_HEADER_SIZE =  JMSizeUtils.dp2px(48);
        TEXT_WIDTH_PADDING =  JMSizeUtils.dp2px(4);
        radius =  JMSizeUtils.dp2px(8);
        viewWidthBg =  JMSizeUtils.dp2px(42);

        Calendar mToday = Calendar.getInstance();
        this.mToday = new CalendarDay(mToday.get(Calendar.YEAR), mToday.get(Calendar.MONTH), mToday.get(Calendar.DAY_OF_MONTH));

        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        mMonthNumPaint.setTextSize(DAY_TEXT_SIZE);
        mMonthNumPaint.setStyle(Paint.Style.FILL);
        mMonthNumPaint.setTextAlign(Paint.Align.CENTER);
        mMonthNumPaint.setFakeBoldText(false);

        mSelectedCirclePaint = new Paint();
        mSelectedCirclePaint.setFakeBoldText(true);
        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(ContextCompat.getColor(getContext(),R.color.blue_normal));
        mSelectedCirclePaint.setStyle(Paint.Style.FILL);

        mIntervalCirclePaint = new Paint();
        mIntervalCirclePaint.setFakeBoldText(true);
        mIntervalCirclePaint.setAntiAlias(true);
        mIntervalCirclePaint.setColor(ContextCompat.getColor(getContext(),R.color.blue_disabled));
        mIntervalCirclePaint.setStyle(Paint.Style.FILL);

        mPaintBitmap = new Paint(Paint.ANTI_ALIAS_FLAG);

        // The drawable is rasterized once at its intrinsic size so drawing can simply blit it; if
        // the drawable is missing, bitmap stays null.
        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.color_3d7dff_1_width_4_bg);
        if (null != drawable){
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                    drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas drawableCanvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawableCanvas.getWidth(), drawableCanvas.getHeight());
            drawable.draw(drawableCanvas);
        }

    }

    /**
     * Stores the month and selection data and derives the day count and weekday offset; it returns
     * without change when params is null. The month is zero-based, as in Calendar.MONTH.
     */
    public void setMonthParams(HashMap<String, Object> params){
        if(null == params)  return;
        mMonth = (int) params.get(VIEW_PARAMS_MONTH);
        mYear = (int) params.get(VIEW_PARAMS_YEAR);
        mModel = (int) params.get(VIEW_SELECT_MODE);
        isSelectOldYear = (int) params.get(IS_SELECT_OLD_YEAR);
        mFirstSelectDay = (ArrayList<CalendarDay>) params.get(VIEW_FIRST_DAY);
        selectNumCalendarDay = (ArrayList<CalendarDay>) params.get(VIEW_SELECT_NUM_DAY);

        mDayCells = CalendarUtils.getDaysInMonth(mMonth, mYear);
        // Clearing first drops the current time fields, so only the year, the month and day 1
        // decide the weekday.
        mCalendar.clear();
        mCalendar.set(Calendar.MONTH,mMonth);
        mCalendar.set(Calendar.YEAR,mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH,1);

        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives the column of the 1st; for
        // example, a month starting on a Wednesday gives 3.
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK)-1;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void processLogic() {

    }

    @Override
    protected void setListener() {

    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        //计算行数
        int mNumRows = (int) Math.ceil((mDayCells + mDayOfWeekStart) / (double)mNumDays);
        // Rows = ceil((days + offset) / 7); for example, 31 days starting at offset 5 give
        // ceil(36/7) = 6 rows, plus one title row when position is not 0. The width is taken from
        // the spec as given.
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec), ROW_HEIGHT* (mNumRows + (position == 0? 0:1)));
    }

    public int getCurrentPosition(){
        return position;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Kept for column widths and title centering in both drawing and touch mapping.
        mWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The title is drawn only when position is nonzero, matching the extra row counted in
        // onMeasure.
        if(position != 0)   drawMonthTitle(canvas);

        drawMonthNums(canvas);
    }

    //绘制月标题
    private void drawMonthTitle(Canvas canvas) {
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setFakeBoldText(true);
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(MONTH_TITLE_SIZE);
        mMonthTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mMonthTitlePaint.setColor(ContextCompat.getColor(getContext(),R.color.title_1));
        mMonthTitlePaint.setTextAlign(Paint.Align.CENTER);
        mMonthTitlePaint.setStyle(Paint.Style.FILL);

        Paint.FontMetrics fontMetrics=mMonthTitlePaint.getFontMetrics();
        // Half the font's full height, added to the row's vertical middle to place the baseline.
        float fontTotalHeight = (float) ((fontMetrics.bottom - fontMetrics.top) / 2.0);
        float x = (mWidth / 2);
        float y = ROW_HEIGHT / 2 + fontTotalHeight;

        // The month is zero-based, so 1 is added for display.
        canvas.drawText(mYear+getResources().getString(R.string.uxkit_year) + (mMonth+1) + getResources().getString(R.string.uxkit_month), x, y, mMonthTitlePaint);
    }

    private void drawMonthNums(Canvas canvas) {
        Paint.FontMetrics fontMetrics=mMonthNumPaint.getFontMetrics();
        float total = (float) ((fontMetrics.bottom - fontMetrics.top) / 2.0);
        // y is the top of the current grid row; it starts below the title row when one is shown.
        float x , y = position == 0 ? 0 : ROW_HEIGHT;

        // j is the column; it starts at the weekday offset of the 1st, so day 1 lands in the right
        // cell.
        int day = 1, j = mDayOfWeekStart;
        float rowWidth = mWidth * 1.0f/mNumDays;
        // Space on each side that centers a viewWidthBg-wide box in a cell; for example, a
        // 1080-pixel width gives cells about 154.3 wide, and with a 126-pixel box each margin is
        // about 14.1.
        float viewMarginWidth = (rowWidth - viewWidthBg)/2;
        while (day <= mDayCells) {
            // x is the horizontal center of the cell; it serves as the text anchor because the
            // paint aligns text to the center.
            x = (rowWidth * j)+(rowWidth/2);
            // The text color depends on the old-date mode; compareToday(day) is true when the day
            // falls before today.
            if (isSelectOldYear == 0) {
                if (compareToday(day)) {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.explain_4));
                }else if (isToday(day)) {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.blue_normal));
                } else {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.title_1));
                }
            } else if (isSelectOldYear == 1){
                if (isToday(day)){
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.blue_normal));
                }else if (!compareToday(day)){
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.explain_4));
                }else {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.title_1));
                }
            }else {
                if (isToday(day)) {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.blue_normal));
                } else {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.title_1));
                }
            }

            // Each matching selected day draws its background before the number, so the number
            // stays on top.
            if (mFirstSelectDay != null && mFirstSelectDay.size() > 0) {
                for (int i = 0; i < mFirstSelectDay.size(); i++) {
                    if (mYear == mFirstSelectDay.get(i).getYear()
                            && mMonth == mFirstSelectDay.get(i).getMonth()
                            && day == mFirstSelectDay.get(i).getDay()) {
                        float selectTop = y + TEXT_WIDTH_PADDING ;
                        float selectBottom = y +ROW_HEIGHT - TEXT_WIDTH_PADDING;
                        if (mModel == 2) {
                            // In range mode, the two ends get the rounded box plus a half-cell
                            // strip toward the inside of the range, but only when more than one
                            // day is selected; a single selection gets the box alone.
                            if (i == 0 || i == mFirstSelectDay.size() -1 ) {
                                if (i == 0 && mFirstSelectDay.size() > 1) {
                                    // Start day: the strip runs from the cell center to its right
                                    // edge, joining it to the next day.
                                    canvas.drawRoundRect(new RectF(x,
                                            selectTop,
                                            (rowWidth * j) + rowWidth,
                                            selectBottom), 0, 0, mIntervalCirclePaint);
                                }
                                if (i == mFirstSelectDay.size() -1 && mFirstSelectDay.size() > 1) {
                                    // End day: the strip runs from the cell's left edge to its
                                    // center.
                                    canvas.drawRoundRect(new RectF((rowWidth * j),
                                            selectTop,
                                            x,
                                            selectBottom), 0, 0, mIntervalCirclePaint);
                                }

                                // Number color for text on the filled box; it is set after the
                                // earlier color choice so that it overrides it.
                                mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.white_8));
                                float viewRight = (rowWidth * j) + viewWidthBg+viewMarginWidth;
                                float selectLeft = (rowWidth * j)+viewMarginWidth;
                                canvas.drawRoundRect(new RectF(selectLeft,
                                        selectTop,
                                        viewRight,
                                        selectBottom),radius,radius, mSelectedCirclePaint);

                            } else {

                                // Inner range day: a full-cell strip with square corners, and the
                                // number keeps its normal color.
                                canvas.drawRoundRect(new RectF((rowWidth * j),
                                        selectTop,
                                        (rowWidth * j) + rowWidth,
                                        selectBottom), 0, 0, mIntervalCirclePaint);
                            }
                        } else {
                            // In other modes, each selected day gets the rounded box alone.
                            float viewRight = (rowWidth * j) + viewWidthBg+viewMarginWidth;
                            mMonthNumPaint.setColor(ContextCompat.getColor(getContext(),R.color.white_8));
                            float selectLeft = (rowWidth * j)+viewMarginWidth;
                            canvas.drawRoundRect(new RectF(selectLeft,
                                    selectTop,
                                    viewRight,
                                    selectBottom),radius,radius, mSelectedCirclePaint);
                        }
                    }
                }
            }

            //绘制日期
            if(mToday.getYear() == mYear && mToday.getMonth() == mMonth && mToday.getDay() == day){
                // Today's cell shows a text label instead of its number; the baseline sits at the
                // middle of DAY_HEADER_SIZE below the top padding.
                canvas.drawText(getContext().getResources().getString(R.string.uxkit_today), x, y + TEXT_WIDTH_PADDING + DAY_HEADER_SIZE / 2 + total / 2, mMonthNumPaint);
            }else {
                canvas.drawText("" + day, x, y + TEXT_WIDTH_PADDING+ DAY_HEADER_SIZE / 2 + total / 2, mMonthNumPaint);
            }

            if (selectNumCalendarDay != null && selectNumCalendarDay.size() > 0) {
                for (int i = 0; i < selectNumCalendarDay.size(); i++) {
                    if (mYear == selectNumCalendarDay.get(i).getYear()
                            && mMonth == selectNumCalendarDay.get(i).getMonth()
                            && day == selectNumCalendarDay.get(i).getDay()) {
                        // The marker is drawn near the bottom of the row, with its left edge
                        // offset from the cell center by the bitmap's height.
                        canvas.drawBitmap(bitmap, x - bitmap.getHeight(),
                                y+ ROW_HEIGHT - TEXT_WIDTH_PADDING - bitmap.getHeight(), mPaintBitmap);
                    }
                }
            }
            day++;
            j++;
            // After the Saturday column, wrap to the next row.
            if(j == mNumDays){
                j = 0;
                y += ROW_HEIGHT;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only the finger lift counts as a click; every event is consumed by returning true.
        if(event.getAction() == MotionEvent.ACTION_UP){
            // Subtracts the title row height so y is measured from the top of the grid; taps on
            // the title give a negative y and are ignored.
            int y = (int) (event.getY() - (position == 0 ? 0:ROW_HEIGHT));
            if (y < 0) return true;
            int row = (int) (y/ROW_HEIGHT);
            int column = (int) (event.getX() * mNumDays / mWidth);
            // Maps the cell to a day number; for example, offset 3, row 0 and column 4 give 0*7 +
            // 4 - 3 + 1 = 2. Blank cells before the 1st or after the last day fall outside
            // 1..mDayCells and are dropped.
            int now = row * mNumDays + column - mDayOfWeekStart + 1;
            if (now < 1 || now > mDayCells) return true;
            CalendarDay day = new CalendarDay(mYear, mMonth, now);
            // Tags the day with this view's position for the listener.
            day.setPosition(position);
            //模式0下当天以前不可点击
            if(isSelectOldYear == 0){
                if (!compareToday(now) && mListener != null) {
                    mListener.OnDayClick(day);
                }
            }else if (isSelectOldYear == 1){
                // In mode 1, earlier days and today reach the listener, but later days do not.
                if (compareToday(now) && mListener!=null){
                    mListener.OnDayClick(day);
                    return true;
                }
                if (isToday(now)) {
                    if(mListener != null) mListener.OnDayClick(day);
                }
            }else {
                if(mListener != null) mListener.OnDayClick(day);
            }

        }
        return true;
    }

    /**
     * True when the given day of this view's month falls strictly before today.
     */
    private boolean compareToday(int day){
        return mToday.getYear() > mYear ||
                (mToday.getYear() == mYear && mToday.getMonth() > mMonth) ||
                (mToday.getYear() == mYear && mToday.getMonth() == mMonth && mToday.getDay() > day);
    }

    private boolean isToday(int day){
        return mToday.getYear() == mYear && mToday.getMonth() == mMonth && mToday.getDay() == day;
    }

    /**
     * Only one listener is held, so a new call replaces the old one, and null stops click
     * reporting.
     */
    public void setOnDayClickListener(OnDayClickListener listener) {
        this.mListener = listener;
    }
}
