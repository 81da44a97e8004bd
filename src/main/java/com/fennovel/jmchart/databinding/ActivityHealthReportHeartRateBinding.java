/*
 * Gives typed access to the views of the heart-rate report layout, so callers can reach them
 * without repeated lookups. inflate builds the view tree from the layout resource, optionally adds
 * it to a parent, then passes the root to bind. bind looks up each child by id in a fixed order.
 * Only when every child is found does it call the private constructor, which stores them in final
 * fields. Otherwise it throws, naming the first id it could not find. The root itself also serves
 * as clHeartRate, so getRoot and that field return the same object.
 */
package com.fennovel.jmchart.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.fennovel.jmchart.R;

public final class ActivityHealthReportHeartRateBinding implements ViewBinding {
  /**
   * Same object as clHeartRate, because bind passes the root view for both; it is typed as
   * ConstraintLayout so getRoot needs no cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clHeartRate;

  @NonNull
  public final ConstraintLayout clHeartRateAverage;

  @NonNull
  public final Group groupHeartRate;

  /**
   * Declared as AppCompatTextView, so the layout must hold a text view at this id; a view of
   * another type there fails with ClassCastException in bind.
   */
  @NonNull
  public final AppCompatTextView ivHeartRate;

  @NonNull
  public final AppCompatImageView ivHeartRateImg;

  @NonNull
  public final ImageView ivHeartRateProgress;

  @NonNull
  public final AppCompatTextView tvHeartRate;

  @NonNull
  public final AppCompatTextView tvHeartRateProgress;

  @NonNull
  public final AppCompatTextView tvHeartRateStatus;

  @NonNull
  public final AppCompatTextView tvHeartRateSuggest;

  @NonNull
  public final AppCompatTextView tvMaxHeartRate;

  @NonNull
  public final AppCompatTextView tvMaxHeartRateText;

  @NonNull
  public final AppCompatTextView tvMinHeartRate;

  @NonNull
  public final AppCompatTextView tvMinHeartRateDescribe;

  @NonNull
  public final AppCompatTextView tvMinHeartRateText;

  @NonNull
  public final AppCompatTextView tvStaticHeartRate;

  @NonNull
  public final AppCompatTextView tvStaticHeartRateDescribe;

  @NonNull
  public final AppCompatTextView tvStaticHeartRateText;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  @NonNull
  public final View viewHeartRate;

