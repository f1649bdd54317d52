/*
 * Wraps the item_layout_zqtj_szd_a layout in a binding that exposes its root, two text views and
 * four plain views as fields. inflate builds the view tree and hands it to bind. bind checks the
 * six child ids in a fixed order and either returns a fully populated binding or throws, naming
 * the first id it could not find.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemLayoutZqtjSzdABinding implements ViewBinding {
  @NonNull
  private final RadiusLinearLayout root;

  @NonNull
  public final RadiusLinearLayout rootView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vButtomLine;

  @NonNull
  public final View vLeftLine;

  @NonNull
  public final View vRightLine;

  @NonNull
  public final View vTopLine;

  /**
   * Reached only through bind, where root and rootView receive the same RadiusLinearLayout.
   */
  private ItemLayoutZqtjSzdABinding(@NonNull RadiusLinearLayout root,
      @NonNull RadiusLinearLayout rootView, @NonNull TextView tvCount, @NonNull TextView tvName,
      @NonNull View vButtomLine, @NonNull View vLeftLine, @NonNull View vRightLine,
      @NonNull View vTopLine) {
    this.root = root;
    this.rootView = rootView;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.vButtomLine = vButtomLine;
    this.vLeftLine = vLeftLine;
    this.vRightLine = vRightLine;
    this.vTopLine = vTopLine;
  }

  @Override
  @NonNull
  public RadiusLinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLayoutZqtjSzdABinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the returned root is detached and gets no layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLayoutZqtjSzdABinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attaching, so the inflated root comes back instead of the
    // parent and can be bound. Attaching afterwards requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_layout_zqtj_szd_a, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLayoutZqtjSzdABinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and is reported by its resource name.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type throws ClassCastException
      // instead of the missing-view error.
      RadiusLinearLayout rootView_ = (RadiusLinearLayout) rootView;

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // The lookups run in the order tv_count, tv_name, v_buttom_line, v_left_line, v_right_line,
      // v_top_line. If v_left_line and v_top_line are both absent, the block is left while id
      // still holds v_left_line, so only that one is reported.
      id = R.id.v_buttom_line;
      View vButtomLine = rootView.findViewById(id);
      if (vButtomLine == null) {
        break missingId;
      }

      id = R.id.v_left_line;
      View vLeftLine = rootView.findViewById(id);
      if (vLeftLine == null) {
        break missingId;
      }

      id = R.id.v_right_line;
      View vRightLine = rootView.findViewById(id);
      if (vRightLine == null) {
        break missingId;
      }

      id = R.id.v_top_line;
      View vTopLine = rootView.findViewById(id);
      if (vTopLine == null) {
        break missingId;
      }

      return new ItemLayoutZqtjSzdABinding((RadiusLinearLayout) rootView, rootView_, tvCount,
          tvName, vButtomLine, vLeftLine, vRightLine, vTopLine);
    }
    // Every break follows an assignment to id, so id holds the lookup that failed. getResourceName
    // turns it into the package:id/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
