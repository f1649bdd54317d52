/*
 * Binds the item_timeline_layout view tree to typed fields so callers reach its fourteen child
 * views without repeated lookups. Callers either call inflate, which builds the tree and hands its
 * root to bind, or call bind on a tree they already hold. bind resolves each required child by id
 * in a fixed order. The first child it cannot find stops construction with an exception naming
 * that id, so a returned binding holds every view.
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

public final class ItemTimelineLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivImg;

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
   * Private and called only from bind after every lookup has succeeded, which is why all fields
   * can be marked non-null.
   */
  private ItemTimelineLayoutBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivImg,
      @NonNull ImageView ivVideo, @NonNull RelativeLayout layoutAudio,
      @NonNull LinearLayout layoutFile, @NonNull RelativeLayout layoutImage,
      @NonNull RelativeLayout layoutVideo, @NonNull LinearLayout llTitle, @NonNull View space,
      @NonNull TextView tvAudio, @NonNull TextView tvDate, @NonNull TextView tvImg,
      @NonNull TextView tvInfo, @NonNull TextView tvTitle, @NonNull TextView tvVideo) {
    this.rootView = rootView;
    this.ivImg = ivImg;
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
  public static ItemTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, no layout parameters are created for the root from its layout
    // attributes, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so bind always receives the layout's own root rather
    // than the parent. The parent only supplies layout parameters, and attaching is done by hand
    // below.
    View root = inflater.inflate(R.layout.item_timeline_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineLayoutBinding bind(@NonNull View rootView) {
    // id is written before every lookup so that, when a lookup fails and control leaves the
    // labeled block, it still holds the id that was not found.
    int id;
    missingId: {
      // Several ids here come from the R classes of other packages, so the views in this layout
      // must carry those exact integer ids for the lookups to succeed.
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

      id = R.id.ll_title;
      LinearLayout llTitle = rootView.findViewById(id);
      if (llTitle == null) {
        break missingId;
      }

      id = R.id.space;
      // space is typed only as View, so any view class with this id satisfies the lookup.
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

      // Casting the root to RelativeLayout throws ClassCastException if bind is given a tree whose
      // root is another type, even when every child was found.
      return new ItemTimelineLayoutBinding((RelativeLayout) rootView, ivImg, ivVideo, layoutAudio,
          layoutFile, layoutImage, layoutVideo, llTitle, space, tvAudio, tvDate, tvImg, tvInfo,
          tvTitle, tvVideo);
    }
    // Reached only through a break. For example, if ivImg was found but iv_video was not, id still
    // holds the iv_video value and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
