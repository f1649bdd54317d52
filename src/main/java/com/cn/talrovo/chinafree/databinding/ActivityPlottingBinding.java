/*
 * Binds the activity_plotting layout: a LinearLayout root holding a toolbar with title text, two
 * FrameLayouts, a RelativeLayout and a history text view. inflate creates the tree and passes it
 * to bind, which looks up the six required children in a fixed order. bind then either builds the
 * binding or throws, naming the first missing id. The toolbar and title ids are taken from a
 * library R class, so the layout must use exactly those ids.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivityPlottingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final FrameLayout flLayout;

  /**
   * The view with id scrollview is bound as a RelativeLayout; a different view class there makes
   * the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final RelativeLayout scrollview;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final AppCompatTextView tvHistory;

  @NonNull
  public final TextView tvTitle;

  private ActivityPlottingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flContent,
      @NonNull FrameLayout flLayout, @NonNull RelativeLayout scrollview,
      @NonNull Toolbar titleToolbar, @NonNull AppCompatTextView tvHistory,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flLayout = flLayout;
    this.scrollview = scrollview;
    this.titleToolbar = titleToolbar;
    this.tvHistory = tvHistory;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlottingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlottingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root. When attachToParent is true
    // it is added to parent afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_plotting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlottingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the constructor and falls through to the throw below, with
    // id still holding the failed lookup.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = rootView.findViewById(id);
      if (flContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.fl_layout;
      FrameLayout flLayout = rootView.findViewById(id);
      if (flLayout == null) {
        break missingId;
      }

      id = R.id.scrollview;
      RelativeLayout scrollview = rootView.findViewById(id);
      if (scrollview == null) {
        break missingId;
      }

      // title_toolbar and tv_title come from a library R class, while the other ids mix the app R
      // class and the yyjc one. A view must carry the exact id its lookup uses.
      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_history;
      AppCompatTextView tvHistory = rootView.findViewById(id);
      if (tvHistory == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ActivityPlottingBinding((LinearLayout) rootView, flContent, flLayout, scrollview,
          titleToolbar, tvHistory, tvTitle);
    }
    // getResourceName turns the int id into a package:type/entry name for the message. If these
    // resources do not know the id, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
