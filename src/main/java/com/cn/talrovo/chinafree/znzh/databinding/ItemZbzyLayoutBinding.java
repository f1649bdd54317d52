/*
 * Binds the item_zbzy_layout layout, whose root is a RadiusRelativeLayout holding six required
 * TextViews. inflate builds the tree and calls bind. bind resolves each TextView by id in
 * declaration order, throws naming the first one absent, and otherwise stores them with the root
 * in final fields.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.znzh.R;
import com.vincent.abcl.library_core.widget.radius.RadiusRelativeLayout;

public final class ItemZbzyLayoutBinding implements ViewBinding {
  /**
   * Because the root field and getRoot use RadiusRelativeLayout, a tree whose root is not that
   * class or a subclass fails the cast in bind.
   */
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvLatlon;

  @NonNull
  public final TextView tvName;

  /**
   * tvNav is a plain TextView found under tv_nav. The other five ids use the same names as the
   * around-list and selected-item bindings, but each binding resolves them only against its own
   * tree.
   */
  @NonNull
  public final TextView tvNav;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvType;

  private ItemZbzyLayoutBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull TextView tvAddress, @NonNull TextView tvLatlon, @NonNull TextView tvName,
      @NonNull TextView tvNav, @NonNull TextView tvPhone, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.tvAddress = tvAddress;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvNav = tvNav;
    this.tvPhone = tvPhone;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemZbzyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemZbzyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent is allowed only with attachToParent false, since the branch below calls
    // addView on parent.
    View root = inflater.inflate(R.layout.item_zbzy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemZbzyLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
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

      // Each check runs only if every earlier view was found, so a tree missing both tv_nav and
      // tv_phone reports tv_nav.
      id = R.id.tv_nav;
      TextView tvNav = rootView.findViewById(id);
      if (tvNav == null) {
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

      return new ItemZbzyLayoutBinding((RadiusRelativeLayout) rootView, tvAddress, tvLatlon,
          tvName, tvNav, tvPhone, tvType);
    }
    // id holds the failing lookup, and getResourceName supplies its full name, which is appended
    // to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
