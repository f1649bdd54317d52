/*
 * Binds item_real_time_video, a RadiusRelativeLayout root containing an ll_mc row and two
 * TextViews. bind looks up the row, casts the root, looks up the two text views in order, and then
 * builds the holder. The root is stored twice: privately as rootLayout, which getRoot() returns,
 * and publicly as the field named rootView, so both give the same view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemRealTimeVideoBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootLayout;

  @NonNull
  public final LinearLayout llMc;

  /**
   * The same object as rootLayout and getRoot(), exposed publicly.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvOnline;

  private ItemRealTimeVideoBinding(@NonNull RadiusRelativeLayout rootLayout,
      @NonNull LinearLayout llMc, @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvMc,
      @NonNull TextView tvOnline) {
    this.rootLayout = rootLayout;
    this.llMc = llMc;
    this.rootView = rootView;
    this.tvMc = tvMc;
    this.tvOnline = tvOnline;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRealTimeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the item root that bind casts. When attachToParent
    // is true, the root is added afterwards and the parent must be non-null.
    View root = inflater.inflate(R.layout.item_real_time_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRealTimeVideoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ll_mc;
      LinearLayout llMc = rootView.findViewById(id);
      if (llMc == null) {
        break missingId;
      }

      // This cast fills the public rootView field in the constructor call, and a separate cast
      // there fills rootLayout. Both come from the same parameter, so the two fields hold the same
      // view.
      RadiusRelativeLayout rootLayout = (RadiusRelativeLayout) rootView;

      // tv_mc and tv_online come from the com.cn.talrovo.chinafree.yyjc R class, not this module's R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_mc;
      TextView tvMc = rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_online;
      TextView tvOnline = rootView.findViewById(id);
      if (tvOnline == null) {
        break missingId;
      }

      return new ItemRealTimeVideoBinding((RadiusRelativeLayout) rootView, llMc, rootLayout, tvMc,
          tvOnline);
    }
    // id names the first child not found; for example, a missing tv_mc is reported before
    // tv_online is searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
