/*
 * Binds a row of four TextViews under a LinearLayout root, all found through this module's R IDs.
 * inflate builds the row detached, adds it to parent only on request and passes the root to bind,
 * which checks zhy, zhy_title, zhydh and zhydh_title in that order and throws a
 * NullPointerException naming the first that is missing.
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

/**
 * Holds the views of R.layout.item_sbyqqb_detail_zhy; every field is set once in the constructor
 * and never reassigned.
 */
public final class ItemSbyqqbDetailZhyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView zhy;

  @NonNull
  public final TextView zhyTitle;

  @NonNull
  public final TextView zhydh;

  @NonNull
  public final TextView zhydhTitle;

  private ItemSbyqqbDetailZhyBinding(@NonNull LinearLayout rootView, @NonNull TextView zhy,
      @NonNull TextView zhyTitle, @NonNull TextView zhydh, @NonNull TextView zhydhTitle) {
    this.rootView = rootView;
    this.zhy = zhy;
    this.zhyTitle = zhyTitle;
    this.zhydh = zhydh;
    this.zhydhTitle = zhydhTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * The row comes back detached, without parent-supplied layout parameters.
   */
  @NonNull
  public static ItemSbyqqbDetailZhyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent with a null parent fails on the addView call.
   */
  @NonNull
  public static ItemSbyqqbDetailZhyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so it returns the row root that bind searches, and parent
    // still provides layout parameters.
    View root = inflater.inflate(R.layout.item_sbyqqb_detail_zhy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSbyqqbDetailZhyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.zhy;
      TextView zhy = rootView.findViewById(id);
      if (zhy == null) {
        break missingId;
      }

      id = R.id.zhy_title;
      TextView zhyTitle = rootView.findViewById(id);
      if (zhyTitle == null) {
        break missingId;
      }

      id = R.id.zhydh;
      TextView zhydh = rootView.findViewById(id);
      if (zhydh == null) {
        break missingId;
      }

      id = R.id.zhydh_title;
      TextView zhydhTitle = rootView.findViewById(id);
      if (zhydhTitle == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the cast requires the root to be a
      // LinearLayout.
      return new ItemSbyqqbDetailZhyBinding((LinearLayout) rootView, zhy, zhyTitle, zhydh,
          zhydhTitle);
    }
    // If zhy_title and zhydh are both missing, only zhy_title is named, because the block exits
    // before zhydh is assigned to id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
