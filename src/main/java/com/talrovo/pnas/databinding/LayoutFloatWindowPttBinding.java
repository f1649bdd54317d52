/*
 * Holds the views of the layout_float_window_ptt layout: the root RelativeLayout, the ImageView
 * ivPtt and two RelativeLayout fields. Both inflate overloads end in bind, which looks up iv_ptt
 * and rl_ptt_root in that order and throws NullPointerException naming the first one it cannot
 * find.
 */
package com.talrovo.pnas.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.talrovo.pnas.R;

public final class LayoutFloatWindowPttBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPtt;

  @NonNull
  public final RelativeLayout rlPttRoot;

  /**
   * Unlike rlPttRoot, which is found by ID, this is the root view itself, so it is always
   * identical to rootView.
   */
  @NonNull
  public final RelativeLayout rlPttRoot3;

  private LayoutFloatWindowPttBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPtt,
      @NonNull RelativeLayout rlPttRoot, @NonNull RelativeLayout rlPttRoot3) {
    this.rootView = rootView;
    this.ivPtt = ivPtt;
    this.rlPttRoot = rlPttRoot;
    this.rlPttRoot3 = rlPttRoot3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowPttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowPttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand, so bind always receives the inflated
    // root; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_float_window_ptt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowPttBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.iv_ptt;
      ImageView ivPtt = rootView.findViewById(id);
      if (ivPtt == null) {
        break missingId;
      }

      id = R.id.rl_ptt_root;
      RelativeLayout rlPttRoot = rootView.findViewById(id);
      if (rlPttRoot == null) {
        break missingId;
      }

      // No lookup here: the root is cast, which throws ClassCastException if the layout root is
      // not a RelativeLayout.
      RelativeLayout rlPttRoot3 = (RelativeLayout) rootView;

      return new LayoutFloatWindowPttBinding((RelativeLayout) rootView, ivPtt, rlPttRoot,
          rlPttRoot3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
