/*
 * Binds the item_single_info layout, whose RelativeLayout root holds one SuperTextView that bind
 * finds by id and stores. The inflate overloads build the tree and delegate to bind. The root is
 * kept privately as rootLayout and is what getRoot returns.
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

public final class ItemSingleInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootLayout;

  /**
   * Despite its name, this field is the child SuperTextView, not the layout root; the root is
   * rootLayout.
   */
  @NonNull
  public final SuperTextView rootView;

  private ItemSingleInfoBinding(@NonNull RelativeLayout rootLayout,
      @NonNull SuperTextView rootView) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSingleInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSingleInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; a true attachToParent is handled by addView below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_single_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSingleInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.root_view;
      // The trailing underscore keeps this local apart from the rootView parameter it is looked up
      // in.
      SuperTextView rootView_ = (SuperTextView) rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given view is not a RelativeLayout.
      return new ItemSingleInfoBinding((RelativeLayout) rootView, rootView_);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
