/*
 * Binds the activity_associated_zddw layout, which pairs a search input (edit field, delete icon,
 * search label, submit button) with a swipe-refreshable list under a toolbar. A caller inflates
 * the layout or passes an existing root to bind. bind then resolves all eleven required children
 * in field order, failing on the first absent one. The resulting instance only holds the
 * references, and every field is final and non-null.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityAssociatedZddwBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ibDel;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RelativeLayout layoutInput;

  /**
   * Typed as a plain View, so the binding offers no subtype-specific methods for it.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RadiusTextView rtvSubmit;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout srfLayout;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvTitle;

  /**
   * Parameter order must match the argument order used in bind, because several parameters share a
   * type and a swap would not be caught at compile time.
   */
  private ActivityAssociatedZddwBinding(@NonNull LinearLayout rootView, @NonNull EditText etKey,
      @NonNull ImageView ibDel, @NonNull ImageView ivAdd, @NonNull RelativeLayout layoutInput,
      @NonNull View line, @NonNull RadiusTextView rtvSubmit, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout srfLayout, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvSearch, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.ibDel = ibDel;
    this.ivAdd = ivAdd;
    this.layoutInput = layoutInput;
    this.line = line;
    this.rtvSubmit = rtvSubmit;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.titleToolbar = titleToolbar;
    this.tvSearch = tvSearch;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the inflated root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAssociatedZddwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params during inflation; if attachToParent is true, parent
    // must be non-null, because addView is called on it next.
    View root = inflater.inflate(R.layout.activity_associated_zddw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAssociatedZddwBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block exits with id holding the ID of the first view not found. For example, if
    // rtv_submit is absent, the checks stop there and the later views such as rvList are never
    // looked up.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ib_del;
      ImageView ibDel = rootView.findViewById(id);
      if (ibDel == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      // This ID comes from the app's own R class, while its neighbours come from other modules' R
      // classes. The lookup and the check work the same way.
      id = R.id.layout_input;
      RelativeLayout layoutInput = rootView.findViewById(id);
      if (layoutInput == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_submit;
      RadiusTextView rtvSubmit = rootView.findViewById(id);
      if (rtvSubmit == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.srf_layout;
      SwipeRefreshLayout srfLayout = rootView.findViewById(id);
      if (srfLayout == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // The last required lookup; if it succeeds, every reference is non-null and construction can
      // go ahead.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The top element must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityAssociatedZddwBinding((LinearLayout) rootView, etKey, ibDel, ivAdd,
          layoutInput, line, rtvSubmit, rvList, srfLayout, titleToolbar, tvSearch, tvTitle);
    }
    // The exception message carries the resource name from getResourceName, so it identifies which
    // required view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
