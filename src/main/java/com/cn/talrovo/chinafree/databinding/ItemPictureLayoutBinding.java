/*
 * Binds item_picture_layout, a FrameLayout root with two ImageViews found by item_iv_icon and
 * item_iv_img. inflate creates the tree and hands it to bind. bind looks up both images and wraps
 * them with the root, and it throws if either image is absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemPictureLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView itemIvIcon;

  @NonNull
  public final ImageView itemIvImg;

  private ItemPictureLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView itemIvIcon,
      @NonNull ImageView itemIvImg) {
    this.rootView = rootView;
    this.itemIvIcon = itemIvIcon;
    this.itemIvImg = itemIvImg;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPictureLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPictureLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false keeps the returned view the FrameLayout root that
    // bind expects. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_picture_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPictureLayoutBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup. When item_iv_img is missing, the message names
    // item_iv_img. When item_iv_icon is missing, bind stops before item_iv_img is searched.
    int id;
    missingId: {
      id = R.id.item_iv_icon;
      ImageView itemIvIcon = rootView.findViewById(id);
      if (itemIvIcon == null) {
        break missingId;
      }

      id = R.id.item_iv_img;
      ImageView itemIvImg = rootView.findViewById(id);
      if (itemIvImg == null) {
        break missingId;
      }

      // A root that is not a FrameLayout throws ClassCastException here, after both images have
      // been found.
      return new ItemPictureLayoutBinding((FrameLayout) rootView, itemIvIcon, itemIvImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
