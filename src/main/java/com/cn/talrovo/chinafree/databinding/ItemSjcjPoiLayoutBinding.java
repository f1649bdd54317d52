/*
 * Holds typed references to the item_sjcj_poi_layout layout: a RadiusLinearLayout root with an
 * image, a RadiusTextView and two text views. Inflation goes through inflate to bind. bind checks
 * each child by id in the order iv_address, rtv_choose, tv_address, tv_name. It throws
 * NullPointerException naming the first one absent.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjPoiLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Refers to the root view itself, so changing it changes the same view that getRoot() returns.
   */
  @NonNull
  public final RadiusLinearLayout itemLayout;

  @NonNull
  public final ImageView ivAddress;

  @NonNull
  public final RadiusTextView rtvChoose;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvName;

  private ItemSjcjPoiLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout itemLayout, @NonNull ImageView ivAddress,
      @NonNull RadiusTextView rtvChoose, @NonNull TextView tvAddress, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivAddress = ivAddress;
    this.rtvChoose = rtvChoose;
    this.tvAddress = tvAddress;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjPoiLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjPoiLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only provides layout parameters; attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.item_sjcj_poi_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjPoiLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RadiusLinearLayout itemLayout = (RadiusLinearLayout) rootView;

      id = R.id.iv_address;
      ImageView ivAddress = rootView.findViewById(id);
      if (ivAddress == null) {
        break missingId;
      }

      id = R.id.rtv_choose;
      // findViewById is generic, so the result is cast to RadiusTextView on assignment; a view
      // with this id of another type throws ClassCastException here.
      RadiusTextView rtvChoose = rootView.findViewById(id);
      if (rtvChoose == null) {
        break missingId;
      }

      // This id and tv_name's below are read from other packages' R classes rather than the
      // layout's own, so the children must carry those same resource ids.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ItemSjcjPoiLayoutBinding((RadiusLinearLayout) rootView, itemLayout, ivAddress,
          rtvChoose, tvAddress, tvName);
    }
    // Reached only after a break, with id still holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
