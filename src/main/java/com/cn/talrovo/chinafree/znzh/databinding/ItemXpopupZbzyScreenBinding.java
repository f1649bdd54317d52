/*
 * Binds the item_xpopup_zbzy_screen layout, exposing two image views, a text view and the
 * LinearLayout root under two names. inflate builds the tree and passes it to bind. bind looks up
 * iv_checked and iv_item, takes stvItem from the root itself, then looks up tv_item, throwing for
 * the first id not found.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;

public final class ItemXpopupZbzyScreenBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivChecked;

  @NonNull
  public final ImageView ivItem;

  /**
   * bind sets this to the root view itself, so it is the same object getRoot() returns.
   */
  @NonNull
  public final LinearLayout stvItem;

  @NonNull
  public final TextView tvItem;

  /**
   * Called from bind with rootView and stvItem pointing at one LinearLayout.
   */
  private ItemXpopupZbzyScreenBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivChecked,
      @NonNull ImageView ivItem, @NonNull LinearLayout stvItem, @NonNull TextView tvItem) {
    this.rootView = rootView;
    this.ivChecked = ivChecked;
    this.ivItem = ivItem;
    this.stvItem = stvItem;
    this.tvItem = tvItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemXpopupZbzyScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemXpopupZbzyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching follows
    // separately and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_xpopup_zbzy_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemXpopupZbzyScreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      id = R.id.iv_checked;
      ImageView ivChecked = rootView.findViewById(id);
      if (ivChecked == null) {
        break missingId;
      }

      id = R.id.iv_item;
      ImageView ivItem = rootView.findViewById(id);
      if (ivItem == null) {
        break missingId;
      }

      // stvItem has no lookup because the root serves as it. A root that is not a LinearLayout
      // throws ClassCastException here, after both image views were found.
      LinearLayout stvItem = (LinearLayout) rootView;

      id = R.id.tv_item;
      TextView tvItem = rootView.findViewById(id);
      if (tvItem == null) {
        break missingId;
      }

      return new ItemXpopupZbzyScreenBinding((LinearLayout) rootView, ivChecked, ivItem, stvItem,
          tvItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
