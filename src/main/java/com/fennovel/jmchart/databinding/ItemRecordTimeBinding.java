/*
 * Wraps the item_record_time layout, a ConstraintLayout root that holds an icon, six text views
 * and two plain View children. inflate creates the item unattached, adds it to the parent only on
 * request, and passes it to bind. bind looks up the nine children one by one in a fixed order and
 * builds the binding only when all nine exist. The first absent child ends the lookup and is named
 * in the thrown exception. The fields are final and public, so holders read the views directly but
 * cannot swap them.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ItemRecordTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivMovementRecordIcon;

  @NonNull
  public final AppCompatTextView tvMovementRecordCalorie;

  @NonNull
  public final AppCompatTextView tvMovementRecordDistance;

  @NonNull
  public final AppCompatTextView tvMovementRecordDistanceUnit;

  @NonNull
  public final AppCompatTextView tvMovementRecordDuration;

  @NonNull
  public final AppCompatTextView tvMovementRecordSpeed;

  @NonNull
  public final AppCompatTextView tvMovementRecordTime;

  /**
   * It is typed as a plain View, so any widget with this id passes the lookup in bind.
   */
  @NonNull
  public final View viewDuration;

  @NonNull
  public final View viewSpeed;

  /**
   * The parameters arrive in the same order bind resolves them, and each is stored unchanged.
   */
  private ItemRecordTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivMovementRecordIcon,
      @NonNull AppCompatTextView tvMovementRecordCalorie,
      @NonNull AppCompatTextView tvMovementRecordDistance,
      @NonNull AppCompatTextView tvMovementRecordDistanceUnit,
      @NonNull AppCompatTextView tvMovementRecordDuration,
      @NonNull AppCompatTextView tvMovementRecordSpeed,
      @NonNull AppCompatTextView tvMovementRecordTime, @NonNull View viewDuration,
      @NonNull View viewSpeed) {
    this.rootView = rootView;
    this.ivMovementRecordIcon = ivMovementRecordIcon;
    this.tvMovementRecordCalorie = tvMovementRecordCalorie;
    this.tvMovementRecordDistance = tvMovementRecordDistance;
    this.tvMovementRecordDistanceUnit = tvMovementRecordDistanceUnit;
    this.tvMovementRecordDuration = tvMovementRecordDuration;
    this.tvMovementRecordSpeed = tvMovementRecordSpeed;
    this.tvMovementRecordTime = tvMovementRecordTime;
    this.viewDuration = viewDuration;
    this.viewSpeed = viewSpeed;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * This is the short form with no parent: the root gets no container layout params, and the
   * caller must attach it.
   */
  @NonNull
  public static ItemRecordTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRecordTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the item root so bind searches inside it; a parent,
    // when given, only supplies layout params until addView attaches the root.
    View root = inflater.inflate(R.layout.item_record_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRecordTimeBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing one is reported by its id.
    int id;
    // Each step overwrites id before its lookup, so after a break id holds exactly the lookup that
    // failed.
    missingId: {
      id = R.id.ivMovementRecordIcon;
      AppCompatImageView ivMovementRecordIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMovementRecordIcon == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordCalorie;
      AppCompatTextView tvMovementRecordCalorie = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordCalorie == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordDistance;
      AppCompatTextView tvMovementRecordDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordDistance == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordDistanceUnit;
      AppCompatTextView tvMovementRecordDistanceUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordDistanceUnit == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordDuration;
      AppCompatTextView tvMovementRecordDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordDuration == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordSpeed;
      AppCompatTextView tvMovementRecordSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordSpeed == null) {
        break missingId;
      }

      id = R.id.tvMovementRecordTime;
      AppCompatTextView tvMovementRecordTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementRecordTime == null) {
        break missingId;
      }

      // The two plain View lookups come last; when the icon and every text view are present but
      // viewDuration is absent, the exception names viewDuration.
      id = R.id.viewDuration;
      View viewDuration = ViewBindings.findChildViewById(rootView, id);
      if (viewDuration == null) {
        break missingId;
      }

      id = R.id.viewSpeed;
      View viewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (viewSpeed == null) {
        break missingId;
      }

      // This is reached only after all nine lookups returned non-null; the root cast needs a
      // ConstraintLayout as the top element.
      return new ItemRecordTimeBinding((ConstraintLayout) rootView, ivMovementRecordIcon,
          tvMovementRecordCalorie, tvMovementRecordDistance, tvMovementRecordDistanceUnit,
          tvMovementRecordDuration, tvMovementRecordSpeed, tvMovementRecordTime, viewDuration,
          viewSpeed);
    }
    // The id reaching here is the first missing view, e.g.
    // "com.fennovel.jmchart:id/tvMovementRecordSpeed" when only speed and later views are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
