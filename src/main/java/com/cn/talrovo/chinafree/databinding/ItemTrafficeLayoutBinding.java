/*
 * Binds item_traffice_layout, whose root is a RadiusLinearLayout, to typed fields for its child
 * views. inflate builds the tree and passes the root to bind. bind checks five children by id in
 * order and reports the first missing one by resource name, while the root itself also fills the
 * rrlRoot field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemTrafficeLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * The same object as rootView: bind fills it from the root rather than by an id lookup, so
   * getRoot() and rrlRoot return the same view.
   */
  @NonNull
  public final RadiusLinearLayout rrlRoot;

  @NonNull
  public final RadiusTextView rtvDetail;

  @NonNull
  public final RadiusTextView rtvSbr;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvSbr;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemTrafficeLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout rrlRoot, @NonNull RadiusTextView rtvDetail,
      @NonNull RadiusTextView rtvSbr, @NonNull TextView tvAddress, @NonNull TextView tvSbr,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rrlRoot = rrlRoot;
    this.rtvDetail = rtvDetail;
    this.rtvSbr = rtvSbr;
    this.tvAddress = tvAddress;
    this.tvSbr = tvSbr;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrafficeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrafficeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind gets the layout's root; attaching with a null parent
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.item_traffice_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrafficeLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Cast before any lookup, so a root of another type throws ClassCastException here instead
      // of reaching the missing-id message.
      RadiusLinearLayout rrlRoot = (RadiusLinearLayout) rootView;

      id = R.id.rtv_detail;
      RadiusTextView rtvDetail = rootView.findViewById(id);
      if (rtvDetail == null) {
        break missingId;
      }

      id = R.id.rtv_sbr;
      RadiusTextView rtvSbr = rootView.findViewById(id);
      if (rtvSbr == null) {
        break missingId;
      }

      // tv_address, tv_time and tv_title are read from the R classes of other packages, so the
      // views in this layout must carry those ids for the lookups to succeed.
      id = com.talrovo.pnas.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_sbr;
      TextView tvSbr = rootView.findViewById(id);
      if (tvSbr == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemTrafficeLayoutBinding((RadiusLinearLayout) rootView, rrlRoot, rtvDetail,
          rtvSbr, tvAddress, tvSbr, tvTime, tvTitle);
    }
    // Reached only through a break, with id naming the first child not found. For example, the
    // message names rtv_sbr when rtv_detail was found but rtv_sbr was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
