/*
 * Binds the views of the activity_majo_events_feedback layout to final fields so callers can use
 * them directly. The inflate overloads build the tree and pass its root to bind. bind finds each
 * required child by ID in field order and only then calls the private constructor. If any lookup
 * returns null, bind stops and throws a NullPointerException carrying that view's resource name,
 * so no partly filled binding is returned. Unlike the details binding, no public field refers to
 * the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusSwitch;
import com.zhy.view.flowlayout.TagFlowLayout;

public final class ActivityMajoEventsFeedbackBinding implements ViewBinding {
  /**
   * Reachable only through getRoot. bind casts its argument to LinearLayout just when
   * constructing, so a root of another class fails with ClassCastException, but only after all
   * lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatEditText etInput;

  @NonNull
  public final AppCompatImageView ivAudio;

  @NonNull
  public final AppCompatImageView ivImg;

  @NonNull
  public final AppCompatImageView ivSelectVideo;

  @NonNull
  public final RelativeLayout layoutAudio;

  @NonNull
  public final RelativeLayout layoutChat;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutTemplate;

  @NonNull
  public final RecyclerView rvAudio;

  @NonNull
  public final RecyclerView rvImg;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvSzd;

  @NonNull
  public final RadiusSwitch swSend;

  @NonNull
  public final TagFlowLayout tagLayout;

  /**
   * Declared as plain View, so any view class under this ID is accepted.
   */
  @NonNull
  public final View templateLine;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final AppCompatTextView tvAudio;

  @NonNull
  public final AppCompatTextView tvChat;

  @NonNull
  public final AppCompatTextView tvImg;

  @NonNull
  public final AppCompatTextView tvMore;

  @NonNull
  public final AppCompatTextView tvSend;

  @NonNull
  public final AppCompatTextView tvTemplate;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Stores each argument unchanged. It is callable only from bind, so every field is known to be
   * non-null.
   */
  private ActivityMajoEventsFeedbackBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatEditText etInput, @NonNull AppCompatImageView ivAudio,
      @NonNull AppCompatImageView ivImg, @NonNull AppCompatImageView ivSelectVideo,
      @NonNull RelativeLayout layoutAudio, @NonNull RelativeLayout layoutChat,
      @NonNull RelativeLayout layoutImage, @NonNull RelativeLayout layoutTemplate,
      @NonNull RecyclerView rvAudio, @NonNull RecyclerView rvImg,
      @NonNull SuperTextView stvLocation, @NonNull SuperTextView stvSzd,
      @NonNull RadiusSwitch swSend, @NonNull TagFlowLayout tagLayout, @NonNull View templateLine,
      @NonNull Toolbar titleToolbar, @NonNull AppCompatTextView tvAudio,
      @NonNull AppCompatTextView tvChat, @NonNull AppCompatTextView tvImg,
      @NonNull AppCompatTextView tvMore, @NonNull AppCompatTextView tvSend,
      @NonNull AppCompatTextView tvTemplate, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.etInput = etInput;
    this.ivAudio = ivAudio;
    this.ivImg = ivImg;
    this.ivSelectVideo = ivSelectVideo;
    this.layoutAudio = layoutAudio;
    this.layoutChat = layoutChat;
    this.layoutImage = layoutImage;
    this.layoutTemplate = layoutTemplate;
    this.rvAudio = rvAudio;
    this.rvImg = rvImg;
    this.stvLocation = stvLocation;
    this.stvSzd = stvSzd;
    this.swSend = swSend;
    this.tagLayout = tagLayout;
    this.templateLine = templateLine;
    this.titleToolbar = titleToolbar;
    this.tvAudio = tvAudio;
    this.tvChat = tvChat;
    this.tvImg = tvImg;
    this.tvMore = tvMore;
    this.tvSend = tvSend;
    this.tvTemplate = tvTemplate;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for no parent and no attaching; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityMajoEventsFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMajoEventsFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so root is the layout's own top view. parent is
    // used only for the root's layout params, and attaching happens below when requested.
    View root = inflater.inflate(R.layout.activity_majo_events_feedback, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here, before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMajoEventsFeedbackBinding bind(@NonNull View rootView) {
    // Always holds the ID currently being looked up, so the error path after the labelled block
    // can name it.
    int id;
    missingId: {
      // The first miss wins. With etInput and tvTitle both absent, the error names etInput and the
      // later lookups are never attempted.
      id = R.id.etInput;
      AppCompatEditText etInput = rootView.findViewById(id);
      if (etInput == null) {
        break missingId;
      }

      id = R.id.ivAudio;
      AppCompatImageView ivAudio = rootView.findViewById(id);
      if (ivAudio == null) {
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

      id = R.id.layoutAudio;
      RelativeLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layoutChat;
      RelativeLayout layoutChat = rootView.findViewById(id);
      if (layoutChat == null) {
        break missingId;
      }

      id = R.id.layoutImage;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_template;
      RelativeLayout layoutTemplate = rootView.findViewById(id);
      if (layoutTemplate == null) {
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

      id = R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = R.id.stv_szd;
      SuperTextView stvSzd = rootView.findViewById(id);
      if (stvSzd == null) {
        break missingId;
      }

      id = R.id.swSend;
      RadiusSwitch swSend = rootView.findViewById(id);
      if (swSend == null) {
        break missingId;
      }

      id = R.id.tag_layout;
      TagFlowLayout tagLayout = rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Because the local is a plain View, this lookup cannot fail on type and breaks only if the
      // ID is absent.
      id = R.id.templateLine;
      View templateLine = rootView.findViewById(id);
      if (templateLine == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvAudio;
      AppCompatTextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = R.id.tvChat;
      AppCompatTextView tvChat = rootView.findViewById(id);
      if (tvChat == null) {
        break missingId;
      }

      id = R.id.tvImg;
      AppCompatTextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = R.id.tvMore;
      AppCompatTextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tvSend;
      AppCompatTextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      id = R.id.tv_template;
      AppCompatTextView tvTemplate = rootView.findViewById(id);
      if (tvTemplate == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast only here. A root that is not a LinearLayout passes every lookup and then
      // throws ClassCastException.
      return new ActivityMajoEventsFeedbackBinding((LinearLayout) rootView, etInput, ivAudio, ivImg,
          ivSelectVideo, layoutAudio, layoutChat, layoutImage, layoutTemplate, rvAudio, rvImg,
          stvLocation, stvSzd, swSend, tagLayout, templateLine, titleToolbar, tvAudio, tvChat,
          tvImg, tvMore, tvSend, tvTemplate, tvTitle);
    }
    // Reached only by a break. The message uses the resource name in package:type/entry form
    // rather than the raw integer, so the failing view is identifiable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
