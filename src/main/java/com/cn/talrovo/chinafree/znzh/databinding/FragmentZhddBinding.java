/*
 * Gathers the five views of the fragment_zhdd layout under a LinearLayout root: an ImageView, a
 * RadiusLinearLayout, a RecyclerView, a SwipeRefreshLayout and a TextView. The inflate overloads
 * inflate the layout and funnel into bind. bind resolves the ids one after another and throws for
 * the first view it cannot find. It builds the holder only when all five are present.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class FragmentZhddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final RadiusLinearLayout rrlSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvSearch;

  private FragmentZhddBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClear,
      @NonNull RadiusLinearLayout rrlSearch, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.ivClear = ivClear;
    this.rrlSearch = rrlSearch;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Exposes the root as a LinearLayout instead of a plain View.
    return rootView;
  }

  @NonNull
  public static FragmentZhddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a container leaves the root detached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentZhddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate the root's layout params. Attaching is done by addView
    // below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_zhdd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentZhddBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the shared error below, reporting its id.
    int id;
    missingId: {
      // The lookup order is iv_clear, rrl_search, rv_list, swipeLayout, tv_search. Each lookup
      // rewrites id first, so the error names the earliest missing view in that order.
      id = R.id.iv_clear;
      ImageView ivClear = rootView.findViewById(id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. A root that is not a LinearLayout makes the
      // cast throw ClassCastException.
      return new FragmentZhddBinding((LinearLayout) rootView, ivClear, rrlSearch, rvList,
          swipeLayout, tvSearch);
    }
    // Resolves the failing id to its full resource name. For example, if only swipeLayout is
    // missing, id still holds R.id.swipeLayout, and the message ends with id/swipeLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
