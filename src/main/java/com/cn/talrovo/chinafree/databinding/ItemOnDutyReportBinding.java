/*
 * Gives typed access to the views of the item_on_duty_report layout. Both inflate methods end in
 * bind, which looks up two text views by id. The root is stored twice: in a private field returned
 * by getRoot, and in a public field named rootView.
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

public final class ItemOnDutyReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; it holds the same object as the public rootView field.
   */
  @NonNull
  private final RadiusRelativeLayout root;

  /**
   * Despite its name this is a public field, not the value getRoot returns, though both hold the
   * same root view.
   */
  @NonNull
  public final RadiusRelativeLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemOnDutyReportBinding(@NonNull RadiusRelativeLayout root,
      @NonNull RadiusRelativeLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.root = root;
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemOnDutyReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOnDutyReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_on_duty_report, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOnDutyReportBinding bind(@NonNull View rootView) {
    // Each missing view breaks out to the error thrown below.
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a RadiusRelativeLayout throws
      // ClassCastException even if both children exist.
      RadiusRelativeLayout rootView_ = (RadiusRelativeLayout) rootView;

      // Before each lookup id is set to the id being searched for, so after a break it names the
      // view that was not found.
      id = R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The same root object is passed as both root and rootView.
      return new ItemOnDutyReportBinding((RadiusRelativeLayout) rootView, rootView_, tvContent,
          tvTitle);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
