/*
 * Wraps the pop_sjcj_poi_picker_layout layout in typed fields for a search tip row, a progress
 * bar, a rounded container, a RecyclerView and a tip text. inflate creates the tree and always
 * ends in bind, which finds each child by id and hands the results to the private constructor. The
 * root must be a RelativeLayout; it is returned by getRoot() and also stored as rlPopRoot. The
 * object only keeps view references, set once.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class PopSjcjPoiPickerLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final ProgressBar pbSearchTipPoi;

  /**
   * Same instance as rootView; bind casts the root and passes it twice.
   */
  @NonNull
  public final RelativeLayout rlPopRoot;

  @NonNull
  public final RadiusLinearLayout rllSearchPoi;

  @NonNull
  public final RecyclerView rvSearchPoi;

  @NonNull
  public final TextView tvSearchTipPoi;

  private PopSjcjPoiPickerLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llSearchTip, @NonNull ProgressBar pbSearchTipPoi,
      @NonNull RelativeLayout rlPopRoot, @NonNull RadiusLinearLayout rllSearchPoi,
      @NonNull RecyclerView rvSearchPoi, @NonNull TextView tvSearchTipPoi) {
    this.rootView = rootView;
    this.llSearchTip = llSearchTip;
    this.pbSearchTipPoi = pbSearchTipPoi;
    this.rlPopRoot = rlPopRoot;
    this.rllSearchPoi = rllSearchPoi;
    this.rvSearchPoi = rvSearchPoi;
    this.tvSearchTipPoi = tvSearchTipPoi;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSjcjPoiPickerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSjcjPoiPickerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so that inflate returns the inflated root and not the
    // parent.
    View root = inflater.inflate(R.layout.pop_sjcj_poi_picker_layout, parent, false);
    // A true attachToParent needs a non-null parent, since addView is invoked on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSjcjPoiPickerLayoutBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one aborts with its id.
    int id;
    missingId: {
      // Order of checks: ll_search_tip, then pb_search_tip_poi, then the root cast, then
      // rll_search_poi, rv_search_poi and tv_search_tip_poi; the first failure decides which error
      // is thrown.
      id = R.id.ll_search_tip;
      LinearLayout llSearchTip = rootView.findViewById(id);
      if (llSearchTip == null) {
        break missingId;
      }

      id = R.id.pb_search_tip_poi;
      ProgressBar pbSearchTipPoi = rootView.findViewById(id);
      if (pbSearchTipPoi == null) {
        break missingId;
      }

      // This cast runs only after the first two lookups succeed. If it fails, it throws
      // ClassCastException, so a root of the wrong type with ll_search_tip missing still reports
      // the missing id.
      RelativeLayout rlPopRoot = (RelativeLayout) rootView;

      id = R.id.rll_search_poi;
      RadiusLinearLayout rllSearchPoi = rootView.findViewById(id);
      if (rllSearchPoi == null) {
        break missingId;
      }

      id = R.id.rv_search_poi;
      RecyclerView rvSearchPoi = rootView.findViewById(id);
      if (rvSearchPoi == null) {
        break missingId;
      }

      id = R.id.tv_search_tip_poi;
      TextView tvSearchTipPoi = rootView.findViewById(id);
      if (tvSearchTipPoi == null) {
        break missingId;
      }

      return new PopSjcjPoiPickerLayoutBinding((RelativeLayout) rootView, llSearchTip, pbSearchTipPoi,
          rlPopRoot, rllSearchPoi, rvSearchPoi, tvSearchTipPoi);
    }
    // id holds the last id assigned before the break, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
