/*
 * Looks up which generated data-binding class to build for each of this module's 31 layouts, and
 * maps back from a view tag string to the layout resource id. getDataBinder turns an Android
 * layout resource id into a local code (1 to 31) through INTERNAL_LAYOUT_ID_LOOKUP. It then checks
 * the root view's tag string and builds the matching BindingImpl. getLayoutId goes the other way,
 * from a tag string to the resource id, through InnerLayoutIdLookup. convertBrIdToString maps
 * binding ids to names, and collectDependencies returns three other mappers. The constants, the
 * lookup table, the switch cases and the tag map must stay in step, because a layout missing from
 * any one of them either yields null or throws.
 */
package com.fennovel.jmchart;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.databinding.ActivityBloodOxygenBindingImpl;
import com.fennovel.jmchart.databinding.ActivityCareBindingImpl;
import com.fennovel.jmchart.databinding.ActivityEditCardBindingImpl;
import com.fennovel.jmchart.databinding.ActivityHealthBindingImpl;
import com.fennovel.jmchart.databinding.ActivityHealthReportBindingImpl;
import com.fennovel.jmchart.databinding.ActivityHeartRateBindingImpl;
import com.fennovel.jmchart.databinding.ActivityHeartRateExplainBindingImpl;
import com.fennovel.jmchart.databinding.ActivityHistoryHeartRateBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMainSleepBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMeasuringBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMenstraualCyclesBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMenstraualDateBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMenstrualNameExplainBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMotionRecordBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMotionRecordDayBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMotionRecordMonthBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMotionRecordWeekBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMovementBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMovementDetailsBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMovementProceedBindingImpl;
import com.fennovel.jmchart.databinding.ActivityMovementSettingBindingImpl;
import com.fennovel.jmchart.databinding.ActivitySleepBindingImpl;
import com.fennovel.jmchart.databinding.ActivitySportsShareBindingImpl;
import com.fennovel.jmchart.databinding.ActivityStepBindingImpl;
import com.fennovel.jmchart.databinding.ActivityTemperatureBindingImpl;
import com.fennovel.jmchart.databinding.FragmentShareDayBindingImpl;
import com.fennovel.jmchart.databinding.FragmentShareMonthBindingImpl;
import com.fennovel.jmchart.databinding.FragmentShareWeekBindingImpl;
import com.fennovel.jmchart.databinding.ItemEditCardBindingImpl;
import com.fennovel.jmchart.databinding.ItemSectionBindingImpl;
import com.fennovel.jmchart.databinding.ItemSleepSnoozeBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Binding mapper for this module. It holds no instance state: every lookup goes through static
 * tables that are filled once, when the class or its nested holders are first used.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Local layout codes run densely from 1 to 31 and are all distinct. Zero is never used,
     * because SparseIntArray.get returns 0 for a missing key, and getDataBinder reads 0 as "not a
     * layout of this module".
     */
    private static final int LAYOUT_ACTIVITYBLOODOXYGEN = 1;

    private static final int LAYOUT_ACTIVITYCARE = 2;

    private static final int LAYOUT_ACTIVITYEDITCARD = 3;

    private static final int LAYOUT_ACTIVITYHEALTH = 4;

    private static final int LAYOUT_ACTIVITYHEALTHREPORT = 5;

    private static final int LAYOUT_ACTIVITYHEARTRATE = 6;

    private static final int LAYOUT_ACTIVITYHEARTRATEEXPLAIN = 7;

    private static final int LAYOUT_ACTIVITYHISTORYHEARTRATE = 8;

    private static final int LAYOUT_ACTIVITYMAINSLEEP = 9;

    private static final int LAYOUT_ACTIVITYMEASURING = 10;

    private static final int LAYOUT_ACTIVITYMENSTRAUALCYCLES = 11;

    private static final int LAYOUT_ACTIVITYMENSTRAUALDATE = 12;

    private static final int LAYOUT_ACTIVITYMENSTRUALNAMEEXPLAIN = 13;

    private static final int LAYOUT_ACTIVITYMOTIONRECORD = 14;

    private static final int LAYOUT_ACTIVITYMOTIONRECORDDAY = 15;

    private static final int LAYOUT_ACTIVITYMOTIONRECORDMONTH = 16;

    private static final int LAYOUT_ACTIVITYMOTIONRECORDWEEK = 17;

    private static final int LAYOUT_ACTIVITYMOVEMENT = 18;

    private static final int LAYOUT_ACTIVITYMOVEMENTDETAILS = 19;

    private static final int LAYOUT_ACTIVITYMOVEMENTPROCEED = 20;

    private static final int LAYOUT_ACTIVITYMOVEMENTSETTING = 21;

    private static final int LAYOUT_ACTIVITYSLEEP = 22;

    private static final int LAYOUT_ACTIVITYSPORTSSHARE = 23;

    private static final int LAYOUT_ACTIVITYSTEP = 24;

    private static final int LAYOUT_ACTIVITYTEMPERATURE = 25;

    private static final int LAYOUT_FRAGMENTSHAREDAY = 26;

    private static final int LAYOUT_FRAGMENTSHAREMONTH = 27;

    private static final int LAYOUT_FRAGMENTSHAREWEEK = 28;

    private static final int LAYOUT_ITEMEDITCARD = 29;

    private static final int LAYOUT_ITEMSECTION = 30;

    private static final int LAYOUT_ITEMSLEEPSNOOZE = 31;

    /**
     * Maps R.layout resource ids to the local codes above. The capacity of 31 matches the number
     * of puts in the static block below.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(31);

    static {
        // Each put pairs a build-assigned resource id with its local code; for example,
        // R.layout.activity_care maps to 2. A layout left out here never reaches its switch case,
        // so getDataBinder returns null for it.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_blood_oxygen, LAYOUT_ACTIVITYBLOODOXYGEN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_care, LAYOUT_ACTIVITYCARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_card, LAYOUT_ACTIVITYEDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health, LAYOUT_ACTIVITYHEALTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_health_report, LAYOUT_ACTIVITYHEALTHREPORT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate, LAYOUT_ACTIVITYHEARTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_heart_rate_explain, LAYOUT_ACTIVITYHEARTRATEEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history_heart_rate, LAYOUT_ACTIVITYHISTORYHEARTRATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_sleep, LAYOUT_ACTIVITYMAINSLEEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_measuring, LAYOUT_ACTIVITYMEASURING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstraual_cycles, LAYOUT_ACTIVITYMENSTRAUALCYCLES);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstraual_date, LAYOUT_ACTIVITYMENSTRAUALDATE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_menstrual_name_explain, LAYOUT_ACTIVITYMENSTRUALNAMEEXPLAIN);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_record, LAYOUT_ACTIVITYMOTIONRECORD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_record_day, LAYOUT_ACTIVITYMOTIONRECORDDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_record_month, LAYOUT_ACTIVITYMOTIONRECORDMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_motion_record_week, LAYOUT_ACTIVITYMOTIONRECORDWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movement, LAYOUT_ACTIVITYMOVEMENT);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movement_details, LAYOUT_ACTIVITYMOVEMENTDETAILS);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movement_proceed, LAYOUT_ACTIVITYMOVEMENTPROCEED);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_movement_setting, LAYOUT_ACTIVITYMOVEMENTSETTING);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sleep, LAYOUT_ACTIVITYSLEEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sports_share, LAYOUT_ACTIVITYSPORTSSHARE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_step, LAYOUT_ACTIVITYSTEP);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_temperature, LAYOUT_ACTIVITYTEMPERATURE);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_day, LAYOUT_FRAGMENTSHAREDAY);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_month, LAYOUT_FRAGMENTSHAREMONTH);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_week, LAYOUT_FRAGMENTSHAREWEEK);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_edit_card, LAYOUT_ITEMEDITCARD);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_section, LAYOUT_ITEMSECTION);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sleep_snooze, LAYOUT_ITEMSLEEPSNOOZE);
    }

    /**
     * Builds the binding for a single-root layout. It translates the id, requires a tag on the
     * root view, and checks that tag against the exact string the binding expects before calling
     * that binding's constructor.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An id from another module or a plain layout is absent, so get returns 0. The if below is
        // then skipped and the method returns null, which lets the caller try other mappers.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // The tag is read only after the layout is known to belong to this module. A view from
            // a foreign layout with no tag is therefore not treated as an error here.
            final Object tag = view.getTag();
            // A known layout whose root carries no tag cannot be matched to a binding, so this
            // fails at once with a RuntimeException rather than returning null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Each case compares a string literal against the tag. Because equals is called on the
            // literal, a tag that is not a String, or has a different suffix, fails the match and
            // leads to that case's IllegalArgumentException, which includes the received tag.
            switch(localizedLayoutId) {
                // Example trace: layoutId R.layout.activity_blood_oxygen maps to 1 and selects
                // this case. The tag "layout/activity_blood_oxygen_0" then builds
                // ActivityBloodOxygenBindingImpl, and any other tag throws.
                case  LAYOUT_ACTIVITYBLOODOXYGEN: {
                    if ("layout/activity_blood_oxygen_0".equals(tag)) {
                        return new ActivityBloodOxygenBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_blood_oxygen is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYCARE: {
                    if ("layout/activity_care_0".equals(tag)) {
                        return new ActivityCareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_care is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYEDITCARD: {
                    if ("layout/activity_edit_card_0".equals(tag)) {
                        return new ActivityEditCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_edit_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHEALTH: {
                    if ("layout/activity_health_0".equals(tag)) {
                        return new ActivityHealthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_health is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHEALTHREPORT: {
                    if ("layout/activity_health_report_0".equals(tag)) {
                        return new ActivityHealthReportBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_health_report is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHEARTRATE: {
                    if ("layout/activity_heart_rate_0".equals(tag)) {
                        return new ActivityHeartRateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_heart_rate is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHEARTRATEEXPLAIN: {
                    if ("layout/activity_heart_rate_explain_0".equals(tag)) {
                        return new ActivityHeartRateExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_heart_rate_explain is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYHISTORYHEARTRATE: {
                    if ("layout/activity_history_heart_rate_0".equals(tag)) {
                        return new ActivityHistoryHeartRateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_history_heart_rate is invalid. Received: " + tag);
                }
                // As in every case, the literal here must equal the key registered for the same
                // layout in InnerLayoutIdLookup. Otherwise getLayoutId and getDataBinder disagree
                // about the same view.
                case  LAYOUT_ACTIVITYMAINSLEEP: {
                    if ("layout/activity_main_sleep_0".equals(tag)) {
                        return new ActivityMainSleepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main_sleep is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMEASURING: {
                    if ("layout/activity_measuring_0".equals(tag)) {
                        return new ActivityMeasuringBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_measuring is invalid. Received: " + tag);
                }
                // Names are used exactly as the layout files spell them. A tag literal differing
                // by one character from the resource name would throw for every view of this
                // layout.
                case  LAYOUT_ACTIVITYMENSTRAUALCYCLES: {
                    if ("layout/activity_menstraual_cycles_0".equals(tag)) {
                        return new ActivityMenstraualCyclesBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menstraual_cycles is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENSTRAUALDATE: {
                    if ("layout/activity_menstraual_date_0".equals(tag)) {
                        return new ActivityMenstraualDateBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menstraual_date is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMENSTRUALNAMEEXPLAIN: {
                    if ("layout/activity_menstrual_name_explain_0".equals(tag)) {
                        return new ActivityMenstrualNameExplainBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_menstrual_name_explain is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOTIONRECORD: {
                    if ("layout/activity_motion_record_0".equals(tag)) {
                        return new ActivityMotionRecordBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_motion_record is invalid. Received: " + tag);
                }
                // The day, month and week variants each have their own layout, code and binding
                // class. A view inflated from one cannot be bound with another's class, because
                // the tag check tells them apart.
                case  LAYOUT_ACTIVITYMOTIONRECORDDAY: {
                    if ("layout/activity_motion_record_day_0".equals(tag)) {
                        return new ActivityMotionRecordDayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_motion_record_day is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOTIONRECORDMONTH: {
                    if ("layout/activity_motion_record_month_0".equals(tag)) {
                        return new ActivityMotionRecordMonthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_motion_record_month is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOTIONRECORDWEEK: {
                    if ("layout/activity_motion_record_week_0".equals(tag)) {
                        return new ActivityMotionRecordWeekBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_motion_record_week is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVEMENT: {
                    if ("layout/activity_movement_0".equals(tag)) {
                        return new ActivityMovementBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movement is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVEMENTDETAILS: {
                    if ("layout/activity_movement_details_0".equals(tag)) {
                        return new ActivityMovementDetailsBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movement_details is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVEMENTPROCEED: {
                    if ("layout/activity_movement_proceed_0".equals(tag)) {
                        return new ActivityMovementProceedBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movement_proceed is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYMOVEMENTSETTING: {
                    if ("layout/activity_movement_setting_0".equals(tag)) {
                        return new ActivityMovementSettingBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_movement_setting is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSLEEP: {
                    if ("layout/activity_sleep_0".equals(tag)) {
                        return new ActivitySleepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sleep is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSPORTSSHARE: {
                    if ("layout/activity_sports_share_0".equals(tag)) {
                        return new ActivitySportsShareBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_sports_share is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYSTEP: {
                    if ("layout/activity_step_0".equals(tag)) {
                        return new ActivityStepBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_step is invalid. Received: " + tag);
                }
                case  LAYOUT_ACTIVITYTEMPERATURE: {
                    if ("layout/activity_temperature_0".equals(tag)) {
                        return new ActivityTemperatureBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_temperature is invalid. Received: " + tag);
                }
                // Fragment layouts go through the same tag check as activity layouts. The mapper
                // does not care what kind of component inflated the view.
                case  LAYOUT_FRAGMENTSHAREDAY: {
                    if ("layout/fragment_share_day_0".equals(tag)) {
                        return new FragmentShareDayBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_day is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHAREMONTH: {
                    if ("layout/fragment_share_month_0".equals(tag)) {
                        return new FragmentShareMonthBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_month is invalid. Received: " + tag);
                }
                case  LAYOUT_FRAGMENTSHAREWEEK: {
                    if ("layout/fragment_share_week_0".equals(tag)) {
                        return new FragmentShareWeekBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_share_week is invalid. Received: " + tag);
                }
                // Item layouts are bound the same way. Each call builds a new binding for the
                // given root view, so every list item view gets its own instance.
                case  LAYOUT_ITEMEDITCARD: {
                    if ("layout/item_edit_card_0".equals(tag)) {
                        return new ItemEditCardBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_edit_card is invalid. Received: " + tag);
                }
                case  LAYOUT_ITEMSECTION: {
                    if ("layout/item_section_0".equals(tag)) {
                        return new ItemSectionBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_section is invalid. Received: " + tag);
                }
                // This is the last case. Adding a layout requires a new constant, a put in
                // INTERNAL_LAYOUT_ID_LOOKUP, a case here, and a matching key in
                // InnerLayoutIdLookup.
                case  LAYOUT_ITEMSLEEPSNOOZE: {
                    if ("layout/item_sleep_snooze_0".equals(tag)) {
                        return new ItemSleepSnoozeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_sleep_snooze is invalid. Received: " + tag);
                }
            }
        }
        // Reached when the id is not one of this module's layouts. Every code from 1 to 31 has a
        // case above that returns or throws, so a known layout never falls through to here.
        return null;
    }

    /**
     * Variant for layouts given as several root views. For a known layout it only requires that
     * the first view has a tag, then returns null. It never builds a binding.
     */
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Returning early on a null or empty array keeps views[0] below from throwing an index or
        // null-pointer exception.
        if(views == null || views.length == 0) {
            return null;
        }
        // The same translation as in the single-view method: an unknown id gives 0, skips the tag
        // check, and returns null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is examined. Tags on the remaining views are not read.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    /**
     * Reverse lookup from a tag string to a layout resource id. A null tag and an unknown tag both
     * give 0, the same "not found" value used for local codes.
     */
    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // Example: "layout/item_section_0" gives R.layout.item_section, while
        // "layout/item_section_1" is not a key, so get returns null.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        // The Integer is unboxed only in the non-null branch, so a missing key yields 0 instead of
        // a NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    /**
     * Maps a binding id to its name. Only id 0, named "_all", is registered, so SparseArray.get
     * returns null for every other id.
     */
    @Override
    public String convertBrIdToString(int localId) {
        String tmpVal = InnerBrLookup.sKeys.get(localId);
        return tmpVal;
    }

    /**
     * Returns the other mappers whose layouts can also be resolved alongside this one. A new list
     * and new mapper instances are built on each call, and the capacity of 3 matches the adds.
     */
    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.fennovel.smartframe.DataBinderMapperImpl());
        return result;
    }

    /**
     * Holder class for the binding-id names. Under Java's class initialization rules its static
     * block runs only on the first access to sKeys, from convertBrIdToString.
     */
    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            // Id 0 is the only entry, so there is no other binding name for convertBrIdToString to
            // return.
            sKeys.put(0, "_all");
        }
    }

    /**
     * Holder class for the tag-to-id table. It is built lazily, on the first getLayoutId call with
     * a non-null tag, and stays separate from the outer class's static setup.
     */
    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(31);

        static {
            // Keys are the same tag strings that the switch in getDataBinder compares against, and
            // the values are the resource ids. The 31 entries correspond one to one with the puts
            // into INTERNAL_LAYOUT_ID_LOOKUP.
            sKeys.put("layout/activity_blood_oxygen_0", R.layout.activity_blood_oxygen);
            sKeys.put("layout/activity_care_0", R.layout.activity_care);
            sKeys.put("layout/activity_edit_card_0", R.layout.activity_edit_card);
            sKeys.put("layout/activity_health_0", R.layout.activity_health);
            sKeys.put("layout/activity_health_report_0", R.layout.activity_health_report);
            sKeys.put("layout/activity_heart_rate_0", R.layout.activity_heart_rate);
            sKeys.put("layout/activity_heart_rate_explain_0", R.layout.activity_heart_rate_explain);
            sKeys.put("layout/activity_history_heart_rate_0", R.layout.activity_history_heart_rate);
            sKeys.put("layout/activity_main_sleep_0", R.layout.activity_main_sleep);
            sKeys.put("layout/activity_measuring_0", R.layout.activity_measuring);
            sKeys.put("layout/activity_menstraual_cycles_0", R.layout.activity_menstraual_cycles);
            sKeys.put("layout/activity_menstraual_date_0", R.layout.activity_menstraual_date);
            sKeys.put("layout/activity_menstrual_name_explain_0", R.layout.activity_menstrual_name_explain);
            sKeys.put("layout/activity_motion_record_0", R.layout.activity_motion_record);
            sKeys.put("layout/activity_motion_record_day_0", R.layout.activity_motion_record_day);
            sKeys.put("layout/activity_motion_record_month_0", R.layout.activity_motion_record_month);
            sKeys.put("layout/activity_motion_record_week_0", R.layout.activity_motion_record_week);
            sKeys.put("layout/activity_movement_0", R.layout.activity_movement);
            sKeys.put("layout/activity_movement_details_0", R.layout.activity_movement_details);
            sKeys.put("layout/activity_movement_proceed_0", R.layout.activity_movement_proceed);
            sKeys.put("layout/activity_movement_setting_0", R.layout.activity_movement_setting);
            sKeys.put("layout/activity_sleep_0", R.layout.activity_sleep);
            sKeys.put("layout/activity_sports_share_0", R.layout.activity_sports_share);
            sKeys.put("layout/activity_step_0", R.layout.activity_step);
            sKeys.put("layout/activity_temperature_0", R.layout.activity_temperature);
            sKeys.put("layout/fragment_share_day_0", R.layout.fragment_share_day);
            sKeys.put("layout/fragment_share_month_0", R.layout.fragment_share_month);
            sKeys.put("layout/fragment_share_week_0", R.layout.fragment_share_week);
            sKeys.put("layout/item_edit_card_0", R.layout.item_edit_card);
            sKeys.put("layout/item_section_0", R.layout.item_section);
            sKeys.put("layout/item_sleep_snooze_0", R.layout.item_sleep_snooze);
        }
    }
}
