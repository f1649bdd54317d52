/*
 * Binds a pop-up layout with a LinearLayout root and two arrow TextViews. inflate builds the tree
 * and hands it to bind. bind looks up each child in a fixed order and stops at the first one
 * missing, reporting its resource name in a NullPointerException. Callers use tvArrowJg and
 * tvArrowZx without searching the tree again.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class LayoutOperationPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvArrowJg;

  @NonNull
  public final TextView tvArrowZx;

  private LayoutOperationPopBinding(@NonNull LinearLayout rootView, @NonNull TextView tvArrowJg,
      @NonNull TextView tvArrowZx) {
    this.rootView = rootView;
    this.tvArrowJg = tvArrowJg;
    this.tvArrowZx = tvArrowZx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutOperationPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOperationPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. It is attached afterwards if requested, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_operation_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutOperationPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups run in declaration order and the first null breaks out. If both views are missing,
      // id still holds tv_arrow_jg, so only that name is reported.
      id = R.id.tv_arrow_jg;
      TextView tvArrowJg = rootView.findViewById(id);
      if (tvArrowJg == null) {
        break missingId;
      }

      id = R.id.tv_arrow_zx;
      TextView tvArrowZx = rootView.findViewById(id);
      if (tvArrowZx == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutOperationPopBinding((LinearLayout) rootView, tvArrowJg, tvArrowZx);
    }
    // Reached only through a break, with id set to the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
