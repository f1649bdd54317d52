/*
 * Maps the activity_free_document layout onto typed references: an edit field, three super text
 * views, a submit button and a toolbar under a LinearLayout root. Both inflate methods produce the
 * root view and pass it to bind. bind looks up each child by ID in a fixed order and builds the
 * binding only when all six are found; otherwise it throws with the resource name of the first
 * absent ID. The fields are final and set once by the private constructor, so an instance stays
 * tied to the one view tree it was bound from.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.allen.library.SuperButton;
import com.allen.library.SuperTextView;
import com.aries.ui.view.radius.RadiusEditText;
import com.cn.talrovo.chinafree.R;

public final class ActivityFreeDocumentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadiusEditText etContent;

  @NonNull
  public final SuperTextView stvLocation;

  @NonNull
  public final SuperTextView stvPerson;

  @NonNull
  public final SuperButton stvSubmit;

  @NonNull
  public final SuperTextView stvType;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityFreeDocumentBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusEditText etContent, @NonNull SuperTextView stvLocation,
      @NonNull SuperTextView stvPerson, @NonNull SuperButton stvSubmit,
      @NonNull SuperTextView stvType, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.etContent = etContent;
    this.stvLocation = stvLocation;
    this.stvPerson = stvPerson;
    this.stvSubmit = stvSubmit;
    this.stvType = stvType;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent layout params and the
    // caller must place getRoot() in a window or container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false, so parent only supplies layout params and attaching happens
    // separately below; with attachToParent true and parent null, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_free_document, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeDocumentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // id is overwritten before every lookup, so an early exit leaves it holding the failing ID; if
    // et_content and stv_location resolve but stv_person does not, the message names stv_person.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.et_content;
      RadiusEditText etContent = rootView.findViewById(id);
      if (etContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_location;
      SuperTextView stvLocation = rootView.findViewById(id);
      if (stvLocation == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_person;
      SuperTextView stvPerson = rootView.findViewById(id);
      if (stvPerson == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_submit;
      SuperButton stvSubmit = rootView.findViewById(id);
      if (stvSubmit == null) {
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

      return new ActivityFreeDocumentBinding((LinearLayout) rootView, etContent, stvLocation,
          stvPerson, stvSubmit, stvType, titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
