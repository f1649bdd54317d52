/*
 * Turns the fragment_person_address_book layout into one object with a typed field for each view.
 * inflate builds the tree and bind finds seven views by id under its root, including two
 * RecyclerViews. bind stores them with the LinearLayout root or throws on the first one not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

/**
 * Only bind creates instances, so each final field is a view found under the root.
 */
public final class FragmentPersonAddressBookBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final RadiusTextView rtvQhtb;

  @NonNull
  public final RecyclerView rvPeople;

  @NonNull
  public final RecyclerView rvUnit;

  @NonNull
  public final Toolbar titleToolbar;

  @NonNull
  public final TextView tvIndicator;

  @NonNull
  public final TextView tvTitleAlert;

  /**
   * Receives the root and seven views in field order, after bind has found all of them.
   */
  private FragmentPersonAddressBookBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivMenu, @NonNull RadiusTextView rtvQhtb, @NonNull RecyclerView rvPeople,
      @NonNull RecyclerView rvUnit, @NonNull Toolbar titleToolbar, @NonNull TextView tvIndicator,
      @NonNull TextView tvTitleAlert) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.rtvQhtb = rtvQhtb;
    this.rvPeople = rvPeople;
    this.rvUnit = rvUnit;
    this.titleToolbar = titleToolbar;
    this.tvIndicator = tvIndicator;
    this.tvTitleAlert = tvTitleAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPersonAddressBookBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root gets no container layout parameters and is not attached.
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null whenever attachToParent is true, because addView is called on it.
   */
  @NonNull
  public static FragmentPersonAddressBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the layout root itself, with parent serving only for layout
    // parameters, so bind receives the root instead of the parent.
    View root = inflater.inflate(R.layout.fragment_person_address_book, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPersonAddressBookBinding bind(@NonNull View rootView) {
    // The id of the first view that is not found is reported after the block.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the absent view; lookups
    // stop at the first failure.
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.rtv_qhtb;
      RadiusTextView rtvQhtb = rootView.findViewById(id);
      if (rtvQhtb == null) {
        break missingId;
      }

      // rvPeople and rvUnit are both RecyclerViews, so swapping their ids here would still compile
      // and bind without error, but each field would get the other list.
      id = R.id.rvPeople;
      RecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = R.id.rvUnit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      id = R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      // The cast to LinearLayout happens only after all seven views have been found.
      return new FragmentPersonAddressBookBinding((LinearLayout) rootView, ivMenu, rtvQhtb,
          rvPeople, rvUnit, titleToolbar, tvIndicator, tvTitleAlert);
    }
    // A missing tvIndicator view, for example, gives a message ending in :id/tvIndicator.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
