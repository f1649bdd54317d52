/*
 * Wraps the layout_float_window_call layout: the root RelativeLayout plus twenty-four views found
 * under it by ID become public final fields that callers use directly. Either inflate overload
 * ends in bind, which checks every ID in declaration order and stops at the first absent one, so a
 * returned binding never holds a null field. rlRoot is not looked up; it is the root itself,
 * stored alongside rootView. The binding keeps no other state and does no work after construction.
 */
package com.talrovo.pnas.databinding;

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

import com.aries.ui.view.radius.RadiusTextView;
import com.talrovo.pnas.R;

public final class LayoutFloatWindowCallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The fields from here on are assigned once in the constructor and never reassigned; each points
   * into the same inflated tree as rootView.
   */
  @NonNull
  public final FrameLayout flLocalCamera;

  @NonNull
  public final FrameLayout flRemoteCamera;

  @NonNull
  public final ImageView ivFull;

  @NonNull
  public final ImageView ivSwitchCamera;

  @NonNull
  public final LinearLayout llAcceptHangup;

  @NonNull
  public final RelativeLayout rlCalling;

  @NonNull
  public final RelativeLayout rlCallingVoiceZoomIn;

  @NonNull
  public final RelativeLayout rlHangupDialog;

  @NonNull
  public final RelativeLayout rlOption;

  /**
   * Not found by ID: bind assigns the root view itself, so rlRoot and rootView are the same object
   * in every binding.
   */
  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlVideo;

  @NonNull
  public final RelativeLayout rlWaiting;

  @NonNull
  public final RelativeLayout rlWaitingZoomIn;

  @NonNull
  public final RelativeLayout rlWaitingZoomOut;

  @NonNull
  public final RadiusTextView rtvAccept;

  @NonNull
  public final RadiusTextView rtvDialogCancel;

  @NonNull
  public final RadiusTextView rtvDialogConfirm;

  @NonNull
  public final RadiusTextView rtvHangup;

  @NonNull
  public final RadiusTextView rtvWaitingHeader;

  @NonNull
  public final TextView tvCallingVoiceZoomIn;

  @NonNull
  public final TextView tvRealTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleTips;

  @NonNull
  public final TextView tvWaitingTitle;

  @NonNull
  public final TextView tvWaitingTitleTips;

  /**
   * Private, so instances come only from bind, which has already resolved every argument before
   * calling it.
   */
  private LayoutFloatWindowCallBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flLocalCamera, @NonNull FrameLayout flRemoteCamera,
      @NonNull ImageView ivFull, @NonNull ImageView ivSwitchCamera,
      @NonNull LinearLayout llAcceptHangup, @NonNull RelativeLayout rlCalling,
      @NonNull RelativeLayout rlCallingVoiceZoomIn, @NonNull RelativeLayout rlHangupDialog,
      @NonNull RelativeLayout rlOption, @NonNull RelativeLayout rlRoot,
      @NonNull RelativeLayout rlVideo, @NonNull RelativeLayout rlWaiting,
      @NonNull RelativeLayout rlWaitingZoomIn, @NonNull RelativeLayout rlWaitingZoomOut,
      @NonNull RadiusTextView rtvAccept, @NonNull RadiusTextView rtvDialogCancel,
      @NonNull RadiusTextView rtvDialogConfirm, @NonNull RadiusTextView rtvHangup,
      @NonNull RadiusTextView rtvWaitingHeader, @NonNull TextView tvCallingVoiceZoomIn,
      @NonNull TextView tvRealTime, @NonNull TextView tvTitle, @NonNull TextView tvTitleTips,
      @NonNull TextView tvWaitingTitle, @NonNull TextView tvWaitingTitleTips) {
    this.rootView = rootView;
    this.flLocalCamera = flLocalCamera;
    this.flRemoteCamera = flRemoteCamera;
    this.ivFull = ivFull;
    this.ivSwitchCamera = ivSwitchCamera;
    this.llAcceptHangup = llAcceptHangup;
    this.rlCalling = rlCalling;
    this.rlCallingVoiceZoomIn = rlCallingVoiceZoomIn;
    this.rlHangupDialog = rlHangupDialog;
    this.rlOption = rlOption;
    this.rlRoot = rlRoot;
    this.rlVideo = rlVideo;
    this.rlWaiting = rlWaiting;
    this.rlWaitingZoomIn = rlWaitingZoomIn;
    this.rlWaitingZoomOut = rlWaitingZoomOut;
    this.rtvAccept = rtvAccept;
    this.rtvDialogCancel = rtvDialogCancel;
    this.rtvDialogConfirm = rtvDialogConfirm;
    this.rtvHangup = rtvHangup;
    this.rtvWaitingHeader = rtvWaitingHeader;
    this.tvCallingVoiceZoomIn = tvCallingVoiceZoomIn;
    this.tvRealTime = tvRealTime;
    this.tvTitle = tvTitle;
    this.tvTitleTips = tvTitleTips;
    this.tvWaitingTitle = tvWaitingTitle;
    this.tvWaitingTitleTips = tvWaitingTitleTips;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowCallBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching; the caller adds getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowCallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the inflater returns the inflated root, not the parent; when
    // attachToParent is set the root is added by hand, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.layout_float_window_call, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs on the root whether or not it was attached, so a layout lacking any required ID
    // fails here with NullPointerException.
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowCallBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    // The labelled block acts as a single exit: each break skips the constructor call and falls
    // through to the error code after the block, with id naming the view that was not found.
    missingId: {
      // findViewById searches the root and all its descendants, so each view may sit at any depth
      // of the layout.
      id = R.id.fl_local_camera;
      FrameLayout flLocalCamera = rootView.findViewById(id);
      if (flLocalCamera == null) {
        break missingId;
      }

      id = R.id.fl_remote_camera;
      FrameLayout flRemoteCamera = rootView.findViewById(id);
      if (flRemoteCamera == null) {
        break missingId;
      }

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

      id = R.id.ll_accept_hangup;
      LinearLayout llAcceptHangup = rootView.findViewById(id);
      if (llAcceptHangup == null) {
        break missingId;
      }

      id = R.id.rl_calling;
      RelativeLayout rlCalling = rootView.findViewById(id);
      if (rlCalling == null) {
        break missingId;
      }

      id = R.id.rl_calling_voice_zoom_in;
      RelativeLayout rlCallingVoiceZoomIn = rootView.findViewById(id);
      if (rlCallingVoiceZoomIn == null) {
        break missingId;
      }

      id = R.id.rl_hangup_dialog;
      RelativeLayout rlHangupDialog = rootView.findViewById(id);
      if (rlHangupDialog == null) {
        break missingId;
      }

      id = R.id.rl_option;
      RelativeLayout rlOption = rootView.findViewById(id);
      if (rlOption == null) {
        break missingId;
      }

      // Placed between lookups, this cast runs only once the nine preceding IDs are found; a root
      // that is not a RelativeLayout then fails with ClassCastException instead of the
      // missing-view message.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rl_video;
      RelativeLayout rlVideo = rootView.findViewById(id);
      if (rlVideo == null) {
        break missingId;
      }

      id = R.id.rl_waiting;
      RelativeLayout rlWaiting = rootView.findViewById(id);
      if (rlWaiting == null) {
        break missingId;
      }

      id = R.id.rl_waiting_zoom_in;
      RelativeLayout rlWaitingZoomIn = rootView.findViewById(id);
      if (rlWaitingZoomIn == null) {
        break missingId;
      }

      id = R.id.rl_waiting_zoom_out;
      RelativeLayout rlWaitingZoomOut = rootView.findViewById(id);
      if (rlWaitingZoomOut == null) {
        break missingId;
      }

      id = R.id.rtv_accept;
      RadiusTextView rtvAccept = rootView.findViewById(id);
      if (rtvAccept == null) {
        break missingId;
      }

      id = R.id.rtv_dialog_cancel;
      RadiusTextView rtvDialogCancel = rootView.findViewById(id);
      if (rtvDialogCancel == null) {
        break missingId;
      }

      id = R.id.rtv_dialog_confirm;
      RadiusTextView rtvDialogConfirm = rootView.findViewById(id);
      if (rtvDialogConfirm == null) {
        break missingId;
      }

      id = R.id.rtv_hangup;
      RadiusTextView rtvHangup = rootView.findViewById(id);
      if (rtvHangup == null) {
        break missingId;
      }

      id = R.id.rtv_waiting_header;
      RadiusTextView rtvWaitingHeader = rootView.findViewById(id);
      if (rtvWaitingHeader == null) {
        break missingId;
      }

      id = R.id.tv_calling_voice_zoom_in;
      TextView tvCallingVoiceZoomIn = rootView.findViewById(id);
      if (tvCallingVoiceZoomIn == null) {
        break missingId;
      }

      id = R.id.tv_real_time;
      TextView tvRealTime = rootView.findViewById(id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title_tips;
      TextView tvTitleTips = rootView.findViewById(id);
      if (tvTitleTips == null) {
        break missingId;
      }

      id = R.id.tv_waiting_title;
      TextView tvWaitingTitle = rootView.findViewById(id);
      if (tvWaitingTitle == null) {
        break missingId;
      }

      id = R.id.tv_waiting_title_tips;
      TextView tvWaitingTitleTips = rootView.findViewById(id);
      if (tvWaitingTitleTips == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeeded; the argument order must match the
      // constructor's parameter list, since many parameters share a type and a swap would still
      // compile.
      return new LayoutFloatWindowCallBinding((RelativeLayout) rootView, flLocalCamera,
          flRemoteCamera, ivFull, ivSwitchCamera, llAcceptHangup, rlCalling, rlCallingVoiceZoomIn,
          rlHangupDialog, rlOption, rlRoot, rlVideo, rlWaiting, rlWaitingZoomIn, rlWaitingZoomOut,
          rtvAccept, rtvDialogCancel, rtvDialogConfirm, rtvHangup, rtvWaitingHeader,
          tvCallingVoiceZoomIn, tvRealTime, tvTitle, tvTitleTips, tvWaitingTitle,
          tvWaitingTitleTips);
    }
    // id keeps the last value assigned before the break; for example, if every view up to
    // rtv_hangup is found but rtv_waiting_header is missing, id is R.id.rtv_waiting_header and the
    // message carries that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly bound layout.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
