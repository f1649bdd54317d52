/*
 * Binds the fragment_early_warning layout to typed fields for its list and status view; the
 * layout's root is itself the SmartRefreshLayout. Both inflate overloads route through bind. bind
 * checks each required child and throws NullPointerException naming the first one not found.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.obvovio.easystatelibrary.EasyStatusView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public final class FragmentEarlyWarningBinding implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView rvList;

  /**
   * This is the same object as the private root, because bind takes it by casting rootView rather
   * than by an id lookup.
   */
  @NonNull
  public final SmartRefreshLayout srfLayout;

  @NonNull
  public final EasyStatusView statusView;

  private FragmentEarlyWarningBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView rvList, @NonNull SmartRefreshLayout srfLayout,
      @NonNull EasyStatusView statusView) {
    this.rootView = rootView;
    this.rvList = rvList;
    this.srfLayout = srfLayout;
    this.statusView = statusView;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEarlyWarningBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEarlyWarningBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView afterward keeps the parent's layout parameters
    // without attaching early. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_early_warning, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEarlyWarningBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.galsafen.imlibrary.R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      // There is no lookup and no change to id here. If the root is not a SmartRefreshLayout, this
      // cast throws ClassCastException instead of the missing-view exception.
      SmartRefreshLayout srfLayout = (SmartRefreshLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.statusView;
      EasyStatusView statusView = rootView.findViewById(id);
      if (statusView == null) {
        break missingId;
      }

      return new FragmentEarlyWarningBinding((SmartRefreshLayout) rootView, rvList, srfLayout,
          statusView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
