/*
 * Binds the _xpopup_landscape_plotting_zl layout, whose root is a FrameLayout, to nine child views
 * plus the root. The children are two LinearLayouts, a RadiusLinearLayout, two RadiusTextViews, a
 * RecyclerView, a SwipeRefreshLayout, a TextView and an inner FrameLayout. inflate creates the
 * tree, and bind resolves each child by id in a fixed order. Any absent view aborts with a
 * NullPointerException naming that id.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingZlBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * An inner FrameLayout found by id, distinct from flContent, which is the root itself.
   */
  @NonNull
  public final FrameLayout flBhZlContent;

  /**
   * Set to the root in bind, so flContent and getRoot() are the same object.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final LinearLayout llZlStatus;

  @NonNull
  public final LinearLayout llZlTab;

  @NonNull
  public final RadiusLinearLayout rllZlzt;

  @NonNull
  public final RadiusTextView rtvFszl;

  @NonNull
  public final RadiusTextView rtvJszl;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  @NonNull
  public final TextView tvZlzt;

  private XpopupLandscapePlottingZlBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flBhZlContent, @NonNull FrameLayout flContent,
      @NonNull LinearLayout llZlStatus, @NonNull LinearLayout llZlTab,
      @NonNull RadiusLinearLayout rllZlzt, @NonNull RadiusTextView rtvFszl,
      @NonNull RadiusTextView rtvJszl, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout, @NonNull TextView tvZlzt) {
    this.rootView = rootView;
    this.flBhZlContent = flBhZlContent;
    this.flContent = flContent;
    this.llZlStatus = llZlStatus;
    this.llZlTab = llZlTab;
    this.rllZlzt = rllZlzt;
    this.rtvFszl = rtvFszl;
    this.rtvJszl = rtvJszl;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
    this.tvZlzt = tvZlzt;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the view passed to bind, the same object on every call.
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingZlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingZlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate only borrows the parent's layout params. When
    // attachToParent is true and parent is null, the addView call below throws.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_zl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingZlBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Unlike layouts whose root is cast first, this lookup precedes the cast. A missing
      // fl_bh_zl_content is therefore reported even when the root is not a FrameLayout.
      id = R.id.fl_bh_zl_content;
      FrameLayout flBhZlContent = rootView.findViewById(R.id.fl_bh_zl_content);
      if (flBhZlContent == null) {
        break missingId;
      }

      // The cast comes after the first lookup. A root of the wrong type that does contain
      // fl_bh_zl_content fails here with ClassCastException.
      FrameLayout flContent = (FrameLayout) rootView;

      id = R.id.ll_zl_status;
      LinearLayout llZlStatus = rootView.findViewById(R.id.ll_zl_status);
      if (llZlStatus == null) {
        break missingId;
      }

      id = R.id.ll_zl_tab;
      LinearLayout llZlTab = rootView.findViewById(R.id.ll_zl_tab);
      if (llZlTab == null) {
        break missingId;
      }

      id = R.id.rll_zlzt;
      RadiusLinearLayout rllZlzt = rootView.findViewById(R.id.rll_zlzt);
      if (rllZlzt == null) {
        break missingId;
      }

      id = R.id.rtv_fszl;
      RadiusTextView rtvFszl = rootView.findViewById(R.id.rtv_fszl);
      if (rtvFszl == null) {
        break missingId;
      }

      id = R.id.rtv_jszl;
      RadiusTextView rtvJszl = rootView.findViewById(R.id.rtv_jszl);
      if (rtvJszl == null) {
        break missingId;
      }

      // rvList and swipeLayout use ids from a different R class than the other seven lookups, so
      // the layout must carry those exact id values.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rvList;
      RecyclerView rvList = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rvList);
      if (rvList == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout;
      SwipeRefreshLayout swipeLayout = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.swipeLayout);
      if (swipeLayout == null) {
        break missingId;
      }

      // Last lookup. Example: if only tv_zlzt is absent, the eight earlier checks pass, id is left
      // as R.id.tv_zlzt, and the exception names that resource.
      id = R.id.tv_zlzt;
      TextView tvZlzt = rootView.findViewById(R.id.tv_zlzt);
      if (tvZlzt == null) {
        break missingId;
      }

      // The root is cast again here and passed both as rootView and, through flContent, as the
      // same object.
      return new XpopupLandscapePlottingZlBinding((FrameLayout) rootView, flBhZlContent, flContent,
          llZlStatus, llZlTab, rllZlzt, rtvFszl, rtvJszl, rvList, swipeLayout, tvZlzt);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
