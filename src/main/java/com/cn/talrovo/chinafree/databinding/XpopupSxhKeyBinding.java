/*
 * Binds the _xpopup_sxh_key layout, whose root is a RelativeLayout, to typed references for a
 * close icon, a plain view, a vertical recycler list, two radius text buttons and a title. Either
 * inflate overload inflates the layout and passes its root to bind, or a caller can pass an
 * already inflated view to bind directly. bind looks up each child once, and the instance then
 * only holds those references.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.lxj.xpopup.widget.VerticalRecyclerView;

public final class XpopupSxhKeyBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts whatever view it receives to RelativeLayout, so a layout with
   * a different root type fails there with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  /**
   * Typed only as View, so callers get no widget-specific methods through this reference.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final VerticalRecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvTitle;

  private XpopupSxhKeyBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull View ivView, @NonNull VerticalRecyclerView recyclerView,
      @NonNull RadiusTextView rtvCancel, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.recyclerView = recyclerView;
    this.rtvCancel = rtvCancel;
    this.rtvSure = rtvSure;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupSxhKeyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root has no container to build LayoutParams from, and the view stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupSxhKeyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // parameters and the returned root is the layout itself, not the parent. When attachToParent
    // is true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout._xpopup_sxh_key, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupSxhKeyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it still names the view that was not
      // found. For example, if iv_close and iv_view resolve but recyclerView does not, id holds
      // the recyclerView ID and the later lookups never run. Several IDs are read from R classes
      // of other packages, so their values depend on those packages' resources.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(com.galsafen.imlibrary.R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(R.id.iv_view);
      if (ivView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.recyclerView;
      VerticalRecyclerView recyclerView = rootView.findViewById(com.galsafen.imlibrary.R.id.recyclerView);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel);
      if (rtvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_sure);
      if (rtvSure == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(com.galsafen.imlibrary.R.id.tv_title);
      if (tvTitle == null) {
        break missingId;
      }

      return new XpopupSxhKeyBinding((RelativeLayout) rootView, ivClose, ivView, recyclerView,
          rtvCancel, rtvSure, tvTitle);
    }
    // Turns the failing integer ID into its full resource name in package:type/entry form, so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
