/*
 * Wraps the item_select_target layout, a RelativeLayout root with one SuperTextView, exposed as
 * popupStvType. bind throws, naming the resource, if that view is missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSelectTargetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final SuperTextView popupStvType;

  private ItemSelectTargetBinding(@NonNull RelativeLayout rootView,
      @NonNull SuperTextView popupStvType) {
    this.rootView = rootView;
    this.popupStvType = popupStvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectTargetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectTargetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the layout root is returned. The parent is required when
    // attachToParent is true and only supplies layout params.
    View root = inflater.inflate(R.layout.item_select_target, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectTargetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This ID comes from another package's R class; findViewById matches on its int value alone.
      id = com.cn.talrovo.chinafree.yyjc.R.id.popup_stv_type;
      SuperTextView popupStvType = rootView.findViewById(id);
      if (popupStvType == null) {
        break missingId;
      }

      // The root is cast only after the lookup succeeds, so a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new ItemSelectTargetBinding((RelativeLayout) rootView, popupStvType);
    }
    // There is only one lookup, so here id always holds the popup_stv_type ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
