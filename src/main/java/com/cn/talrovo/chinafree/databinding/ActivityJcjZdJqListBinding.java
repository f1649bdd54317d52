/*
 * Gives typed access to the activity_jcj_zd_jq_list layout: a RelativeLayout root holding a
 * FrameLayout content area and a TextView switch. inflate loads the layout and delegates to bind.
 * bind looks up each required child and fails with the resource name of the first one that is
 * absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityJcjZdJqListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final TextView tvSwitch;

  private ActivityJcjZdJqListBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flContent, @NonNull TextView tvSwitch) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.tvSwitch = tvSwitch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJcjZdJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is honoured by calling addView by hand after inflating, so a null parent with
    // attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.activity_jcj_zd_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJcjZdJqListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so when the labeled block is left early it still holds the
    // id that was not found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      // This id comes from the R class of the yyjc package rather than this module's R, so that
      // resource must be present in the merged resources.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_switch;
      TextView tvSwitch = rootView.findViewById(id);
      if (tvSwitch == null) {
        break missingId;
      }

      return new ActivityJcjZdJqListBinding((RelativeLayout) rootView, flContent, tvSwitch);
    }
    // Example: if fl_content is found but tv_switch is not, id still holds tv_switch's id, and the
    // message ends with its full resource name. Only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
