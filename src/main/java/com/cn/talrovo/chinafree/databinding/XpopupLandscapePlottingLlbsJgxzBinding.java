/*
 * Holds typed references to the views of the _xpopup_landscape_plotting_llbs_jgxz layout, whose
 * root is a FrameLayout. The inflate overloads build the view tree and pass its root to bind. bind
 * looks up four child views by id and hands them, with the root, to the private constructor. The
 * references stay fixed for the life of the object, and instances share no state.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupLandscapePlottingLlbsJgxzBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RadiusTextView rtvCancel;

  @NonNull
  public final RadiusTextView rtvConfirm;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final SwipeRefreshLayout swipeLayout;

  private XpopupLandscapePlottingLlbsJgxzBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RadiusTextView rtvCancel,
      @NonNull RadiusTextView rtvConfirm, @NonNull RecyclerView rvList,
      @NonNull SwipeRefreshLayout swipeLayout) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.rtvCancel = rtvCancel;
    this.rtvConfirm = rtvConfirm;
    this.rvList = rvList;
    this.swipeLayout = swipeLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupLandscapePlottingLlbsJgxzBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupLandscapePlottingLlbsJgxzBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false lets the parent supply layout params but leaves attaching
    // to the next step. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout._xpopup_landscape_plotting_llbs_jgxz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupLandscapePlottingLlbsJgxzBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This cast runs before any lookup, so a root that is not a FrameLayout fails with
      // ClassCastException rather than the missing-view error.
      FrameLayout flContent = (FrameLayout) rootView;

      // id is set before each lookup so that, after a break, it still names the view that was not
      // found. findViewById searches the root and its descendants.
      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel;
      RadiusTextView rtvCancel = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.rtv_cancel);
      if (rtvCancel == null) {
        break missingId;
      }

      id = R.id.rtv_confirm;
      RadiusTextView rtvConfirm = rootView.findViewById(R.id.rtv_confirm);
      if (rtvConfirm == null) {
        break missingId;
      }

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

      return new XpopupLandscapePlottingLlbsJgxzBinding((FrameLayout) rootView, flContent,
          rtvCancel, rtvConfirm, rvList, swipeLayout);
    }
    // Example: if rtv_cancel is found but rtv_confirm is not, the break at the second check leaves
    // id equal to R.id.rtv_confirm, and the message ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
