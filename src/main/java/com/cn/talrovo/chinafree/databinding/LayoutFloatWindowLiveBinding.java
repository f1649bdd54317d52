/*
 * Holds typed references to the views of one inflated layout: a RelativeLayout root, also exposed
 * as rlRoot, and thirteen children including a StreamLiveCameraView, a ProVideoView and several
 * text and button views. inflate builds the tree and bind resolves each child by ID in a fixed
 * order. The binding is built through the private constructor only when all children are found. A
 * missing child ends in a NullPointerException naming its ID; a child whose ID matches but whose
 * class does not fit the field's type throws ClassCastException at assignment.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.ProVideoView;

import me.lake.librestreaming.ws.StreamLiveCameraView;

public final class LayoutFloatWindowLiveBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final RelativeLayout rlOption;

  /**
   * Same object as the root; bind casts it instead of looking it up.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final StreamLiveCameraView streamPreviewView;

  @NonNull
  public final RadiusTextView tvLiveError;

  @NonNull
  public final TextView tvLiveStatus;

  @NonNull
  public final TextView tvLiveUrl;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ProVideoView videoView;

  private LayoutFloatWindowLiveBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivFull,
      @NonNull ImageView ivSwitchCamera, @NonNull LinearLayout llBtn,
      @NonNull RelativeLayout rlOption, @NonNull RelativeLayout rlRoot,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvConfirm,
      @NonNull StreamLiveCameraView streamPreviewView, @NonNull RadiusTextView tvLiveError,
      @NonNull TextView tvLiveStatus, @NonNull TextView tvLiveUrl, @NonNull TextView tvTime,
      @NonNull TextView tvTitle, @NonNull ProVideoView videoView) {
    this.rootView = rootView;
    this.ivFull = ivFull;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llBtn = llBtn;
    this.rlOption = rlOption;
    this.rlRoot = rlRoot;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.streamPreviewView = streamPreviewView;
    this.tvLiveError = tvLiveError;
    this.tvLiveStatus = tvLiveStatus;
    this.tvLiveUrl = tvLiveUrl;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.videoView = videoView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowLiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowLiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the parent only supplies layout params, and addView attaches
    // when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_window_live, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowLiveBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after any break it holds the first ID that failed.
    int id;
    missingId: {
      id = R.id.iv_full;
      ImageView ivFull = rootView.findViewById(id);
      if (ivFull == null) {
        break missingId;
      }

      id = R.id.iv_switch_camera;
      ImageView ivSwitchCamera = rootView.findViewById(id);
      if (ivSwitchCamera == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = rootView.findViewById(id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      // The root cast comes after the first four lookups, so if iv_full, iv_switch_camera, ll_btn
      // or rl_option is missing, the NullPointerException wins over any ClassCastException from a
      // wrong root type.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(id);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(id);
      if (rtvConfirm == null) {
        break missingId;
      }

      id = R.id.stream_previewView;
      StreamLiveCameraView streamPreviewView = rootView.findViewById(id);
      if (streamPreviewView == null) {
        break missingId;
      }

      // Typed as RadiusTextView, so the view with this ID must be a RadiusTextView or a subclass;
      // a plain TextView here would fail the cast.
      id = R.id.tv_live_error;
      RadiusTextView tvLiveError = rootView.findViewById(id);
      if (tvLiveError == null) {
        break missingId;
      }

      id = R.id.tv_live_status;
      TextView tvLiveStatus = rootView.findViewById(id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.tv_live_url;
      TextView tvLiveUrl = rootView.findViewById(id);
      if (tvLiveUrl == null) {
        break missingId;
      }

      // tv_time and tv_title are taken from a different R class than the other IDs; the lookup
      // still searches this same tree for whatever int that field holds.
      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.video_view;
      ProVideoView videoView = rootView.findViewById(id);
      if (videoView == null) {
        break missingId;
      }

      // At this point all thirteen lookups have succeeded; the root is cast again for the rootView
      // field.
      return new LayoutFloatWindowLiveBinding((RelativeLayout) rootView, ivFull, ivSwitchCamera,
          llBtn, rlOption, rlRoot, rtvCancel, rtvConfirm, streamPreviewView, tvLiveError,
          tvLiveStatus, tvLiveUrl, tvTime, tvTitle, videoView);
    }
    // For example, if every view through tv_live_url resolves but tv_time does not, the message
    // names tv_time, and tv_title and video_view are not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
