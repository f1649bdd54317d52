/*
 * Binds the activity_free_read layout to typed references for three super text views and a toolbar
 * under a LinearLayout root. The inflate methods create the root and delegate to bind, which
 * resolves the four children by ID in order and throws on the first one it cannot find. A returned
 * binding therefore always holds non-null references to views inside that single tree.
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

public final class ActivityFreeReadBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SuperTextView stvContent;

  @NonNull
  public final SuperTextView stvRecorder;

  @NonNull
  public final SuperTextView stvTitle;

  @NonNull
  public final Toolbar titleToolbar;

  private ActivityFreeReadBinding(@NonNull LinearLayout rootView,
      @NonNull SuperTextView stvContent, @NonNull SuperTextView stvRecorder,
      @NonNull SuperTextView stvTitle, @NonNull Toolbar titleToolbar) {
    this.rootView = rootView;
    this.stvContent = stvContent;
    this.stvRecorder = stvRecorder;
    this.stvTitle = stvTitle;
    this.titleToolbar = titleToolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFreeReadBinding inflate(@NonNull LayoutInflater inflater) {
    // Neither supplies a parent nor attaches, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFreeReadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_free_read, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFreeReadBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // findViewById searches rootView and all its descendants, so a matching ID anywhere in the
    // tree satisfies a lookup; the order here decides which missing view is reported when several
    // are absent.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_content;
      SuperTextView stvContent = rootView.findViewById(id);
      if (stvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stv_recorder;
      SuperTextView stvRecorder = rootView.findViewById(id);
      if (stvRecorder == null) {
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

      // rootView is cast to LinearLayout only after all lookups pass, so a wrong root type
      // surfaces as ClassCastException instead of the missing-view error.
      return new ActivityFreeReadBinding((LinearLayout) rootView, stvContent, stvRecorder, stvTitle,
          titleToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
