/*
 * Turns the dialog_years_calendar layout into typed fields. Inflation or an existing view tree
 * goes to bind, which finds seven required children and returns them with the ConstraintLayout
 * root: two image views, a RecyclerView, three text views and a plain View. Creation either yields
 * a binding whose fields are all non-null or throws, so callers need no null checks on the fields.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class DialogYearsCalendarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView lastYears;

  @NonNull
  public final AppCompatImageView nextYears;

  @NonNull
  public final RecyclerView recyclerYears;

  @NonNull
  public final AppCompatTextView tvYearsCancel;

  @NonNull
  public final AppCompatTextView tvYearsConfirm;

  @NonNull
  public final AppCompatTextView tvYearsTitle;

  @NonNull
  public final View viewYears;

  /**
   * Private so instances come only from bind, which has already checked every argument against
   * null.
   */
  private DialogYearsCalendarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView lastYears, @NonNull AppCompatImageView nextYears,
      @NonNull RecyclerView recyclerYears, @NonNull AppCompatTextView tvYearsCancel,
      @NonNull AppCompatTextView tvYearsConfirm, @NonNull AppCompatTextView tvYearsTitle,
      @NonNull View viewYears) {
    this.rootView = rootView;
    this.lastYears = lastYears;
    this.nextYears = nextYears;
    this.recyclerYears = recyclerYears;
    this.tvYearsCancel = tvYearsCancel;
    this.tvYearsConfirm = tvYearsConfirm;
    this.tvYearsTitle = tvYearsTitle;
    this.viewYears = viewYears;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogYearsCalendarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogYearsCalendarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when a parent is given; the parent only shapes the root's
    // LayoutParams.
    View root = inflater.inflate(R.layout.dialog_years_calendar, parent, false);
    // With attachToParent true and a null parent, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogYearsCalendarBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by resource name.
    int id;
    // Each failed lookup breaks out of this block, skipping the return and reaching the throw
    // below with id set to the view that was not found.
    missingId: {
      id = R.id.lastYears;
      AppCompatImageView lastYears = ViewBindings.findChildViewById(rootView, id);
      if (lastYears == null) {
        break missingId;
      }

      id = R.id.nextYears;
      AppCompatImageView nextYears = ViewBindings.findChildViewById(rootView, id);
      if (nextYears == null) {
        break missingId;
      }

      id = R.id.recyclerYears;
      // The RecyclerView is only located here; no adapter is attached, which is left to code using
      // the binding.
      RecyclerView recyclerYears = ViewBindings.findChildViewById(rootView, id);
      if (recyclerYears == null) {
        break missingId;
      }

      id = R.id.tvYearsCancel;
      AppCompatTextView tvYearsCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsCancel == null) {
        break missingId;
      }

      id = R.id.tvYearsConfirm;
      AppCompatTextView tvYearsConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsConfirm == null) {
        break missingId;
      }

      id = R.id.tvYearsTitle;
      AppCompatTextView tvYearsTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvYearsTitle == null) {
        break missingId;
      }

      id = R.id.viewYears;
      View viewYears = ViewBindings.findChildViewById(rootView, id);
      if (viewYears == null) {
        break missingId;
      }

      // The root is cast without a check, so a layout whose top element is not a ConstraintLayout
      // fails here with ClassCastException even after every child was found.
      return new DialogYearsCalendarBinding((ConstraintLayout) rootView, lastYears, nextYears,
          recyclerYears, tvYearsCancel, tvYearsConfirm, tvYearsTitle, viewYears);
    }
    // For example, if the first six views exist but viewYears does not, id equals R.id.viewYears
    // and its full resource name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
