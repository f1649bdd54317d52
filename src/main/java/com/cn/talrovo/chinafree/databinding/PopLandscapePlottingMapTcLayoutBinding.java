/*
 * Wraps layout pop_landscape_plotting_map_tc_layout. Its RelativeLayout root holds a close
 * ImageView and two parallel sets of views, suffixed _sl and _yx. Each set is a LinearLayout, an
 * ImageView and a TextView. inflate builds the tree and calls bind. bind resolves all seven
 * children and throws a NullPointerException naming the first id it cannot find. The sets share a
 * naming scheme, so a layout change to one suffix usually needs the matching field, lookup and
 * constructor argument for the other checked too.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapTcLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot() and also stored as rlPopRoot; both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMapTypeSl;

  @NonNull
  public final ImageView ivMapTypeYx;

  @NonNull
  public final LinearLayout llMapTypeSl;

  @NonNull
  public final LinearLayout llMapTypeYx;

  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final TextView tvMapTypeSl;

  @NonNull
  public final TextView tvMapTypeYx;

  private PopLandscapePlottingMapTcLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull ImageView ivMapTypeSl, @NonNull ImageView ivMapTypeYx,
      @NonNull LinearLayout llMapTypeSl, @NonNull LinearLayout llMapTypeYx,
      @NonNull RelativeLayout rlPopRoot, @NonNull TextView tvMapTypeSl,
      @NonNull TextView tvMapTypeYx) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivMapTypeSl = ivMapTypeSl;
    this.ivMapTypeYx = ivMapTypeYx;
    this.llMapTypeSl = llMapTypeSl;
    this.llMapTypeYx = llMapTypeYx;
    this.rlPopRoot = rlPopRoot;
    this.tvMapTypeSl = tvMapTypeSl;
    this.tvMapTypeYx = tvMapTypeYx;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapTcLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapTcLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the new root instead of the parent, while
    // a non-null parent still provides layout params.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_tc_layout, parent, false);
    // The manual addView needs a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapTcLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // iv_close comes from com.galsafen.imlibrary.R. The other ids come from this module's R.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      // The lookup order is not grouped by suffix: images first, then containers, then texts. If
      // every _yx view is missing, the error names iv_map_type_yx, because that is the first _yx
      // id checked.
      id = R.id.iv_map_type_sl;
      ImageView ivMapTypeSl = rootView.findViewById(id);
      if (ivMapTypeSl == null) {
        break missingId;
      }

      id = R.id.iv_map_type_yx;
      ImageView ivMapTypeYx = rootView.findViewById(id);
      if (ivMapTypeYx == null) {
        break missingId;
      }

      id = R.id.ll_map_type_sl;
      LinearLayout llMapTypeSl = rootView.findViewById(id);
      if (llMapTypeSl == null) {
        break missingId;
      }

      id = R.id.ll_map_type_yx;
      LinearLayout llMapTypeYx = rootView.findViewById(id);
      if (llMapTypeYx == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a root that is not a RelativeLayout throws
      // ClassCastException at this point.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = R.id.tv_map_type_sl;
      TextView tvMapTypeSl = rootView.findViewById(id);
      if (tvMapTypeSl == null) {
        break missingId;
      }

      id = R.id.tv_map_type_yx;
      TextView tvMapTypeYx = rootView.findViewById(id);
      if (tvMapTypeYx == null) {
        break missingId;
      }

      // Constructor arguments follow the field order, which differs from the lookup order above,
      // so reordering needs care.
      return new PopLandscapePlottingMapTcLayoutBinding((RelativeLayout) rootView, ivClose,
          ivMapTypeSl, ivMapTypeYx, llMapTypeSl, llMapTypeYx, rlPopRoot, tvMapTypeSl, tvMapTypeYx);
    }
    // id still holds the failing lookup here; getResourceName turns it into a readable resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
