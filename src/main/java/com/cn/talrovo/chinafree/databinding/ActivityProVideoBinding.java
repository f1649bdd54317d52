/*
 * Binds the activity_pro_video layout: a LinearLayout root holding two ProVideoView players, a
 * render FrameLayout, a progress RelativeLayout, a loading-speed text and several image views.
 * inflate passes the new tree to bind, which resolves all ten children in a fixed order. bind then
 * either builds the binding with every field set or throws a NullPointerException naming the first
 * missing id. The ids are spread across three R classes, so the layout must use the id source each
 * lookup expects.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.ProVideoView;

public final class ActivityProVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivProgressBg;

  @NonNull
  public final ImageView liveVideoSnapThumb;

  @NonNull
  public final TextView loadingSpeed;

  @NonNull
  public final LinearLayout playerContainer;

  @NonNull
  public final RelativeLayout progress;

  @NonNull
  public final FrameLayout renderContainer;

  @NonNull
  public final ImageView surfaceCover;

  /**
   * videoView and videoView2 are both ProVideoView, but they are looked up with ids from different
   * R classes: yyjc for the first and the app's own for the second.
   */
  @NonNull
  public final ProVideoView videoView;

  @NonNull
  public final ProVideoView videoView2;

  /**
   * Arguments follow the order of the fields. All are non-null because bind only reaches the
   * constructor after every lookup succeeded.
   */
  private ActivityProVideoBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivProgressBg, @NonNull ImageView liveVideoSnapThumb,
      @NonNull TextView loadingSpeed, @NonNull LinearLayout playerContainer,
      @NonNull RelativeLayout progress, @NonNull FrameLayout renderContainer,
      @NonNull ImageView surfaceCover, @NonNull ProVideoView videoView,
      @NonNull ProVideoView videoView2) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivProgressBg = ivProgressBg;
    this.liveVideoSnapThumb = liveVideoSnapThumb;
    this.loadingSpeed = loadingSpeed;
    this.playerContainer = playerContainer;
    this.progress = progress;
    this.renderContainer = renderContainer;
    this.surfaceCover = surfaceCover;
    this.videoView = videoView;
    this.videoView2 = videoView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so root is the layout's LinearLayout. Adding it to parent happens
    // next and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_pro_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProVideoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // iv_back comes from the com.talrovo.pnas R class and video_view from the yyjc one; the rest
      // use the app's own R class.
      id = com.talrovo.pnas.R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_progress_bg;
      ImageView ivProgressBg = rootView.findViewById(id);
      if (ivProgressBg == null) {
        break missingId;
      }

      id = R.id.live_video_snap_thumb;
      ImageView liveVideoSnapThumb = rootView.findViewById(id);
      if (liveVideoSnapThumb == null) {
        break missingId;
      }

      id = R.id.loading_speed;
      TextView loadingSpeed = rootView.findViewById(id);
      if (loadingSpeed == null) {
        break missingId;
      }

      id = R.id.player_container;
      LinearLayout playerContainer = rootView.findViewById(id);
      if (playerContainer == null) {
        break missingId;
      }

      // progress is bound as a RelativeLayout; if that id sits on another view class, the
      // assignment throws ClassCastException rather than breaking out.
      id = R.id.progress;
      RelativeLayout progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.render_container;
      FrameLayout renderContainer = rootView.findViewById(id);
      if (renderContainer == null) {
        break missingId;
      }

      id = R.id.surface_cover;
      ImageView surfaceCover = rootView.findViewById(id);
      if (surfaceCover == null) {
        break missingId;
      }

      // If video_view is missing, the message names it and video_view2 is never searched, even if
      // it is present.
      id = com.cn.talrovo.chinafree.yyjc.R.id.video_view;
      ProVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      id = R.id.video_view2;
      ProVideoView videoView2 = rootView.findViewById(id);
      if (videoView2 == null) {
        break missingId;
      }

      // The root is cast only here, after all ten lookups, so a wrong root class surfaces as
      // ClassCastException only once every child was found.
      return new ActivityProVideoBinding((LinearLayout) rootView, ivBack, ivProgressBg,
          liveVideoSnapThumb, loadingSpeed, playerContainer, progress, renderContainer,
          surfaceCover, videoView, videoView2);
    }
    // For example, if surface_cover is absent, id still holds R.id.surface_cover and the message
    // names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
