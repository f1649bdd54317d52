/*
 * Binds the small _xpopup_audio_record layout, a LinearLayout holding an audio record button and a
 * title text view. inflate builds the tree, and bind checks both ids before returning the holder,
 * throwing with the missing id's name otherwise.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.galsafen.imlibrary.function.audiorecoder.widget.AudioRecordButton;

public final class XpopupAudioRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AudioRecordButton audioRecord;

  @NonNull
  public final TextView popupTvTitle;

  private XpopupAudioRecordBinding(@NonNull LinearLayout rootView,
      @NonNull AudioRecordButton audioRecord, @NonNull TextView popupTvTitle) {
    this.rootView = rootView;
    this.audioRecord = audioRecord;
    this.popupTvTitle = popupTvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAudioRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returns the layout's own root because attach is false. Adding it to parent afterwards
    // requires a non-null parent.
    View root = inflater.inflate(R.layout._xpopup_audio_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAudioRecordBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.audioRecord;
      AudioRecordButton audioRecord = (AudioRecordButton) rootView.findViewById(id);
      if (audioRecord == null) {
        break missingId;
      }

      id = R.id.popup_tv_title;
      TextView popupTvTitle = (TextView) rootView.findViewById(id);
      if (popupTvTitle == null) {
        break missingId;
      }

      // Only reached once both lookups found views. A root that is not a LinearLayout fails this
      // cast.
      return new XpopupAudioRecordBinding((LinearLayout) rootView, audioRecord, popupTvTitle);
    }
    // If audioRecord is absent, id still holds R.id.audioRecord and popup_tv_title is never looked
    // up, so the message names audioRecord.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
