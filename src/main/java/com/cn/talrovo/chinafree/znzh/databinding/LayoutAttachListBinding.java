/*
 * Binds the layout_attach_list layout, whose RelativeLayout root also serves as
 * attachPopupContainer and holds a RecyclerView, rvList. Inflation follows the same path as the
 * other bindings: inflate without attaching, call addView if requested, then bind. bind only has
 * to look up rv_list by id.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class LayoutAttachListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same RelativeLayout object as rootView, since bind fills both fields from the
   * root view.
   */
  @NonNull
  public final RelativeLayout attachPopupContainer;

  @NonNull
  public final RecyclerView rvList;

  private LayoutAttachListBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout attachPopupContainer, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.attachPopupContainer = attachPopupContainer;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutAttachListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutAttachListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_attach_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutAttachListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // No lookup is needed for the container because it is the root itself. The cast throws a
      // ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout attachPopupContainer = (RelativeLayout) rootView;

      // rv_list is the only required child, so it is the only id that can appear in the
      // missing-view message below.
      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new LayoutAttachListBinding((RelativeLayout) rootView, attachPopupContainer, rvList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
