/*
 * Wraps the item_search_c layout, a RadiusRelativeLayout root with title and content text views.
 * bind takes the root as rrlRoot, looks up both children and builds the instance only when both
 * exist; otherwise it throws with the missing resource name.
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

public final class ItemSearchCBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  /**
   * The same view that getRoot returns.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemSearchCBinding(@NonNull RadiusRelativeLayout rootView,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rrlRoot = rrlRoot;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchCBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchCBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here. Attaching is a separate step, and it requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_search_c, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchCBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before the lookups, so a root of another type fails with ClassCastException
      // even if both children exist.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      // Both child IDs come from another package's R class; findViewById matches by int value.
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

      return new ItemSearchCBinding((RadiusRelativeLayout) rootView, rrlRoot, tvContent, tvTitle);
    }
    // id names whichever of the two lookups failed first; the content view is checked before the
    // title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
