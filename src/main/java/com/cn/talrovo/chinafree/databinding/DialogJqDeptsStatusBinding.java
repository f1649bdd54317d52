/*
 * Gives typed access to the four views of the dialog_jq_depts_status layout, whose root is a
 * FrameLayout. inflate creates the tree, attaches it when asked, and hands it to bind. bind looks
 * each view up by id and throws a NullPointerException naming the first absent one, so a
 * constructed binding holds no null reference.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;

public final class DialogJqDeptsStatusBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView cl;

  @NonNull
  public final TextView dz;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView ry;

  private DialogJqDeptsStatusBinding(@NonNull FrameLayout rootView, @NonNull TextView cl,
      @NonNull TextView dz, @NonNull RecyclerView list, @NonNull TextView ry) {
    this.rootView = rootView;
    this.cl = cl;
    this.dz = dz;
    this.list = list;
    this.ry = ry;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogJqDeptsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogJqDeptsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; parent only supplies layout params, and a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_jq_depts_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogJqDeptsStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl;
      TextView cl = rootView.findViewById(id);
      if (cl == null) {
        break missingId;
      }

      id = R.id.dz;
      TextView dz = rootView.findViewById(id);
      if (dz == null) {
        break missingId;
      }

      // The list id comes from another module's R class, unlike the three text views.
      id = com.cn.talrovo.chinafree.yyjc.R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.ry;
      TextView ry = rootView.findViewById(id);
      if (ry == null) {
        break missingId;
      }

      return new DialogJqDeptsStatusBinding((FrameLayout) rootView, cl, dz, list, ry);
    }
    // Converts the last tried id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
