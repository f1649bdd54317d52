/*
 * Binds the activity_notice_detail layout: an included common header, a title and content text, a
 * RadiusLinearLayout and a LinearLayout section, and a WebView, all under a LinearLayout root.
 * inflate produces the root and passes it to bind. bind checks the children in order and throws
 * with the first missing id. The header is not stored as a plain view; it is wrapped in its own
 * LayoutCommonHeaderBinding, so header children are reached through commonHeader.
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
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivityNoticeDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final RadiusLinearLayout typeFwb;

  @NonNull
  public final LinearLayout typeWllj;

  @NonNull
  public final WebView webView;

  private ActivityNoticeDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout root,
      @NonNull TextView tvBt, @NonNull TextView tvContent,
      @NonNull RadiusLinearLayout typeFwb, @NonNull LinearLayout typeWllj,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.root = root;
    this.tvBt = tvBt;
    this.tvContent = tvContent;
    this.typeFwb = typeFwb;
    this.typeWllj = typeWllj;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_notice_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeDetailBinding bind(@NonNull View rootView) {
    // Leaves the block at the first required view that is missing.
    int id;
    missingId: {
      id = R.id.common_header;
      // The included header is found as a plain View, because its children are resolved by the
      // nested binding in the next step rather than here.
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The nested header binding is built before the remaining lookups run. Any failure inside it
      // happens before tv_bt and the later views are checked.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // root is the same object as rootView, cast to LinearLayout. The public root field and
      // getRoot() therefore return one view, and a root of another type fails here, before the
      // other children are looked up.
      LinearLayout root = (LinearLayout) rootView;

      id = R.id.tv_bt;
      TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      // tv_content is taken from a different R class than the other ids in this method, so the
      // layout has to use that exact id value for the lookup to succeed.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.type_fwb;
      RadiusLinearLayout typeFwb = rootView.findViewById(id);
      if (typeFwb == null) {
        break missingId;
      }

      id = R.id.type_wllj;
      LinearLayout typeWllj = rootView.findViewById(id);
      if (typeWllj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.webView;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // The root is passed in twice: once as rootView for getRoot() and once as the root field.
      return new ActivityNoticeDetailBinding((LinearLayout) rootView, binding_commonHeader, root,
          tvBt, tvContent, typeFwb, typeWllj, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
