/*
 * Binds the item_emergency_layout layout, whose root is a RadiusLinearLayout, to three text views
 * for content, time and title. The inflate overloads create the view tree and hand it to bind.
 * bind resolves the three IDs in order and either returns a binding or throws a
 * NullPointerException naming the first ID it could not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemEmergencyLayoutBinding implements ViewBinding {
  /**
   * Held with its concrete RadiusLinearLayout type, so getRoot can return that type without a cast
   * at the call site.
   */
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemEmergencyLayoutBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmergencyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmergencyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false, so the returned view is this layout's root and not the
    // parent; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_emergency_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmergencyLayoutBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    // All three IDs come from com.galsafen.imlibrary's R, so the layout has to declare them under
    // those names.
    missingId: {
      id = com.galsafen.imlibrary.R.id.tv_content;
      // Lookups run in field order, so when several views are absent, the first missing one in the
      // order tv_content, tv_time, tv_title is the one reported.
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RadiusLinearLayout, or this cast throws ClassCastException.
      return new ItemEmergencyLayoutBinding((RadiusLinearLayout) rootView, tvContent, tvTime,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
