/*
 * Binds the item_dialog_jqlc layout. Its FrameLayout root holds an ImageView bt, two plain Views
 * lineLeft and lineRight, a RadiusFrameLayout point, a RadiusLinearLayout statusContainer and two
 * text views. inflate builds the tree from the layout and forwards it to bind, and bind can also
 * take a tree inflated elsewhere. Children are looked up one at a time in the order listed, and
 * the first missing one stops the search, so no partial binding is ever returned.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusFrameLayout;
import com.aries.ui.view.radius.RadiusLinearLayout;
import com.cn.talrovo.chinafree.R;

public final class ItemDialogJqlcBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView bt;

  @NonNull
  public final View lineLeft;

  @NonNull
  public final View lineRight;

  @NonNull
  public final RadiusFrameLayout point;

  @NonNull
  public final TextView status;

  @NonNull
  public final RadiusLinearLayout statusContainer;

  @NonNull
  public final TextView time;

  private ItemDialogJqlcBinding(@NonNull FrameLayout rootView, @NonNull ImageView bt,
      @NonNull View lineLeft, @NonNull View lineRight, @NonNull RadiusFrameLayout point,
      @NonNull TextView status, @NonNull RadiusLinearLayout statusContainer,
      @NonNull TextView time) {
    this.rootView = rootView;
    this.bt = bt;
    this.lineLeft = lineLeft;
    this.lineRight = lineRight;
    this.point = point;
    this.status = status;
    this.statusContainer = statusContainer;
    this.time = time;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogJqlcBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the root gets no parent layout params and is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogJqlcBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dialog_jqlc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogJqlcBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labeled block lets each failed lookup jump past the return straight to the throw below,
    // while id keeps the value of the view that was missing.
    missingId: {
      id = R.id.bt;
      ImageView bt = rootView.findViewById(id);
      if (bt == null) {
        break missingId;
      }

      id = R.id.line_left;
      View lineLeft = rootView.findViewById(id);
      if (lineLeft == null) {
        break missingId;
      }

      id = R.id.line_right;
      View lineRight = rootView.findViewById(id);
      if (lineRight == null) {
        break missingId;
      }

      id = R.id.point;
      RadiusFrameLayout point = rootView.findViewById(id);
      if (point == null) {
        break missingId;
      }

      // status takes its id from the R class of com.cn.talrovo.chinafree.yyjc. The layout's status
      // view must carry that same id.
      id = com.cn.talrovo.chinafree.yyjc.R.id.status;
      TextView status = rootView.findViewById(id);
      if (status == null) {
        break missingId;
      }

      id = R.id.status_container;
      RadiusLinearLayout statusContainer = rootView.findViewById(id);
      if (statusContainer == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = rootView.findViewById(id);
      if (time == null) {
        break missingId;
      }

      // Reaching this line means all seven lookups returned non-null, so every public field of the
      // binding is set.
      return new ItemDialogJqlcBinding((FrameLayout) rootView, bt, lineLeft, lineRight, point, status,
          statusContainer, time);
    }
    // For example, if point is missing, then bt, lineLeft and lineRight were found, id equals
    // R.id.point, and the message ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
