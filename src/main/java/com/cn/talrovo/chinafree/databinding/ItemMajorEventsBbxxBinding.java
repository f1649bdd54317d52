/*
 * Binds item_major_events_bbxx: a RadiusLinearLayout root holding twelve required views, namely
 * three RelativeLayouts, one LinearLayout, two ImageViews and six TextViews. inflate builds the
 * tree and calls bind, which looks up all twelve in a fixed order. bind calls the private
 * constructor only when every lookup succeeds, so all public fields are non-null. The first
 * missing view stops the search and is named in a thrown NullPointerException.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemMajorEventsBbxxBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  /**
   * Bound as RelativeLayout, so the view at layout_audio must be a RelativeLayout or subclass.
   * Because findViewById's return type is generic, a mismatch fails with ClassCastException at the
   * assignment in bind.
   */
  @NonNull
  public final RelativeLayout layoutAudio;

  /**
   * Unlike the three other layout fields this one is a LinearLayout, matching its lookup type in
   * bind.
   */
  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Parameter order matches the order in which bind passes its locals. Several parameters share a
   * type, so swapping two TextViews or two RelativeLayouts would still compile but bind the wrong
   * views.
   */
  private ItemMajorEventsBbxxBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivImg, @NonNull ImageView ivVideo, @NonNull RelativeLayout layoutAudio,
      @NonNull LinearLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutVideo, @NonNull TextView tvAudio, @NonNull TextView tvContent,
      @NonNull TextView tvImg, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.layoutAudio = layoutAudio;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutVideo = layoutVideo;
    this.tvAudio = tvAudio;
    this.tvContent = tvContent;
    this.tvImg = tvImg;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorEventsBbxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMajorEventsBbxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_major_events_bbxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorEventsBbxxBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first missing view.
    int id;
    missingId: {
      // Lookups run in field order, each setting id first. For example, if every view up to
      // tv_content exists but tv_img does not, the ninth check breaks out, tv_time, tv_title and
      // tv_video are not searched, and the message names tv_img.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layout_audio;
      RelativeLayout layoutAudio = rootView.findViewById(id);
      if (layoutAudio == null) {
        break missingId;
      }

      id = R.id.layout_file;
      LinearLayout layoutFile = rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.layout_image;
      RelativeLayout layoutImage = rootView.findViewById(id);
      if (layoutImage == null) {
        break missingId;
      }

      id = R.id.layout_video;
      RelativeLayout layoutVideo = rootView.findViewById(id);
      if (layoutVideo == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      // The IDs come from three R classes, this module's and two others', yet all are searched
      // within the same inflated root.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_video;
      TextView tvVideo = rootView.findViewById(id);
      if (tvVideo == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the root to be a
      // RadiusLinearLayout.
      return new ItemMajorEventsBbxxBinding((RadiusLinearLayout) rootView, ivImg, ivVideo,
          layoutAudio, layoutFile, layoutImage, layoutVideo, tvAudio, tvContent, tvImg, tvTime,
          tvTitle, tvVideo);
    }
    // Reached by any of the twelve breaks; id holds the value set just before the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
