/*
 * Holds typed references to three containers of the time_line_layout resource, a RelativeLayout
 * named layoutDot and two LinearLayouts, under a RelativeLayout root. All three child ids are read
 * from a resource class of another package, not this module's R. Each inflate overload ends in
 * bind, which looks up the children in order and throws on the first one that is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class TimeLineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutDot;

  @NonNull
  public final LinearLayout layoutLine;

  @NonNull
  public final LinearLayout layoutStatus;

  /**
   * The three layouts are children found by bind; none of them is the root itself.
   */
  private TimeLineLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutDot, @NonNull LinearLayout layoutLine,
      @NonNull LinearLayout layoutStatus) {
    this.rootView = rootView;
    this.layoutDot = layoutDot;
    this.layoutLine = layoutLine;
    this.layoutStatus = layoutStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TimeLineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false; the root is attached below only on request, and a null
    // parent then fails in addView.
    View root = inflater.inflate(R.layout.time_line_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TimeLineLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This id is taken from another package's resource class; time_line_layout must define a
      // view with it, or bind throws.
      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_dot;
      RelativeLayout layoutDot = rootView.findViewById(id);
      if (layoutDot == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_line;
      LinearLayout layoutLine = rootView.findViewById(id);
      if (layoutLine == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.layout_status;
      LinearLayout layoutStatus = rootView.findViewById(id);
      if (layoutStatus == null) {
        break missingId;
      }

      // Reached only when layout_dot, layout_line and layout_status were all found; the cast
      // requires a RelativeLayout root.
      return new TimeLineLayoutBinding((RelativeLayout) rootView, layoutDot, layoutLine,
          layoutStatus);
    }
    // Only a break reaches here, with id naming the first absent container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
