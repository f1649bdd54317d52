/*
 * Binds the _xpopup_agreement layout, rooted in a RadiusRelativeLayout, to eight typed child
 * fields including a WebView and two RadiusTextViews. inflate creates the tree without attaching
 * it unless asked. bind then looks the views up by id in a fixed order, and either returns a
 * holder with all of them or throws naming the first absent id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupAgreementBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusTextView rtvNegative;

  @NonNull
  public final RadiusTextView rtvPositive;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final WebView webView;

  private XpopupAgreementBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull View ivView, @NonNull LinearLayout llContent,
      @NonNull RadiusTextView rtvNegative, @NonNull RadiusTextView rtvPositive,
      @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull WebView webView) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.llContent = llContent;
    this.rtvNegative = rtvNegative;
    this.rtvPositive = rtvPositive;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
    this.webView = webView;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the returned view is the layout root that bind expects. A true
    // attachToParent with a null parent fails at the addView below.
    View root = inflater.inflate(R.layout._xpopup_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupAgreementBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      // Plain View with no cast, so any widget type carrying iv_view is accepted.
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = (LinearLayout) rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtv_negative;
      RadiusTextView rtvNegative = (RadiusTextView) rootView.findViewById(id);
      if (rtvNegative == null) {
        break missingId;
      }

      id = R.id.rtv_positive;
      RadiusTextView rtvPositive = (RadiusTextView) rootView.findViewById(id);
      if (rtvPositive == null) {
        break missingId;
      }

      id = R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.webView;
      // The WebView is only located here, and nothing in this class loads content into it.
      WebView webView = (WebView) rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root cast needs a RadiusRelativeLayout at the top of the layout, otherwise it throws
      // ClassCastException here.
      return new XpopupAgreementBinding((RadiusRelativeLayout) rootView, ivClose, ivView, llContent,
          rtvNegative, rtvPositive, tvContent, tvTitle, webView);
    }
    // For example, a tree that has every earlier id but lacks rtv_positive produces a message
    // ending in the package-qualified name of id/rtv_positive.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
