/*
 * Wraps the item_sjcj_detail_dwlx_tag_layout layout, whose whole view tree is a single
 * RadiusTextView, so there are no children to look up and getRoot() is the only handle on it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjDetailDwlxTagLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusTextView rootView;

  private ItemSjcjDetailDwlxTagLayoutBinding(@NonNull RadiusTextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RadiusTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjDetailDwlxTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjDetailDwlxTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done on the lines below, so a given parent only supplies layout parameters; a
    // null parent with attachToParent true throws on addView.
    View root = inflater.inflate(R.layout.item_sjcj_detail_dwlx_tag_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjDetailDwlxTagLayoutBinding bind(@NonNull View rootView) {
    // Casting null succeeds, so without this guard a binding holding a null root would be
    // returned; the cast below throws ClassCastException for any other view type.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ItemSjcjDetailDwlxTagLayoutBinding((RadiusTextView) rootView);
  }
}
