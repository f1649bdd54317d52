/*
 * Binds a LinearLayout-rooted layout holding four LinearLayouts (llBj, llFx, llJl, llYa) and two
 * RadiusTextViews (rtvDh, rtvLx), and exposes the root again as root. bind checks the six child
 * ids in field order, stopping at the first that is absent; only when all six are found does the
 * private constructor store them. The inflate overloads differ in parent handling and share bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutSjcjDetailSubmitBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBj;

  @NonNull
  public final LinearLayout llFx;

  @NonNull
  public final LinearLayout llJl;

  @NonNull
  public final LinearLayout llYa;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RadiusTextView rtvDh;

  @NonNull
  public final RadiusTextView rtvLx;

  private LayoutSjcjDetailSubmitBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llBj, @NonNull LinearLayout llFx, @NonNull LinearLayout llJl,
      @NonNull LinearLayout llYa, @NonNull LinearLayout root, @NonNull RadiusTextView rtvDh,
      @NonNull RadiusTextView rtvLx) {
    this.rootView = rootView;
    this.llBj = llBj;
    this.llFx = llFx;
    this.llJl = llJl;
    this.llYa = llYa;
    this.root = root;
    this.rtvDh = rtvDh;
    this.rtvLx = rtvLx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSjcjDetailSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSjcjDetailSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only shapes layout params; attaching is done by addView below, and only when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_sjcj_detail_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSjcjDetailSubmitBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first id not found is reported.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so these views may sit at any depth under the
      // root; a match of another class throws ClassCastException.
      id = R.id.ll_bj;
      LinearLayout llBj = rootView.findViewById(id);
      if (llBj == null) {
        break missingId;
      }

      id = R.id.ll_fx;
      LinearLayout llFx = rootView.findViewById(id);
      if (llFx == null) {
        break missingId;
      }

      id = R.id.ll_jl;
      LinearLayout llJl = rootView.findViewById(id);
      if (llJl == null) {
        break missingId;
      }

      id = R.id.ll_ya;
      LinearLayout llYa = rootView.findViewById(id);
      if (llYa == null) {
        break missingId;
      }

      // root sits between the lookups but is the cast root view, so it can neither be missing nor
      // change id.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.rtv_dh;
      RadiusTextView rtvDh = rootView.findViewById(id);
      if (rtvDh == null) {
        break missingId;
      }

      // Last check: if all five earlier views exist and rtv_lx does not, id equals R.id.rtv_lx
      // when the block is left.
      id = R.id.rtv_lx;
      RadiusTextView rtvLx = rootView.findViewById(id);
      if (rtvLx == null) {
        break missingId;
      }

      return new LayoutSjcjDetailSubmitBinding((LinearLayout) rootView, llBj, llFx, llJl, llYa,
          root, rtvDh, rtvLx);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
