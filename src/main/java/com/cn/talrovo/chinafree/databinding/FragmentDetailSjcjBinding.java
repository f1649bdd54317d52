/*
 * Binds the fragment_detail_sjcj layout, rooted in a RelativeLayout, into typed view references,
 * including a nested binding over an included section. inflate inflates the layout and delegates
 * to bind. bind walks the ids in field order, builds the nested binding from the view it finds,
 * and passes everything to the private constructor. rootView and rlRoot end up pointing at the
 * same root object. A missing view stops the walk and raises a NullPointerException naming that
 * id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class FragmentDetailSjcjBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FrameLayout flDetailContentData;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llBlanck;

  @NonNull
  public final LinearLayout llDetailContent;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RadiusLinearLayout rllMyLocation;

  @NonNull
  public final RadiusTextView rtvKy;

  @NonNull
  public final RadiusTextView rtvShzt;

  /**
   * Typed as a plain View, so callers get only View methods on it without a cast.
   */
  @NonNull
  public final View standardBlank;

  /**
   * Not a view but a binding over the sub-tree found under submit_sjcj_detail; its children are
   * reached through this object.
   */
  @NonNull
  public final LayoutSjcjDetailSubmitBinding submitSjcjDetail;

  @NonNull
  public final TagFlowLayout tflDwlx;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDataHistory;

  @NonNull
  public final RadiusTextView tvLayerName;

  @NonNull
  public final TextView tvName;

  /**
   * Private so that instances come only from bind, after every lookup has succeeded.
   */
  private FragmentDetailSjcjBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout flDetailContentData, @NonNull ImageView ivClose,
      @NonNull LinearLayout llBlanck, @NonNull LinearLayout llDetailContent,
      @NonNull RelativeLayout rlRoot, @NonNull RadiusLinearLayout rllMyLocation,
      @NonNull RadiusTextView rtvKy, @NonNull RadiusTextView rtvShzt,
      @NonNull View standardBlank, @NonNull LayoutSjcjDetailSubmitBinding submitSjcjDetail,
      @NonNull TagFlowLayout tflDwlx, @NonNull TextView tvContent, @NonNull TextView tvDataHistory,
      @NonNull RadiusTextView tvLayerName, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.flDetailContentData = flDetailContentData;
    this.ivClose = ivClose;
    this.llBlanck = llBlanck;
    this.llDetailContent = llDetailContent;
    this.rlRoot = rlRoot;
    this.rllMyLocation = rllMyLocation;
    this.rtvKy = rtvKy;
    this.rtvShzt = rtvShzt;
    this.standardBlank = standardBlank;
    this.submitSjcjDetail = submitSjcjDetail;
    this.tflDwlx = tflDwlx;
    this.tvContent = tvContent;
    this.tvDataHistory = tvDataHistory;
    this.tvLayerName = tvLayerName;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDetailSjcjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching and then adds the root by hand, so parent still supplies layout
   * params; true for attachToParent needs a non-null parent, since addView is called on it.
   */
  @NonNull
  public static FragmentDetailSjcjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_detail_sjcj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Precondition: rootView must be a RelativeLayout, since it is cast twice below, and must
   * contain every id looked up here.
   */
  @NonNull
  public static FragmentDetailSjcjBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Labelled block: a failed lookup breaks out with id still set to the failing value, so the
    // exception after the block names the first absent view and later lookups never run.
    missingId: {
      id = R.id.fl_detail_content_data;
      FrameLayout flDetailContentData = rootView.findViewById(id);
      if (flDetailContentData == null) {
        break missingId;
      }

      // The id constant comes from another module's R class; matching is by int value only, so the
      // layout must carry a view with this value.
      id = com.galsafen.imlibrary.R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_blanck;
      LinearLayout llBlanck = rootView.findViewById(id);
      if (llBlanck == null) {
        break missingId;
      }

      id = R.id.ll_detail_content;
      LinearLayout llDetailContent = rootView.findViewById(id);
      if (llDetailContent == null) {
        break missingId;
      }

      // No lookup here: the root itself serves as rlRoot, so this cast, like the one in the
      // return, throws ClassCastException if the layout root is not a RelativeLayout.
      RelativeLayout rlRoot = (RelativeLayout) rootView;

      id = R.id.rll_my_location;
      RadiusLinearLayout rllMyLocation = rootView.findViewById(id);
      if (rllMyLocation == null) {
        break missingId;
      }

      id = R.id.rtv_ky;
      RadiusTextView rtvKy = rootView.findViewById(id);
      if (rtvKy == null) {
        break missingId;
      }

      id = R.id.rtv_shzt;
      RadiusTextView rtvShzt = rootView.findViewById(id);
      if (rtvShzt == null) {
        break missingId;
      }

      id = R.id.standard_blank;
      View standardBlank = rootView.findViewById(id);
      if (standardBlank == null) {
        break missingId;
      }

      id = R.id.submit_sjcj_detail;
      // Found as a plain View because it is only needed as the root handed to the nested binding.
      View submitSjcjDetail = rootView.findViewById(id);
      if (submitSjcjDetail == null) {
        break missingId;
      }
      // Built before the remaining lookups; if a later view is missing, this nested binding is
      // dropped along with everything else.
      LayoutSjcjDetailSubmitBinding binding_submitSjcjDetail = LayoutSjcjDetailSubmitBinding.bind(submitSjcjDetail);

      id = R.id.tfl_dwlx;
      TagFlowLayout tflDwlx = rootView.findViewById(id);
      if (tflDwlx == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_data_history;
      TextView tvDataHistory = rootView.findViewById(id);
      if (tvDataHistory == null) {
        break missingId;
      }

      id = R.id.tv_layer_name;
      RadiusTextView tvLayerName = rootView.findViewById(id);
      if (tvLayerName == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new FragmentDetailSjcjBinding((RelativeLayout) rootView, flDetailContentData, ivClose,
          llBlanck, llDetailContent, rlRoot, rllMyLocation, rtvKy, rtvShzt, standardBlank,
          binding_submitSjcjDetail, tflDwlx, tvContent, tvDataHistory, tvLayerName, tvName);
    }
    // Reached only through a break; getResourceName renders the int id in package:type/name form
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
