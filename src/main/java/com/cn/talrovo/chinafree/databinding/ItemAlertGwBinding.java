/*
 * Binds the views of item_alert_gw, a CardView root holding a status RadiusTextView and six text
 * views, to typed fields. inflate creates the layout and passes it to bind, and bind can also wrap
 * a root inflated elsewhere. Each of the seven ids comes from this module's R class and is checked
 * in declaration order. The constructor runs only when all views exist, otherwise the first
 * missing id is reported.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class ItemAlertGwBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Uses the aries RadiusTextView type, so the view with this id in the layout must be that class
   * or a subclass, or the assignment from findViewById fails with ClassCastException.
   */
  @NonNull
  public final RadiusTextView rtvStatus;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvDepType;

  @NonNull
  public final TextView tvGWName;

  @NonNull
  public final TextView tvGwLl;

  @NonNull
  public final TextView tvGwYl;

  @NonNull
  public final TextView tvGwZj;

  private ItemAlertGwBinding(@NonNull CardView rootView, @NonNull RadiusTextView rtvStatus,
      @NonNull TextView tvDepName, @NonNull TextView tvDepType, @NonNull TextView tvGWName,
      @NonNull TextView tvGwLl, @NonNull TextView tvGwYl, @NonNull TextView tvGwZj) {
    this.rootView = rootView;
    this.rtvStatus = rtvStatus;
    this.tvDepName = tvDepName;
    this.tvDepType = tvDepType;
    this.tvGWName = tvGWName;
    this.tvGwLl = tvGwLl;
    this.tvGwYl = tvGwYl;
    this.tvGwZj = tvGwZj;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertGwBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to supply layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertGwBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only provides layout params here. With attachToParent true, addView needs
    // that parent to be non-null.
    View root = inflater.inflate(R.layout.item_alert_gw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertGwBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // A missing view breaks out at once, so later ids are never searched.
      id = R.id.rtvStatus;
      RadiusTextView rtvStatus = rootView.findViewById(id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDepName = rootView.findViewById(id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tvDepType;
      TextView tvDepType = rootView.findViewById(id);
      if (tvDepType == null) {
        break missingId;
      }

      id = R.id.tvGWName;
      TextView tvGWName = rootView.findViewById(id);
      if (tvGWName == null) {
        break missingId;
      }

      id = R.id.tvGwLl;
      TextView tvGwLl = rootView.findViewById(id);
      if (tvGwLl == null) {
        break missingId;
      }

      id = R.id.tvGwYl;
      TextView tvGwYl = rootView.findViewById(id);
      if (tvGwYl == null) {
        break missingId;
      }

      id = R.id.tvGwZj;
      TextView tvGwZj = rootView.findViewById(id);
      if (tvGwZj == null) {
        break missingId;
      }

      // The root is cast to CardView only after every lookup succeeds. A root of another type
      // throws ClassCastException here.
      return new ItemAlertGwBinding((CardView) rootView, rtvStatus, tvDepName, tvDepType, tvGWName,
          tvGwLl, tvGwYl, tvGwZj);
    }
    // Converts the failing id into its resource name for the exception message. A
    // NullPointerException is thrown even though no null was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
