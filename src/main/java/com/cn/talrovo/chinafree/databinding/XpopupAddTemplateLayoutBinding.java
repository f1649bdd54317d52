/*
 * Binds the _xpopup_add_template_layout layout, a LinearLayout root with eleven child views. These
 * mix text inputs, image views, a checked text view, and a tag flow layout and an audio record
 * button from other libraries. The inflate overloads create the tree and pass its root to bind.
 * bind resolves each id in a fixed order and builds the holder only when all are present, so
 * callers can use every field without null checks.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Instances come only from bind, through the private constructor, and the fields hold the same
 * view objects that sit in the tree.
 */
public final class XpopupAddTemplateLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordButton audioRecord;

  @NonNull
  public final CheckedTextView ctvChat;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final ImageView ivAudio;

  @NonNull
  public final ImageView ivImg;

  @NonNull
  public final ImageView ivVideo;

  @NonNull
  public final LinearLayout layoutFile;

  @NonNull
  public final SuperButton popupStvSubmit;

  @NonNull
  public final TextView popupTvTitle;

  @NonNull
  public final TagFlowLayout tagLayout;

  private XpopupAddTemplateLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton audioRecord, @NonNull CheckedTextView ctvChat,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull ImageView ivAudio,
      @NonNull ImageView ivImg, @NonNull ImageView ivVideo, @NonNull LinearLayout layoutFile,
      @NonNull SuperButton popupStvSubmit, @NonNull TextView popupTvTitle,
      @NonNull TagFlowLayout tagLayout) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.ctvChat = ctvChat;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivAudio = ivAudio;
    this.ivImg = ivImg;
    this.ivVideo = ivVideo;
    this.layoutFile = layoutFile;
    this.popupStvSubmit = popupStvSubmit;
    this.popupTvTitle = popupTvTitle;
    this.tagLayout = tagLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the root's layout_ attributes resolve against it, while
    // the return value stays the root, not parent. When attachToParent is true, parent must be
    // non-null for the addView that follows.
    View root = inflater.inflate(R.layout._xpopup_add_template_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAddTemplateLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audioRecord;
      AudioRecordButton audioRecord = (AudioRecordButton) rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      // The id keeps its mixed case, ctv_Chat, so the layout's id must match it exactly.
      id = R.id.ctv_Chat;
      CheckedTextView ctvChat = (CheckedTextView) rootView.findViewById(id);
      if (ctvChat == null) {
        break missingId;
      }

      id = R.id.et_content;
      EditText etContent = (EditText) rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = (EditText) rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.iv_audio;
      ImageView ivAudio = (ImageView) rootView.findViewById(id);
      if (ivAudio == null) {
        break missingId;
      }

      id = R.id.iv_img;
      ImageView ivImg = (ImageView) rootView.findViewById(id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.iv_video;
      ImageView ivVideo = (ImageView) rootView.findViewById(id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.layoutFile;
      LinearLayout layoutFile = (LinearLayout) rootView.findViewById(id);
      if (layoutFile == null) {
        break missingId;
      }

      id = R.id.popup_stv_submit;
      SuperButton popupStvSubmit = (SuperButton) rootView.findViewById(id);
      if (popupStvSubmit == null) {
        break missingId;
      }

      id = R.id.popup_tv_title;
      TextView popupTvTitle = (TextView) rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      // Looked up last, so when several views are missing this one is reported only if all earlier
      // lookups succeeded.
      id = R.id.tag_layout;
      TagFlowLayout tagLayout = (TagFlowLayout) rootView.findViewById(id);
      if (tagLayout == null) {
        break missingId;
      }

      // Every lookup above found its view. The root cast still throws ClassCastException if the
      // top element is not a LinearLayout.
      return new XpopupAddTemplateLayoutBinding((LinearLayout) rootView, audioRecord, ctvChat,
          etContent, etTitle, ivAudio, ivImg, ivVideo, layoutFile, popupStvSubmit, popupTvTitle,
          tagLayout);
    }
    // getResourceName turns the int held in id into a name made of the package followed by :id/
    // and the entry, such as tag_layout. The exception therefore names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
