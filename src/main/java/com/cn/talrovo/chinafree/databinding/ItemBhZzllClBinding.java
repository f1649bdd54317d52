/*
 * Binds the item_bh_zzll_cl layout: an icon ImageView, an inner LinearLayout, a RadiusLinearLayout
 * and a RadiusTextView title under a LinearLayout root. Both inflate overloads end in bind. bind
 * looks up the four children by id in field order and constructs the binding only when each is
 * found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemBhZzllClBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout llCl;

  @NonNull
  public final RadiusLinearLayout rllIcon;

  @NonNull
  public final RadiusTextView rtvTitle;

  private ItemBhZzllClBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull LinearLayout llCl, @NonNull RadiusLinearLayout rllIcon,
      @NonNull RadiusTextView rtvTitle) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.llCl = llCl;
    this.rllIcon = rllIcon;
    this.rtvTitle = rtvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBhZzllClBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBhZzllClBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only supplies layout params. Real attachment
    // goes through addView, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_bh_zzll_cl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBhZzllClBinding bind(@NonNull View rootView) {
    int id;
    // A null result breaks out with id naming that lookup. For example, with iv_icon and ll_cl
    // present but rll_icon absent, the message names rll_icon and rtv_title is never searched.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      // Both iv_icon and ll_cl come from the yyjc R class; rll_icon and rtv_title use this
      // module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_cl;
      LinearLayout llCl = rootView.findViewById(id);
      if (llCl == null) {
        break missingId;
      }

      id = R.id.rll_icon;
      RadiusLinearLayout rllIcon = rootView.findViewById(id);
      if (rllIcon == null) {
        break missingId;
      }

      id = R.id.rtv_title;
      RadiusTextView rtvTitle = rootView.findViewById(id);
      if (rtvTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBhZzllClBinding((LinearLayout) rootView, ivIcon, llCl, rllIcon, rtvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
