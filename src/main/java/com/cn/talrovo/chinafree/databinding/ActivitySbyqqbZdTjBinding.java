/*
 * Binds the activity_sbyqqb_zd_tj layout, which has a header, an empty-state container, a rounded
 * container, a RecyclerView and three text views under a LinearLayout root. inflate loads the
 * layout and calls bind. bind checks seven child ids one by one in field order, binding the header
 * through its own class. It builds the holder only when every one is found, and otherwise throws
 * with the missing id's name.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ActivitySbyqqbZdTjBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutCommonHeaderBinding commonHeader;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final RadiusLinearLayout rllSjgk;

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView tvRyQqb;

  @NonNull
  public final TextView tvRySby;

  @NonNull
  public final TextView tvRyZs;

  private ActivitySbyqqbZdTjBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutCommonHeaderBinding commonHeader, @NonNull LinearLayout llEmpty,
      @NonNull RadiusLinearLayout rllSjgk, @NonNull LinearLayout root,
      @NonNull RecyclerView rvList, @NonNull TextView tvRyQqb, @NonNull TextView tvRySby,
      @NonNull TextView tvRyZs) {
    this.rootView = rootView;
    this.commonHeader = commonHeader;
    this.llEmpty = llEmpty;
    this.rllSjgk = rllSjgk;
    this.root = root;
    this.rvList = rvList;
    this.tvRyQqb = tvRyQqb;
    this.tvRySby = tvRySby;
    this.tvRyZs = tvRyZs;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySbyqqbZdTjBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySbyqqbZdTjBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because the view is inflated unattached and added afterwards, attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_sbyqqb_zd_tj, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySbyqqbZdTjBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. id records which
    // lookup was running at that moment.
    missingId: {
      id = R.id.common_header;
      View commonHeader = rootView.findViewById(id);
      if (commonHeader == null) {
        break missingId;
      }
      // The nested header binding runs before the other lookups, so a fault in the header surfaces
      // first.
      LayoutCommonHeaderBinding binding_commonHeader = LayoutCommonHeaderBinding.bind(commonHeader);

      // ll_empty and the three tv_ry ids come from the yyjc package's R class, rll_sjgk from this
      // module's R, and rv_list from imlibrary's R. The layout must use ids from each of these.
      id = com.cn.talrovo.chinafree.yyjc.R.id.ll_empty;
      LinearLayout llEmpty = rootView.findViewById(id);
      if (llEmpty == null) {
        break missingId;
      }

      // The rounded container is typed as RadiusLinearLayout, so the view with this id must be of
      // that type or a subclass, or the assignment fails with ClassCastException.
      id = R.id.rll_sjgk;
      RadiusLinearLayout rllSjgk = rootView.findViewById(id);
      if (rllSjgk == null) {
        break missingId;
      }

      // This is a cast, not a lookup, so it cannot trigger the missing-id path. The lookups after
      // it still set id as before.
      LinearLayout root = (LinearLayout) rootView;

      // The RecyclerView id is shared with other layouts through the imlibrary R class.
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // The three text views are checked in the order tv_ry_qqb, tv_ry_sby, tv_ry_zs. If all three
      // are missing, only tv_ry_qqb is named.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_ry_qqb;
      TextView tvRyQqb = rootView.findViewById(id);
      if (tvRyQqb == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_ry_sby;
      TextView tvRySby = rootView.findViewById(id);
      if (tvRySby == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_ry_zs;
      TextView tvRyZs = rootView.findViewById(id);
      if (tvRyZs == null) {
        break missingId;
      }

      return new ActivitySbyqqbZdTjBinding((LinearLayout) rootView, binding_commonHeader, llEmpty,
          rllSjgk, root, rvList, tvRyQqb, tvRySby, tvRyZs);
    }
    // The message carries the full resource name for the failed id. For example, a layout without
    // rll_sjgk produces a message naming rll_sjgk, even if later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
