/*
 * Binds the _xpopup_landscape_plotting_map_zbsy_layout layout, whose root is a FrameLayout, to
 * typed fields. The fields are one RadiusEditText, one RecyclerView, two SuperTextViews and a
 * RadiusTextView named submit. inflate builds the tree and calls bind, which either returns a
 * fully filled instance or throws. Nothing can be rebound after construction, because every field
 * is final.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingMapZbsyLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperTextView stvLayer;

  @NonNull
  public final SuperTextView stvRadius;

  @NonNull
  public final RadiusTextView submit;

  private XpopupLandscapePlottingMapZbsyLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RadiusEditText retSearch,
      @NonNull RecyclerView rvList, @NonNull SuperTextView stvLayer, @NonNull SuperTextView stvRadius,
      @NonNull RadiusTextView submit) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.retSearch = retSearch;
    this.rvList = rvList;
    this.stvLayer = stvLayer;
    this.stvRadius = stvRadius;
    this.submit = submit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingMapZbsyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Single-argument form: the view is inflated with no parent and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingMapZbsyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done by hand below. This requires
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_map_zbsy_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingMapZbsyLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast happens first, so a root of any other type throws ClassCastException before a
      // single id is searched.
      FrameLayout flContent = (FrameLayout) rootView;

      // Lookups run in the order ret_search, rv_list, stv_layer, stv_radius, submit, and the first
      // absent view stops the block so later ones are never searched. Four ids come from one
      // library's R class and submit from another module's R class, so the views must carry those
      // exact id values.
      id = com.galsafen.imlibrary.R.id.ret_search;
      RadiusEditText retSearch = rootView.findViewById(com.galsafen.imlibrary.R.id.ret_search);
      if (retSearch == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(com.galsafen.imlibrary.R.id.rv_list);
      if (rvList == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.stv_layer;
      SuperTextView stvLayer = rootView.findViewById(com.galsafen.imlibrary.R.id.stv_layer);
      if (stvLayer == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.stv_radius;
      SuperTextView stvRadius = rootView.findViewById(com.galsafen.imlibrary.R.id.stv_radius);
      if (stvRadius == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.submit;
      RadiusTextView submit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.submit);
      if (submit == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold.
      return new XpopupLandscapePlottingMapZbsyLayoutBinding((FrameLayout) rootView, flContent,
          retSearch, rvList, stvLayer, stvRadius, submit);
    }
    // getResourceName throws Resources.NotFoundException if id is not a known resource; otherwise
    // the name feeds the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
