/*
 * Binds the activity_message layout, which holds a submit button, subject and content text fields,
 * four SuperTextView rows for location, receiver, sender and type, and a toolbar, all under a
 * LinearLayout root. inflate builds the root view, attaching it to the parent only on request, and
 * passes it to bind. bind looks the eight children up in a fixed order and constructs the binding
 * only when each one is present. The first child that is absent ends the lookups and raises an
 * exception that names its resource.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperButton btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etSubject;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvReceiver;

  @NonNull
  public final SuperTextView stvSender;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityMessageBinding(@NonNull LinearLayout rootView, @NonNull SuperButton btnSubmit,
      @NonNull EditText etContent, @NonNull EditText etSubject, @NonNull SuperTextView stvLocation,
      @NonNull SuperTextView stvReceiver, @NonNull SuperTextView stvSender,
      @NonNull SuperTextView stvType, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.etSubject = etSubject;
    this.stvLocation = stvLocation;
    this.stvReceiver = stvReceiver;
    this.stvSender = stvSender;
    this.stvType = stvType;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is left false so that root stays the layout's root view rather than the parent. The
    // optional attach follows, and it requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      // The lookup order here fixes which id is reported when several children are missing. With
      // btn_submit and et_content both absent, only btn_submit is named, because the first break
      // skips every later lookup.
      id = com.cn.talrovo.chinafree.yyjc.R.id.btn_submit;
      SuperButton btnSubmit = rootView.findViewById(id);
      if (btnSubmit == null) {
        break missingId;
      }

      // The content and subject fields are both EditText and are found only by id. Swapping their
      // ids in the layout would bind each field to the other box without any error here.
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_content;
      EditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_subject;
      EditText etSubject = rootView.findViewById(id);
      if (etSubject == null) {
        break missingId;
      }

      // Each SuperTextView lookup is typed by the local variable. A view with this id that is of a
      // different class would fail at assignment with a ClassCastException, not take the
      // missing-view path.
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_receiver;
      SuperTextView stvReceiver = rootView.findViewById(id);
      if (stvReceiver == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_sender;
      SuperTextView stvSender = rootView.findViewById(id);
      if (stvSender == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_type;
      SuperTextView stvType = rootView.findViewById(id);
      if (stvType == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      // Every child reference is non-null at this point, which is what lets the fields carry
      // @NonNull. The root cast assumes the layout's top element is a LinearLayout.
      return new ActivityMessageBinding((LinearLayout) rootView, btnSubmit, etContent, etSubject,
          stvLocation, stvReceiver, stvSender, stvType, titleToolbar);
    }
    // id still holds the value set just before the failing lookup. getResourceName converts it
    // into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
