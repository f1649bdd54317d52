/*
 * Binds the _xpopup_out_in_fire_scene layout, a RelativeLayout root with five required children: a
 * close image, a plain view, a RadiusTextView and two TextViews. inflate hands the new root to
 * bind, which finds each child by id in field order and builds the binding only when all five
 * exist. Otherwise it throws, naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * A view binding class for the layout {@code _xpopup_out_in_fire_scene.xml}.
 */
public final class XpopupOutInFireSceneBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final View ivView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind with views already checked for null.
   */
  private XpopupOutInFireSceneBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivClose, @NonNull View ivView, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivView = ivView;
    this.rtvSure = rtvSure;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupOutInFireSceneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupOutInFireSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the layout root is returned; attaching happens below, and only
    // when asked, with parent required then.
    View root = inflater.inflate(R.layout._xpopup_out_in_fire_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree holding these five ids under a RelativeLayout root, throwing
   * NullPointerException or ClassCastException otherwise.
   */
  @NonNull
  public static XpopupOutInFireSceneBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Checks run in field order; the first null ends the lookups.
    missingId: {
      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_view;
      View ivView = rootView.findViewById(id);
      if (ivView == null) {
        break missingId;
      }

      id = R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      // Example: if iv_close, iv_view and rtv_sure are present but tv_content is missing, the
      // message names tv_content and tv_title is not looked up.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // All five lookups succeeded; the cast fails if the root is not a RelativeLayout.
      return new XpopupOutInFireSceneBinding((RelativeLayout) rootView, ivClose, ivView, rtvSure,
          tvContent, tvTitle);
    }
    // Resolves the failing id to its resource name so the exception identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
