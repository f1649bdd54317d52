/*
 * Wraps the item_search_e layout, a LinearLayout root with three text views whose IDs are
 * tv_whp_info, tv_whp_name and tv_whp_name_eng. bind checks them in that order and builds an
 * instance only once all three are found; otherwise it throws, naming the first missing one.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class ItemSearchEBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvWhpInfo;

  @NonNull
  public final TextView tvWhpName;

  @NonNull
  public final TextView tvWhpNameEng;

  private ItemSearchEBinding(@NonNull LinearLayout rootLayout, @NonNull LinearLayout rootView,
      @NonNull TextView tvWhpInfo, @NonNull TextView tvWhpName, @NonNull TextView tvWhpNameEng) {
    this.rootLayout = rootLayout;
    this.rootView = rootView;
    this.tvWhpInfo = tvWhpInfo;
    this.tvWhpName = tvWhpName;
    this.tvWhpNameEng = tvWhpNameEng;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootLayout;
  }

  @NonNull
  public static ItemSearchEBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchEBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached to get this layout's root back. The parent supplies layout params and is
    // required when attachToParent is true.
    View root = inflater.inflate(R.layout.item_search_e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchEBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A root that is not a LinearLayout throws ClassCastException here, before any child is
      // checked.
      LinearLayout rootView_ = (LinearLayout) rootView;

      // All three IDs come from another package's R class; findViewById compares only the int
      // value.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_whp_info;
      TextView tvWhpInfo = rootView.findViewById(id);
      if (tvWhpInfo == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_whp_name;
      TextView tvWhpName = rootView.findViewById(id);
      if (tvWhpName == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_whp_name_eng;
      TextView tvWhpNameEng = rootView.findViewById(id);
      if (tvWhpNameEng == null) {
        break missingId;
      }

      return new ItemSearchEBinding((LinearLayout) rootView, rootView_, tvWhpInfo, tvWhpName,
          tvWhpNameEng);
    }
    // Reached only by a break, with id set to the ID just tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
