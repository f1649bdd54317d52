/*
 * Gives typed access to the views of the item_water_source2 layout, whose root is the app's
 * SwipeLayout and which has eleven required children. Both inflate overloads end in bind. bind
 * looks up each child by ID inside a labeled block and either constructs the binding from all of
 * them or throws a NullPointerException naming the first one it could not find. getRoot returns
 * the root typed as SwipeLayout, so callers need no cast.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.SwipeLayout;

public final class ItemWaterSource2Binding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final RadiusTextView rtvStatus;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvSourceAddress;

  @NonNull
  public final TextView tvSourceBuildTime;

  @NonNull
  public final TextView tvSourceDelete;

  @NonNull
  public final TextView tvSourceEdit;

  @NonNull
  public final TextView tvSourceName;

  @NonNull
  public final TextView tvSourceOwner;

  @NonNull
  public final TextView tvSourceQyTime;

  @NonNull
  public final View viewLine;

  private ItemWaterSource2Binding(@NonNull SwipeLayout rootView,
      @NonNull LinearLayout llContent, @NonNull RadiusTextView rtvStatus,
      @NonNull TextView tvDelete, @NonNull TextView tvSourceAddress,
      @NonNull TextView tvSourceBuildTime, @NonNull TextView tvSourceDelete,
      @NonNull TextView tvSourceEdit, @NonNull TextView tvSourceName,
      @NonNull TextView tvSourceOwner, @NonNull TextView tvSourceQyTime, @NonNull View viewLine) {
    this.rootView = rootView;
    this.llContent = llContent;
    this.rtvStatus = rtvStatus;
    this.tvDelete = tvDelete;
    this.tvSourceAddress = tvSourceAddress;
    this.tvSourceBuildTime = tvSourceBuildTime;
    this.tvSourceDelete = tvSourceDelete;
    this.tvSourceEdit = tvSourceEdit;
    this.tvSourceName = tvSourceName;
    this.tvSourceOwner = tvSourceOwner;
    this.tvSourceQyTime = tvSourceQyTime;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWaterSource2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment; the caller adds the returned root
    // where it is needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWaterSource2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters, never for attaching. attachToParent decides
    // whether addView runs, and that call needs a non-null parent.
    View root = inflater.inflate(R.layout.item_water_source2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWaterSource2Binding bind(@NonNull View rootView) {
    // Each lookup first stores its ID here, so whichever view fails, the code after the block can
    // report exactly that ID.
    int id;
    missingId: {
      // Lookups go from ll_content to viewLine; when several views are missing, only the first in
      // this order is named.
      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.rtvStatus;
      RadiusTextView rtvStatus = rootView.findViewById(id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvSourceAddress;
      TextView tvSourceAddress = rootView.findViewById(id);
      if (tvSourceAddress == null) {
        break missingId;
      }

      id = R.id.tvSourceBuildTime;
      TextView tvSourceBuildTime = rootView.findViewById(id);
      if (tvSourceBuildTime == null) {
        break missingId;
      }

      id = R.id.tvSourceDelete;
      TextView tvSourceDelete = rootView.findViewById(id);
      if (tvSourceDelete == null) {
        break missingId;
      }

      id = R.id.tvSourceEdit;
      TextView tvSourceEdit = rootView.findViewById(id);
      if (tvSourceEdit == null) {
        break missingId;
      }

      id = R.id.tvSourceName;
      TextView tvSourceName = rootView.findViewById(id);
      if (tvSourceName == null) {
        break missingId;
      }

      id = R.id.tvSourceOwner;
      TextView tvSourceOwner = rootView.findViewById(id);
      if (tvSourceOwner == null) {
        break missingId;
      }

      id = R.id.tvSourceQyTime;
      TextView tvSourceQyTime = rootView.findViewById(id);
      if (tvSourceQyTime == null) {
        break missingId;
      }

      // viewLine is checked as a plain View, so its layout element may be of any view class.
      id = R.id.viewLine;
      View viewLine = rootView.findViewById(id);
      if (viewLine == null) {
        break missingId;
      }

      // The root must be a SwipeLayout; any other root class makes this cast throw
      // ClassCastException after all eleven lookups have passed.
      return new ItemWaterSource2Binding((SwipeLayout) rootView, llContent, rtvStatus, tvDelete,
          tvSourceAddress, tvSourceBuildTime, tvSourceDelete, tvSourceEdit, tvSourceName,
          tvSourceOwner, tvSourceQyTime, viewLine);
    }
    // The resources come from the root view, and getResourceName yields the full
    // package:type/entry name of the missing ID for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
