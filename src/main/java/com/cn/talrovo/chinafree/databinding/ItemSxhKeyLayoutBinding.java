/*
 * Holds the fifteen child views of the item_sxh_key_layout layout under a RelativeLayout root:
 * image, title and video icons, audio, file, image and video containers, a title row, a spacer and
 * six text views. inflate builds the view tree and passes it to bind. bind finds every child by ID
 * in one fixed sequence and throws for the first one missing. No child field aliases the root,
 * which is reachable only through getRoot.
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

import com.cn.talrovo.chinafree.R;

public final class ItemSxhKeyLayoutBinding implements ViewBinding {
  /**
   * Only getRoot exposes this; there is no public field for the root here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final RelativeLayout layoutAudio;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final RelativeLayout layoutImage;

  @NonNull
  public final RelativeLayout layoutVideo;

  @NonNull
  public final LinearLayout llTitle;

  /**
   * Declared as plain View, so whatever class the layout uses under this ID is accepted.
   */
  @NonNull
  public final View space;

  @NonNull
  public final TextView tvAudio;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvImg;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVideo;

  /**
   * Arguments follow the order of the lookups in bind; swapping two of the same type, such as the
   * RelativeLayout containers, would still compile but wire views to the wrong fields.
   */
  private ItemSxhKeyLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivTitle, @NonNull ImageView ivVideo, @NonNull RelativeLayout layoutAudio,
      @NonNull LinearLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutVideo, @NonNull LinearLayout llTitle, @NonNull View space,
      @NonNull TextView tvAudio, @NonNull TextView tvDate, @NonNull TextView tvImg,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.ivTitle = ivTitle;
    this.ivVideo = ivVideo;
    this.layoutAudio = layoutAudio;
    this.layoutFile = layoutFile;
    this.layoutImage = layoutImage;
    this.layoutVideo = layoutVideo;
    this.llTitle = llTitle;
    this.space = space;
    this.tvAudio = tvAudio;
    this.tvDate = tvDate;
    this.tvImg = tvImg;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVideo = tvVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSxhKeyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout params for the RelativeLayout root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSxhKeyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflated root is returned; addView attaches it afterwards when
    // asked.
    View root = inflater.inflate(R.layout.item_sxh_key_layout, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSxhKeyLayoutBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // Fifteen lookups run in this order and the first miss ends the block: a missing iv_img is
      // reported alone, even if tv_video is missing too.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_img;
      ImageView ivImg = rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      // iv_img, iv_video, tv_date and tv_info use the yyjc package's IDs and tv_title uses
      // imlibrary's; the rest use the app's.
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_video;
      ImageView ivVideo = rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      // The typed assignment inserts a cast, so a view of another class under layout_audio throws
      // ClassCastException here rather than the missing-view error.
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

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.space;
      View space = rootView.findViewById(id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tv_audio;
      TextView tvAudio = rootView.findViewById(id);
      if (tvAudio == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_img;
      TextView tvImg = rootView.findViewById(id);
      if (tvImg == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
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

      // The root is cast to RelativeLayout only after all fifteen lookups succeed, so a wrong root
      // type shows up last.
      return new ItemSxhKeyLayoutBinding((RelativeLayout) rootView, ivImg, ivTitle, ivVideo,
          layoutAudio, layoutFile, layoutImage, layoutVideo, llTitle, space, tvAudio, tvDate, tvImg,
          tvInfo, tvTitle, tvVideo);
    }
    // The message holds the resource name of the first ID whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
