/*
 * Binds a department-selection pop-up: a LinearLayout root with a RecyclerView list, a radius
 * confirm text view and a title TextView. inflate builds the tree and hands it to bind. bind looks
 * up the three children in order and either stores them all or throws a NullPointerException
 * naming the first one missing. Callers then work with the list and buttons through the public
 * fields.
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

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class LayoutSelectDeptPopBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RadiusTextView rtvSure;

  @NonNull
  public final TextView tvSelectTitle;

  private LayoutSelectDeptPopBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull RadiusTextView rtvSure,
      @NonNull TextView tvSelectTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.rtvSure = rtvSure;
    this.tvSelectTitle = tvSelectTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSelectDeptPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSelectDeptPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. It is added to below when attachToParent is true,
    // which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_select_dept_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSelectDeptPopBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // This ID comes from the pnas R class, while the next two come from the yyjc R class.
      // findViewById compares only integers, so each constant has to equal the ID the view carries
      // in this layout.
      id = com.talrovo.pnas.R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtv_sure;
      RadiusTextView rtvSure = rootView.findViewById(id);
      if (rtvSure == null) {
        break missingId;
      }

      // Reached only if both earlier lookups succeeded. A miss here reports tvSelectTitle's
      // resource name.
      id = com.cn.talrovo.chinafree.yyjc.R.id.tvSelectTitle;
      TextView tvSelectTitle = rootView.findViewById(id);
      if (tvSelectTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutSelectDeptPopBinding((LinearLayout) rootView, recyclerView, rtvSure,
          tvSelectTitle);
    }
    // id holds the ID of the lookup that failed, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
