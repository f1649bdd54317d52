/*
 * Binds item_war_review_lldd, a LinearLayout holding six text views, to typed fields. inflate
 * builds the tree and passes its root to bind, which finds each text view by id in a fixed order.
 * bind stops at the first view that is missing and throws with that view's resource name, so every
 * field of a returned binding is non-null.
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

public final class ItemWarReviewLlddBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; all six text views are looked up under it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvClsl;

  @NonNull
  public final TextView tvHj;

  @NonNull
  public final TextView tvRecordTitle;

  @NonNull
  public final TextView tvRysl;

  @NonNull
  public final TextView tvXfdz;

  @NonNull
  public final TextView tvXh;

  /**
   * Private and called only by bind after all six lookups succeed.
   */
  private ItemWarReviewLlddBinding(@NonNull LinearLayout rootView, @NonNull TextView tvClsl,
      @NonNull TextView tvHj, @NonNull TextView tvRecordTitle, @NonNull TextView tvRysl,
      @NonNull TextView tvXfdz, @NonNull TextView tvXh) {
    this.rootView = rootView;
    this.tvClsl = tvClsl;
    this.tvHj = tvHj;
    this.tvRecordTitle = tvRecordTitle;
    this.tvRysl = tvRysl;
    this.tvXfdz = tvXfdz;
    this.tvXh = tvXh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarReviewLlddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarReviewLlddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the manual addView below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_war_review_lldd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarReviewLlddBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is tv_clsl, tv_hj, tv_record_title, tv_rysl, tv_xfdz, tv_xh. If tv_hj and tv_xh
    // were both missing, only tv_hj would be reported.
    missingId: {
      id = R.id.tv_clsl;
      TextView tvClsl = rootView.findViewById(id);
      if (tvClsl == null) {
        break missingId;
      }

      id = R.id.tv_hj;
      TextView tvHj = rootView.findViewById(id);
      if (tvHj == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      id = R.id.tv_rysl;
      TextView tvRysl = rootView.findViewById(id);
      if (tvRysl == null) {
        break missingId;
      }

      id = R.id.tv_xfdz;
      TextView tvXfdz = rootView.findViewById(id);
      if (tvXfdz == null) {
        break missingId;
      }

      id = R.id.tv_xh;
      TextView tvXh = rootView.findViewById(id);
      if (tvXh == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemWarReviewLlddBinding((LinearLayout) rootView, tvClsl, tvHj, tvRecordTitle,
          tvRysl, tvXfdz, tvXh);
    }
    // getResourceName turns the numeric id left by the failed lookup into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
