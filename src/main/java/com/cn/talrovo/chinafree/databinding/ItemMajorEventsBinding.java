/*
 * Gives typed access to the views of the item_major_events layout. Both inflate methods end in
 * bind, which looks up each required child by id and stores it in a final field. A layout that
 * lacks any of these children, or whose root is not a RadiusRelativeLayout, fails inside bind
 * instead of later, when a field is read.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemMajorEventsBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final ImageView ivReinforcements;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final RadiusTextView tvBbzt;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final TextView tvJssj;

  @NonNull
  public final TextView tvKssj;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so no field of a
   * finished binding is null.
   */
  private ItemMajorEventsBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull ImageView ivReinforcements, @NonNull TextView tvAddress,
      @NonNull RadiusTextView tvBbzt, @NonNull TextView tvDescribe, @NonNull TextView tvJssj,
      @NonNull TextView tvKssj, @NonNull RadiusTextView tvLevel, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivReinforcements = ivReinforcements;
    this.tvAddress = tvAddress;
    this.tvBbzt = tvBbzt;
    this.tvDescribe = tvDescribe;
    this.tvJssj = tvJssj;
    this.tvKssj = tvKssj;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMajorEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The one-argument inflate passes a null parent and false, so this overload serves both cases.
   */
  @NonNull
  public static ItemMajorEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it. Passing false keeps the return
    // value the layout's own root rather than parent, and bind needs that root.
    View root = inflater.inflate(R.layout.item_major_events, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMajorEventsBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    // Before each lookup id is set to the id being searched for, so a break leaves it naming the
    // view that was not found. The lookups run in the order written, so only the first missing
    // view is reported.
    missingId: {
      id = R.id.iv_reinforcements;
      // findViewById's result is cast to the declared type, so a view with this id but of a
      // different class throws ClassCastException here.
      ImageView ivReinforcements = rootView.findViewById(id);
      if (ivReinforcements == null) {
        break missingId;
      }

      id = R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tv_bbzt;
      RadiusTextView tvBbzt = rootView.findViewById(id);
      if (tvBbzt == null) {
        break missingId;
      }

      id = R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = R.id.tv_jssj;
      TextView tvJssj = rootView.findViewById(id);
      if (tvJssj == null) {
        break missingId;
      }

      id = R.id.tv_kssj;
      TextView tvKssj = rootView.findViewById(id);
      if (tvKssj == null) {
        break missingId;
      }

      id = R.id.tv_level;
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a RadiusRelativeLayout, or this cast throws.
      return new ItemMajorEventsBinding((RadiusRelativeLayout) rootView, ivReinforcements,
          tvAddress, tvBbzt, tvDescribe, tvJssj, tvKssj, tvLevel, tvTitle);
    }
    // getResourceName turns the numeric id into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
