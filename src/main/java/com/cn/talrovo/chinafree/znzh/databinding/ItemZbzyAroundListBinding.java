/*
 * Binds the item_zbzy_around_list layout: a RelativeLayout root holding two SuperButton controls,
 * a nested RelativeLayout and five TextViews. The inflate overloads create the tree without
 * letting the inflater attach it, optionally add it to the parent, and pass it to bind. bind finds
 * each child by id in declaration order, stops at the first absent one and throws with its
 * resource name. Otherwise it casts the root and stores everything in final fields.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemZbzyAroundListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * btnNav and btnPlay are typed as the library's SuperButton, so the views under btn_nav and
   * btn_play must be of that class for the assignments in bind to succeed.
   */
  @NonNull
  public final SuperButton btnNav;

  @NonNull
  public final SuperButton btnPlay;

  /**
   * rlDetailAround is resolved through findViewById under rl_detail_around rather than taken from
   * the root, so that id must be present in the tree or bind throws.
   */
  @NonNull
  public final RelativeLayout rlDetailAround;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatlon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  private ItemZbzyAroundListBinding(@NonNull RelativeLayout rootView, @NonNull SuperButton btnNav,
      @NonNull SuperButton btnPlay, @NonNull RelativeLayout rlDetailAround,
      @NonNull TextView tvAddress, @NonNull TextView tvLatlon, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.btnNav = btnNav;
    this.btnPlay = btnPlay;
    this.rlDetailAround = rlDetailAround;
    this.tvAddress = tvAddress;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbzyAroundListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbzyAroundListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false leaves attachment to the branch below. When attachToParent is true, the parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_zbzy_around_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbzyAroundListBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Lookup order follows field order, so if both btn_nav and tv_type were absent the message
      // would name btn_nav.
      id = R.id.btn_nav;
      SuperButton btnNav = rootView.findViewById(id);
      if (btnNav == null) {
        break missingId;
      }

      id = R.id.btn_play;
      SuperButton btnPlay = rootView.findViewById(id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.rl_detail_around;
      RelativeLayout rlDetailAround = rootView.findViewById(id);
      if (rlDetailAround == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_latlon;
      TextView tvLatlon = rootView.findViewById(id);
      if (tvLatlon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = rootView.findViewById(id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The unchecked cast throws ClassCastException if the tree's root is not a RelativeLayout.
      return new ItemZbzyAroundListBinding((RelativeLayout) rootView, btnNav, btnPlay,
          rlDetailAround, tvAddress, tvLatlon, tvName, tvPhone, tvType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
