/*
 * Binds the activity_document_details layout: four SuperTextView rows and a Toolbar under a
 * LinearLayout root. Callers can use either inflate overload, both of which funnel into bind, or
 * call bind directly on an existing view tree. bind resolves each view by ID and throws a
 * NullPointerException naming the first one absent, so every public field is non-null once an
 * instance exists.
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

import com.allen.library.SuperTextView;
import com.cn.talrovo.chinafree.R;

public final class ActivityDocumentDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvContent;

  @NonNull
  public final SuperTextView stvReceiver;

  @NonNull
  public final SuperTextView stvSender;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final Toolbar titleToolbar;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   */
  private ActivityDocumentDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvContent, @NonNull SuperTextView stvReceiver,
      @NonNull SuperTextView stvSender, @NonNull SuperTextView stvTitle,
      @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvReceiver = stvReceiver;
    this.stvSender = stvSender;
    this.stvTitle = stvTitle;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDocumentDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false; when attachToParent is true the view is added afterwards,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_document_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDocumentDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run stv_content, stv_receiver, stv_sender, stv_title, then title_toolbar. If both
    // stv_sender and title_toolbar were missing, only stv_sender would be reported, because the
    // first break ends the search.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_content;
      // findViewById searches rootView and its descendants; the result is cast to SuperTextView on
      // assignment, so a view of another class under this ID throws ClassCastException.
      SuperTextView stvContent = rootView.findViewById(id);
      if (stvContent == null) {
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

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_title;
      SuperTextView stvTitle = rootView.findViewById(id);
      if (stvTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      return new ActivityDocumentDetailsBinding((LinearLayout) rootView, stvContent, stvReceiver,
          stvSender, stvTitle, titleToolbar);
    }
    // Reached only through a break, with id naming the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
