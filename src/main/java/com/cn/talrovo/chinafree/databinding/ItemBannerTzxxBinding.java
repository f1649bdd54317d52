/*
 * Gives typed access to the views of the item_banner_tzxx layout: an image, a RadiusLinearLayout
 * and three text views, all under a LinearLayout root. Both inflate overloads create the layout
 * and hand its root to bind. bind looks up each child by id and builds the instance only when
 * every one is found; callers that already hold an inflated view call bind directly. The fields
 * are final, so one instance stays tied to the single view tree it was bound to.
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

public final class ItemBannerTzxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final RadiusLinearLayout rllNotice;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvLx;

  @NonNull
  public final TextView tvTime;

  private ItemBannerTzxxBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivImage,
      @NonNull RadiusLinearLayout rllNotice, @NonNull TextView tvBt, @NonNull TextView tvLx,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivImage = ivImage;
    this.rllNotice = rllNotice;
    this.tvBt = tvBt;
    this.tvLx = tvLx;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBannerTzxxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBannerTzxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false even when attaching, so the root takes its layout params from
    // parent without being added here. Attachment happens in the addView below, which means
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_banner_tzxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBannerTzxxBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first view that
    // was not found. For example, if iv_image and rll_notice exist but tv_bt does not, the
    // exception names tv_bt.
    missingId: {
      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This constant, like the one for tv_time, is read from another package's R class rather
      // than this module's R. The lookup itself works the same way.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_notice;
      RadiusLinearLayout rllNotice = rootView.findViewById(id);
      if (rllNotice == null) {
        break missingId;
      }

      id = R.id.tv_bt;
      TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      TextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type fails here
      // with ClassCastException.
      return new ItemBannerTzxxBinding((LinearLayout) rootView, ivImage, rllNotice, tvBt, tvLx,
          tvTime);
    }
    // getResourceName turns the failed id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
