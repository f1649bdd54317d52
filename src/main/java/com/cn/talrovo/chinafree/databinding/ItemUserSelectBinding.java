/*
 * Binds item_user_select, a ConstraintLayout row with a check box, a RadiusTextView and two text
 * views, to typed fields. inflate builds the tree and passes the root to bind. bind resolves
 * cbSelect, rtvIcon, tvUserDept and tvUserName in that order and throws naming the first id it
 * cannot find, so a returned binding holds all four.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemUserSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbSelect;

  @NonNull
  public final RadiusTextView rtvIcon;

  @NonNull
  public final TextView tvUserDept;

  @NonNull
  public final TextView tvUserName;

  /**
   * Private and used only by bind once all four lookups have succeeded.
   */
  private ItemUserSelectBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox cbSelect,
      @NonNull RadiusTextView rtvIcon, @NonNull TextView tvUserDept, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.cbSelect = cbSelect;
    this.rtvIcon = rtvIcon;
    this.tvUserDept = tvUserDept;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUserSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root, so bind gets the layout's root rather than the parent;
    // a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_user_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUserSelectBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still holding the missing view's id. For example, if only
    // tvUserDept is absent, the message names tvUserDept.
    missingId: {
      id = R.id.cbSelect;
      CheckBox cbSelect = rootView.findViewById(id);
      if (cbSelect == null) {
        break missingId;
      }

      id = R.id.rtvIcon;
      RadiusTextView rtvIcon = rootView.findViewById(id);
      if (rtvIcon == null) {
        break missingId;
      }

      id = R.id.tvUserDept;
      TextView tvUserDept = rootView.findViewById(id);
      if (tvUserDept == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = rootView.findViewById(id);
      if (tvUserName == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout or this cast throws ClassCastException.
      return new ItemUserSelectBinding((ConstraintLayout) rootView, cbSelect, rtvIcon, tvUserDept,
          tvUserName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
