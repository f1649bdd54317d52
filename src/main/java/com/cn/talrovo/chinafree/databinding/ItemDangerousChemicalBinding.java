/*
 * Binds a dangerous-chemical list item: a RadiusRelativeLayout root with an info text and two name
 * texts. inflate builds item_dangerous_chemical and passes it to bind. bind takes the root as
 * rrlRoot, looks up the three TextViews by id in order, and either returns the binding or throws
 * naming the first absent view.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemDangerousChemicalBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * Same object as the root: bind assigns the root view to this field too, so rrlRoot and
   * getRoot() return one instance.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final TextView tvWhpInfo;

  @NonNull
  public final TextView tvWhpName;

  @NonNull
  public final TextView tvWhpNameEng;

  private ItemDangerousChemicalBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull TextView tvWhpInfo,
      @NonNull TextView tvWhpName, @NonNull TextView tvWhpNameEng) {
    this.rootView = rootView;
    this.rrlRoot = rrlRoot;
    this.tvWhpInfo = tvWhpInfo;
    this.tvWhpName = tvWhpName;
    this.tvWhpNameEng = tvWhpNameEng;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDangerousChemicalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the item's own root comes back; the attach step below needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_dangerous_chemical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDangerousChemicalBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of another type fails with ClassCastException
      // before a missing child could be reported.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      // These ids come from com.cn.talrovo.chinafree.yyjc.R rather than this module's R, so the
      // layout must use ids from that package.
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

      // The root is cast a second time here, so the root field and rrlRoot hold the same instance.
      return new ItemDangerousChemicalBinding((RadiusRelativeLayout) rootView, rrlRoot, tvWhpInfo,
          tvWhpName, tvWhpNameEng);
    }
    // id holds the last id assigned before the break. For example, if tv_whp_name is absent, the
    // message names it and tv_whp_name_eng is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
