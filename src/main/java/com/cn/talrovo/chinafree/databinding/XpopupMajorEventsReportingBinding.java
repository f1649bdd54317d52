/*
 * Holds typed references to the views of the _xpopup_major_events_reporting layout, so callers
 * read fields instead of repeating lookups. Both inflate overloads end in bind. bind looks up each
 * required child by id, in field order, and only then calls the private constructor, so an
 * instance exists only when all nineteen child views were found. After creation the public final
 * fields never change, and getRoot returns the same RelativeLayout that bind received.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code _xpopup_major_events_reporting.xml}.
 */
public final class XpopupMajorEventsReportingBinding implements ViewBinding {
  /**
   * Top-level view of the layout, kept private and exposed through getRoot; it is the object bind
   * received, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatEditText etBz;

  @NonNull
  public final EditText etCphm;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivSelectVideo;

  /**
   * Typed as a plain View, so any widget carrying the iv_view id satisfies the lookup regardless
   * of its class.
   */
  @NonNull
  public final View ivView;

  @NonNull
  public final RelativeLayout layoutAudio;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SuperTextView stvCphm;

  @NonNull
  public final SuperTextView stvFj;

  @NonNull
  public final SuperTextView stvZqd;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final TextView tvCyy;

  @NonNull
  public final AppCompatTextView tvImg;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself only stores references.
   */
  private XpopupMajorEventsReportingBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatEditText etBz, @NonNull EditText etCphm,
      @NonNull AppCompatImageView ivAudio, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivSelectVideo,
      @NonNull View ivView, @NonNull RelativeLayout layoutAudio,
      @NonNull RelativeLayout layoutImage, @NonNull RadiusTextView rtvSure,
      @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImg, @NonNull SuperTextView stvCphm,
      @NonNull SuperTextView stvFj, @NonNull SuperTextView stvZqd,
      @NonNull AppCompatTextView tvAudio, @NonNull TextView tvCyy,
      @NonNull AppCompatTextView tvImg, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etBz = etBz;
    this.etCphm = etCphm;
    this.ivAudio = ivAudio;
    this.ivClose = ivClose;
    this.ivImg = ivImg;
    this.ivSelectVideo = ivSelectVideo;
    this.ivView = ivView;
    this.layoutAudio = layoutAudio;
    this.layoutImage = layoutImage;
    this.rtvSure = rtvSure;
    this.rvAudio = rvAudio;
    this.rvImg = rvImg;
    this.stvCphm = stvCphm;
    this.stvFj = stvFj;
    this.stvZqd = stvZqd;
    this.tvAudio = tvAudio;
    this.tvCyy = tvCyy;
    this.tvImg = tvImg;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the root with its narrow RelativeLayout type, which Java allows as a covariant return
   * of the ViewBinding method.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout_ attributes on the root get no parent to resolve against;
   * the caller must place the root in a hierarchy itself, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static XpopupMajorEventsReportingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used directly to add the
   * root.
   */
  @NonNull
  public static XpopupMajorEventsReportingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when attachToParent is true, because attaching would
    // make it return parent rather than the new root, and bind needs the layout's own root; parent
    // is still passed so the root's layout params are built for it.
    View root = inflater.inflate(R.layout._xpopup_major_events_reporting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree whose root is a RelativeLayout holding the nineteen ids
   * below; findViewById searches the root and its descendants, and the method either returns a new
   * binding or throws, never null.
   */
  @NonNull
  public static XpopupMajorEventsReportingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the same order as the fields, and the first null result skips every
    // lookup after it.
    missingId: {
      id = R.id.et_bz;
      AppCompatEditText etBz = rootView.findViewById(id);
      if (etBz == null) {
        break missingId;
      }

      // Example: if et_bz is found but et_cphm is absent, id now holds R.id.et_cphm, the break
      // below fires, and the exception names et_cphm even when later views are missing too.
      id = R.id.et_cphm;
      EditText etCphm = rootView.findViewById(id);
      if (etCphm == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      AppCompatImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivImg;
      AppCompatImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.ivSelectVideo;
      AppCompatImageView ivSelectVideo = rootView.findViewById(id);
      if (ivSelectVideo == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.layoutAudio;
      RelativeLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      id = R.id.rvAudio;
      RecyclerView rvAudio = rootView.findViewById(id);
      if (rvAudio == null) {
        break missingId;
      }

      id = R.id.rvImg;
      RecyclerView rvImg = rootView.findViewById(id);
      if (rvImg == null) {
        break missingId;
      }

      id = R.id.stv_cphm;
      SuperTextView stvCphm = rootView.findViewById(id);
      if (stvCphm == null) {
        break missingId;
      }

      id = R.id.stv_fj;
      SuperTextView stvFj = rootView.findViewById(id);
      if (stvFj == null) {
        break missingId;
      }

      id = R.id.stv_zqd;
      SuperTextView stvZqd = rootView.findViewById(id);
      if (stvZqd == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      AppCompatTextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tv_cyy;
      TextView tvCyy = rootView.findViewById(id);
      if (tvCyy == null) {
        break missingId;
      }

      id = R.id.tvImg;
      AppCompatTextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeeded; if rootView is not a RelativeLayout, the
      // cast throws ClassCastException here.
      return new XpopupMajorEventsReportingBinding((RelativeLayout) rootView, etBz, etCphm, ivAudio,
          ivClose, ivImg, ivSelectVideo, ivView, layoutAudio, layoutImage, rtvSure, rvAudio, rvImg,
          stvCphm, stvFj, stvZqd, tvAudio, tvCyy, tvImg, tvTitle);
    }
    // Turns the numeric id into its full resource name, in package:type/entry form, so the message
    // shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException, which keeps the @NonNull contract of the
    // fields, since no binding with a null field is ever built.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
