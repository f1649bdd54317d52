/*
 * Binds item_police_statistics, whose root is a RadiusLinearLayout from the library_core widget
 * package rather than the aries class used by the other item bindings here. The root holds a type
 * label and two TextViews. inflate builds the tree and passes it to bind, which looks up the type
 * label, content and title in that order and wraps them with the root.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusLinearLayout;

public final class ItemPoliceStatisticsBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final RadiusTextView rtvType;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemPoliceStatisticsBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull RadiusTextView rtvType, @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rtvType = rtvType;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPoliceStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this item's root, which bind needs for its
    // cast. The parent only supplies layout parameters, and it must be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.item_police_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPoliceStatisticsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rtv_type comes from this module's R, while the two TextView ids below come from
      // com.galsafen.imlibrary's R.
      id = R.id.rtv_type;
      RadiusTextView rtvType = rootView.findViewById(id);
      if (rtvType == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast targets the library_core RadiusLinearLayout. A root built from the aries class
      // with the same simple name is a different type, so it would throw ClassCastException.
      return new ItemPoliceStatisticsBinding((RadiusLinearLayout) rootView, rtvType, tvContent,
          tvTitle);
    }
    // After a break, id is the first missing child's id, and getResourceName renders it as
    // package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
