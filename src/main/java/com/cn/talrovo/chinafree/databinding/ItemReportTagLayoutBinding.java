/*
 * Wraps a layout whose root is itself a CheckBox with no child views to find; inflate builds it,
 * optionally adds it to parent, and bind only casts the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemReportTagLayoutBinding implements ViewBinding {
  @NonNull
  private final CheckBox rootView;

  /**
   * The root is the only view held.
   */
  private ItemReportTagLayoutBinding(@NonNull CheckBox rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CheckBox getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true requires a non-null parent.
   */
  @NonNull
  public static ItemReportTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_report_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReportTagLayoutBinding bind(@NonNull View rootView) {
    // An explicit check gives a NullPointerException naming rootView, since there are no ID
    // lookups to report.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CheckBox fails here with a ClassCastException.
    return new ItemReportTagLayoutBinding((CheckBox) rootView);
  }
}
