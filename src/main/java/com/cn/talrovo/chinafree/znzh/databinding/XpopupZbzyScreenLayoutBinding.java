/*
 * Gives typed access to the views of one inflated layout whose root is a LinearLayout: a close
 * icon, two radius edit texts, a recycler list, a submit button and two super text views. Every
 * instance comes from bind, which is called directly on an existing view or reached through an
 * inflate overload. The private constructor only stores the references. bind fails fast when any
 * of the seven child ids is absent, so holders of a binding can use every field without null
 * checks.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.znzh.R;

public final class XpopupZbzyScreenLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RadiusEditText retSearch;

  @NonNull
  public final RadiusEditText retTc;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SuperButton sbtnSubmit;

  @NonNull
  public final SuperTextView stvLayer;

  @NonNull
  public final SuperTextView stvRadius;

  private XpopupZbzyScreenLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull RadiusEditText retSearch, @NonNull RadiusEditText retTc,
      @NonNull RecyclerView rvList, @NonNull SuperButton sbtnSubmit, @NonNull SuperTextView stvLayer,
      @NonNull SuperTextView stvRadius) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.retSearch = retSearch;
    this.retTc = retTc;
    this.rvList = rvList;
    this.sbtnSubmit = sbtnSubmit;
    this.stvLayer = stvLayer;
    this.stvRadius = stvRadius;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupZbzyScreenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupZbzyScreenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so the parent's layout params still apply and the layout
    // root itself is returned rather than the parent; it is attached by hand just below.
    View root = inflater.inflate(R.layout._xpopup_zbzy_screen_layout, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupZbzyScreenLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so breaking out of this block leaves id on the first
    // view not found, and no later lookups run.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ret_search;
      RadiusEditText retSearch = (RadiusEditText) rootView.findViewById(id);
      if (retSearch == null) {
        break missingId;
      }

      id = R.id.ret_tc;
      RadiusEditText retTc = (RadiusEditText) rootView.findViewById(id);
      if (retTc == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = (RecyclerView) rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.sbtn_submit;
      SuperButton sbtnSubmit = (SuperButton) rootView.findViewById(id);
      if (sbtnSubmit == null) {
        break missingId;
      }

      id = R.id.stv_layer;
      SuperTextView stvLayer = (SuperTextView) rootView.findViewById(id);
      if (stvLayer == null) {
        break missingId;
      }

      id = R.id.stv_radius;
      SuperTextView stvRadius = (SuperTextView) rootView.findViewById(id);
      if (stvRadius == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so binding a view of another type throws
      // ClassCastException.
      return new XpopupZbzyScreenLayoutBinding((LinearLayout) rootView, ivClose, retSearch, retTc,
          rvList, sbtnSubmit, stvLayer, stvRadius);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
