/*
 * Binds the fragment_jq_list layout to typed fields: an EditText, three ImageViews, two radius
 * layouts, two Spinners, a RecyclerView, a SwipeRefreshLayout and four TextViews under a
 * LinearLayout root. inflate builds the layout and hands the root to bind, which looks up all
 * fourteen ids in a fixed order and either returns a binding with every field set or throws naming
 * the first missing id.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class FragmentJqListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivClear;

  @NonNull
  public final ImageView ivJqlx;

  @NonNull
  public final ImageView ivMore;

  /**
   * A com.aries RadiusRelativeLayout despite its rll prefix; the field type follows the view
   * class, not the name.
   */
  @NonNull
  public final RadiusRelativeLayout rllSearchTips;

  /**
   * Likewise a RadiusLinearLayout under an rrl name.
   */
  @NonNull
  public final RadiusLinearLayout rrlSearch;

  /**
   * Declared as a plain TextView, so only TextView API is available through it without a cast.
   */
  @NonNull
  public final TextView rtvSearchTips;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final Spinner spinnerDj;

  @NonNull
  public final Spinner spinnerSort;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTjCount;

  @NonNull
  public final TextView tvTjTime;

  @NonNull
  public final TextView tvTjUnit;

  private FragmentJqListBinding(@NonNull LinearLayout rootView, @NonNull EditText etSearch,
      @NonNull ImageView ivClear, @NonNull ImageView ivJqlx, @NonNull ImageView ivMore,
      @NonNull RadiusRelativeLayout rllSearchTips, @NonNull RadiusLinearLayout rrlSearch,
      @NonNull TextView rtvSearchTips, @NonNull RecyclerView rvList, @NonNull Spinner spinnerDj,
      @NonNull Spinner spinnerSort, @NonNull SwipeRefreshLayout swipeLayout,
      @NonNull TextView tvTjCount, @NonNull TextView tvTjTime, @NonNull TextView tvTjUnit) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivClear = ivClear;
    this.ivJqlx = ivJqlx;
    this.ivMore = ivMore;
    this.rllSearchTips = rllSearchTips;
    this.rrlSearch = rrlSearch;
    this.rtvSearchTips = rtvSearchTips;
    this.rvList = rvList;
    this.spinnerDj = spinnerDj;
    this.spinnerSort = spinnerSort;
    this.swipeLayout = swipeLayout;
    this.tvTjCount = tvTjCount;
    this.tvTjTime = tvTjTime;
    this.tvTjUnit = tvTjUnit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentJqListBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no parent-derived layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets parent supply layout params only; addView below
    // attaches when asked and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentJqListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is assigned before every lookup so that, after a break, it still holds the id that
    // failed; lookups run from et_search to tv_tj_unit, and only the first missing one is
    // reported.
    missingId: {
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

      id = R.id.iv_jqlx;
      ImageView ivJqlx = rootView.findViewById(id);
      if (ivJqlx == null) {
        break missingId;
      }

      id = R.id.iv_more;
      ImageView ivMore = rootView.findViewById(id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.rll_search_tips;
      RadiusRelativeLayout rllSearchTips = rootView.findViewById(id);
      if (rllSearchTips == null) {
        break missingId;
      }

      id = R.id.rrl_search;
      RadiusLinearLayout rrlSearch = rootView.findViewById(id);
      if (rrlSearch == null) {
        break missingId;
      }

      id = R.id.rtv_search_tips;
      TextView rtvSearchTips = rootView.findViewById(id);
      if (rtvSearchTips == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.spinner_dj;
      // The result is cast to Spinner on assignment, so a view of another class under this id
      // throws ClassCastException instead of reaching the null check.
      Spinner spinnerDj = rootView.findViewById(id);
      if (spinnerDj == null) {
        break missingId;
      }

      id = R.id.spinner_sort;
      Spinner spinnerSort = rootView.findViewById(id);
      if (spinnerSort == null) {
        break missingId;
      }

      id = R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(id);
      if (swipeLayout == null) {
        break missingId;
      }

      id = R.id.tv_tj_count;
      TextView tvTjCount = rootView.findViewById(id);
      if (tvTjCount == null) {
        break missingId;
      }

      id = R.id.tv_tj_time;
      TextView tvTjTime = rootView.findViewById(id);
      if (tvTjTime == null) {
        break missingId;
      }

      id = R.id.tv_tj_unit;
      TextView tvTjUnit = rootView.findViewById(id);
      if (tvTjUnit == null) {
        break missingId;
      }

      // All fourteen lookups succeeded; the root is cast rather than looked up, so a
      // non-LinearLayout root throws ClassCastException.
      return new FragmentJqListBinding((LinearLayout) rootView, etSearch, ivClear, ivJqlx, ivMore,
          rllSearchTips, rrlSearch, rtvSearchTips, rvList, spinnerDj, spinnerSort, swipeLayout,
          tvTjCount, tvTjTime, tvTjUnit);
    }
    // Only reached via a break; getResourceName turns the numeric id into package:id/name, e.g. a
    // missing iv_more gives a message ending :id/iv_more.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
