/*
 * Gives typed access to the views of the health_menstrual_cycles layout. inflate creates the tree
 * from R.layout.health_menstrual_cycles and passes its root to bind, adding it to a parent first
 * when asked. bind takes the root as the layout field, then finds three children by id. It either
 * returns a fully populated instance or throws a NullPointerException naming the first missing id.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class HealthMenstrualCyclesBinding implements ViewBinding {
  /**
   * Holds the same object as menstrualCyclesLayout, and getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout menstrualCyclesLayout;

  @NonNull
  public final TextView menstrualCyclesTime;

  @NonNull
  public final TextView menstrualCyclesTitle;

  @NonNull
  public final RecyclerView recyclerMenstrual;

  private HealthMenstrualCyclesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout menstrualCyclesLayout, @NonNull TextView menstrualCyclesTime,
      @NonNull TextView menstrualCyclesTitle, @NonNull RecyclerView recyclerMenstrual) {
    this.rootView = rootView;
    this.menstrualCyclesLayout = menstrualCyclesLayout;
    this.menstrualCyclesTime = menstrualCyclesTime;
    this.menstrualCyclesTitle = menstrualCyclesTitle;
    this.recyclerMenstrual = recyclerMenstrual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HealthMenstrualCyclesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HealthMenstrualCyclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so addView below is the only place the root joins the parent. That
    // call requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.health_menstrual_cycles, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HealthMenstrualCyclesBinding bind(@NonNull View rootView) {
    // A missing child view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another class throws ClassCastException
      // before any child id is checked.
      ConstraintLayout menstrualCyclesLayout = (ConstraintLayout) rootView;

      id = R.id.menstrualCyclesTime;
      TextView menstrualCyclesTime = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCyclesTime == null) {
        break missingId;
      }

      id = R.id.menstrualCyclesTitle;
      TextView menstrualCyclesTitle = ViewBindings.findChildViewById(rootView, id);
      if (menstrualCyclesTitle == null) {
        break missingId;
      }

      // With recyclerMenstrual missing but the other two present, the block breaks here and the
      // message names recyclerMenstrual.
      id = R.id.recyclerMenstrual;
      RecyclerView recyclerMenstrual = ViewBindings.findChildViewById(rootView, id);
      if (recyclerMenstrual == null) {
        break missingId;
      }

      return new HealthMenstrualCyclesBinding((ConstraintLayout) rootView, menstrualCyclesLayout,
          menstrualCyclesTime, menstrualCyclesTitle, recyclerMenstrual);
    }
    // Reached only by a break, so id holds the first id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
