/*
 * Binds the fragment_add_sjcj layout, a RelativeLayout, to typed fields, including a nested
 * binding for an included submit section. The inflate overloads inflate without attaching,
 * optionally add the root to a parent, then call bind. bind looks up each view in field order and
 * throws a NullPointerException naming the first missing id. For the include it first finds the
 * include's root, then passes it to LayoutSjcjAddSubmitBinding.bind before continuing with the
 * remaining views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class FragmentAddSjcjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llAddType;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final LinearLayout rllAdd;

  @NonNull
  public final RecyclerView rvList;

  /**
   * Kept as a plain View, so any view type with this id satisfies the lookup.
   */
  @NonNull
  public final View standardBlank;

  /**
   * Binding of the included sub-layout, built from the include's root view rather than stored as
   * that raw view.
   */
  @NonNull
  public final LayoutSjcjAddSubmitBinding submitSjcjAdd;

  @NonNull
  public final TextView tvAddLx;

  @NonNull
  public final TextView tvTitle;

  private FragmentAddSjcjBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivClose,
      @NonNull LinearLayout llAddType, @NonNull LinearLayout llTitle,
      @NonNull LinearLayout rllAdd, @NonNull RecyclerView rvList, @NonNull View standardBlank,
      @NonNull LayoutSjcjAddSubmitBinding submitSjcjAdd, @NonNull TextView tvAddLx,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.llAddType = llAddType;
    this.llTitle = llTitle;
    this.rllAdd = rllAdd;
    this.rvList = rvList;
    this.standardBlank = standardBlank;
    this.submitSjcjAdd = submitSjcjAdd;
    this.tvAddLx = tvAddLx;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; a true attachToParent with a null parent would call addView on null.
    View root = inflater.inflate(R.layout.fragment_add_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSjcjBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // ivClose, rvList and tvTitle use ids from a library module's R class, while the other views
      // use the app's R.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_add_type;
      LinearLayout llAddType = rootView.findViewById(id);
      if (llAddType == null) {
        break missingId;
      }

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.rll_add;
      LinearLayout rllAdd = rootView.findViewById(id);
      if (rllAdd == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.standard_blank;
      View standardBlank = rootView.findViewById(id);
      if (standardBlank == null) {
        break missingId;
      }

      // The include is located by its include id and checked for null like the other views before
      // its own binding is built.
      id = R.id.submit_sjcj_add;
      View submitSjcjAdd = rootView.findViewById(id);
      if (submitSjcjAdd == null) {
        break missingId;
      }
      // Anything this nested bind throws is not caught here, so it bypasses the error path at the
      // end of this method.
      LayoutSjcjAddSubmitBinding binding_submitSjcjAdd = LayoutSjcjAddSubmitBinding.bind(submitSjcjAdd);

      id = R.id.tv_add_lx;
      TextView tvAddLx = rootView.findViewById(id);
      if (tvAddLx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup and the nested bind succeeded; the root must be a
      // RelativeLayout for this cast.
      return new FragmentAddSjcjBinding((RelativeLayout) rootView, ivClose, llAddType, llTitle,
          rllAdd, rvList, standardBlank, binding_submitSjcjAdd, tvAddLx, tvTitle);
    }
    // Uses the id of the lookup that failed, so the message names that view rather than the last
    // one in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
