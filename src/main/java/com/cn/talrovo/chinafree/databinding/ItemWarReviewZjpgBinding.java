/*
 * Binds item_war_review_zjpg, a LinearLayout with four text views, to typed fields. inflate builds
 * the tree and passes the root to bind. bind resolves the four views by id in order and throws a
 * NullPointerException naming the first id it cannot find.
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

public final class ItemWarReviewZjpgBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvBt;

  @NonNull
  public final TextView tvLydw;

  @NonNull
  public final TextView tvNr;

  @NonNull
  public final TextView tvRecordTitle;

  /**
   * Private and reached only from bind, once every lookup has returned a view.
   */
  private ItemWarReviewZjpgBinding(@NonNull LinearLayout rootView, @NonNull TextView tvBt,
      @NonNull TextView tvLydw, @NonNull TextView tvNr, @NonNull TextView tvRecordTitle) {
    this.rootView = rootView;
    this.tvBt = tvBt;
    this.tvLydw = tvLydw;
    this.tvNr = tvNr;
    this.tvRecordTitle = tvRecordTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarReviewZjpgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarReviewZjpgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater does not attach, so bind receives the layout's own root; with attachToParent
    // true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_war_review_zjpg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarReviewZjpgBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so the error path below can report which one failed;
    // tv_record_title is checked last.
    missingId: {
      id = R.id.tv_bt;
      TextView tvBt = rootView.findViewById(id);
      if (tvBt == null) {
        break missingId;
      }

      id = R.id.tv_lydw;
      TextView tvLydw = rootView.findViewById(id);
      if (tvLydw == null) {
        break missingId;
      }

      id = R.id.tv_nr;
      TextView tvNr = rootView.findViewById(id);
      if (tvNr == null) {
        break missingId;
      }

      id = R.id.tv_record_title;
      TextView tvRecordTitle = rootView.findViewById(id);
      if (tvRecordTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ItemWarReviewZjpgBinding((LinearLayout) rootView, tvBt, tvLydw, tvNr,
          tvRecordTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
