/*
 * Binds a list card built from a RelativeLayout, two AppCompatTextViews, an AppCompatImageView and
 * a TextView. inflate creates the card without attaching, adds it to parent on request and calls
 * bind, which resolves five IDs in a fixed order and fails with a NullPointerException naming the
 * first that is absent. Each lookup's declared type acts as a cast, so a view of the wrong class
 * at a known ID fails with a ClassCastException instead.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

/**
 * Binds R.layout.item_rescue_station_layout with a RadiusLinearLayout root. IDs are drawn from
 * three R classes: this module, com.galsafen.imlibrary and com.cn.talrovo.chinafree.yyjc.
 */
public final class ItemRescueStationLayoutBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RelativeLayout rlStatus;

  @NonNull
  public final AppCompatTextView tvContent;

  /**
   * Declared as an AppCompatImageView, so the view with ID tv_edite must be an image view.
   */
  @NonNull
  public final AppCompatImageView tvEdite;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final TextView tvStatus;

  private ItemRescueStationLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RelativeLayout rlStatus, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatImageView tvEdite, @NonNull AppCompatTextView tvName,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.rlStatus = rlStatus;
    this.tvContent = tvContent;
    this.tvEdite = tvEdite;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  /**
   * Returns a detached card whose root gets no layout parameters from a container.
   */
  @NonNull
  public static ItemRescueStationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is dereferenced when attachToParent is true, so it must be non-null in that case.
   */
  @NonNull
  public static ItemRescueStationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done below rather than by the inflater so that bind gets the card root, not the
    // parent.
    View root = inflater.inflate(R.layout.item_rescue_station_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRescueStationLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.rl_status;
      RelativeLayout rlStatus = rootView.findViewById(id);
      if (rlStatus == null) {
        break missingId;
      }

      // tv_content and tv_name are resolved from the imlibrary R class, while tv_edite and
      // tv_status come from the yyjc R class; the layout must use the IDs from those same classes.
      id = com.galsafen.imlibrary.R.id.tv_content;
      AppCompatTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_edite;
      AppCompatImageView tvEdite = rootView.findViewById(id);
      if (tvEdite == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      AppCompatTextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Runs only after all five views are found; the root must be a RadiusLinearLayout or the
      // cast throws.
      return new ItemRescueStationLayoutBinding((RadiusLinearLayout) rootView, rlStatus, tvContent,
          tvEdite, tvName, tvStatus);
    }
    // Reports only the ID set just before the break; for example, if rl_status is missing, the
    // message names it and the later four IDs are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
