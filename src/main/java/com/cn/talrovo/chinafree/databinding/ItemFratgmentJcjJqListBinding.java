/*
 * Binds the item_fratgment_jcj_jq_list row, a RadiusLinearLayout root with nine required children:
 * one image, six text views and two RadiusTextViews. inflate creates the row, optionally adds it
 * to a parent, and passes it to bind. bind resolves the children in field order and returns the
 * binding only when all nine are present. Child ids come from this module's R class and from three
 * other R classes, so a layout or resource change in any of those modules can make bind throw
 * here.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemFratgmentJcjJqListBinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout rootView;

  @NonNull
  public final ImageView ivReinforcements;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvAjdj;

  @NonNull
  public final TextView tvAjdj2;

  @NonNull
  public final RadiusTextView tvAjlx;

  @NonNull
  public final TextView tvDescribe;

  @NonNull
  public final RadiusTextView tvLevel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvType;

  private ItemFratgmentJcjJqListBinding(@NonNull RadiusLinearLayout rootView,
      @NonNull ImageView ivReinforcements, @NonNull TextView tvAddress, @NonNull TextView tvAjdj,
      @NonNull TextView tvAjdj2, @NonNull RadiusTextView tvAjlx, @NonNull TextView tvDescribe,
      @NonNull RadiusTextView tvLevel, @NonNull TextView tvTitle, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.ivReinforcements = ivReinforcements;
    this.tvAddress = tvAddress;
    this.tvAjdj = tvAjdj;
    this.tvAjdj2 = tvAjdj2;
    this.tvAjlx = tvAjlx;
    this.tvDescribe = tvDescribe;
    this.tvLevel = tvLevel;
    this.tvTitle = tvTitle;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFratgmentJcjJqListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFratgmentJcjJqListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when a parent is given, so the parent
    // only shapes the layout params. Attaching happens afterward and requires a non-null parent.
    View root = inflater.inflate(R.layout.item_fratgment_jcj_jq_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFratgmentJcjJqListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Any failed lookup breaks out of the labeled block with id still set to that view's id,
      // skipping the remaining lookups and the return.
      id = R.id.iv_reinforcements;
      ImageView ivReinforcements = rootView.findViewById(id);
      if (ivReinforcements == null) {
        break missingId;
      }

      // tvAddress takes its id from the R class of com.galsafen.im_middleware. The layout's view must
      // carry that same id, or bind throws here.
      id = com.galsafen.im_middleware.R.id.tv_address;
      TextView tvAddress = rootView.findViewById(id);
      if (tvAddress == null) {
        break missingId;
      }

      // tvAjdj, tvAjdj2 and tvAjlx are, together with ivReinforcements, the ids in this method
      // read from this module's R class.
      id = R.id.tv_ajdj;
      TextView tvAjdj = rootView.findViewById(id);
      if (tvAjdj == null) {
        break missingId;
      }

      id = R.id.tv_ajdj2;
      TextView tvAjdj2 = rootView.findViewById(id);
      if (tvAjdj2 == null) {
        break missingId;
      }

      id = R.id.tv_ajlx;
      RadiusTextView tvAjlx = rootView.findViewById(id);
      if (tvAjlx == null) {
        break missingId;
      }

      // tvDescribe and tvLevel take their ids from the R class of com.cn.talrovo.chinafree.yyjc.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_describe;
      TextView tvDescribe = rootView.findViewById(id);
      if (tvDescribe == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_level;
      RadiusTextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      // tvTitle and tvType take their ids from the R class of com.galsafen.imlibrary. Moving these
      // ids out of that module's resources breaks the lookup.
      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The root must be a RadiusLinearLayout for this cast to succeed, and getRoot then returns
      // it with that type.
      return new ItemFratgmentJcjJqListBinding((RadiusLinearLayout) rootView, ivReinforcements,
          tvAddress, tvAjdj, tvAjdj2, tvAjlx, tvDescribe, tvLevel, tvTitle, tvType);
    }
    // For example, if tvLevel is missing, the six earlier views were found, id equals the tv_level
    // id read above, and the message carries that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
