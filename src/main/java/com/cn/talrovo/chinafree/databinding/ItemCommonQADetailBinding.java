/*
 * Binds the detail form of the question-and-answer item: a RadiusLinearLayout root with a content
 * TextView and a title TextView. inflate builds item_common_q_a_detail and passes the tree to
 * bind. bind finds both children by id and either returns a binding that holds them or throws
 * NullPointerException naming the absent view.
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
import com.cn.talrovo.chinafree.R;

public final class ItemCommonQADetailBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private ItemCommonQADetailBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonQADetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonQADetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the returned view as the item's own root. The optional attach below
    // requires a parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_common_q_a_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonQADetailBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Both ids come from com.galsafen.imlibrary.R; the lookups run in order, so a missing tvContent
      // is reported before tvTitle is checked.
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

      // The cast assumes a RadiusLinearLayout root; any other root type ends in ClassCastException
      // after both lookups succeeded.
      return new ItemCommonQADetailBinding((RadiusLinearLayout) rootView, tvContent, tvTitle);
    }
    // getResourceName turns the numeric id back into its full resource name for the message, so a
    // missing title yields a name ending in tv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