  /**
   * Private, so bind is the only way to build an instance; it stores every reference without
   * checks and relies on bind having found them all.
   */
  private ActivityHealthReportHeartRateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clHeartRate, @NonNull ConstraintLayout clHeartRateAverage,
      @NonNull Group groupHeartRate, @NonNull AppCompatTextView ivHeartRate,
      @NonNull AppCompatImageView ivHeartRateImg, @NonNull ImageView ivHeartRateProgress,
      @NonNull AppCompatTextView tvHeartRate, @NonNull AppCompatTextView tvHeartRateProgress,
      @NonNull AppCompatTextView tvHeartRateStatus, @NonNull AppCompatTextView tvHeartRateSuggest,
      @NonNull AppCompatTextView tvMaxHeartRate, @NonNull AppCompatTextView tvMaxHeartRateText,
      @NonNull AppCompatTextView tvMinHeartRate, @NonNull AppCompatTextView tvMinHeartRateDescribe,
      @NonNull AppCompatTextView tvMinHeartRateText,
      @NonNull AppCompatTextView tvStaticHeartRate,
      @NonNull AppCompatTextView tvStaticHeartRateDescribe,
      @NonNull AppCompatTextView tvStaticHeartRateText, @NonNull View view2, @NonNull View view3,
      @NonNull View viewHeartRate) {
    this.rootView = rootView;
    this.clHeartRate = clHeartRate;
    this.clHeartRateAverage = clHeartRateAverage;
    this.groupHeartRate = groupHeartRate;
    this.ivHeartRate = ivHeartRate;
    this.ivHeartRateImg = ivHeartRateImg;
    this.ivHeartRateProgress = ivHeartRateProgress;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateProgress = tvHeartRateProgress;
    this.tvHeartRateStatus = tvHeartRateStatus;
    this.tvHeartRateSuggest = tvHeartRateSuggest;
    this.tvMaxHeartRate = tvMaxHeartRate;
    this.tvMaxHeartRateText = tvMaxHeartRateText;
    this.tvMinHeartRate = tvMinHeartRate;
    this.tvMinHeartRateDescribe = tvMinHeartRateDescribe;
    this.tvMinHeartRateText = tvMinHeartRateText;
    this.tvStaticHeartRate = tvStaticHeartRate;
    this.tvStaticHeartRateDescribe = tvStaticHeartRateDescribe;
    this.tvStaticHeartRateText = tvStaticHeartRateText;
    this.view2 = view2;
    this.view3 = view3;
    this.viewHeartRate = viewHeartRate;
  }

  /**
   * Returns the top view handed to bind; every public field lies inside it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout params that depend on a parent are not applied to the root
   * and it is attached nowhere; the caller must add the root itself.
   */
  @NonNull
  public static ActivityHealthReportHeartRateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthReportHeartRateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, so inflate returns the layout's own root
    // rather than the parent, which is what bind needs; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_health_report_heart_rate, parent, false);
    // When attachToParent is true, parent must be non-null, or addView below throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookup runs after attaching, so if a view is missing the exception is thrown with the root
    // already inside the parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout; the cast below is checked
   * first, before any lookup.
   */
  @NonNull
  public static ActivityHealthReportHeartRateBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it for the exception.
    int id;
    missingId: {
      // Not looked up by id, because ViewBindings.findChildViewById searches only beneath
      // rootView; the root itself becomes clHeartRate, and a root of another type throws
      // ClassCastException here.
      ConstraintLayout clHeartRate = (ConstraintLayout) rootView;

      id = R.id.clHeartRateAverage;
      // The result type is inferred from the variable, so a view of the wrong class at this id
      // throws ClassCastException instead of taking the missing-id path; the same holds for each
      // lookup below.
      ConstraintLayout clHeartRateAverage = ViewBindings.findChildViewById(rootView, id);
      if (clHeartRateAverage == null) {
        break missingId;
      }

      // Example: if both groupHeartRate and tvHeartRate are absent, the break happens here with id
      // set to R.id.groupHeartRate, and only that name reaches the message.
      id = R.id.groupHeartRate;
      Group groupHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (groupHeartRate == null) {
        break missingId;
      }

      id = R.id.ivHeartRate;
      AppCompatTextView ivHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRate == null) {
        break missingId;
      }

      id = R.id.ivHeartRateImg;
      AppCompatImageView ivHeartRateImg = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateImg == null) {
        break missingId;
      }

      id = R.id.ivHeartRateProgress;
      ImageView ivHeartRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (ivHeartRateProgress == null) {
        break missingId;
      }

      id = R.id.tvHeartRate;
      AppCompatTextView tvHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRate == null) {
        break missingId;
      }

      id = R.id.tvHeartRateProgress;
      AppCompatTextView tvHeartRateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateProgress == null) {
        break missingId;
      }

      id = R.id.tvHeartRateStatus;
      AppCompatTextView tvHeartRateStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateStatus == null) {
        break missingId;
      }

      id = R.id.tvHeartRateSuggest;
      AppCompatTextView tvHeartRateSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvHeartRateSuggest == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRate;
      AppCompatTextView tvMaxHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRate == null) {
        break missingId;
      }

      id = R.id.tvMaxHeartRateText;
      AppCompatTextView tvMaxHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxHeartRateText == null) {
        break missingId;
      }

      id = R.id.tvMinHeartRate;
      AppCompatTextView tvMinHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRate == null) {
        break missingId;
      }

      id = R.id.tvMinHeartRateDescribe;
      AppCompatTextView tvMinHeartRateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRateDescribe == null) {
        break missingId;
      }

      id = R.id.tvMinHeartRateText;
      AppCompatTextView tvMinHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvMinHeartRateText == null) {
        break missingId;
      }

      id = R.id.tvStaticHeartRate;
      AppCompatTextView tvStaticHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticHeartRate == null) {
        break missingId;
      }

      id = R.id.tvStaticHeartRateDescribe;
      AppCompatTextView tvStaticHeartRateDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticHeartRateDescribe == null) {
        break missingId;
      }

      id = R.id.tvStaticHeartRateText;
      AppCompatTextView tvStaticHeartRateText = ViewBindings.findChildViewById(rootView, id);
      if (tvStaticHeartRateText == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.viewHeartRate;
      View viewHeartRate = ViewBindings.findChildViewById(rootView, id);
      if (viewHeartRate == null) {
        break missingId;
      }

      // Reached only when all twenty lookups returned non-null; the root is passed twice, as
      // rootView and as clHeartRate.
      return new ActivityHealthReportHeartRateBinding((ConstraintLayout) rootView, clHeartRate,
          clHeartRateAverage, groupHeartRate, ivHeartRate, ivHeartRateImg, ivHeartRateProgress,
          tvHeartRate, tvHeartRateProgress, tvHeartRateStatus, tvHeartRateSuggest, tvMaxHeartRate,
          tvMaxHeartRateText, tvMinHeartRate, tvMinHeartRateDescribe, tvMinHeartRateText,
          tvStaticHeartRate, tvStaticHeartRateDescribe, tvStaticHeartRateText, view2, view3,
          viewHeartRate);
    }
    // Reached only through a break; getResourceName turns the int id into its full resource name
    // in package:type/entry form, which makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null keeps the @NonNull contract of bind and inflate: a caller
    // gets either every view or an exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
