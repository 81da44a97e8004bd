/*
 * A bottom-anchored dialog that shows a scrolling month calendar and returns the days picked in
 * it. Builder-style setters store options and an initial day list in fields before the view
 * exists. initView then pushes these into DayPickerView, scrolls to a starting month and keeps the
 * month title in step with scrolling. Confirm copies the picker's selection back into mDayList,
 * records the first day's position and passes the picker's day list to the listener before
 * dismissing.
 */
package com.fennovel.jmchart.widget.calendar;

import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fennovel.jmchart.R;
import com.fennovel.smartframe.dialog.JMBaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class CalendarDialog extends JMBaseDialogFragment
{
	public interface OnDayClickListener
	{
		/**
		 * 日期点击
		 */
		void OnDayClick(List<CalendarDay> days);
	}

	private TextView mClose;
	private TextView mSure;
	private TextView mTitle;
	private TextView mMonthTitle;
	private int mModel = 0;
	private boolean isScrollToLast = false;
	private OnDayClickListener mListener;
	private DayPickerView mDayPickerView;
	private int isSelectOldYear = 0;
	private boolean isCountBack = false;
	/**
	 * Month position to scroll to on open; -1 means no explicit scroll.
	 */
	private int currentPosition = -1;
	private ArrayList<CalendarDay> mDayList = new ArrayList<>();
	private boolean isShowTitle = false;

	private int showNum;
	private int startYear;
	private int startMonth;
	private ArrayList<CalendarDay> selectNumCalendarDay;


	public CalendarDialog()
	{
	}

	public CalendarDialog(FragmentActivity context, boolean isShowTitle)
	{
		super(context);
		this.isShowTitle = isShowTitle;

	}

	@Override
	public int bindTheme()
	{
		return R.style.ChooseDialogStyle;
	}

	@Override
	public int bindLayout()
	{
		return R.layout.dialog_calendar;
	}

	@Override
	public void initView(JMBaseDialogFragment dialogFragment, View contentView)
	{
		mDayPickerView = contentView.findViewById(R.id.day_picker);
		mClose = contentView.findViewById(R.id.cancel);
		mMonthTitle = contentView.findViewById(R.id.month_title);
		mSure = contentView.findViewById(R.id.confirm);
		mTitle = contentView.findViewById(R.id.title);
		if (!isShowTitle)
			mTitle.setVisibility(View.INVISIBLE);
		// These values reach the picker only here, after the layout is inflated, so dialog setters
		// must be called before the view is created.
		mDayPickerView.setModel(mModel);
		mDayPickerView.setStartYear(startYear);
		mDayPickerView.setStartMonth(startMonth);
		mDayPickerView.setShowNum(showNum);
		mDayPickerView.setIsSelectOldYear(isSelectOldYear);
		mDayPickerView.setCountBack(isCountBack);
		mDayPickerView.setCalendarDayList(mDayList);
		mDayPickerView.setSelectNumCalendarDay(selectNumCalendarDay);
		mDayPickerView.setMonthTitle(mMonthTitle);

		if (isScrollToLast) //滑动到底部
			mDayPickerView.scrollToLast();
		// With a preselected day, the target is counted back from the last shown month. For
		// showNum 12 and a first day two months before today's month, this gives 12 - 2 - 1 = 9.
		// It runs after scrollToLast, so the explicit position wins when both apply.
		if (mDayList != null && mDayList.size() > 0)
		{
			currentPosition = showNum - mDayPickerView.calculatePageForDate(mDayList.get(0)) - 1;
		}
		if (currentPosition != -1) //为-1时不滑动
			mDayPickerView.scrollToPosition(currentPosition);

		mDayPickerView.addOnScrollListener(new RecyclerView.OnScrollListener()
		{
			@Override
			public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy)
			{
				super.onScrolled(recyclerView, dx, dy);
				// The first attached child is the topmost visible month, and its adapter position
				// drives the title. Any failure in the lookup is swallowed, so the title simply
				// stays as it was.
				if (recyclerView.getChildCount() > 0)
				{
					try
					{
						int position = ((RecyclerView.LayoutParams) recyclerView.getChildAt(0).getLayoutParams()).getViewAdapterPosition();
						mMonthTitle.setText(mDayPickerView.getCurrentDay(position));
					}
					catch (Exception e)
					{
					}
				}
			}
		});
		setOnClick(mSure, v ->
		{
			isScrollToLast = false;
			// getCalendarDayList returns a copy, so later changes in the picker do not alter this
			// list.
			mDayList = mDayPickerView.getCalendarDayList();
			if (mDayList != null && mDayList.size() != 0)
			{
				currentPosition = mDayList.get(0).getPosition();
			}
			if (mListener != null && mDayPickerView != null)
				mListener.OnDayClick(mDayPickerView.getDayList());
			dismiss();
		});
		setOnClick(mClose, v -> dismiss());
	}

	@Override
	public void onCancel(JMBaseDialogFragment dialogFragment)
	{
	}

	@Override
	public void onDismiss(JMBaseDialogFragment dialogFragment)
	{
	}

	@Override
	protected void setLayout(Window window)
	{
	}

	/**
	 * 绑定数据列表
	 */
	public CalendarDialog setDayList(ArrayList<CalendarDay> mDayList)
	{
		// A null list is ignored and the previous list is kept; otherwise the given list itself is
		// stored, not a copy.
		if (mDayList == null)
			return this;
		this.mDayList = mDayList;
		return this;
	}

	public CalendarDialog setDayList(CalendarDay data)
	{
		// Appends without clearing, so repeated calls accumulate days.
		mDayList.add(data);
		return this;
	}

	public CalendarDialog setDayList(CalendarDay data, boolean isClear)
	{
		if (isClear)
		{
			if (mDayList.size() != 0)
			{
				CalendarDay mData = mDayList.get(0);
				//判断是否为新年月
				if (data.getYear() != mData.getYear())
				{
					if (data.getYear() > mData.getYear())
						currentPosition++;
					else if (data.getYear() < mData.getYear())
						currentPosition--;
				}
				else if (data.getMonth() != mData.getMonth())
				{
					if (data.getMonth() > mData.getMonth())
						currentPosition++;
					else if (data.getMonth() < mData.getMonth())
						currentPosition--;
				}
			}
			mDayList.clear();
		}
		mDayList.add(data);
		return this;
	}

	@Override
	public void setWindowStyle(Window window)
	{
		window.setGravity(Gravity.BOTTOM);
	}

	public CalendarDialog setSelectModel(int model)
	{
		mModel = model;
		return this;
	}

	public CalendarDialog setCountBack(boolean countBack)
	{
		isCountBack = countBack;
		return this;
	}

	/**
	 * 滑动到底部
	 */
	public CalendarDialog scrollToLast()
	{
		isScrollToLast = true;
		// Clearing the stored position keeps it from overriding the scroll to the end, although a
		// non-empty day list still recomputes it in initView.
		currentPosition = -1;
		return this;
	}

	/**
	 * 开始年份
	 */
	public CalendarDialog setStartYear(int year)
	{
		startYear = year;
		return this;
	}

	/**
	 * 设置显示的月份数
	 */
	public CalendarDialog setShowNum(int num)
	{
		showNum = num;
		return this;
	}

	/**
	 * 开始月份 默认为0
	 */
	public CalendarDialog setStartMonth(int month)
	{
		startMonth = month;
		return this;
	}
	public CalendarDialog setIsSelectOldYear(int isSelectOldYear)
	{
		this.isSelectOldYear = isSelectOldYear;
		return this;
	}

	public CalendarDialog setSelectNumCalendarDay(ArrayList<CalendarDay> calendarDay)
	{
		// A null list is ignored and the earlier value is kept.
		if (calendarDay == null)
			return this;
		this.selectNumCalendarDay = calendarDay;
		return this;
	}

	/**
	 * 点击确定
	 */
	public CalendarDialog setOnDayClickListener(OnDayClickListener listener)
	{
		mListener = listener;
		return this;
	}
}
