/*
 * Binds the activity_group_chat_person_fragment layout: a menu icon, a radius text view, two
 * recycler views, a toolbar and two text views under a LinearLayout root. inflate creates the root
 * and delegates to bind. bind checks the seven children in a fixed order and throws a
 * NullPointerException naming the first ID it cannot resolve. The binding holds only references;
 * adapters, listeners and text for these views are left to the caller.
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

public final class ActivityGroupChatPersonFragmentBinding implements ViewBinding {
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

  private ActivityGroupChatPersonFragmentBinding(@NonNull LinearLayout rootView,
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
  public static ActivityGroupChatPersonFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupChatPersonFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, the root is added as parent's child before binding, so a later
    // bind failure leaves it attached.
    View root = inflater.inflate(R.layout.activity_group_chat_person_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupChatPersonFragmentBinding bind(@NonNull View rootView) {
    // Breaks out to the error below at the first missing view.
    int id;
    // Lookups run in the order the fields are declared; with ivMenu and rtvQhtb found but rvPeople
    // absent, id holds rvPeople and the exception's message carries that resource name.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_qhtb;
      RadiusTextView rtvQhtb = rootView.findViewById(id);
      if (rtvQhtb == null) {
        break missingId;
      }

      // rvPeople and rvUnit share a type, so only the ID tells them apart; if the layout swapped
      // the IDs, binding would still succeed with the lists reversed.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rvPeople;
      RecyclerView rvPeople = rootView.findViewById(id);
      if (rvPeople == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rvUnit;
      RecyclerView rvUnit = rootView.findViewById(id);
      if (rvUnit == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.title_toolbar;
      Toolbar titleToolbar = rootView.findViewById(id);
      if (titleToolbar == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tvIndicator;
      TextView tvIndicator = rootView.findViewById(id);
      if (tvIndicator == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_title_alert;
      TextView tvTitleAlert = rootView.findViewById(id);
      if (tvTitleAlert == null) {
        break missingId;
      }

      return new ActivityGroupChatPersonFragmentBinding((LinearLayout) rootView, ivMenu, rtvQhtb,
          rvPeople, rvUnit, titleToolbar, tvIndicator, tvTitleAlert);
    }
    // getResourceName turns the numeric ID into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
