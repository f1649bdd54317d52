/*
 * Binds the water basic-information layout, a scrolling page of SuperTextView rows plus an image
 * container. inflate creates the tree from the layout resource and hands it to bind. bind looks up
 * all ten children by id in declaration order, stops at the first absent one, and throws a
 * NullPointerException naming it. Otherwise it casts the root to NestedScrollView and builds the
 * holder, whose fields never change after construction.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWaterJbxxBinding implements ViewBinding {
  /**
   * Scrolling root of the page; bind requires the inflated root to be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Container for images; it is only referenced here, and nothing is added to it in this class.
   */
  @NonNull
  public final LinearLayout llImg;

  @NonNull
  public final SuperTextView stShgd;

  @NonNull
  public final SuperTextView stvAddress;

  @NonNull
  public final SuperTextView stvEnabled;

  @NonNull
  public final SuperTextView stvGetType;

  @NonNull
  public final SuperTextView stvGj;

  @NonNull
  public final SuperTextView stvLl;

  @NonNull
  public final SuperTextView stvName;

  @NonNull
  public final SuperTextView stvSourceType;

  @NonNull
  public final SuperTextView stvSy;

  private FragmentWaterJbxxBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout llImg, @NonNull SuperTextView stShgd,
      @NonNull SuperTextView stvAddress, @NonNull SuperTextView stvEnabled,
      @NonNull SuperTextView stvGetType, @NonNull SuperTextView stvGj,
      @NonNull SuperTextView stvLl, @NonNull SuperTextView stvName,
      @NonNull SuperTextView stvSourceType, @NonNull SuperTextView stvSy) {
    this.rootView = rootView;
    this.llImg = llImg;
    this.stShgd = stShgd;
    this.stvAddress = stvAddress;
    this.stvEnabled = stvEnabled;
    this.stvGetType = stvGetType;
    this.stvGj = stvGj;
    this.stvLl = stvLl;
    this.stvName = stvName;
    this.stvSourceType = stvSourceType;
    this.stvSy = stvSy;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWaterJbxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWaterJbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here; addView attaches afterwards when
    // asked, so parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_water_jbxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWaterJbxxBinding bind(@NonNull View rootView) {
    int id;
    // Ten lookups share one id variable; any null breaks out with that variable still naming the
    // view that was absent.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_img;
      LinearLayout llImg = rootView.findViewById(id);
      if (llImg == null) {
        break missingId;
      }

      // The resource ids mix snake_case and camelCase names, and each lookup must use the exact id
      // declared in the layout.
      id = com.cn.talrovo.chinafree.yyjc.R.id.st_shgd;
      SuperTextView stShgd = rootView.findViewById(id);
      if (stShgd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvAddress;
      SuperTextView stvAddress = rootView.findViewById(id);
      if (stvAddress == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvEnabled;
      SuperTextView stvEnabled = rootView.findViewById(id);
      if (stvEnabled == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvGetType;
      SuperTextView stvGetType = rootView.findViewById(id);
      if (stvGetType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_gj;
      SuperTextView stvGj = rootView.findViewById(id);
      if (stvGj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_ll;
      SuperTextView stvLl = rootView.findViewById(id);
      if (stvLl == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvName;
      SuperTextView stvName = rootView.findViewById(id);
      if (stvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSourceType;
      SuperTextView stvSourceType = rootView.findViewById(id);
      if (stvSourceType == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_sy;
      SuperTextView stvSy = rootView.findViewById(id);
      if (stvSy == null) {
        break missingId;
      }

      // Argument order matches the constructor's parameters, and the order of the lookups above
      // decides which missing view is reported first.
      return new FragmentWaterJbxxBinding((NestedScrollView) rootView, llImg, stShgd, stvAddress,
          stvEnabled, stvGetType, stvGj, stvLl, stvName, stvSourceType, stvSy);
    }
    // Example: if stvGetType is absent, four lookups pass, the fifth breaks out, and the message
    // ends with that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
