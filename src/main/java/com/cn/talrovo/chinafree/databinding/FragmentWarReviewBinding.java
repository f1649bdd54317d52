/*
 * Turns the war review layout into one holder of typed view references. The inflate overloads
 * build the view tree and pass it to bind. bind looks up nine child views by id in a fixed order
 * and casts the root. The first id that is not found ends the lookups with a NullPointerException
 * naming that id. The root must be a SwipeRefreshLayout, and getRoot and swipeLayout return that
 * same object.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class FragmentWarReviewBinding implements ViewBinding {
  /**
   * Root of the inflated tree, returned by getRoot; bind gives it the same object it stores in
   * swipeLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llLqbzdwdd;

  @NonNull
  public final LinearLayout llSplldd;

  @NonNull
  public final LinearLayout llYjlddwdd;

  @NonNull
  public final LinearLayout llZjpgnr;

  @NonNull
  public final LinearLayout llZylldd;

  @NonNull
  public final RadiusTextView rtvZqjbxx;

  /**
   * Not found by id: bind stores the root view itself here, so this field and getRoot refer to one
   * SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  private FragmentWarReviewBinding(@NonNull SwipeRefreshLayout rootView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llLqbzdwdd, @NonNull LinearLayout llSplldd,
      @NonNull LinearLayout llYjlddwdd, @NonNull LinearLayout llZjpgnr,
      @NonNull LinearLayout llZylldd, @NonNull RadiusTextView rtvZqjbxx,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvTime,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.llEmpty = llEmpty;
    this.llLqbzdwdd = llLqbzdwdd;
    this.llSplldd = llSplldd;
    this.llYjlddwdd = llYjlddwdd;
    this.llZjpgnr = llZjpgnr;
    this.llZylldd = llZylldd;
    this.rtvZqjbxx = rtvZqjbxx;
    this.swipeLayout = swipeLayout;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is attached
    // nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching, while a non-null parent still supplies the
    // root's layout params; addView below does the attaching, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_war_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarReviewBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the failed id,
    // which the code after the block turns into the error message; reaching the return means every
    // lookup succeeded.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_lqbzdwdd;
      LinearLayout llLqbzdwdd = rootView.findViewById(id);
      if (llLqbzdwdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_splldd;
      LinearLayout llSplldd = rootView.findViewById(id);
      if (llSplldd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_yjlddwdd;
      LinearLayout llYjlddwdd = rootView.findViewById(id);
      if (llYjlddwdd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_zjpgnr;
      LinearLayout llZjpgnr = rootView.findViewById(id);
      if (llZjpgnr == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_zylldd;
      LinearLayout llZylldd = rootView.findViewById(id);
      if (llZylldd == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_zqjbxx;
      RadiusTextView rtvZqjbxx = rootView.findViewById(id);
      if (rtvZqjbxx == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a
      // SwipeRefreshLayout fails here with a ClassCastException instead of the missing-id error.
      SwipeRefreshLayout swipeLayout = (SwipeRefreshLayout) rootView;

      id = com.galsafen.imlibrary.R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new FragmentWarReviewBinding((SwipeRefreshLayout) rootView, llEmpty, llLqbzdwdd,
          llSplldd, llYjlddwdd, llZjpgnr, llZylldd, rtvZqjbxx, swipeLayout, tvTime, tvTitle);
    }
    // Example: if ll_splldd is absent, the first two lookups pass, the third breaks out, and the
    // message gives that id's full resource name in the package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
