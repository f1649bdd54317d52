/*
 * Wraps the layout_float_window_pnas_ptt layout, exposing its root RelativeLayout, the ImageView
 * ivPtt and the RelativeLayout rlPttRoot. Both inflate overloads lead to bind, which resolves
 * iv_ptt then rl_ptt_root and throws NullPointerException naming the first ID it cannot find.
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

public final class LayoutFloatWindowPnasPttBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPtt;

  /**
   * Found by ID, and findViewById also tests the root, so this may be the root itself if the root
   * carries rl_ptt_root.
   */
  @NonNull
  public final RelativeLayout rlPttRoot;

  private LayoutFloatWindowPnasPttBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPtt, @NonNull RelativeLayout rlPttRoot) {
    this.rootView = rootView;
    this.ivPtt = ivPtt;
    this.rlPttRoot = rlPttRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFloatWindowPnasPttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFloatWindowPnasPttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false; the addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_float_window_pnas_ptt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFloatWindowPnasPttBinding bind(@NonNull View rootView) {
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

      // The root cast runs only after both lookups pass; a root of another type then throws
      // ClassCastException.
      return new LayoutFloatWindowPnasPttBinding((RelativeLayout) rootView, ivPtt, rlPttRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
