/*
 * Binds the dialog_movement_record layout: a LinearLayout root holding a close image, a
 * RecyclerView and two text views, each kept in a public final field. inflate builds the tree and
 * passes its root to bind. bind resolves the four children in a fixed order and calls the private
 * constructor only when every one is found. Otherwise it throws an exception naming the missing
 * id.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class DialogMovementRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivRecordClose;

  @NonNull
  public final RecyclerView recyclerRecord;

  @NonNull
  public final AppCompatTextView tvRecordYears;

  @NonNull
  public final AppCompatTextView tvTotalRunningRecord;

  private DialogMovementRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivRecordClose, @NonNull RecyclerView recyclerRecord,
      @NonNull AppCompatTextView tvRecordYears, @NonNull AppCompatTextView tvTotalRunningRecord) {
    this.rootView = rootView;
    this.ivRecordClose = ivRecordClose;
    this.recyclerRecord = recyclerRecord;
    this.tvRecordYears = tvRecordYears;
    this.tvTotalRunningRecord = tvTotalRunningRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovementRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attach, so the root's layout_* attributes are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovementRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params type, and the add happens only on the next line. A null
    // parent with attachToParent true throws a NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_movement_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovementRecordBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    // The first lookup that returns null breaks out with id still naming that view. Lookups after
    // it are skipped, so only one missing id is ever reported.
    missingId: {
      id = R.id.ivRecordClose;
      AppCompatImageView ivRecordClose = ViewBindings.findChildViewById(rootView, id);
      if (ivRecordClose == null) {
        break missingId;
      }

      id = R.id.recyclerRecord;
      // The binding only finds the RecyclerView. It sets no adapter or layout manager, so the
      // caller must attach both before the list can show rows.
      RecyclerView recyclerRecord = ViewBindings.findChildViewById(rootView, id);
      if (recyclerRecord == null) {
        break missingId;
      }

      id = R.id.tvRecordYears;
      AppCompatTextView tvRecordYears = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordYears == null) {
        break missingId;
      }

      id = R.id.tvTotalRunningRecord;
      AppCompatTextView tvTotalRunningRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalRunningRecord == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException at this cast.
      return new DialogMovementRecordBinding((LinearLayout) rootView, ivRecordClose, recyclerRecord,
          tvRecordYears, tvTotalRunningRecord);
    }
    // For example, if recyclerRecord is absent, the message ends with ":id/recyclerRecord" and
    // neither text view is searched for.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
