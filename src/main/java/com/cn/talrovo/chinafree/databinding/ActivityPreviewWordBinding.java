/*
 * Binds the activity_preview_word layout: a LinearLayout root with a toolbar and title, a
 * RadiusRelativeLayout and a WebView. inflate passes the new tree to bind. bind casts the root,
 * then finds four children in order and throws with the first missing id. The cast root is stored
 * both privately for getRoot() and in the public rootView field.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityPreviewWordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  /**
   * Same object as rootView_, because bind assigns the cast root to both.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RadiusRelativeLayout rrlCall;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webContain;

  private ActivityPreviewWordBinding(@NonNull LinearLayout rootView_, @NonNull LinearLayout rootView,
      @NonNull RadiusRelativeLayout rrlCall, @NonNull Toolbar titleToolbar,
      @NonNull TextView tvTitle, @NonNull WebView webContain) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.rrlCall = rrlCall;
    this.titleToolbar = titleToolbar;
    this.tvTitle = tvTitle;
    this.webContain = webContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPreviewWordBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment; the caller is responsible for placing getRoot() in the view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewWordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root. attachToParent true then adds
    // it, and fails with NullPointerException if parent is null.
    View root = inflater.inflate(R.layout.activity_preview_word, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewWordBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // The cast runs before any child lookup, so a root that is not a LinearLayout throws
      // ClassCastException even when all the children exist.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // rrl_call and web_contain come from the yyjc R class, and title_toolbar and tv_title from a
      // library R class; the views need exactly these ids.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rrl_call;
      RadiusRelativeLayout rrlCall = rootView.findViewById(id);
      if (rrlCall == null) {
        break missingId;
      }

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

      id = com.cn.talrovo.chinafree.yyjc.R.id.web_contain;
      WebView webContain = rootView.findViewById(id);
      if (webContain == null) {
        break missingId;
      }

      return new ActivityPreviewWordBinding((LinearLayout) rootView, rootView_, rrlCall,
          titleToolbar, tvTitle, webContain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
