/*
 * Binds the activity_preview_pdf layout: a LinearLayout root holding a PDFView, a WebView, a
 * toolbar with a title and a RadiusRelativeLayout. inflate hands the new tree to bind, which
 * resolves each child in order and throws, naming the first missing id. The root is stored twice:
 * rootView_, which getRoot() returns, and the public field rootView refer to the same
 * LinearLayout.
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
import com.github.barteksc.pdfviewer.PDFView;

public final class ActivityPreviewPdfBinding implements ViewBinding {
  /**
   * Backs getRoot(). The trailing underscore keeps it apart from the public rootView field, which
   * holds the same object.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final PDFView pdfView;

  /**
   * Set from the cast root in bind, not from a lookup, so it never refers to a separate child
   * view.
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

  private ActivityPreviewPdfBinding(@NonNull LinearLayout rootView_, @NonNull PDFView pdfView,
      @NonNull LinearLayout rootView, @NonNull RadiusRelativeLayout rrlCall,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitle, @NonNull WebView webContain) {
    this.rootView_ = rootView_;
    this.pdfView = pdfView;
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
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPreviewPdfBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_preview_pdf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPreviewPdfBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.pdfView;
      PDFView pdfView = rootView.findViewById(id);
      if (pdfView == null) {
        break missingId;
      }

      // Cast before the remaining lookups, so a non-LinearLayout root throws ClassCastException
      // here, ahead of any missing-view error for rrl_call and the later ids.
      LinearLayout rootView_ = (LinearLayout) rootView;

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

      // The first argument and rootView_ are the same cast root, so the private and public root
      // fields end up identical.
      return new ActivityPreviewPdfBinding((LinearLayout) rootView, pdfView, rootView_, rrlCall,
          titleToolbar, tvTitle, webContain);
    }
    // Reached only by a break; id then holds whichever of pdfView, rrl_call, title_toolbar,
    // tv_title or web_contain was absent first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
