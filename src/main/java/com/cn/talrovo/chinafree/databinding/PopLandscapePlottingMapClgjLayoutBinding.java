/*
 * Wraps layout pop_landscape_plotting_map_clgj_layout: a RelativeLayout root with two LinearLayout
 * children. All child ids come from this module's own R. inflate creates the tree and delegates to
 * bind. bind looks up ll_clgj_cj, then ll_clgj_cm, and throws a NullPointerException naming the
 * first one missing.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class PopLandscapePlottingMapClgjLayoutBinding implements ViewBinding {
  /**
   * Shared with rlPopRoot; bind passes the one root view for both.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llClgjCj;

  @NonNull
  public final LinearLayout llClgjCm;

  @NonNull
  public final RelativeLayout rlPopRoot;

  private PopLandscapePlottingMapClgjLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llClgjCj, @NonNull LinearLayout llClgjCm,
      @NonNull RelativeLayout rlPopRoot) {
    this.rootView = rootView;
    this.llClgjCj = llClgjCj;
    this.llClgjCm = llClgjCm;
    this.rlPopRoot = rlPopRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopLandscapePlottingMapClgjLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopLandscapePlottingMapClgjLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater, so the returned view is the layout's own root. A
    // non-null parent still lends its layout params.
    View root = inflater.inflate(R.layout.pop_landscape_plotting_map_clgj_layout, parent, false);
    // Attaching by hand requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopLandscapePlottingMapClgjLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this labeled block skips the constructor. id is then left at the failing
    // lookup, e.g. ll_clgj_cm if only the second container is missing.
    missingId: {
      id = R.id.ll_clgj_cj;
      LinearLayout llClgjCj = rootView.findViewById(id);
      if (llClgjCj == null) {
        break missingId;
      }

      id = R.id.ll_clgj_cm;
      LinearLayout llClgjCm = rootView.findViewById(id);
      if (llClgjCm == null) {
        break missingId;
      }

      // A cast of the root, not a search; it throws ClassCastException if the root is not a
      // RelativeLayout.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      return new PopLandscapePlottingMapClgjLayoutBinding((RelativeLayout) rootView, llClgjCj,
          llClgjCm, rlPopRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
