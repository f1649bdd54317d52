/*
 * Binds the activity_dangerous_chemical_detail layout to typed fields: a divider-like plain View,
 * a Toolbar and five TextViews under a LinearLayout root. inflate creates the tree and hands it to
 * bind, which looks up each view by ID in a fixed order. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find. The view IDs
 * come from R classes of several packages, while the layout resource itself comes from the app's
 * own R.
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

public final class ActivityDangerousChemicalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvTitleChat;

  @NonNull
  public final TextView tvTitleJj;

  @NonNull
  public final TextView tvTitleMc;

  @NonNull
  public final TextView tvTitleYwmc;

  @NonNull
  public final TextView tvXz;

  private ActivityDangerousChemicalDetailBinding(@NonNull LinearLayout rootView, @NonNull View line,
      @NonNull Toolbar titleToolbar, @NonNull TextView tvTitleChat, @NonNull TextView tvTitleJj,
      @NonNull TextView tvTitleMc, @NonNull TextView tvTitleYwmc, @NonNull TextView tvXz) {
    this.rootView = rootView;
    this.line = line;
    this.titleToolbar = titleToolbar;
    this.tvTitleChat = tvTitleChat;
    this.tvTitleJj = tvTitleJj;
    this.tvTitleMc = tvTitleMc;
    this.tvTitleYwmc = tvTitleYwmc;
    this.tvXz = tvXz;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDangerousChemicalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated views get no layout parameters from a container and are left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDangerousChemicalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; adding to the parent is done separately, so attached and
    // detached callers share the same bind path.
    View root = inflater.inflate(R.layout.activity_dangerous_chemical_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDangerousChemicalDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order line, title_toolbar, tv_title_chat, tv_title_jj, tv_title_mc,
    // tv_title_ywmc, tv_xz. The first null breaks out with id still holding that view's ID, and
    // the views after it are not searched.
    missingId: {
      id = com.talrovo.pnas.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_chat;
      TextView tvTitleChat = rootView.findViewById(id);
      if (tvTitleChat == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_jj;
      TextView tvTitleJj = rootView.findViewById(id);
      if (tvTitleJj == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_mc;
      TextView tvTitleMc = rootView.findViewById(id);
      if (tvTitleMc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_ywmc;
      TextView tvTitleYwmc = rootView.findViewById(id);
      if (tvTitleYwmc == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_xz;
      TextView tvXz = rootView.findViewById(id);
      if (tvXz == null) {
        break missingId;
      }

      // The root cast expects a LinearLayout at the top of the layout; any other type throws
      // ClassCastException.
      return new ActivityDangerousChemicalDetailBinding((LinearLayout) rootView, line, titleToolbar,
          tvTitleChat, tvTitleJj, tvTitleMc, tvTitleYwmc, tvXz);
    }
    // getResourceName turns the numeric ID into its full resource name for the message, so a
    // missing tv_xz is reported by name rather than as a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
