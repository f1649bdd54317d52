/*
 * Holds typed references to a RadiusLinearLayout root, also exposed as llRoot, and its single
 * TextView. inflate builds the tree and bind resolves that one child by ID.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class LayoutEmptyBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusLinearLayout llRoot;

  @NonNull
  public final TextView tvRetry;

  private LayoutEmptyBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout llRoot, @NonNull TextView tvRetry) {
    this.rootView = rootView;
    this.llRoot = llRoot;
    this.tvRetry = tvRetry;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView does, and requires parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEmptyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before the lookup, so a root of another type throws ClassCastException even if
      // tv_retry is present.
      RadiusLinearLayout llRoot = (RadiusLinearLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_retry;
      TextView tvRetry = rootView.findViewById(id);
      if (tvRetry == null) {
        break missingId;
      }

      // llRoot and rootView end up as the same object.
      return new LayoutEmptyBinding((RadiusLinearLayout) rootView, llRoot, tvRetry);
    }
    // Only reached when tv_retry is absent, since it is the sole lookup, so the message always
    // names tv_retry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
