/*
 * Wraps the item_tag_sxh_search_layout layout, whose root is a single TextView with no children to
 * look up. inflate passes the root to bind, which only null-checks and casts it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemTagSxhSearchLayoutBinding implements ViewBinding {
  /**
   * The only field; the TextView is both the root and the whole content.
   */
  @NonNull
  private final TextView rootView;

  private ItemTagSxhSearchLayoutBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTagSxhSearchLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTagSxhSearchLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the TextView itself is returned; parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_tag_sxh_search_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTagSxhSearchLayoutBinding bind(@NonNull View rootView) {
    // With no child IDs there is no missing-view path, so this explicit check is the only null
    // guard, and its message is just rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any class other than TextView throws ClassCastException here.
    return new ItemTagSxhSearchLayoutBinding((TextView) rootView);
  }
}
