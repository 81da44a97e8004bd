/*
 * Fills the sixteen view fields of its parent binding from one inflated layout; the layout has no
 * variables or expressions. A static id table gives each view a slot in an array of 17, and the
 * private constructor passes the slots on in the parent's parameter order. One dirty flag tracks
 * rebinding: invalidateAll sets it and asks for a rebind, executeBindings clears it without
 * touching any view, and hasPendingBindings reports it.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

public class ActivityMenstraualDateBindingImpl extends ActivityMenstraualDateBinding  {

    /**
     * Stays null, so mapBindings handles no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids get slots 1 through 16, and slot 0 holds the root. The underscored ids day_picker
        // and menstrual_name_explain_next are mapped here like the rest, and reach their
        // camel-case fields only through the constructor's argument order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.jmTitleBar, 1);
        sViewsWithIds.put(R.id.dateLayout, 2);
        sViewsWithIds.put(R.id.lastDate, 3);
        sViewsWithIds.put(R.id.sleepToday, 4);
        sViewsWithIds.put(R.id.nextDate, 5);
        sViewsWithIds.put(R.id.allSleepLayout, 6);
        sViewsWithIds.put(R.id.day_picker, 7);
        sViewsWithIds.put(R.id.clMenstrualName, 8);
        sViewsWithIds.put(R.id.recyclerMenstrualName, 9);
        sViewsWithIds.put(R.id.menstrual_name_explain_next, 10);
        sViewsWithIds.put(R.id.llMenstaual, 11);
        sViewsWithIds.put(R.id.flMenstaualTemperature, 12);
        sViewsWithIds.put(R.id.tvMenstaualTemperature, 13);
        sViewsWithIds.put(R.id.flMenstaualWeight, 14);
        sViewsWithIds.put(R.id.tvMenstaualWeight, 15);
        sViewsWithIds.put(R.id.ivMenstaualWeight, 16);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMenstraualDateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 slots: the root plus the 16 mapped ids. The count has to grow with any new entry
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityMenstraualDateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent's fields, not the slot numbers. bindings[6]
        // (allSleepLayout) comes first, and slot 7 (day_picker) goes to the fourth parameter,
        // dayPicker.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (com.fennovel.jmchart.widget.calendar.DayPickerView) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (android.widget.ImageView) bindings[16]
            , (com.fennovel.smartframe.widget.JMTitleBar) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[11]
            , (com.fennovel.jmchart.widget.JMNextImageView) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Removes the tag that mapBindings read from the root before setRootTag records this
        // binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with one dirty bit, so the first rebind is scheduled as soon as the view is
        // built.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero flag means a rebind is still pending; at 0 the views have nothing left to
            // apply.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Returns the value set two lines above, whatever the variableId is.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so any change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing to 0 is the whole rebind; a later invalidateAll sets the bit again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
