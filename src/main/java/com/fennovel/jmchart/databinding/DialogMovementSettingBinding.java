/*
 * Binds the dialog_movement_setting layout: a ConstraintLayout root with an EditText, four text
 * views, a ConstraintLayout and two plain Views, each in a public final field. inflate builds the
 * tree and hands the root to bind. bind resolves the eight children by id in a fixed order and
 * builds the binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first id with no view. The fields viewLine and viewSetting are found under the ids view_line
 * and view_setting.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class DialogMovementSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The binding neither reads nor sets this EditText's text; any value typed into it is read by
   * the caller through this field.
   */
  @NonNull
  public final EditText etMovementSettingGoal;

  @NonNull
  public final AppCompatTextView tvMovementSettingCancel;

  @NonNull
  public final AppCompatTextView tvMovementSettingConfirm;

  /**
   * This field is typed ConstraintLayout, so it offers no text methods. The editable value lives
   * in etMovementSettingGoal.
   */
  @NonNull
  public final ConstraintLayout tvMovementSettingGoal;

  @NonNull
  public final AppCompatTextView tvMovementSettingTitle;

  @NonNull
  public final AppCompatTextView tvMovementSettingUnit;

  @NonNull
  public final View viewLine;

  @NonNull
  public final View viewSetting;

  /**
   * Only bind calls this, passing views it has already checked. Three adjacent AppCompatTextView
   * parameters and two View parameters mean the order must match the call in bind.
   */
  private DialogMovementSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etMovementSettingGoal, @NonNull AppCompatTextView tvMovementSettingCancel,
      @NonNull AppCompatTextView tvMovementSettingConfirm,
      @NonNull ConstraintLayout tvMovementSettingGoal,
      @NonNull AppCompatTextView tvMovementSettingTitle,
      @NonNull AppCompatTextView tvMovementSettingUnit, @NonNull View viewLine,
      @NonNull View viewSetting) {
    this.rootView = rootView;
    this.etMovementSettingGoal = etMovementSettingGoal;
    this.tvMovementSettingCancel = tvMovementSettingCancel;
    this.tvMovementSettingConfirm = tvMovementSettingConfirm;
    this.tvMovementSettingGoal = tvMovementSettingGoal;
    this.tvMovementSettingTitle = tvMovementSettingTitle;
    this.tvMovementSettingUnit = tvMovementSettingUnit;
    this.viewLine = viewLine;
    this.viewSetting = viewSetting;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMovementSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the root's layout_* attributes are not applied as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMovementSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only decides the layout params type. With attachToParent true, a null parent throws a
    // NullPointerException on the next line.
    View root = inflater.inflate(R.layout.dialog_movement_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMovementSettingBinding bind(@NonNull View rootView) {
    // On a missing view, id keeps the resource id that is reported below.
    int id;
    // Each step sets id before it searches, so a failure reports the first view in this order that
    // is absent.
    missingId: {
      id = R.id.etMovementSettingGoal;
      EditText etMovementSettingGoal = ViewBindings.findChildViewById(rootView, id);
      if (etMovementSettingGoal == null) {
        break missingId;
      }

      id = R.id.tvMovementSettingCancel;
      AppCompatTextView tvMovementSettingCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementSettingCancel == null) {
        break missingId;
      }

      id = R.id.tvMovementSettingConfirm;
      AppCompatTextView tvMovementSettingConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementSettingConfirm == null) {
        break missingId;
      }

      id = R.id.tvMovementSettingGoal;
      ConstraintLayout tvMovementSettingGoal = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementSettingGoal == null) {
        break missingId;
      }

      id = R.id.tvMovementSettingTitle;
      AppCompatTextView tvMovementSettingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementSettingTitle == null) {
        break missingId;
      }

      id = R.id.tvMovementSettingUnit;
      AppCompatTextView tvMovementSettingUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvMovementSettingUnit == null) {
        break missingId;
      }

      // The lookup uses R.id.view_line, a different constant from the R.id.viewLine used by
      // DialogEndMovementBinding. Renaming the id in this layout means changing this constant as
      // well.
      id = R.id.view_line;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      id = R.id.view_setting;
      View viewSetting = ViewBindings.findChildViewById(rootView, id);
      if (viewSetting == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after all
      // eight children were found.
      return new DialogMovementSettingBinding((ConstraintLayout) rootView, etMovementSettingGoal,
          tvMovementSettingCancel, tvMovementSettingConfirm, tvMovementSettingGoal,
          tvMovementSettingTitle, tvMovementSettingUnit, viewLine, viewSetting);
    }
    // For example, with view_setting absent, id is R.id.view_setting and the message ends with
    // ":id/view_setting", the layout's id rather than the field name viewSetting.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
