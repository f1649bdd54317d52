/*
 * Wraps the item_sbyqqb_list layout, rooted in a RadiusLinearLayout, so callers reach its nine
 * child views as typed fields. Both inflate overloads end in bind, which looks up each child under
 * the root and calls the private constructor only after all nine are found, so every field of an
 * instance is non-null. The first missing child stops binding with an exception that names its
 * resource.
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

public final class ItemSbyqqbListBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvMcHeader;

  @NonNull
  public final TextView tvJgmc;

  @NonNull
  public final RadiusTextView tvLx;

  @NonNull
  public final TextView tvLxdh;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvRyjb;

  @NonNull
  public final TextView tvRyzt;

  @NonNull
  public final TextView tvSzdz;

  @NonNull
  public final TextView tvXzqh;

  private ItemSbyqqbListBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView rtvMcHeader, @NonNull TextView tvJgmc, @NonNull RadiusTextView tvLx,
      @NonNull TextView tvLxdh, @NonNull TextView tvMc, @NonNull TextView tvRyjb,
      @NonNull TextView tvRyzt, @NonNull TextView tvSzdz, @NonNull TextView tvXzqh) {
    this.rootView = rootView;
    this.rtvMcHeader = rtvMcHeader;
    this.tvJgmc = tvJgmc;
    this.tvLx = tvLx;
    this.tvLxdh = tvLxdh;
    this.tvMc = tvMc;
    this.tvRyjb = tvRyjb;
    this.tvRyzt = tvRyzt;
    this.tvSzdz = tvSzdz;
    this.tvXzqh = tvXzqh;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSbyqqbListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container, and the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSbyqqbListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the inflater build layout params for the root from its XML
    // attributes, while false makes it return the layout root itself; attaching is a separate step
    // below.
    View root = inflater.inflate(R.layout.item_sbyqqb_list, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must not be null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbyqqbListBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below; id still holds the
    // ID just tried, so the message names the first missing view.
    missingId: {
      id = R.id.rtv_mc_header;
      RadiusTextView rtvMcHeader = rootView.findViewById(id);
      if (rtvMcHeader == null) {
        break missingId;
      }

      id = R.id.tv_jgmc;
      TextView tvJgmc = rootView.findViewById(id);
      if (tvJgmc == null) {
        break missingId;
      }

      id = R.id.tv_lx;
      RadiusTextView tvLx = rootView.findViewById(id);
      if (tvLx == null) {
        break missingId;
      }

      id = R.id.tv_lxdh;
      TextView tvLxdh = rootView.findViewById(id);
      if (tvLxdh == null) {
        break missingId;
      }

      // This ID constant comes from a different package's R class than the layout; findViewById
      // compares only the int value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_mc;
      TextView tvMc = rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = R.id.tv_ryjb;
      TextView tvRyjb = rootView.findViewById(id);
      if (tvRyjb == null) {
        break missingId;
      }

      id = R.id.tv_ryzt;
      TextView tvRyzt = rootView.findViewById(id);
      if (tvRyzt == null) {
        break missingId;
      }

      id = R.id.tv_szdz;
      TextView tvSzdz = rootView.findViewById(id);
      if (tvSzdz == null) {
        break missingId;
      }

      id = R.id.tv_xzqh;
      TextView tvXzqh = rootView.findViewById(id);
      if (tvXzqh == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RadiusLinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemSbyqqbListBinding((RadiusLinearLayout) rootView, rtvMcHeader, tvJgmc, tvLx,
          tvLxdh, tvMc, tvRyjb, tvRyzt, tvSzdz, tvXzqh);
    }
    // getResourceName gives the "package:type/entry" form, so a missing tv_lx yields a message
    // ending in ":id/tv_lx".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
