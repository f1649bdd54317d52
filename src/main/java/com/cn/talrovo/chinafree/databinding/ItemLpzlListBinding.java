/*
 * Wraps the item_lpzl_list layout: a LinearLayout root holding two nested LinearLayouts, two
 * RadiusTextViews and five TextViews. inflate builds the tree and passes the root to bind, which
 * resolves all nine children by id in a fixed order. bind then hands them to the private
 * constructor, which keeps them in public final fields; getRoot returns the root. If any child is
 * absent, bind throws, so a returned binding always has all nine views.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemLpzlListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llQszt;

  @NonNull
  public final LinearLayout llZljs;

  @NonNull
  public final RadiusTextView llZljsFk;

  @NonNull
  public final RadiusTextView rtvZljsQs;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQsztWqs;

  @NonNull
  public final TextView tvQsztYqs;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvZlh;

  /**
   * Private so only bind, after every lookup has succeeded, can build an instance. Fields are set
   * once and never reassigned.
   */
  private ItemLpzlListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llQszt,
      @NonNull LinearLayout llZljs, @NonNull RadiusTextView llZljsFk,
      @NonNull RadiusTextView rtvZljsQs, @NonNull TextView tvContent, @NonNull TextView tvQsztWqs,
      @NonNull TextView tvQsztYqs, @NonNull TextView tvTitle, @NonNull TextView tvZlh) {
    this.rootView = rootView;
    this.llQszt = llQszt;
    this.llZljs = llZljs;
    this.llZljsFk = llZljsFk;
    this.rtvZljsQs = rtvZljsQs;
    this.tvContent = tvContent;
    this.tvQsztWqs = tvQsztWqs;
    this.tvQsztYqs = tvQsztYqs;
    this.tvTitle = tvTitle;
    this.tvZlh = tvZlh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLpzlListBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies no parent, so the root is unattached and has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLpzlListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so this returns the layout root. The parent is passed only so the root
    // gets layout params matching it.
    View root = inflater.inflate(R.layout.item_lpzl_list, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must not be null, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLpzlListBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so after a break it holds the first id, in the order
    // below, that had no view. For example, a layout missing rtv_zljs_qs and tv_zlh fails on
    // rtv_zljs_qs.
    missingId: {
      id = R.id.ll_qszt;
      LinearLayout llQszt = rootView.findViewById(id);
      if (llQszt == null) {
        break missingId;
      }

      id = R.id.ll_zljs;
      LinearLayout llZljs = rootView.findViewById(id);
      if (llZljs == null) {
        break missingId;
      }

      // The view found under this id is typed as RadiusTextView, so the layout's view with this id
      // must be one, or the assignment throws ClassCastException.
      id = R.id.ll_zljs_fk;
      RadiusTextView llZljsFk = rootView.findViewById(id);
      if (llZljsFk == null) {
        break missingId;
      }

      id = R.id.rtv_zljs_qs;
      RadiusTextView rtvZljsQs = rootView.findViewById(id);
      if (rtvZljsQs == null) {
        break missingId;
      }

      // Ids are drawn from this module's R class and from imported ones; each must still match a
      // view inside this inflated tree.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_qszt_wqs;
      TextView tvQsztWqs = rootView.findViewById(id);
      if (tvQsztWqs == null) {
        break missingId;
      }

      id = R.id.tv_qszt_yqs;
      TextView tvQsztYqs = rootView.findViewById(id);
      if (tvQsztYqs == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zlh;
      TextView tvZlh = rootView.findViewById(id);
      if (tvZlh == null) {
        break missingId;
      }

      // Runs only after all nine views were found. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new ItemLpzlListBinding((LinearLayout) rootView, llQszt, llZljs, llZljsFk, rtvZljsQs,
          tvContent, tvQsztWqs, tvQsztYqs, tvTitle, tvZlh);
    }
    // Converts the missing view's id into its resource name, which the exception message then
    // includes.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
