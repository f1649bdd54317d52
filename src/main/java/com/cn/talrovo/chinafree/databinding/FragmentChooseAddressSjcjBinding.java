/*
 * Binds the fragment_choose_address_sjcj layout, whose root is a LinearLayout, into one object
 * holding typed references to its views. Callers either call inflate, which inflates the layout
 * and then runs bind, or call bind on a view tree they already have. bind looks up each of
 * thirteen children by id in field order and passes them all to the private constructor, so every
 * public field is set once, before the object exists. If any lookup fails, no binding is built and
 * a NullPointerException names the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

public final class FragmentChooseAddressSjcjBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot, which is what callers add to
   * a parent or hand to the system.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ImageView ivSearchClear;

  @NonNull
  public final ImageView ivSearchPoiClose;

  @NonNull
  public final LinearLayout llSearchTip;

  @NonNull
  public final ProgressBar pbSearchTipPoi;

  @NonNull
  public final RelativeLayout rlAddressChoose;

  @NonNull
  public final RadiusLinearLayout rllMyLocation;

  @NonNull
  public final RadiusLinearLayout rllSearch;

  @NonNull
  public final LinearLayout rllSearchPoi;

  @NonNull
  public final RecyclerView rvSearchPoi;

  @NonNull
  public final TextView tvSearchPoiTitle;

  @NonNull
  public final TextView tvSearchTipPoi;

  /**
   * Private so that instances come only from bind, which has already null-checked every view; the
   * constructor itself checks nothing.
   */
  private FragmentChooseAddressSjcjBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etSearch, @NonNull ImageView ivSearch, @NonNull ImageView ivSearchClear,
      @NonNull ImageView ivSearchPoiClose, @NonNull LinearLayout llSearchTip,
      @NonNull ProgressBar pbSearchTipPoi, @NonNull RelativeLayout rlAddressChoose,
      @NonNull RadiusLinearLayout rllMyLocation, @NonNull RadiusLinearLayout rllSearch,
      @NonNull LinearLayout rllSearchPoi, @NonNull RecyclerView rvSearchPoi,
      @NonNull TextView tvSearchPoiTitle, @NonNull TextView tvSearchTipPoi) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.ivSearchClear = ivSearchClear;
    this.ivSearchPoiClose = ivSearchPoiClose;
    this.llSearchTip = llSearchTip;
    this.pbSearchTipPoi = pbSearchTipPoi;
    this.rlAddressChoose = rlAddressChoose;
    this.rllMyLocation = rllMyLocation;
    this.rllSearch = rllSearch;
    this.rllSearchPoi = rllSearchPoi;
    this.rvSearchPoi = rvSearchPoi;
    this.tvSearchPoiTitle = tvSearchPoiTitle;
    this.tvSearchTipPoi = tvSearchTipPoi;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a parent and is not attached anywhere.
   */
  @NonNull
  public static FragmentChooseAddressSjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, and the root is added by hand afterwards, so parent
   * is still used to build layout params while the returned view is the layout's own root rather
   * than parent. Passing true for attachToParent needs a non-null parent, because addView is
   * called on it directly.
   */
  @NonNull
  public static FragmentChooseAddressSjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_choose_address_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a LinearLayout that contains all thirteen ids below; otherwise
   * the final cast throws ClassCastException or the missing-view exception is thrown.
   */
  @NonNull
  public static FragmentChooseAddressSjcjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still holding the value that failed, and
    // only a complete run reaches the return inside. For example, if et_search is found but
    // iv_search is not, id keeps iv_search's value and the remaining lookups are skipped.
    missingId: {
      // This id constant comes from another module's R class; findViewById matches the int only,
      // so the layout must hold a view whose id has this value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_clear;
      ImageView ivSearchClear = rootView.findViewById(id);
      if (ivSearchClear == null) {
        break missingId;
      }

      id = R.id.iv_search_poi_close;
      ImageView ivSearchPoiClose = rootView.findViewById(id);
      if (ivSearchPoiClose == null) {
        break missingId;
      }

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

      id = R.id.rl_address_choose;
      RelativeLayout rlAddressChoose = rootView.findViewById(id);
      if (rlAddressChoose == null) {
        break missingId;
      }

      id = R.id.rll_my_location;
      RadiusLinearLayout rllMyLocation = rootView.findViewById(id);
      if (rllMyLocation == null) {
        break missingId;
      }

      id = R.id.rll_search;
      RadiusLinearLayout rllSearch = rootView.findViewById(id);
      if (rllSearch == null) {
        break missingId;
      }

      id = R.id.rll_search_poi;
      LinearLayout rllSearchPoi = rootView.findViewById(id);
      if (rllSearchPoi == null) {
        break missingId;
      }

      id = R.id.rv_search_poi;
      RecyclerView rvSearchPoi = rootView.findViewById(id);
      if (rvSearchPoi == null) {
        break missingId;
      }

      id = R.id.tv_search_poi_title;
      TextView tvSearchPoiTitle = rootView.findViewById(id);
      if (tvSearchPoiTitle == null) {
        break missingId;
      }

      id = R.id.tv_search_tip_poi;
      TextView tvSearchTipPoi = rootView.findViewById(id);
      if (tvSearchTipPoi == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout, the type getRoot returns.
      return new FragmentChooseAddressSjcjBinding((LinearLayout) rootView, etSearch, ivSearch,
          ivSearchClear, ivSearchPoiClose, llSearchTip, pbSearchTipPoi, rlAddressChoose,
          rllMyLocation, rllSearch, rllSearchPoi, rvSearchPoi, tvSearchPoiTitle, tvSearchTipPoi);
    }
    // Reached only through a break; getResourceName turns the int id into its package:type/name
    // form so the message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
