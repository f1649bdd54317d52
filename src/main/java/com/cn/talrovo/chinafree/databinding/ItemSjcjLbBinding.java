/*
 * Holds typed references to the item_sjcj_lb layout: the RadiusLinearLayout root plus an icon, a
 * LinearLayout and three text views. inflate creates the view tree and hands the root to bind.
 * bind casts the root, then looks up the five children in a fixed order. It either returns the
 * holder or throws, naming the first missing id.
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

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjLbBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Same object as rootView, exposed as a public field next to the children.
   */
  @NonNull
  public final RadiusLinearLayout itemLayout;

  @NonNull
  public final ImageView ivIconType;

  @NonNull
  public final LinearLayout llNav;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvTitle;

  private ItemSjcjLbBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout itemLayout, @NonNull ImageView ivIconType,
      @NonNull LinearLayout llNav, @NonNull TextView tvContent, @NonNull TextView tvDistance,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.ivIconType = ivIconType;
    this.llNav = llNav;
    this.tvContent = tvContent;
    this.tvDistance = tvDistance;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjLbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjLbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout parameters only; adding to it happens explicitly below.
    View root = inflater.inflate(R.layout.item_sjcj_lb, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjLbBinding bind(@NonNull View rootView) {
    // Set before every lookup so that after a break it still names the view that was not found,
    // e.g. if iv_icon_type and ll_nav are found but tv_content is not, the message reports
    // tv_content.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root of another type fails with ClassCastException
      // rather than the missing-id error.
      RadiusLinearLayout itemLayout = (RadiusLinearLayout) rootView;

      id = R.id.iv_icon_type;
      ImageView ivIconType = rootView.findViewById(id);
      if (ivIconType == null) {
        break missingId;
      }

      id = R.id.ll_nav;
      LinearLayout llNav = rootView.findViewById(id);
      if (llNav == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // This id constant comes from a different package's R class than the layout, so the child in
      // the layout must carry that same resource id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSjcjLbBinding((RadiusLinearLayout) rootView, itemLayout, ivIconType, llNav,
          tvContent, tvDistance, tvTitle);
    }
    // Only reached through a break; the normal path returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
