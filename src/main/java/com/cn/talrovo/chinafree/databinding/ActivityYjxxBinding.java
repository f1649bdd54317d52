/*
 * Binds a layout with a LinearLayout root to six child views: four TextViews under this app's ids,
 * plus a Toolbar and a TextView whose ids come from the com.galsafen.imlibrary package. inflate
 * builds the tree and calls bind, which looks the views up one by one. bind builds the holder only
 * if all six are found; otherwise it throws a NullPointerException carrying the missing view's
 * resource name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityYjxxBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView fbsj;

  @NonNull
  public final TextView ly;

  /**
   * Same object as rootView; it is not looked up by id but taken from the cast root.
   */
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView title;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  private ActivityYjxxBinding(@NonNull LinearLayout rootView, @NonNull TextView content,
      @NonNull TextView fbsj, @NonNull TextView ly, @NonNull LinearLayout root,
      @NonNull TextView title, @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.fbsj = fbsj;
    this.ly = ly;
    this.root = root;
    this.title = title;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityYjxxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYjxxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_yjxx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYjxxBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in a fixed order, and the first null result leaves id at that view's id and
      // skips the rest. So if fbsj and title were both absent, only fbsj would be reported.
      id = R.id.content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      id = R.id.fbsj;
      TextView fbsj = rootView.findViewById(id);
      if (fbsj == null) {
        break missingId;
      }

      id = R.id.ly;
      TextView ly = rootView.findViewById(id);
      if (ly == null) {
        break missingId;
      }

      LinearLayout root = (LinearLayout) rootView;

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // These two ids are taken from the com.galsafen.imlibrary package, so the layout must
      // contain views carrying those exact ids.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityYjxxBinding((LinearLayout) rootView, content, fbsj, ly, root, title,
          titleToolbar, tvTitle);
    }
    // getResourceName yields a full name of the form package:id/entry for the message, and it is
    // resolved only after a failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
