/*
 * Fills the week share binding's fields from an inflated view tree. A static table assigns each
 * view id a slot from 1 to 37, and mapBindings collects the views into a 38-slot array, with slot
 * 0 used as the root. The private constructor casts each slot and passes the views to
 * FragmentShareWeekBinding in that class's parameter order, then registers the binding on the root
 * and schedules a first rebind. No variables or observable fields exist, so the flag word only
 * records whether a rebind is pending.
 */
package com.fennovel.jmchart.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fennovel.jmchart.R;

/**
 * No binding expressions are generated, so a rebind never changes any view.
 */
public class FragmentShareWeekBindingImpl extends FragmentShareWeekBinding {

  /**
   * Null because the layout has no included layouts, so no nested bindings are created.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  /**
   * Maps each view's resource id to its array slot. The ids use slots 1 to 37, so slot 0 is free
   * for the root, which the constructor casts to ScrollView.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Each index must match a cast below. For example, tvWeekSportSteps is put at 7, and the
    // second-to-last argument, bindings[7], fills the tvWeekSportSteps field.
    sViewsWithIds.put(R.id.layoutSports, 1);
    sViewsWithIds.put(R.id.tvSportsDate, 2);
    sViewsWithIds.put(R.id.llWeekSportdate, 3);
    sViewsWithIds.put(R.id.tvSportsHour, 4);
    sViewsWithIds.put(R.id.tvSportsMinute, 5);
    sViewsWithIds.put(R.id.tvWeekSportTimes, 6);
    sViewsWithIds.put(R.id.tvWeekSportSteps, 7);
    sViewsWithIds.put(R.id.layerWeekRunning, 8);
    sViewsWithIds.put(R.id.ivTotalRunningIcon, 9);
    sViewsWithIds.put(R.id.tvTotalRunning, 10);
    sViewsWithIds.put(R.id.ivTotalRunningRight, 11);
    sViewsWithIds.put(R.id.tvTotalRunningUnit, 12);
    sViewsWithIds.put(R.id.tvTotalRunningDistance, 13);
    sViewsWithIds.put(R.id.layerWeekWalking, 14);
    sViewsWithIds.put(R.id.ivTotalWalkingIcon, 15);
    sViewsWithIds.put(R.id.tvTotalWalking, 16);
    sViewsWithIds.put(R.id.ivTotalWalkingRight, 17);
    sViewsWithIds.put(R.id.tvTotalWalkingUnit, 18);
    sViewsWithIds.put(R.id.tvTotalWalkingDistance, 19);
    sViewsWithIds.put(R.id.layerWeekRiding, 20);
    sViewsWithIds.put(R.id.ivTotalRidingIcon, 21);
    sViewsWithIds.put(R.id.tvTotalRiding, 22);
    sViewsWithIds.put(R.id.ivTotalRidingRight, 23);
    sViewsWithIds.put(R.id.tvTotalRidingUnit, 24);
    sViewsWithIds.put(R.id.tvTotalRidingDistance, 25);
    sViewsWithIds.put(R.id.groupWeek, 26);
    sViewsWithIds.put(R.id.moveSportsLayout, 27);
    sViewsWithIds.put(R.id.tvSportsDayCalorie, 28);
    sViewsWithIds.put(R.id.tvSportsDayCalorieUnit, 29);
    sViewsWithIds.put(R.id.sportsLayout, 30);
    sViewsWithIds.put(R.id.tvSportsStatistics, 31);
    sViewsWithIds.put(R.id.sportsView, 32);
    sViewsWithIds.put(R.id.tvChatEmpty, 33);
    sViewsWithIds.put(R.id.clSportRecord, 34);
    sViewsWithIds.put(R.id.tvSportsRecord, 35);
    sViewsWithIds.put(R.id.recyclerWeekShare, 36);
    // 37 is the highest index, so the array needs 38 slots.
    sViewsWithIds.put(R.id.tvRecordEmpty, 37);
  }

  /**
   * The size 38 covers slots 0 to 37. mapBindings fills each slot with the view under root whose
   * id maps to it.
   */
  public FragmentShareWeekBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
  }

  private FragmentShareWeekBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the base constructor's parameters, not index order. For example, the
    // first parameter, clSportRecord, takes bindings[34], which matches the table entry for
    // R.id.clSportRecord. The sixteenth parameter, scrollViewWeekShare, takes bindings[0], the
    // root. The 0 reserves no observable fields.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.LinearLayoutCompat) bindings[34]
        , (androidx.constraintlayout.widget.Group) bindings[26]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[17]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[20]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[8]
        , (androidx.constraintlayout.helper.widget.Layer) bindings[14]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (androidx.cardview.widget.CardView) bindings[27]
        , (androidx.recyclerview.widget.RecyclerView) bindings[36]
        , (android.widget.ScrollView) bindings[0]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
        , (com.fennovel.jmchart.widget.SportsHistogramView) bindings[32]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[37]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[29]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[35]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
    );
    // Clears the tag on the root scroll view before setRootTag stores the binding on it.
    this.scrollViewWeekShare.setTag(null);
    // Lets later lookups through the root view find this instance.
    setRootTag(root);
    // Sets the flags to 1 and queues the first rebind.
    invalidateAll();
  }

  /**
   * The lock guards the flag word. requestRebind is called after the lock is released.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * Returns true from invalidateAll until executeBindings runs. The initial all-ones value also
   * counts as pending.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  /**
   * Stores nothing, and true is returned whatever variableId is passed.
   */
  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    boolean variableSet = true;
    return variableSet;
  }

  /**
   * Nothing is observed, so every change report yields false.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Only resets the flag word to 0, which makes hasPendingBindings return false until the next
   * invalidateAll.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
