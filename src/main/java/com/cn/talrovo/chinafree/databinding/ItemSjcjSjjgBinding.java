/*
 * Holds typed references to the item_sjcj_sjjg layout: a RadiusLinearLayout root and seven text
 * views. Both inflate overloads end in bind. bind looks up each text view in turn, recording its
 * id before the lookup. It either builds the holder or throws a NullPointerException carrying the
 * resource name of the first id not found.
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
import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjjgBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  /**
   * Same object as rootView, typed as the root's class.
   */
  @NonNull
  public final RadiusLinearLayout itemLayout;

  @NonNull
  public final TextView tvBg;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvSc;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTj;

  @NonNull
  public final TextView tvXg;

  @NonNull
  public final TextView tvXz;

  private ItemSjcjSjjgBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusLinearLayout itemLayout, @NonNull TextView tvBg, @NonNull TextView tvContent,
      @NonNull TextView tvSc, @NonNull TextView tvTitle, @NonNull TextView tvTj,
      @NonNull TextView tvXg, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.tvBg = tvBg;
    this.tvContent = tvContent;
    this.tvSc = tvSc;
    this.tvTitle = tvTitle;
    this.tvTj = tvTj;
    this.tvXg = tvXg;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjjgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjjgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters; attaching is done explicitly below, and a
    // null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_sjcj_sjjg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjjgBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; the reported name depends on order, e.g. if tv_sc
    // and tv_tj are both absent only tv_sc is reported, since it is checked first.
    int id;
    missingId: {
      RadiusLinearLayout itemLayout = (RadiusLinearLayout) rootView;

      id = R.id.tv_bg;
      TextView tvBg = rootView.findViewById(id);
      if (tvBg == null) {
        break missingId;
      }

      // tv_content and tv_title use ids from one other package's R class and tv_xz from another,
      // while the rest use the layout's own R.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_sc;
      TextView tvSc = rootView.findViewById(id);
      if (tvSc == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_tj;
      TextView tvTj = rootView.findViewById(id);
      if (tvTj == null) {
        break missingId;
      }

      id = R.id.tv_xg;
      TextView tvXg = rootView.findViewById(id);
      if (tvXg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; swapping two TextView arguments would
      // still compile but bind the wrong views to the fields.
      return new ItemSjcjSjjgBinding((RadiusLinearLayout) rootView, itemLayout, tvBg, tvContent,
          tvSc, tvTitle, tvTj, tvXg, tvXz);
    }
    // Only reached through a break from one of the seven null checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
