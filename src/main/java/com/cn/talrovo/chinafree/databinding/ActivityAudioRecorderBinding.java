/*
 * Binds the activity_audio_recorder layout: play, record and restart image buttons plus status and
 * timer text views inside a RelativeLayout. The inflate overloads create the tree and hand it to
 * bind, which checks each required child and builds the instance. Because the root has its own ID,
 * the root view is stored twice, in rootView_ and rootView.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityAudioRecorderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final ImageButton play;

  @NonNull
  public final ImageButton record;

  @NonNull
  public final ImageButton restart;

  /**
   * Refers to the same RelativeLayout as rootView_, since bind fills both from one cast of the
   * root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView timer;

  private ActivityAudioRecorderBinding(@NonNull RelativeLayout rootView_, @NonNull ImageButton play,
      @NonNull ImageButton record, @NonNull ImageButton restart, @NonNull RelativeLayout rootView,
      @NonNull TextView status, @NonNull TextView timer) {
    this.rootView_ = rootView_;
    this.play = play;
    this.record = record;
    this.restart = restart;
    this.rootView = rootView;
    this.status = status;
    this.timer = timer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the result is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; with attachToParent true it must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.activity_audio_recorder, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecorderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.play;
      ImageButton play = rootView.findViewById(id);
      if (play == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.record;
      ImageButton record = rootView.findViewById(id);
      if (record == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.restart;
      ImageButton restart = rootView.findViewById(id);
      if (restart == null) {
        break missingId;
      }

      // No lookup is needed: this field is the bound root itself, so it cannot be missing. The
      // cast requires a RelativeLayout.
      RelativeLayout root = (RelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.timer;
      TextView timer = rootView.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // The same root object is passed twice, once for getRoot and once for the public rootView
      // field.
      return new ActivityAudioRecorderBinding((RelativeLayout) rootView, play, record, restart,
          root, status, timer);
    }
    // Reached only after a failed lookup, with id naming that view; its resource name goes into
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
