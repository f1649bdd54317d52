/*
 * Binds the item_expert_second layout: a LinearLayout root that holds a phone icon, a
 * RadiusTextView head, and name and phone text views. The inflate overloads inflate without
 * attaching, add the root to a parent if asked, and pass it to bind. bind checks four IDs in order
 * and uses the root itself as the llContent group, so llContent and getRoot return the same view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemExpertSecondBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivPhone;

  /**
   * Not looked up by ID; bind fills it with the root LinearLayout itself.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusTextView rtvXmHead;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  private ItemExpertSecondBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivPhone,
      @NonNull LinearLayout llContent, @NonNull RadiusTextView rtvXmHead, @NonNull TextView tvName,
      @NonNull TextView tvPhone) {
    this.rootView = rootView;
    this.ivPhone = ivPhone;
    this.llContent = llContent;
    this.rtvXmHead = rtvXmHead;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExpertSecondBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExpertSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root, not the parent, reaches bind; attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_expert_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExpertSecondBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    // IDs mix the app R and com.galsafen.imlibrary's R (tv_name), so each must exist under the
    // package shown.
    missingId: {
      id = R.id.iv_phone;
      ImageView ivPhone = rootView.findViewById(id);
      if (ivPhone == null) {
        break missingId;
      }

      // The cast comes after iv_phone is found, so a root that is not a LinearLayout throws
      // ClassCastException here, before rtv_xm_head is checked.
      LinearLayout llContent = (LinearLayout) rootView;

      id = R.id.rtv_xm_head;
      RadiusTextView rtvXmHead = rootView.findViewById(id);
      if (rtvXmHead == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as llContent.
      return new ItemExpertSecondBinding((LinearLayout) rootView, ivPhone, llContent, rtvXmHead,
          tvName, tvPhone);
    }
    // For example, if iv_phone and rtv_xm_head exist but tv_name does not, id holds the tv_name
    // ID, so the message names it and tv_phone is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
