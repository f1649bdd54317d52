/*
 * Gives typed, final references to the views of the fragment_yyjc_home layout, so callers do not
 * have to look each view up by id. Either inflate overload builds the view tree and passes its top
 * view to bind. bind finds each required child by id, in field order, and then does one of two
 * things: it hands every view to the private constructor, or it throws an exception that names the
 * first id it could not find. The fields are set once and never change, and getRoot returns the
 * top LinearLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class FragmentYyjcHomeBinding implements ViewBinding {
  /**
   * The layout's top view, reachable only through getRoot, which returns it typed as a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deptName;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final LinearLayout llWeather;

  @NonNull
  public final RadiusLinearLayout rllNotice;

  @NonNull
  public final RadiusLinearLayout rllZbxx;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final RadiusLinearLayout search;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvWeather;

  @NonNull
  public final TextView tvZbxx;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these fields is
   * null.
   */
  private FragmentYyjcHomeBinding(@NonNull LinearLayout rootView, @NonNull TextView deptName,
      @NonNull ImageView ivWeather, @NonNull RecyclerView list, @NonNull LinearLayout llWeather,
      @NonNull RadiusLinearLayout rllNotice, @NonNull RadiusLinearLayout rllZbxx,
      @NonNull RecyclerView rvNotice, @NonNull RadiusLinearLayout search,
      @NonNull TextView tvTips, @NonNull TextView tvWeather, @NonNull TextView tvZbxx) {
    this.rootView = rootView;
    this.deptName = deptName;
    this.ivWeather = ivWeather;
    this.list = list;
    this.llWeather = llWeather;
    this.rllNotice = rllNotice;
    this.rllZbxx = rllZbxx;
    this.rvNotice = rvNotice;
    this.search = search;
    this.tvTips = tvTips;
    this.tvWeather = tvWeather;
    this.tvZbxx = tvZbxx;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentYyjcHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentYyjcHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params. Attaching
    // happens below instead, which means bind receives the inflated root rather than the parent
    // that the inflater returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_yyjc_home, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentYyjcHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break out of this block it still holds the id that
    // failed. For example, if dept_name and iv_weather resolve but list does not, control leaves
    // at the list check and the exception names list.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.dept_name;
      // findViewById checks rootView itself and then its descendants, and returns null when no
      // view carries the id.
      TextView deptName = rootView.findViewById(id);
      if (deptName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_weather;
      ImageView ivWeather = rootView.findViewById(id);
      if (ivWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_weather;
      LinearLayout llWeather = rootView.findViewById(id);
      if (llWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_notice;
      RadiusLinearLayout rllNotice = rootView.findViewById(id);
      if (rllNotice == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_zbxx;
      RadiusLinearLayout rllZbxx = rootView.findViewById(id);
      if (rllZbxx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.search;
      RadiusLinearLayout search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_weather;
      TextView tvWeather = rootView.findViewById(id);
      if (tvWeather == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_zbxx;
      TextView tvZbxx = rootView.findViewById(id);
      if (tvZbxx == null) {
        break missingId;
      }

      // The cast requires the layout's top view to be a LinearLayout; any other type throws
      // ClassCastException here instead of the missing-id error.
      return new FragmentYyjcHomeBinding((LinearLayout) rootView, deptName, ivWeather, list,
          llWeather, rllNotice, rllZbxx, rvNotice, search, tvTips, tvWeather, tvZbxx);
    }
    // Reached only through a break. getResourceName turns the int id into a "package:id/entry"
    // name, such as one ending in ":id/tv_tips", for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
