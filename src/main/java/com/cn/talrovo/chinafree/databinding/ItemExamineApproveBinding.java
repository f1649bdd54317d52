/*
 * Wraps the item_examine_approve layout: a RadiusRelativeLayout root with two LinearLayout groups,
 * two RadiusTextView controls and four text views. The inflate overloads build the tree and hand
 * it to bind. bind resolves each ID in order and either returns a binding or throws, naming the
 * first ID it could not find. The root is stored twice: in the private rootView_ field used by
 * getRoot, and in the public rootView field. Both hold the same object.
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
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemExamineApproveBinding implements ViewBinding {
  /**
   * The trailing underscore keeps this private root apart from the public rootView field below;
   * getRoot returns this one.
   */
  @NonNull
  private final RadiusRelativeLayout rootView_;

  @NonNull
  public final LinearLayout llMc;

  @NonNull
  public final LinearLayout llSp;

  /**
   * Same view as rootView_: bind passes the cast root for both constructor arguments, so this
   * field is the root itself and not a child found by ID.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final RadiusTextView rtvJj;

  @NonNull
  public final RadiusTextView rtvTy;

  @NonNull
  public final TextView tvMc;

  @NonNull
  public final TextView tvSpnr;

  @NonNull
  public final TextView tvSqnr;

  @NonNull
  public final TextView tvZt;

  private ItemExamineApproveBinding(@NonNull RadiusRelativeLayout rootView_,
      @NonNull LinearLayout llMc, @NonNull LinearLayout llSp, @NonNull RadiusRelativeLayout rootView,
      @NonNull RadiusTextView rtvJj, @NonNull RadiusTextView rtvTy, @NonNull TextView tvMc,
      @NonNull TextView tvSpnr, @NonNull TextView tvSqnr, @NonNull TextView tvZt) {
    this.rootView_ = rootView_;
    this.llMc = llMc;
    this.llSp = llSp;
    this.rootView = rootView;
    this.rtvJj = rtvJj;
    this.rtvTy = rtvTy;
    this.tvMc = tvMc;
    this.tvSpnr = tvSpnr;
    this.tvSqnr = tvSqnr;
    this.tvZt = tvZt;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemExamineApproveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemExamineApproveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the return value is this layout's root; attachToParent true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.item_examine_approve, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemExamineApproveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.ll_mc;
      // If ll_mc is absent, nothing else is checked and the message names ll_mc.
      LinearLayout llMc = rootView.findViewById(id);
      if (llMc == null) {
        break missingId;
      }

      // From here on, the IDs come from the com.cn.talrovo.chinafree.yyjc R class, while ll_mc comes
      // from the app's own R.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_sp;
      LinearLayout llSp = rootView.findViewById(id);
      if (llSp == null) {
        break missingId;
      }

      // The cast comes after the first two lookups succeed, so a root of another type throws
      // ClassCastException only once ll_mc and ll_sp have been found.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_jj;
      RadiusTextView rtvJj = rootView.findViewById(id);
      if (rtvJj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_ty;
      RadiusTextView rtvTy = rootView.findViewById(id);
      if (rtvTy == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_mc;
      TextView tvMc = rootView.findViewById(id);
      if (tvMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_spnr;
      TextView tvSpnr = rootView.findViewById(id);
      if (tvSpnr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_sqnr;
      TextView tvSqnr = rootView.findViewById(id);
      if (tvSqnr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zt;
      TextView tvZt = rootView.findViewById(id);
      if (tvZt == null) {
        break missingId;
      }

      // The first and fourth arguments are the same root view: the first comes from a fresh cast,
      // the fourth from rootView_.
      return new ItemExamineApproveBinding((RadiusRelativeLayout) rootView, llMc, llSp, rootView_,
          rtvJj, rtvTy, tvMc, tvSpnr, tvSqnr, tvZt);
    }
    // id holds the last ID assigned. For example, if ll_mc, ll_sp and rtv_jj were found but rtv_ty
    // was not, the message names rtv_ty and the later views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
