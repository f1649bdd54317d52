/*
 * Binds the item_associated_zddw layout, whose root is a SuperTextView that holds two image views.
 * inflate creates the tree and passes it to bind. bind finds iv_nav and iv_phone by id and uses
 * the root itself as stvZddwItem. A missing image view makes bind throw NullPointerException
 * naming its id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemAssociatedZddwBinding implements ViewBinding {
  @NonNull
  private final SuperTextView rootView;

  @NonNull
  public final ImageView ivNav;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Same object as rootView: bind casts the root instead of looking it up.
   */
  @NonNull
  public final SuperTextView stvZddwItem;

  private ItemAssociatedZddwBinding(@NonNull SuperTextView rootView, @NonNull ImageView ivNav,
      @NonNull ImageView ivPhone, @NonNull SuperTextView stvZddwItem) {
    this.rootView = rootView;
    this.ivNav = ivNav;
    this.ivPhone = ivPhone;
    this.stvZddwItem = stvZddwItem;
  }

  @Override
  @NonNull
  public SuperTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false in this call. The flag below decides whether the root is added to
    // parent, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_associated_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAssociatedZddwBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first view that is missing.
    int id;
    missingId: {
      // This id is taken from the com.talrovo.pnas R class while iv_phone uses the app's own R class.
      id = com.talrovo.pnas.R.id.iv_nav;
      ImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // The cast comes after both lookups, so a root of the wrong type throws ClassCastException
      // only once both image views have been found.
      SuperTextView stvZddwItem = (SuperTextView) rootView;

      return new ItemAssociatedZddwBinding((SuperTextView) rootView, ivNav, ivPhone, stvZddwItem);
    }
    // id holds whichever lookup failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
