/*
 * Gives typed access to the views of the health_sleep layout, so callers can read and update them
 * without looking up ids themselves. Both inflate overloads build the layout and pass its root to
 * bind. bind finds each required child by id in a fixed order and hands them all to the private
 * constructor. The caller either gets a binding whose fields are all non-null, or a
 * NullPointerException naming the first id that could not be found. The root is a
 * ConstraintLayout, returned by getRoot and also exposed as sleepLayout.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;
import com.fennovel.jmchart.widget.SleepQualityView;

public final class HealthSleepBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final TextView fallAsleepTv;

  @NonNull
  public final TextView sleepDivideHour;

  @NonNull
  public final TextView sleepDivideUnit;

  @NonNull
  public final TextView sleepHint;

  @NonNull
  public final TextView sleepHour;

  @NonNull
  public final TextView sleepHourUnit;

  /**
   * This is the same object as the root view. bind casts the root instead of searching for it,
   * because the child lookup only looks below the root and would never match the root's own id.
   */
  @NonNull
  public final ConstraintLayout sleepLayout;

  @NonNull
  public final TextView sleepStatus;

  @NonNull
  public final TextView sleepTime;

  @NonNull
  public final TextView sleepTitle;

  /**
   * The lookup result is assigned to this custom widget type, so a view with id sleepView that is
   * of another class makes bind throw a ClassCastException rather than the usual missing-view
   * error.
   */
  @NonNull
  public final SleepQualityView sleepView;

  @NonNull
  public final TextView wakeTv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so the constructor
   * stores its arguments without checking them.
   */
  private HealthSleepBinding(@NonNull ConstraintLayout rootView, @NonNull TextView emptyTv,
      @NonNull TextView fallAsleepTv, @NonNull TextView sleepDivideHour,
      @NonNull TextView sleepDivideUnit, @NonNull TextView sleepHint, @NonNull TextView sleepHour,
      @NonNull TextView sleepHourUnit, @NonNull ConstraintLayout sleepLayout,
      @NonNull TextView sleepStatus, @NonNull TextView sleepTime, @NonNull TextView sleepTitle,
      @NonNull SleepQualityView sleepView, @NonNull TextView wakeTv) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.fallAsleepTv = fallAsleepTv;
    this.sleepDivideHour = sleepDivideHour;
    this.sleepDivideUnit = sleepDivideUnit;
    this.sleepHint = sleepHint;
    this.sleepHour = sleepHour;
    this.sleepHourUnit = sleepHourUnit;
    this.sleepLayout = sleepLayout;
    this.sleepStatus = sleepStatus;
    this.sleepTime = sleepTime;
    this.sleepTitle = sleepTitle;
    this.sleepView = sleepView;
    this.wakeTv = wakeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes are not turned into LayoutParams.
   * The caller must add the returned root to a view tree itself.
   */
  @NonNull
  public static HealthSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build LayoutParams suited to it. Attaching is
    // left to addView because an inflater that attaches returns the parent instead of the layout's
    // root, and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.health_sleep, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthSleepBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any failed lookup breaks out of this labelled block, which skips the return and reaches the
    // error code after it. id is assigned just before each search, so it always holds the id that
    // failed. For example, if sleepHint is absent, emptyTv through sleepDivideUnit are found and
    // the break leaves id at R.id.sleepHint, so the message names that view. No view after it is
    // searched.
    missingId: {
      id = R.id.emptyTv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      id = R.id.fallAsleepTv;
      TextView fallAsleepTv = ViewBindings.findChildViewById(rootView, id);
      if (fallAsleepTv == null) {
        break missingId;
      }

      id = R.id.sleepDivideHour;
      TextView sleepDivideHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepDivideHour == null) {
        break missingId;
      }

      id = R.id.sleepDivideUnit;
      TextView sleepDivideUnit = ViewBindings.findChildViewById(rootView, id);
      if (sleepDivideUnit == null) {
        break missingId;
      }

      id = R.id.sleepHint;
      TextView sleepHint = ViewBindings.findChildViewById(rootView, id);
      if (sleepHint == null) {
        break missingId;
      }

      id = R.id.sleepHour;
      TextView sleepHour = ViewBindings.findChildViewById(rootView, id);
      if (sleepHour == null) {
        break missingId;
      }

      id = R.id.sleepHourUnit;
      TextView sleepHourUnit = ViewBindings.findChildViewById(rootView, id);
      if (sleepHourUnit == null) {
        break missingId;
      }

      // There is no lookup here because the root itself is the sleepLayout view. A root that is
      // not a ConstraintLayout fails this cast with a ClassCastException before sleepStatus and
      // the later views are checked.
      ConstraintLayout sleepLayout = (ConstraintLayout) rootView;

      id = R.id.sleepStatus;
      TextView sleepStatus = ViewBindings.findChildViewById(rootView, id);
      if (sleepStatus == null) {
        break missingId;
      }

      id = R.id.sleepTime;
      TextView sleepTime = ViewBindings.findChildViewById(rootView, id);
      if (sleepTime == null) {
        break missingId;
      }

      id = R.id.sleepTitle;
      TextView sleepTitle = ViewBindings.findChildViewById(rootView, id);
      if (sleepTitle == null) {
        break missingId;
      }

      id = R.id.sleepView;
      SleepQualityView sleepView = ViewBindings.findChildViewById(rootView, id);
      if (sleepView == null) {
        break missingId;
      }

      id = R.id.wakeTv;
      TextView wakeTv = ViewBindings.findChildViewById(rootView, id);
      if (wakeTv == null) {
        break missingId;
      }

      return new HealthSleepBinding((ConstraintLayout) rootView, emptyTv, fallAsleepTv,
          sleepDivideHour, sleepDivideUnit, sleepHint, sleepHour, sleepHourUnit, sleepLayout,
          sleepStatus, sleepTime, sleepTitle, sleepView, wakeTv);
    }
    // Turns the numeric id into its resource name, so the message shows which view is missing
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
