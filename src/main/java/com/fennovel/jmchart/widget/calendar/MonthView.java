/*
 * Draws one month of a calendar grid as a custom view and turns taps on it into day-click
 * callbacks. setMonthParams must run before measuring and drawing, because it sets the month, the
 * day count and the weekday column of day 1, which onMeasure, drawMonthNums and onTouchEvent all
 * read. When isClick is 1 the view acts as a picker: days are coloured against today, days or
 * ranges from mFirstSelectDay get rounded backgrounds, and an ACTION_UP is mapped back to a day.
 * Otherwise touches go to the base View, and drawMonthNums reads the period and cycle lengths from
 * SpUtils and marks period and ovulation days for the cycles around this month.
 */
package com.fennovel.jmchart.widget.calendar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Paint.Align;
import android.graphics.Paint.FontMetrics;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.utils.SpUtils;
import com.fennovel.smartframe.utils.JMCalendarUtil;
import com.fennovel.smartframe.utils.JMSizeUtils;
import com.fennovel.smartframe.widget.JMBaseView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

public class MonthView extends JMBaseView {
    /**
     * Keys read by setMonthParams; every key must be present with a value of the cast type,
     * because each one is cast or unboxed without a null check.
     */
    public static final String VIEW_PARAMS_MONTH = "month";
    public static final String VIEW_PARAMS_YEAR = "year";
    public static final String VIEW_SELECT_MODE = "select_mode";
    public static final String IS_SELECT_OLD_YEAR = "select_old_year_mode";
    public static final String VIEW_FIRST_DAY = "select_day";
    public static final String VIEW_SELECT_NUM_DAY = "select_num_day";
    public static final String VIEW_IS_CLICK = "view_is_click";
    public static final String VIEW_DAY_MODEL = "day_model";
    public static final String VIEW_INTERVAL_MODEL = "interval_model";
    private int DAY_TEXT_SIZE;     // 日期大小
    private int DAY_HEADER_SIZE; // Header大小
    private int MONTH_TITLE_SIZE;       // 月份大小
    protected int ROW_HEIGHT;    // 每行的高度
    private int radius = 0;   // 被选中时，圆的半径
    protected int TEXT_WIDTH_PADDING;
    protected int DAY_RING_WIDTH;
    /**
     * Three cases in drawing and touch handling: 0 greys past days and passes only today or later
     * to the listener, 1 greys future days and passes only today or earlier, and any other value
     * colours and passes every day.
     */
    private int isSelectOldYear = 0;   //是否允许选择历史日期
    private CalendarDay mToday;
    /**
     * Index of this month in its list; 0 drops the title row from both the measured height and the
     * drawing and touch offsets, and the value is copied into each clicked CalendarDay.
     */
    private int position = 0;   //当前第几个月
    /**
     * 1 draws a ring and a label under today's number, 0 replaces today's number with the today
     * string.
     */
    private int mDayModel;         //显示当天还是今天
    /**
     * 1 makes the view an interactive picker; any other value turns off touch handling here and
     * switches drawMonthNums to the cycle display fed by SpUtils.
     */
    private int isClick = 1;
    /**
     * 1, together with mModel 2, labels range endpoints with the begin and finish strings.
     */
    private int mIntervalModel;         //区间显示模式
    /**
     * Number of cycles drawn in cycle display mode; handlerMenstrualCalendarDay recomputes it only
     * when cycleLength is not 0, so otherwise the previous value, starting at 2, is kept.
     */
    private int periodTimeNum = 2;
    private int menstrualLength; //月经持续时间长度
    private int cycleLength;     //月经周期
    /**
     * Time in ms from which drawn cycles are counted forward; cycle k starts k * cycleLength days
     * later.
     */
    private long firstPeriodTime;

