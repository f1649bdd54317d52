/*
 * Holds typed references to the views of the activity_sentiment_detial layout so callers reach
 * them without repeated lookups. Either inflate method builds the view tree and passes it to bind,
 * and bind can also be called on a tree that is already inflated. bind looks up the ten required
 * views in a fixed order. It returns an instance only when all ten are found and otherwise throws,
 * naming the first id it could not find.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ActivitySentimentDetialBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvQx;

  @NonNull
  public final TextView tvSource;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleDw;

  @NonNull
  public final WebView webContain;

  private ActivitySentimentDetialBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull NestedScrollView scrollView,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvContent, @NonNull TextView tvQx,
      @NonNull TextView tvSource, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull TextView tvTitleDw, @NonNull WebView webContain) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.titleToolbar = titleToolbar;
    this.tvContent = tvContent;
    this.tvQx = tvQx;
    this.tvSource = tvSource;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.tvTitleDw = tvTitleDw;
    this.webContain = webContain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the view that was passed to bind, not the rootView field that bind found by id.
    return rootView_;
  }

  @NonNull
  public static ActivitySentimentDetialBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root gets no layout params derived from a parent and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySentimentDetialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here, so the inflater can build layout params from parent while
    // attaching is left to the addView below. That step dereferences parent, so parent may be null
    // only when attachToParent is false.
    View root = inflater.inflate(R.layout.activity_sentiment_detial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySentimentDetialBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A full pass returns from inside this labeled block, so the code after it runs only after a
    // break, with id still holding the failing lookup. Because lookups run in this order, if tvQx
    // and tvTime are both absent, the error names tvQx.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.root_view;
      LinearLayout rootView_ = rootView.findViewById(id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvContent;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvQx;
      TextView tvQx = rootView.findViewById(id);
      if (tvQx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSource;
      TextView tvSource = rootView.findViewById(id);
      if (tvSource == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tvTitle;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_dw;
      TextView tvTitleDw = rootView.findViewById(id);
      if (tvTitleDw == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.web_contain;
      WebView webContain = rootView.findViewById(id);
      if (webContain == null) {
        break missingId;
      }

      // The root is cast to LinearLayout rather than looked up, so a tree with a different root
      // type throws ClassCastException even when every lookup succeeded.
      return new ActivitySentimentDetialBinding((LinearLayout) rootView, rootView_, scrollView,
          titleToolbar, tvContent, tvQx, tvSource, tvTime, tvTitle, tvTitleDw, webContain);
    }
    // Turns the numeric id into its package:type/entry resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
