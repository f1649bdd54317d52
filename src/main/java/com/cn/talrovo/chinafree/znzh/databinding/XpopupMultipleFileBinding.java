/*
 * Gives typed access to the two children of the _xpopup_multiple_file layout, an androidx
 * RecyclerView and a title TextView, under a LinearLayout root. The inflate overloads create the
 * tree and delegate to bind, which looks up both IDs and fails at once if either is absent.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class XpopupMultipleFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvTitle;

  private XpopupMultipleFileBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFiles, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rvFiles = rvFiles;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupMultipleFileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupMultipleFileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated root itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout._xpopup_multiple_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMultipleFileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // rvFiles is searched first, so a layout lacking both views reports rvFiles. tvTitle is
    // reported only when rvFiles was found.
    missingId: {
      id = R.id.rvFiles;
      RecyclerView rvFiles = rootView.findViewById(id);
      if (rvFiles == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the bound view is of another type.
      return new XpopupMultipleFileBinding((LinearLayout) rootView, rvFiles, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