    private int mYear;
    private int mMonth;
    private int mModel;//选择模式 2、3为范围选择
    /**
     * Selected days; in range modes 2 and 3 the list order matters, as index 0 is drawn as the
     * range start and the last index as the range end.
     */
    private ArrayList<CalendarDay> mFirstSelectDay;
    /**
     * Days that get a small dot under their number.
     */
    private ArrayList<CalendarDay> selectNumCalendarDay;
    private Calendar mCalendar;
    private Paint mMonthTitlePaint;  // 月份
    private Paint mMonthNumPaint;     //日期
    private Paint mSelectedCirclePaint;
    private Paint mIntervalCirclePaint;
    private Paint mDayTopTextPaint;
    private Paint dayRingPaint;
    private int mWidth;
    /**
     * Column of day 1, 0 for Sunday, since Calendar.DAY_OF_WEEK counts Sunday as 1.
     */
    private int mDayOfWeekStart;    // 从星期几开始
    protected int mNumDays = 7;   // 每周显示几天
    private int mDayCells;         // 本个月一共有几天
    private Paint mPaintBitmap;
    private Bitmap bitmap;
    private Bitmap ovulationBitmap; //排卵期图片
    private OnDayClickListener mListener;  //点击监听
    /**
     * Diameter in px of the today ring and of the period circle, both centred on the day number.
     */
    private int bitmapHeight;
    /**
     * Width of the rounded selected-day background, centred in each column.
     */
    private int viewWidthBg;


    /**
     * Receives the tapped day, already tagged with this view's position.
     */
    interface OnDayClickListener {
        void OnDayClick(CalendarDay calendarDay);
    }

    public MonthView(Context context) {
        this(context, null);
    }

