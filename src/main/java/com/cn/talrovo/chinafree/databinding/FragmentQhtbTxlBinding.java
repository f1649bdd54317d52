/*
 * Holds the seven child views of the fragment_qhtb_txl layout behind final fields, among them two
 * RecyclerViews, two TextViews and a toolbar. Callers either inflate the layout through inflate,
 * which passes the new tree to bind, or call bind directly on a view already built from it. bind
 * checks all seven ids before the private constructor runs, so no field is ever null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentQhtbTxlBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusTextView rtvQhtb;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitleAlert;

  private FragmentQhtbTxlBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMenu,
      @NonNull RadiusTextView rtvQhtb, @NonNull RecyclerView rvPeople, @NonNull RecyclerView rvUnit,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvIndicator, @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rtvQhtb = rtvQhtb;
    this.rvPeople = rvPeople;
    this.rvUnit = rvUnit;
    this.titleToolbar = titleToolbar;
    this.tvIndicator = tvIndicator;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQhtbTxlBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the root is built detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQhtbTxlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root itself rather than parent, which is
    // the view bind expects.
    View root = inflater.inflate(R.layout.fragment_qhtb_txl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQhtbTxlBinding bind(@NonNull View rootView) {
    // id holds the view last looked up, reported if it is missing.
    int id;
    // The seven lookups run in order, each setting id first. For example, if ivMenu, rtvQhtb and
    // rvPeople are found but rvUnit is null, the break leaves id at rvUnit and the exception names
    // it, while the toolbar, tvIndicator and tvTitleAlert are never looked up.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.iv_menu);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_qhtb;
      RadiusTextView rtvQhtb = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_qhtb);
      if (rtvQhtb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvPeople;
      RecyclerView rvPeople = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rvPeople);
      if (rvPeople == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvUnit;
      RecyclerView rvUnit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rvUnit);
      if (rvUnit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(com.galsafen.imlibrary.R.id.title_toolbar);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tvIndicator);
      if (tvIndicator == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.tv_title_alert);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise ClassCastException is thrown
      // even though every lookup succeeded.
      return new FragmentQhtbTxlBinding((LinearLayout) rootView, ivMenu, rtvQhtb, rvPeople, rvUnit,
          titleToolbar, tvIndicator, tvTitleAlert);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
