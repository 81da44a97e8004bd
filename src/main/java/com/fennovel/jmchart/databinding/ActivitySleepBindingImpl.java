/*
 * Connects the sleep screen's inflated view tree to typed view references and runs the
 * data-binding refresh cycle for that screen. A static table maps each view id to a slot number.
 * The public constructor has mapBindings walk the tree once into an 87-slot array. The private
 * constructor casts each slot to its widget type, hands it to the parent class, and keeps the root
 * ConstraintLayout for itself. One long of dirty flags, guarded by the instance lock, is shared by
 * invalidateAll, hasPendingBindings and executeBindings; with no variables or observed fields, a
 * rebind only clears those flags.
 */
package com.fennovel.jmchart.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

/**
 * Concrete binding for the sleep layout: the parent class holds the public view fields, and this
 * class fills them and supplies the refresh hooks the library calls.
 */
public class ActivitySleepBindingImpl extends ActivitySleepBinding  {

    /**
     * Null tells mapBindings that no included layouts need child bindings of their own.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root view, so
     * the ids here take slots 1 upward.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Filled once in the static initializer, before any instance is built, and only read after
        // that.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.scrollSleep, 2);
        sViewsWithIds.put(R.id.dateLayout, 3);
        sViewsWithIds.put(R.id.lastImg, 4);
        sViewsWithIds.put(R.id.sleepToday, 5);
        sViewsWithIds.put(R.id.nextImg, 6);
        sViewsWithIds.put(R.id.sleepTimeEmptyTv, 7);
        sViewsWithIds.put(R.id.sleepTimeLayout, 8);
        sViewsWithIds.put(R.id.allSleepHour, 9);
        sViewsWithIds.put(R.id.allSleepHourUnit, 10);
        sViewsWithIds.put(R.id.allSleepDivideHour, 11);
        sViewsWithIds.put(R.id.allSleepDivideUnit, 12);
        sViewsWithIds.put(R.id.sleepHint, 13);
        sViewsWithIds.put(R.id.moveSleepLayout, 14);
        sViewsWithIds.put(R.id.emptyCardLayout, 15);
        sViewsWithIds.put(R.id.sleepTime, 16);
        sViewsWithIds.put(R.id.sleetTypeTv, 17);
        sViewsWithIds.put(R.id.sleetTypeNumTv, 18);
        sViewsWithIds.put(R.id.sleetTypeUnit, 19);
        sViewsWithIds.put(R.id.allSleepLayout, 20);
        sViewsWithIds.put(R.id.tvStatistics, 21);
        sViewsWithIds.put(R.id.sleepView, 22);
        sViewsWithIds.put(R.id.fallAsleepTv, 23);
        sViewsWithIds.put(R.id.wakeTv, 24);
        sViewsWithIds.put(R.id.deepSleepNumLayout, 25);
        sViewsWithIds.put(R.id.lightSleepNumLayout, 26);
        sViewsWithIds.put(R.id.remSleepNumLayout, 27);
        sViewsWithIds.put(R.id.nightSleepNumLayout, 28);
        sViewsWithIds.put(R.id.loadingProgress, 29);
        sViewsWithIds.put(R.id.tvLoadingText, 30);
        sViewsWithIds.put(R.id.groupLoading, 31);
        sViewsWithIds.put(R.id.sporadicNapsLayout, 32);
        sViewsWithIds.put(R.id.sporadicNapsTitle, 33);
        sViewsWithIds.put(R.id.totaldurationImg, 34);
        sViewsWithIds.put(R.id.allTimeTitle, 35);
        sViewsWithIds.put(R.id.allTimeTv, 36);
        sViewsWithIds.put(R.id.allTimeHint, 37);
        sViewsWithIds.put(R.id.allTimeLine, 38);
        sViewsWithIds.put(R.id.allTimeRecyclerView, 39);
        sViewsWithIds.put(R.id.sleepPeriodLayout, 40);
        sViewsWithIds.put(R.id.sleepPeriodTitle, 41);
        sViewsWithIds.put(R.id.circleProgressView, 42);
        sViewsWithIds.put(R.id.scoreNum, 43);
        sViewsWithIds.put(R.id.greatImg, 44);
        sViewsWithIds.put(R.id.greatTv, 45);
        sViewsWithIds.put(R.id.greatHintTv, 46);
        sViewsWithIds.put(R.id.durationRateLayout, 47);
        sViewsWithIds.put(R.id.deepSleepRateLayout, 48);
        sViewsWithIds.put(R.id.remSleepRateLayout, 49);
        sViewsWithIds.put(R.id.nightSleepRateLayout, 50);
        sViewsWithIds.put(R.id.breatheRateLayout, 51);
        sViewsWithIds.put(R.id.sleepQualityLayout, 52);
        sViewsWithIds.put(R.id.sleepQualityTitle, 53);
        sViewsWithIds.put(R.id.sleepQualityNum, 54);
        sViewsWithIds.put(R.id.sleepBoStatus, 55);
        sViewsWithIds.put(R.id.sleepQualityHint, 56);
        sViewsWithIds.put(R.id.sleepBloodOxygen, 57);
        sViewsWithIds.put(R.id.lineView, 58);
        sViewsWithIds.put(R.id.sleepBreathView, 59);
        sViewsWithIds.put(R.id.startOval, 60);
        sViewsWithIds.put(R.id.startOvalLine, 61);
        sViewsWithIds.put(R.id.endOval, 62);
        sViewsWithIds.put(R.id.startSleepQuality, 63);
        sViewsWithIds.put(R.id.endOvalLine, 64);
        sViewsWithIds.put(R.id.endSleepQuality, 65);
        sViewsWithIds.put(R.id.ovalGreat, 66);
        sViewsWithIds.put(R.id.greatText, 67);
        sViewsWithIds.put(R.id.goodLayout, 68);
        sViewsWithIds.put(R.id.noticesLayout, 69);
        sViewsWithIds.put(R.id.sleepHeartRateLayout, 70);
        sViewsWithIds.put(R.id.sleepHeartRateTitle, 71);
        sViewsWithIds.put(R.id.sleepHeartRateMin, 72);
        sViewsWithIds.put(R.id.sleepHeartRateMinUnit, 73);
        sViewsWithIds.put(R.id.sleepHeartRateMinHint, 74);
        sViewsWithIds.put(R.id.sleepHeartRateAverage, 75);
        sViewsWithIds.put(R.id.sleepHeartRateAverageUnit, 76);
        sViewsWithIds.put(R.id.sleepHeartRateAverageHint, 77);
        sViewsWithIds.put(R.id.sleepLineChartView, 78);
        sViewsWithIds.put(R.id.sleepHrvTitle, 79);
        sViewsWithIds.put(R.id.sleepHrvMax, 80);
        sViewsWithIds.put(R.id.sleepHrvMinUnit, 81);
        sViewsWithIds.put(R.id.sleepHrvMinHint, 82);
        sViewsWithIds.put(R.id.sleepHrvAverage, 83);
        sViewsWithIds.put(R.id.sleepHrvAverageUnit, 84);
        sViewsWithIds.put(R.id.sleepHrvAverageHint, 85);
        // The highest slot is 86, which is why the array size given to mapBindings is 87: slots 1
        // to 86 for these ids plus slot 0 for the root.
        sViewsWithIds.put(R.id.sleepHrvLineChartView, 86);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * mapBindings visits root's tree and returns an array in which each view whose id appears in
     * sViewsWithIds sits at its mapped slot, and the root sits at slot 0. A view id missing from
     * the layout leaves its slot empty, and the cast in the private constructor then passes null
     * for it.
     */
    public ActivitySleepBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 87, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the only array that reaches it is the one mapBindings built from sViewsWithIds.
     */
    private ActivitySleepBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which matches onFieldChange ignoring every
        // change. Each following argument casts one slot to its widget type in the order the
        // parent constructor declares, not in slot order. For example, the first is bindings[11],
        // the slot sViewsWithIds gives R.id.allSleepDivideHour. A view whose real class differs
        // from its cast throws ClassCastException here, during inflation.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
            , (android.widget.TextView) bindings[37]
            , (android.view.View) bindings[38]
            , (androidx.recyclerview.widget.RecyclerView) bindings[39]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[36]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[51]
            , (com.fennovel.jmchart.widget.CircleProgressView) bindings[42]
            , (android.widget.LinearLayout) bindings[3]
            , (com.fennovel.jmchart.widget.SleepNumLayout) bindings[25]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[48]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[47]
            , (android.widget.LinearLayout) bindings[15]
            , (android.view.View) bindings[62]
            , (android.view.View) bindings[64]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.TextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[44]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[45]
            , (androidx.constraintlayout.widget.Group) bindings[31]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.fennovel.jmchart.widget.SleepNumLayout) bindings[26]
            , (android.view.View) bindings[58]
            , (android.widget.ProgressBar) bindings[29]
            , (androidx.cardview.widget.CardView) bindings[14]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.fennovel.jmchart.widget.SleepNumLayout) bindings[28]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[50]
            , (android.widget.LinearLayout) bindings[69]
            , (android.view.View) bindings[66]
            , (com.fennovel.jmchart.widget.SleepNumLayout) bindings[27]
            , (com.fennovel.jmchart.widget.SleepRateLayout) bindings[49]
            , (android.widget.TextView) bindings[43]
            , (android.widget.ScrollView) bindings[2]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[55]
            , (com.fennovel.jmchart.widget.SleepBreathView) bindings[59]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[76]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[74]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (com.fennovel.jmchart.widget.SleepLineChartView) bindings[86]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[79]
            , (com.fennovel.jmchart.widget.SleepLineChartView) bindings[78]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[56]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[52]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (com.fennovel.jmchart.widget.SleepQualityView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[33]
            , (android.view.View) bindings[60]
            , (android.view.View) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[34]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (android.widget.TextView) bindings[24]
            );
        // Slot 0 holds the root view itself; it is kept in a private field rather than passed to
        // the parent constructor.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears whatever tag the root carried from inflation, before setRootTag stores this
        // binding on the root view. That stored binding is what a later bind call on the same view
        // looks up.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must stay last: it needs the fields above already assigned. Field initializers run right
        // after super returns, so mDirtyFlags is all ones at this point; invalidateAll narrows it
        // to the single bit 0x1 and schedules the first pass.
        invalidateAll();
    }

    /**
     * Sets the one flag bit this class uses and asks the library to schedule executeBindings. The
     * write sits under the lock because executeBindings and hasPendingBindings read and clear the
     * same long, and Java does not make plain long writes atomic.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so scheduling a rebind never holds this instance's
        // monitor.
        requestRebind();
    }

    /**
     * True from construction, or after any invalidateAll, until executeBindings clears the flags.
     * Any set bit counts, including the initial all-ones value.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * No variable id is handled and nothing is stored: every call, for any id and any value
     * including null, reports success.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
            return variableSet;
    }

    /**
     * Always false, so no field change ever marks this binding dirty; this agrees with the 0 local
     * fields passed to the parent constructor.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Nothing is written to any view here. The only work is zeroing the flags under the lock,
     * after which hasPendingBindings returns false until the next invalidateAll.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