    public MonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    /**
     * Converts fixed dp and sp sizes to pixels once and builds the paints reused by every draw;
     * mMonthNumPaint gets its colour per day in drawMonthNums, and mSelectedCirclePaint's colour
     * can be replaced there in cycle display mode.
     */
    private void init(Context context, AttributeSet attrs) {
        mCalendar = Calendar.getInstance();

        DAY_TEXT_SIZE = JMSizeUtils.sp2px(14);
        MONTH_TITLE_SIZE = JMSizeUtils.sp2px(16);
        ROW_HEIGHT = JMSizeUtils.dp2px(56);  //行高
        DAY_HEADER_SIZE = JMSizeUtils.dp2px(48);
        TEXT_WIDTH_PADDING = JMSizeUtils.dp2px(4);
        radius = JMSizeUtils.dp2px(8);
        DAY_RING_WIDTH = JMSizeUtils.dp2px(1);
        viewWidthBg = JMSizeUtils.dp2px(42);

        // Today is captured once here; compareToday and isToday compare against this snapshot, not
        // the clock at draw time.
        Calendar mCal = Calendar.getInstance();
        mToday = new CalendarDay(mCal.get(Calendar.YEAR), mCal.get(Calendar.MONTH),
                mCal.get(Calendar.DAY_OF_MONTH));

        // 公历数字画笔
        mMonthNumPaint = new Paint();
        mMonthNumPaint.setAntiAlias(true);
        mMonthNumPaint.setTextSize(DAY_TEXT_SIZE);
        mMonthNumPaint.setStyle(Style.FILL);
        mMonthNumPaint.setTextAlign(Align.CENTER);
        mMonthNumPaint.setFakeBoldText(false);
        //今天字样
        mDayTopTextPaint = new Paint();
        mDayTopTextPaint.setAntiAlias(true);
        mDayTopTextPaint.setTextSize(JMSizeUtils.sp2px(10));
        mDayTopTextPaint.setStyle(Style.FILL);
        mDayTopTextPaint.setTextAlign(Align.CENTER);
        mDayTopTextPaint.setFakeBoldText(false);
        mDayTopTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
        //圆底画笔
        mSelectedCirclePaint = new Paint();
        mSelectedCirclePaint.setFakeBoldText(true);
        mSelectedCirclePaint.setAntiAlias(true);
        mSelectedCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_0B4650));
        mSelectedCirclePaint.setStyle(Style.FILL);
        //范围选择的色
        mIntervalCirclePaint = new Paint();
        mIntervalCirclePaint.setFakeBoldText(true);
        mIntervalCirclePaint.setAntiAlias(true);
        mIntervalCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_1A0B4650));
        mIntervalCirclePaint.setStyle(Style.FILL);
        //空心圆圈画笔
        dayRingPaint = new Paint();
        dayRingPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
        dayRingPaint.setStyle(Style.STROKE);
        dayRingPaint.setStrokeWidth(DAY_RING_WIDTH);

        //排卵
        ovulationBitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.icon_10_ovulation);
        //标记日期的圆点画笔
        mPaintBitmap = new Paint();
        mPaintBitmap.setFakeBoldText(true);
        mPaintBitmap.setAntiAlias(true);
        mPaintBitmap.setColor(ContextCompat.getColor(getContext(), R.color.color_0B4650));
        mPaintBitmap.setStyle(Style.FILL);

        bitmapHeight = JMSizeUtils.dp2px(31);
    }

    /**
     * Returns without changes when no last period is stored, leaving firstPeriodTime and
     * periodTimeNum at their previous values.
     */
    private void handlerMenstrualCalendarDay() {
        CalendarDay calendarDay = SpUtils.Companion.getInstance().getLastMenstrual();
        if (calendarDay == null) {
            return;
        }
        // days counts whole days from the start of the recorded period, the stored day minus
        // menstrualLength - 1, to the start of this month's last day.
        int days = (int) ((new CalendarDay(mYear, mMonth, mDayCells).getStartTime() - calendarDay.getMinusDay(menstrualLength - 1)) / getDayLong(1));
        // floorDiv rounds toward minus infinity, so for a month that starts 10 days before the
        // recorded day with cycleLength 28 the shift is -1 * 28 days rather than 0, and the anchor
        // still starts before the month.
        CalendarDay monthStart = new CalendarDay(mYear, mMonth, 1);
        // Shifts the recorded period by the whole cycles between it and this month's first day, so
        // the first cycle drawn is the last one starting before this month.
        firstPeriodTime = calendarDay.getAddDay(cycleLength == 0 ? 0 : Math.floorDiv((int) ((monthStart.getStartTime() - calendarDay.getStartTime()) / getDayLong(1)), cycleLength) * cycleLength).getMinusDay(menstrualLength - 1);
        // Enough cycles to reach the month end, plus two: with days 93 and cycleLength 28,
        // periodTimeNum is 93 / 28 + 2 = 5. A cycleLength of 0 skips both the shift above and this
        // count, so nothing divides by zero.
        if (cycleLength != 0)
            periodTimeNum = (days / cycleLength) + 2;
    }

    /**
     * Milliseconds in the given number of 24-hour days; the L suffix makes the last multiplication
     * long.
     */
    private Long getDayLong(int day) {
        return day * 24 * 60 * 60 * 1000L;
    }

    /**
     * Adds calendar days through Calendar rather than fixed millis, so a step across a
     * daylight-saving change still lands on the same clock time.
     */
    private long addDays(long time, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTimeInMillis();
    }

    /**
     * 得到相差月份
     */
    private int diffMonth(long firstTime, long secondTime) {
        Calendar startCalendar = JMCalendarUtil.getCalendar(firstTime);
        int startYearInt = startCalendar.get(Calendar.YEAR);
        int startMonthInt = startCalendar.get(Calendar.MONTH);
        Calendar endCalendar = JMCalendarUtil.getCalendar(secondTime);
        int endYearInt = endCalendar.get(Calendar.YEAR);
        int endMonthInt = endCalendar.get(Calendar.MONTH);
        return ((endYearInt - startYearInt) * 12) + (endMonthInt  - startMonthInt);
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

    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Does nothing on null params; a missing key makes the (int) casts throw NullPointerException
     * when they unbox. clear() drops the fields taken from the current time before the month's
     * first day is set, and DAY_OF_WEEK is then read from that first day.
     */
    public void setMonthParams(HashMap<String, Object> params) {
        if (params == null) {
            return;
        }
        mMonth = (int) params.get(VIEW_PARAMS_MONTH);
        mYear = (int) params.get(VIEW_PARAMS_YEAR);
        mModel = (int) params.get(VIEW_SELECT_MODE);
        isSelectOldYear = (int) params.get(IS_SELECT_OLD_YEAR);
        mFirstSelectDay = (ArrayList<CalendarDay>) params.get(VIEW_FIRST_DAY);
        selectNumCalendarDay = (ArrayList<CalendarDay>) params.get(VIEW_SELECT_NUM_DAY);
        mDayModel = (int) params.get(VIEW_DAY_MODEL);
        mIntervalModel = (int) params.get(VIEW_INTERVAL_MODEL);
        isClick = (int) params.get(VIEW_IS_CLICK);
        mDayCells = CalendarUtils.getDaysInMonth(mMonth, mYear);
        mCalendar.clear();
        mCalendar.set(Calendar.MONTH, mMonth);
        mCalendar.set(Calendar.YEAR, mYear);
        mCalendar.set(Calendar.DAY_OF_MONTH, 1);
        mDayOfWeekStart = mCalendar.get(Calendar.DAY_OF_WEEK) - 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Find out how many rows we need
        int numRows = (int) Math.ceil(((double) mDayCells + mDayOfWeekStart) / mNumDays);
        // Height of the day rows, plus the title row when position is not 0
        setMeasuredDimension(View.MeasureSpec.getSize(widthMeasureSpec),
                ROW_HEIGHT * (numRows + (position == 0 ? 0 : 1)));
    }

    public int getCurrentPosition() {
        return this.position;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // mWidth sets the column width in drawing and the column lookup in touch handling; it is 0
        // until the first size change.
        mWidth = w;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The title goes into the extra top row that onMeasure reserves when position is not 0; in
        // cycle display mode it is not drawn.
        if (isClick == 1) {
            if (position != 0) {    //position为0时不绘制月份标题
                drawMonthTitle(canvas); //月份
            }
        }
        drawMonthNums(canvas);//日期
    }

    /**
     * Builds its paint on each call. The title is the year, the year string and the 1-based month,
     * so mMonth 0 prints 1; the month string is appended only when that resource is not exactly
     * "-". The baseline sits at half the row height plus half the font's full height.
     */
    private void drawMonthTitle(Canvas canvas) {
        mMonthTitlePaint = new Paint();
        mMonthTitlePaint.setFakeBoldText(true);
        mMonthTitlePaint.setAntiAlias(true);
        mMonthTitlePaint.setTextSize(MONTH_TITLE_SIZE);
        mMonthTitlePaint.setTypeface(Typeface.DEFAULT_BOLD);
        mMonthTitlePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_151515));
        mMonthTitlePaint.setTextAlign(Align.CENTER);
        mMonthTitlePaint.setStyle(Style.FILL);
        FontMetrics fontMetrics = mMonthTitlePaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float y = fontTotalHeight / 2 + ROW_HEIGHT / 2;
        int x = mWidth / 2;
        String yearStr = "";
        if ("-".equals(getResources().getString(R.string.uxkit_month))) {
            yearStr = mYear + getResources().getString(R.string.uxkit_year) + (mMonth + 1);
        } else {
            yearStr = mYear + getResources().getString(R.string.uxkit_year) + (mMonth + 1) + getResources().getString(R.string.uxkit_month);
        }
        canvas.drawText(yearStr, x, y, mMonthTitlePaint);
    }

    /**
     * 绘制当月所有日期
     */
    private void drawMonthNums(Canvas canvas) {
        // fontTotalHeight / 4 below a cell's centre line is the baseline for day numbers, and the
        // same offset places the begin and finish labels above that centre.
        FontMetrics fontMetrics = mMonthNumPaint.getFontMetrics();
        float fontTotalHeight = fontMetrics.bottom - fontMetrics.top;
        float startY;
        // startY is the top of the current row; it skips the title row only in picker mode with
        // position not 0.
        if (isClick == 1) {
            startY = position == 0 ? 0 : ROW_HEIGHT;
        } else {
            // Cycle display mode reloads the stored lengths on every draw; parseInt throws
            // NumberFormatException if a stored value is not an integer.
            menstrualLength = Integer.parseInt(SpUtils.Companion.getInstance().getMenstrualLength());
            cycleLength = Integer.parseInt(SpUtils.Companion.getInstance().getCycleLength());
            handlerMenstrualCalendarDay();
            startY = 0;
        }

        // j is the current day's column; it starts at day 1's weekday and wraps to 0 after the
        // last column, moving startY down one row.
        int j = mDayOfWeekStart;
        float xBief = mWidth * 1.0f / mNumDays;
        // separate centres the viewWidthBg-wide highlight in a column: a 150 px column and a 126
        // px highlight leave 12 px on each side.
        float separate = (xBief - viewWidthBg) / 2;
        for (int day = 1; day <= mDayCells; day++) {
            float left = xBief * j;
            float x = left + xBief / 2;
            //选历史不同颜色切换
            if (isSelectOldYear == 0) {
                if (compareToday(day)) {       //跟今天比较
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B6B6B6));
                } else {
                    if (isToday(day)) {   //今天突出显示
                        if (mDayModel == 1) {
                            mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                        } else {
                            mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                        }
                        mDayTopTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
                    } else {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                    }
                }
            } else if (isSelectOldYear == 1) {   //历史日期正常显示
                if (isToday(day)) {   //今天突出显示
                    if (mDayModel == 1) {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_151515));
                    } else {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_151515));
                    }
                    mDayTopTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
                } else if (!compareToday(day)) {    //比今天晚的日期置灰
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B6B6B6));
                } else {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_151515));
                }
            } else {
                if (isToday(day)) {   //今天突出显示
                    if (mDayModel == 1) {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                    } else {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                    }
                    mDayTopTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
                } else {
                    mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_3BBBA5));
                }
            }
            //**************圆背景选择部分****************
            boolean state1 = false;
            boolean state2 = false;
            // Entries for other months fail the year and month check, so one list can serve every
            // month view.
            if (mFirstSelectDay != null && mFirstSelectDay.size() > 0) {
                for (int i = 0; i < mFirstSelectDay.size(); i++) {
                    if (mYear == mFirstSelectDay.get(i).getYear()
                            && mMonth == mFirstSelectDay.get(i).getMonth()
                            && day == mFirstSelectDay.get(i).getDay()) {
                        float circleY = startY + TEXT_WIDTH_PADDING;
                        float circleEndY = startY + ROW_HEIGHT - TEXT_WIDTH_PADDING;
                        // Range mode: the first entry gets a pale band from the cell centre to its
                        // right edge, the last from its left edge to the centre, and entries
                        // between get a full-width band. The band is drawn first so an endpoint's
                        // rounded highlight lies over it. A one-entry list draws no band and
                        // counts as a start.
                        if (mModel == 2) {  //区间选择
                            if (i == 0 || i == mFirstSelectDay.size() - 1) {   //第一个和最后一个
                                if (i == 0 && mFirstSelectDay.size() > 1) {
                                    RectF rectF = new RectF(x, circleY, left + xBief, circleEndY);
                                    canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                                }
                                if (i == mFirstSelectDay.size() - 1 && mFirstSelectDay.size() > 1) {
                                    RectF rectF = new RectF(left, circleY, x, circleEndY);
                                    canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                                    state1 = false;
                                    state2 = true;
                                } else {
                                    state1 = true;
                                }

                                // Endpoints get white text over mSelectedCirclePaint.
                                mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                                RectF rectF = new RectF(left + separate, circleY, left + separate + viewWidthBg, circleEndY);
                                canvas.drawRoundRect(rectF, radius, radius, mSelectedCirclePaint);
                            } else {
                                RectF rectF = new RectF(left, circleY, left + xBief, circleEndY);
                                canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                            }
                        } else if (mModel == 3) {  //区间选择
                            if (i == 0 || i == mFirstSelectDay.size() - 1) {   //第一个和最后一个
                                if (i == 0 && mFirstSelectDay.size() > 1) {
                                    RectF rectF = new RectF(x, circleY, left + xBief, circleEndY);
                                    canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                                }
                                if (i == mFirstSelectDay.size() - 1 && mFirstSelectDay.size() > 1) {
                                    RectF rectF = new RectF(left, circleY, x, circleEndY);
                                    canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                                    state1 = false;
                                    state2 = true;
                                } else {
                                    state1 = true;
                                }

                                mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                                RectF rectF = new RectF(left + separate, circleY, left + separate + viewWidthBg, circleEndY);
                                canvas.drawRoundRect(rectF, radius, radius, mSelectedCirclePaint);
                            } else {
                                RectF rectF = new RectF(left, circleY, left + xBief, circleEndY);
                                canvas.drawRoundRect(rectF, 0, 0, mIntervalCirclePaint);
                            }
                        } else {    //单选
                            // Any other mode highlights each listed day on its own, with no band.
                            mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_FFFFFF));
                            RectF rectF = new RectF(left + separate, circleY, left + separate + viewWidthBg, circleEndY);
                            canvas.drawRoundRect(rectF, radius, radius, mSelectedCirclePaint);
                        }
                    }
                }
            }
            String text = day + "";
            // Today with mDayModel 1 gets a ring open at the bottom: drawArc starts at 120
            // degrees, measured clockwise from three o'clock, and sweeps 300, leaving a 60-degree
            // gap centred straight down, where the label's baseline yTop meets the ring's lower
            // edge.
            if (isToday(day)) {
                if (mDayModel == 1) {
                    float yTop = startY + DAY_HEADER_SIZE / 2 + bitmapHeight / 2F + TEXT_WIDTH_PADDING;
                    String strBottom = getContext().getString(R.string.uxkit_today_2);
                    // In range mode with labels, a today that ends a range shows the finish string
                    // instead of the today string.
                    if (mModel == 2 && mIntervalModel == 1) {
                        if (state2) {
                            strBottom = getContext().getString(R.string.uxkit_finish);
                        } else {
                            strBottom = getContext().getString(R.string.uxkit_today_2);
                        }
                    }
                    RectF rectF = new RectF(x - bitmapHeight / 2F, startY + TEXT_WIDTH_PADDING + DAY_HEADER_SIZE / 2 - bitmapHeight / 2F, x + bitmapHeight / 2F, startY + TEXT_WIDTH_PADDING + DAY_HEADER_SIZE / 2 + bitmapHeight / 2F);
                    canvas.drawArc(rectF, 120, 300, false, dayRingPaint);
                    canvas.drawText(strBottom, x, yTop, mDayTopTextPaint);
                } else if (mDayModel == 0) {
                    text = getContext().getString(R.string.uxkit_today);
                }
            } else {
                // Days other than today get the begin or finish label above their number when they
                // are range endpoints.
                if (mModel == 2 && mIntervalModel == 1) {   //显示开始结束
                    if (state1) {
                        canvas.drawText(getContext().getString(R.string.uxkit_begin), x, startY + DAY_HEADER_SIZE / 2 - fontTotalHeight / 4 - TEXT_WIDTH_PADDING / 2, mDayTopTextPaint);
                    } else if (state2) {
                        canvas.drawText(getContext().getString(R.string.uxkit_finish), x, startY + DAY_HEADER_SIZE / 2 - fontTotalHeight / 4 - TEXT_WIDTH_PADDING / 2, mDayTopTextPaint);
                    }
                }
            }

            // Cycle display: for each drawn cycle, from the latest start back to firstPeriodTime,
            // a day inside [start, start + menstrualLength) gets a filled circle and bold dark
            // text.
            if (isClick != 1) {
                CalendarDay calendarDay = new CalendarDay(mYear, mMonth, day);
                // bold carries across cycles so a later non-matching cycle does not undo bold set
                // by an earlier match; it restarts at false for each day, which also resets the
                // shared paint's bold flag on the first pass.
                boolean bold = false;
                for (int i = 0; i < periodTimeNum; i++) {
                    long dayLong = addDays(firstPeriodTime, (periodTimeNum - 1 - i) * cycleLength);
                    boolean state = calendarDay.getStartTime() >= dayLong && calendarDay.getStartTime() < addDays(dayLong, menstrualLength);
                    if (state) {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_no_night_151515));
                        // This recolours the shared mSelectedCirclePaint, and the colour stays for
                        // later draws.
                        mSelectedCirclePaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B37580));
                        canvas.drawCircle(x, startY + TEXT_WIDTH_PADDING + DAY_HEADER_SIZE / 2, bitmapHeight / 2F, mSelectedCirclePaint);
                        mMonthNumPaint.setFakeBoldText(true);
                        bold = true;
                    } else {
                        mMonthNumPaint.setFakeBoldText(bold);
                    }

                    // Ovulation is cycleLength - 14 days after the cycle start: with cycleLength
                    // 28 that is day 14, and the window [ovulation - 5, ovulation + 5) covers days
                    // 9 to 18 after the start. Only the ovulation day itself also gets the bitmap,
                    // centred on x with its top half its height below the row top.
                    long ovulationDay = addDays(dayLong, cycleLength - 14);  //排卵日
                    if (calendarDay.getStartTime() == ovulationDay) {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B886D1));
                        mMonthNumPaint.setFakeBoldText(true);
                        bold = true;
                        canvas.drawBitmap(ovulationBitmap, x - ovulationBitmap.getWidth() / 2, startY + ovulationBitmap.getHeight() / 2, null);
                    } else if (calendarDay.getStartTime() >= addDays(ovulationDay, -5) && calendarDay.getStartTime() < addDays(ovulationDay, 5)) {
                        mMonthNumPaint.setColor(ContextCompat.getColor(getContext(), R.color.color_B886D1));
                        mMonthNumPaint.setFakeBoldText(true);
                        bold = true;
                    } else {
                        mMonthNumPaint.setFakeBoldText(bold);
                    }
                }
            }
            // The number is drawn after the backgrounds, ring and circles so it stays on top of
            // them.
            canvas.drawText(text, x, startY + TEXT_WIDTH_PADDING + DAY_HEADER_SIZE / 2 + fontTotalHeight / 4, mMonthNumPaint);

            if (selectNumCalendarDay != null && selectNumCalendarDay.size() > 0) {
                for (int i = 0; i < selectNumCalendarDay.size(); i++) {
                    if (mYear == selectNumCalendarDay.get(i).getYear()
                            && mMonth == selectNumCalendarDay.get(i).getMonth()
                            && day == selectNumCalendarDay.get(i).getDay()) {
                        // A 2 dp dot centred on x, below the number.
                        canvas.drawCircle(x, ROW_HEIGHT / 2 + startY + bitmapHeight / 2 - TEXT_WIDTH_PADDING, JMSizeUtils.dp2px(2), mPaintBitmap);
                    }
                }
            }


            ++j;
            if (j == mNumDays) {
                j = 0;
                startY += ROW_HEIGHT;
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Display mode leaves touches to the base View. In picker mode every event returns true,
        // so the view keeps receiving the gesture after ACTION_DOWN and ACTION_UP arrives here;
        // only ACTION_UP selects a day.
        if (isClick != 1) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float y = event.getY();
            // Row index after removing the title row when position is not 0; a tap inside the
            // title row gives -1, which yields a day below 1.
            int item = (int) Math.floor((y - (position == 0 ? 0 : ROW_HEIGHT)) / ROW_HEIGHT);
            int day = 0;
            // day = column - mDayOfWeekStart + 7 * row + 1. With mDayOfWeekStart 3, a tap on
            // column 0 of row 1 gives day 5. A tap on a blank cell gives day <= 0 or day >
            // mDayCells, and it is ignored.
            day = (int) (event.getX() * mNumDays / mWidth) - mDayOfWeekStart + mNumDays * item + 1;
            // Blank cells still consume the event, but without a callback.
            if (day < 1 || day > mDayCells) {
                return true;
            }
            CalendarDay date = new CalendarDay(mYear, mMonth, day);
            date.setPosition(position);
            // 0 passes today and later; compareToday is false for those.
            if (isSelectOldYear == 0) {
                if (!compareToday(day)) {
                    if (mListener != null) {
                        mListener.OnDayClick(date);
                    }
                }
            } else if (isSelectOldYear == 1) {
                // 1 passes past days and today; later days are consumed with no callback.
                if (compareToday(day)) {
                    if (mListener != null) {
                        mListener.OnDayClick(date);
                    }
                    return true;
                }
                if (isToday(day)) {
                    if (mListener != null) {
                        mListener.OnDayClick(date);
                    }
                }
            } else {
                // Any other value passes every day of the month.
                if (mListener != null) {
                    mListener.OnDayClick(date);
                }
            }
        }
        return true;
    }

    /**
     * 与今天比较
     */
    private boolean compareToday(int day) {
        // True when the day of this month lies strictly before mToday, comparing year, then month,
        // then day; today itself gives false.
        return (mToday.getYear() > mYear)
                || (mToday.getYear() == mYear && mToday.getMonth() > mMonth)
                || (mToday.getYear() == mYear && mToday.getMonth() == mMonth && mToday.getDay() > day);
    }

    /**
     * 今天
     */
    private boolean isToday(int day) {
        return (mToday.getYear() == mYear
                && mToday.getMonth() == mMonth && mToday.getDay() == day);
    }

    /**
     * 日期点击事件
     */
    public void setOnDayClickListener(OnDayClickListener listener) {
        // Only one listener is kept; a new call replaces it, and null turns callbacks off because
        // each call site checks for null.
        mListener = listener;
    }
}
