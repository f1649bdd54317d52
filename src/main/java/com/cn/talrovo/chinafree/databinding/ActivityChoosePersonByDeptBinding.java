/*
 * Builds a typed handle on the activity_choose_person_by_dept layout. It holds seventeen views
 * besides the root: two SuperButtons, six check boxes, a search EditText with a clear icon, a
 * RadiusLinearLayout, a LinearLayout, a recycler view, a toolbar and three text views. Both
 * inflate overloads end in bind, which looks up each id in turn and stops at the first absent one,
 * so a built binding never holds a missing view. Each lookup is assigned to a typed local. A view
 * of a different class under one of these ids therefore throws ClassCastException in bind.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityChoosePersonByDeptBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills it by casting the view it was given to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnClear;

  @NonNull
  public final SuperButton btnSearch;

  @NonNull
  public final CheckBox cbDd;

  @NonNull
  public final CheckBox cbDwcy;

  @NonNull
  public final CheckBox cbTxs;

  @NonNull
  public final CheckBox cbXfz;

  @NonNull
  public final CheckBox cbZdjg;

  @NonNull
  public final CheckBox cbZzz;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final LinearLayout llAllSelect;

  @NonNull
  public final RadiusLinearLayout rrlSearch2;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Declared as plain TextView, unlike tvSubmit and tvTitle, so the layout may use any TextView
   * subclass under tv_select.
   */
  @NonNull
  public final TextView tvSelect;

  /**
   * The view under tv_submit must be an AppCompatTextView or a subclass, or bind fails with
   * ClassCastException when assigning it.
   */
  @NonNull
  public final AppCompatTextView tvSubmit;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private; bind is the only caller, and only after all seventeen lookups succeed.
   */
  private ActivityChoosePersonByDeptBinding(@NonNull LinearLayout rootView,
      @NonNull SuperButton btnClear, @NonNull SuperButton btnSearch, @NonNull CheckBox cbDd,
      @NonNull CheckBox cbDwcy, @NonNull CheckBox cbTxs, @NonNull CheckBox cbXfz,
      @NonNull CheckBox cbZdjg, @NonNull CheckBox cbZzz, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull LinearLayout llAllSelect,
      @NonNull RadiusLinearLayout rrlSearch2, @NonNull RecyclerView rvList,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvSelect,
      @NonNull AppCompatTextView tvSubmit, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.btnClear = btnClear;
    this.btnSearch = btnSearch;
    this.cbDd = cbDd;
    this.cbDwcy = cbDwcy;
    this.cbTxs = cbTxs;
    this.cbXfz = cbXfz;
    this.cbZdjg = cbZdjg;
    this.cbZzz = cbZzz;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.llAllSelect = llAllSelect;
    this.rrlSearch2 = rrlSearch2;
    this.rvList = rvList;
    this.titleToolbar = titleToolbar;
    this.tvSelect = tvSelect;
    this.tvSubmit = tvSubmit;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChoosePersonByDeptBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: no container layout params, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoosePersonByDeptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new root itself rather than parent, which is the
    // view bind needs; parent, if given, only supplies layout params.
    View root = inflater.inflate(R.layout.activity_choose_person_by_dept, parent, false);
    // With attachToParent true, a null parent fails at addView, so callers passing true must
    // supply one.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChoosePersonByDeptBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id set, for the error below.
    int id;
    // Order follows the fields. If only rv_list is absent, the first twelve lookups succeed, id is
    // R.id.rv_list at the break, and title_toolbar, tv_select, tv_submit and tvTitle are skipped.
    missingId: {
      id = R.id.btn_clear;
      SuperButton btnClear = rootView.findViewById(id);
      if (btnClear == null) {
        break missingId;
      }

      id = R.id.btn_search;
      SuperButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.cb_dd;
      CheckBox cbDd = rootView.findViewById(id);
      if (cbDd == null) {
        break missingId;
      }

      id = R.id.cb_dwcy;
      CheckBox cbDwcy = rootView.findViewById(id);
      if (cbDwcy == null) {
        break missingId;
      }

      id = R.id.cb_txs;
      CheckBox cbTxs = rootView.findViewById(id);
      if (cbTxs == null) {
        break missingId;
      }

      id = R.id.cb_xfz;
      CheckBox cbXfz = rootView.findViewById(id);
      if (cbXfz == null) {
        break missingId;
      }

      id = R.id.cb_zdjg;
      CheckBox cbZdjg = rootView.findViewById(id);
      if (cbZdjg == null) {
        break missingId;
      }

      id = R.id.cb_zzz;
      CheckBox cbZzz = rootView.findViewById(id);
      if (cbZzz == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.ll_all_select;
      LinearLayout llAllSelect = rootView.findViewById(id);
      if (llAllSelect == null) {
        break missingId;
      }

      id = R.id.rrl_search2;
      RadiusLinearLayout rrlSearch2 = rootView.findViewById(id);
      if (rrlSearch2 == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tv_select;
      TextView tvSelect = rootView.findViewById(id);
      if (tvSelect == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      AppCompatTextView tvSubmit = rootView.findViewById(id);
      if (tvSubmit == null) {
        break missingId;
      }

      // This id is named tvTitle, unlike the snake_case ids above, so the layout must declare it
      // under that exact name.
      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, after all seventeen views are found. A root that is not a
      // LinearLayout therefore shows up as ClassCastException only when every id is present.
      return new ActivityChoosePersonByDeptBinding((LinearLayout) rootView, btnClear, btnSearch,
          cbDd, cbDwcy, cbTxs, cbXfz, cbZdjg, cbZzz, etSearch, ivClear, llAllSelect, rrlSearch2,
          rvList, titleToolbar, tvSelect, tvSubmit, tvTitle);
    }
    // getResourceName gives the package:type/name form of the id; in the example above, that is
    // the entry for rv_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
