/*
 * Binds item_suggestion, a RadiusLinearLayout root with four TextViews and two RadiusTextViews, to
 * typed fields. The ids come from three R classes: the package's own, the yyjc one and the
 * imlibrary one. findViewById matches only integer values, so each id must exist in the inflated
 * layout. inflate produces the tree, and bind checks the six children in field order, then either
 * constructs the binding or throws naming the first missing id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemSuggestionBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  /**
   * tvHeader and tvStatus are com.aries RadiusTextViews; if the layout declares them as another
   * type, the casts in bind throw ClassCastException.
   */
  @NonNull
  public final RadiusTextView tvHeader;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RadiusTextView tvStatus;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private ItemSuggestionBinding(@NonNull RadiusLinearLayout rootView, @NonNull TextView tvContent,
      @NonNull RadiusTextView tvHeader, @NonNull TextView tvName, @NonNull RadiusTextView tvStatus,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvHeader = tvHeader;
    this.tvName = tvName;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSuggestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so bind receives the item root; a true attachToParent needs a non-null
    // parent for addView.
    View root = inflater.inflate(R.layout.item_suggestion, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSuggestionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // If this first lookup fails, id still holds tv_content when the block exits, so the error
      // names it.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = (TextView) rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_header;
      RadiusTextView tvHeader = (RadiusTextView) rootView.findViewById(id);
      if (tvHeader == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = (TextView) rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // tv_status comes from the yyjc R class, while tv_time and tv_title below use the imlibrary
      // one.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_status;
      RadiusTextView tvStatus = (RadiusTextView) rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = (TextView) rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = (TextView) rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSuggestionBinding((RadiusLinearLayout) rootView, tvContent, tvHeader, tvName,
          tvStatus, tvTime, tvTitle);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
