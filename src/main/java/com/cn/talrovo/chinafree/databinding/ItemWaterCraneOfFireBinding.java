/*
 * Gives typed access to the views of the item_water_crane_of_fire layout. Both inflate overloads
 * create the view tree and hand it to bind. bind finds eight required children by ID and passes
 * them, with the RelativeLayout root, to the private constructor. Because bind throws when any
 * child is absent, an instance exists only with every public field set to a non-null view, and
 * getRoot returns the same root that was bound.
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
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemWaterCraneOfFireBinding implements ViewBinding {
  /**
   * Top-level view of the bound layout, exposed only through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivNav;

  @NonNull
  public final RadiusTextView tvEdit;

  @NonNull
  public final TextView tvFlow;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvSubhead;

  @NonNull
  public final TextView tvTraffic;

  @NonNull
  public final TextView tvUnit;

  private ItemWaterCraneOfFireBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivNav,
      @NonNull RadiusTextView tvEdit, @NonNull TextView tvFlow, @NonNull TextView tvHeight,
      @NonNull TextView tvSubhead, @NonNull TextView tvTraffic, @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivNav = ivNav;
    this.tvEdit = tvEdit;
    this.tvFlow = tvFlow;
    this.tvHeight = tvHeight;
    this.tvSubhead = tvSubhead;
    this.tvTraffic = tvTraffic;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for the root from its layout_
    // attributes, while attachToRoot stays false. The addView call below does the attaching, so
    // parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_water_crane_of_fire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterCraneOfFireBinding bind(@NonNull View rootView) {
    // Tracks the ID of the latest lookup. A failed lookup breaks out of the labeled block with id
    // still naming the missing view, so only the first missing view in lookup order is reported.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivNav;
      AppCompatImageView ivNav = rootView.findViewById(id);
      if (ivNav == null) {
        break missingId;
      }

      id = R.id.tvEdit;
      RadiusTextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tvFlow;
      TextView tvFlow = rootView.findViewById(id);
      if (tvFlow == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvSubhead;
      TextView tvSubhead = rootView.findViewById(id);
      if (tvSubhead == null) {
        break missingId;
      }

      id = R.id.tvTraffic;
      TextView tvTraffic = rootView.findViewById(id);
      if (tvTraffic == null) {
        break missingId;
      }

      id = R.id.tvUnit;
      TextView tvUnit = rootView.findViewById(id);
      if (tvUnit == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; a root of another type fails here with
      // ClassCastException, not with the missing-view message.
      return new ItemWaterCraneOfFireBinding((RelativeLayout) rootView, ivDelete, ivNav, tvEdit,
          tvFlow, tvHeight, tvSubhead, tvTraffic, tvUnit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
