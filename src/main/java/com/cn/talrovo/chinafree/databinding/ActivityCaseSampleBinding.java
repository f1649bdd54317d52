/*
 * Builds a typed handle on the activity_case_sample layout, giving direct access to its toolbar,
 * five text views and recycler view under a LinearLayout root. Both inflate overloads inflate the
 * layout and end in bind, and bind can also wrap a view tree built elsewhere. bind resolves every
 * id before the private constructor runs, so a returned instance always has all seven views set.
 * The root must be a LinearLayout, because bind casts it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityCaseSampleBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; it is the same object the caller passed to bind.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvInfo;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvDept;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private ActivityCaseSampleBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvInfo,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvDept, @NonNull TextView tvDetail,
      @NonNull TextView tvInfo, @NonNull TextView tvName, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.rvInfo = rvInfo;
    this.titleToolbar = titleToolbar;
    this.tvDept = tvDept;
    this.tvDetail = tvDetail;
    this.tvInfo = tvInfo;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCaseSampleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root takes no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCaseSampleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. That way it returns the inflated root itself
    // rather than parent, and bind gets the right view; parent, when given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.activity_case_sample, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCaseSampleBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Lookups run in field order. If tv_dept is absent, rvInfo and titleToolbar have already been
    // found, id holds R.id.tv_dept at the break, and tv_detail onward are never searched.
    missingId: {
      id = R.id.rvInfo;
      RecyclerView rvInfo = rootView.findViewById(id);
      if (rvInfo == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_dept;
      TextView tvDept = rootView.findViewById(id);
      if (tvDept == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = rootView.findViewById(id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, but only after all
      // seven ids are found.
      return new ActivityCaseSampleBinding((LinearLayout) rootView, rvInfo, titleToolbar, tvDept,
          tvDetail, tvInfo, tvName, tvTime);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
