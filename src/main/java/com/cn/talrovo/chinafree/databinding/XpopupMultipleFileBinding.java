/*
 * Binds the _xpopup_multiple_file layout, a LinearLayout root holding a RecyclerView and a
 * TextView. inflate passes the new root to bind, which looks up rvFiles and then tvTitle and
 * builds the binding only when both are found; otherwise it throws, naming the missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code _xpopup_multiple_file.xml}.
 */
public final class XpopupMultipleFileBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFiles;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller, and it passes views already checked for null.
   */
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
    // Does not attach during inflation, so the returned view is the LinearLayout root; parent, if
    // given, only shapes its layout params until the explicit addView below.
    View root = inflater.inflate(R.layout._xpopup_multiple_file, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupMultipleFileBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // rvFiles is checked before tvTitle, so if both are missing the message names rvFiles.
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

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new XpopupMultipleFileBinding((LinearLayout) rootView, rvFiles, tvTitle);
    }
    // The failing id's resource name makes the exception identify the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
