/*
 * Gives typed access to the single YYGLItemsView child of the item_yy_subtype layout, whose root
 * is a FrameLayout. inflate builds the tree and delegates to bind, which fails with a
 * NullPointerException naming the item ID when that child is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.YYGLItemsView;

public final class ItemYySubtypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final YYGLItemsView item;

  private ItemYySubtypeBinding(@NonNull FrameLayout rootView, @NonNull YYGLItemsView item) {
    this.rootView = rootView;
    this.item = item;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemYySubtypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemYySubtypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_yy_subtype, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemYySubtypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item;
      YYGLItemsView item = rootView.findViewById(id);
      if (item == null) {
        break missingId;
      }

      // Requires the root to be a FrameLayout; another root class makes this cast throw
      // ClassCastException.
      return new ItemYySubtypeBinding((FrameLayout) rootView, item);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
