/*
 * Holds typed references to the views of activity_video_play and creates them, either by inflating
 * that layout or by binding an existing tree from it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or bind with R.layout.activity_video_play, and overloads without
 * a component use DataBindingUtil.getDefaultComponent(). ActivityVideoPlayBindingImpl passes
 * fifteen views to the protected constructor, which stores each one in a public final field.
 */
package com.fennovel.rang.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fennovel.rang.R;
import com.fennovel.smartframe.widget.JMTitleBar;

/**
 * Views of activity_video_play: the title bar, the video area with its controller (play, times, seek bar, sound, full screen) and the download button.
 */
public abstract class ActivityVideoPlayBinding extends ViewDataBinding {
  /**
   * Like ivEnlargeShrink and ivPause, this control is a checkbox, so it carries a checked state
   * rather than a plain click.
   */
  @NonNull
  public final AppCompatCheckBox changeChannel;

  /**
   * A ConstraintLayout Group does not draw anything itself; it applies visibility to the views it
   * references within the surrounding ConstraintLayout.
   */
  @NonNull
  public final Group groupController;

  @NonNull
  public final AppCompatCheckBox ivEnlargeShrink;

  @NonNull
  public final AppCompatCheckBox ivPause;

  @NonNull
  public final AppCompatImageView ivVideoDownload;

  @NonNull
  public final JMTitleBar jmTitleBar;

  @NonNull
  public final LinearLayout llController;

  @NonNull
  public final AppCompatSeekBar skBar;

  @NonNull
  public final ConstraintLayout surfaceLayout;

  /**
   * Typed only as View, so nothing beyond the base View API is available through this field; the
   * same holds for viewPause.
   */
  @NonNull
  public final View topView;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final AppCompatTextView tvStartTime;

  /**
   * A plain ProgressBar, separate from skBar, which is the seek bar.
   */
  @NonNull
  public final ProgressBar videoProgress;

  /**
   * The platform VideoView; playback calls go directly to this field.
   */
  @NonNull
  public final VideoView videoView;

  @NonNull
  public final View viewPause;

  /**
   * Views arrive in alphabetical field order, from changeChannel to viewPause, and a subclass must
   * pass them that way.
   */
  protected ActivityVideoPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox changeChannel, Group groupController, AppCompatCheckBox ivEnlargeShrink, AppCompatCheckBox ivPause, AppCompatImageView ivVideoDownload, JMTitleBar jmTitleBar, LinearLayout llController, AppCompatSeekBar skBar, ConstraintLayout surfaceLayout, View topView, AppCompatTextView tvEndTime, AppCompatTextView tvStartTime, ProgressBar videoProgress, VideoView videoView, View viewPause) {
    // _localFieldCount counts observable fields; ActivityVideoPlayBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeChannel = changeChannel;
    this.groupController = groupController;
    this.ivEnlargeShrink = ivEnlargeShrink;
    this.ivPause = ivPause;
    this.ivVideoDownload = ivVideoDownload;
    this.jmTitleBar = jmTitleBar;
    this.llController = llController;
    this.skBar = skBar;
    this.surfaceLayout = surfaceLayout;
    this.topView = topView;
    this.tvEndTime = tvEndTime;
    this.tvStartTime = tvStartTime;
    this.videoProgress = videoProgress;
    this.videoView = videoView;
    this.viewPause = viewPause;
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component stays null unless one was set through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only provides layout parameters and the returned root
    // is not added to it.
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container-derived layout parameters until it is
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityVideoPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityVideoPlayBinding>inflateInternal(inflater, R.layout.activity_video_play, null, false, component);
  }

  public static ActivityVideoPlayBinding bind(@NonNull View view) {
    // For an already inflated tree, the given view must be the root of an activity_video_play
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityVideoPlayBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding made for activity_video_play.
    return (ActivityVideoPlayBinding)bind(component, view, R.layout.activity_video_play);
  }
}
