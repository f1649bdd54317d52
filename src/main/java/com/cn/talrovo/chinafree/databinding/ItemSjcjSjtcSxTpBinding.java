/*
 * Binds the item_sjcj_sjtc_sx_tp layout, whose LinearLayout root holds a name row, a RecyclerView
 * and a divider. inflate creates the view tree and hands it to bind. bind collects each child by
 * ID in a fixed order and throws on the first one not found. The holder keeps the views in final
 * fields for callers to fill with content.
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

import com.cn.talrovo.chinafree.R;

public final class ItemSjcjSjtcSxTpBinding implements ViewBinding {
  /**
   * The same object as itemLayout; bind uses the root for both.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final LinearLayout llName;

  /**
   * Nothing here sets an adapter or layout manager on this list; the caller has to supply both.
   */
  @NonNull
  public final RecyclerView rvTp;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRequired;

  @NonNull
  public final View vDivider;

  private ItemSjcjSjtcSxTpBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemLayout, @NonNull LinearLayout llName,
      @NonNull RecyclerView rvTp, @NonNull TextView tvName, @NonNull TextView tvRequired,
      @NonNull View vDivider) {
    this.rootView = rootView;
    this.itemLayout = itemLayout;
    this.llName = llName;
    this.rvTp = rvTp;
    this.tvName = tvName;
    this.tvRequired = tvRequired;
    this.vDivider = vDivider;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSjcjSjtcSxTpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSjcjSjtcSxTpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflated root is returned rather than the parent;
    // attaching is done by addView below when requested.
    View root = inflater.inflate(R.layout.item_sjcj_sjtc_sx_tp, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSjcjSjtcSxTpBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its ID for the error below.
    int id;
    missingId: {
      // Cast, not looked up; a root of any other class throws ClassCastException before any child
      // is searched.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // Order matters for the error: with ll_name present but rv_tp missing, the message names
      // rv_tp, and tv_name, tv_required and v_divider are never checked.
      id = R.id.ll_name;
      LinearLayout llName = rootView.findViewById(id);
      if (llName == null) {
        break missingId;
      }

      id = R.id.rv_tp;
      RecyclerView rvTp = rootView.findViewById(id);
      if (rvTp == null) {
        break missingId;
      }

      // This ID comes from the imlibrary package, unlike ll_name and rv_tp; the layout must use
      // the same constant.
      id = com.galsafen.imlibrary.R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_required;
      TextView tvRequired = rootView.findViewById(id);
      if (tvRequired == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      return new ItemSjcjSjtcSxTpBinding((LinearLayout) rootView, itemLayout, llName, rvTp, tvName,
          tvRequired, vDivider);
    }
    // The message carries the resource name of the first absent view, not its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
