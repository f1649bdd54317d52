/*
 * Binds the home layout, giving final references to the profile icon, two rounded entry rows and
 * the list. Callers inflate through either overload or pass an existing tree to bind. Both paths
 * end in bind, which looks up the four views in order and throws an exception naming the first id
 * it cannot find. The root must be a LinearLayout because bind casts it.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMe;

  /**
   * This RadiusLinearLayout is the com.aries.ui type, not the library_core one used by the
   * history-case binding, so the layout's rows must be that class or the cast in bind throws
   * ClassCastException.
   */
  @NonNull
  public final RadiusLinearLayout rllJcj;

  @NonNull
  public final RadiusLinearLayout rllZnzh;

  @NonNull
  public final RecyclerView rvList;

  private ActivityHomeBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivMe,
      @NonNull RadiusLinearLayout rllJcj, @NonNull RadiusLinearLayout rllZnzh,
      @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.ivMe = ivMe;
    this.rllJcj = rllJcj;
    this.rllZnzh = rllZnzh;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so layout params on the layout's root element are not
    // applied and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // These ids come from com.cn.talrovo.chinafree.yyjc.R and com.galsafen.imlibrary.R, so the layout
      // ids must match those resources.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_me;
      ImageView ivMe = (ImageView) rootView.findViewById(id);
      if (ivMe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_jcj;
      RadiusLinearLayout rllJcj = (RadiusLinearLayout) rootView.findViewById(id);
      if (rllJcj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rll_znzh;
      RadiusLinearLayout rllZnzh = (RadiusLinearLayout) rootView.findViewById(id);
      if (rllZnzh == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, ivMe, rllJcj, rllZnzh, rvList);
    }
    // Example: with iv_me and rll_jcj present but rll_znzh absent, the break leaves id at
    // rll_znzh, rv_list is never searched, and the message names rll_znzh.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
