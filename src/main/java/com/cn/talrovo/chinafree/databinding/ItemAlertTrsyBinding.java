/*
 * Binds the views of item_alert_trsy to typed fields: a CardView root with a status RadiusTextView
 * and seven text views. The two inflate overloads end in bind, which can also take a root inflated
 * by other code. bind looks up eight ids from this module's R class in declaration order. It
 * builds the binding only when every view is present, so each public field is non-null for the
 * life of the object.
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

public final class ItemAlertTrsyBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Declared with the aries RadiusTextView type, so the layout's view with this id must be of that
   * type for the lookup's generic return to succeed.
   */
  @NonNull
  public final RadiusTextView rtvStatus;

  @NonNull
  public final TextView tvDepAddress;

  @NonNull
  public final TextView tvDepName;

  @NonNull
  public final TextView tvGWName;

  @NonNull
  public final TextView tvGwMj;

  @NonNull
  public final TextView tvGwRl;

  @NonNull
  public final TextView tvGwZj;

  @NonNull
  public final TextView tvSourceHeigh;

  private ItemAlertTrsyBinding(@NonNull CardView rootView, @NonNull RadiusTextView rtvStatus,
      @NonNull TextView tvDepAddress, @NonNull TextView tvDepName, @NonNull TextView tvGWName,
      @NonNull TextView tvGwMj, @NonNull TextView tvGwRl, @NonNull TextView tvGwZj,
      @NonNull TextView tvSourceHeigh) {
    this.rootView = rootView;
    this.rtvStatus = rtvStatus;
    this.tvDepAddress = tvDepAddress;
    this.tvDepName = tvDepName;
    this.tvGWName = tvGWName;
    this.tvGwMj = tvGwMj;
    this.tvGwRl = tvGwRl;
    this.tvGwZj = tvGwZj;
    this.tvSourceHeigh = tvSourceHeigh;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlertTrsyBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached tree, because no parent is passed and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlertTrsyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false defers attaching to addView below. attachToParent true with a null parent
    // would fail there.
    View root = inflater.inflate(R.layout.item_alert_trsy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlertTrsyBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in declaration order. If rtvStatus and tvSourceHeigh were both missing, only
      // rtvStatus would be named.
      id = R.id.rtvStatus;
      RadiusTextView rtvStatus = rootView.findViewById(id);
      if (rtvStatus == null) {
        break missingId;
      }

      id = R.id.tvDepAddress;
      TextView tvDepAddress = rootView.findViewById(id);
      if (tvDepAddress == null) {
        break missingId;
      }

      id = R.id.tvDepName;
      TextView tvDepName = rootView.findViewById(id);
      if (tvDepName == null) {
        break missingId;
      }

      id = R.id.tvGWName;
      TextView tvGWName = rootView.findViewById(id);
      if (tvGWName == null) {
        break missingId;
      }

      id = R.id.tvGwMj;
      TextView tvGwMj = rootView.findViewById(id);
      if (tvGwMj == null) {
        break missingId;
      }

      id = R.id.tvGwRl;
      TextView tvGwRl = rootView.findViewById(id);
      if (tvGwRl == null) {
        break missingId;
      }

      id = R.id.tvGwZj;
      TextView tvGwZj = rootView.findViewById(id);
      if (tvGwZj == null) {
        break missingId;
      }

      id = R.id.tvSourceHeigh;
      TextView tvSourceHeigh = rootView.findViewById(id);
      if (tvSourceHeigh == null) {
        break missingId;
      }

      // The CardView cast happens after all lookups. A root of another type throws
      // ClassCastException instead of the missing-view error.
      return new ItemAlertTrsyBinding((CardView) rootView, rtvStatus, tvDepAddress, tvDepName,
          tvGWName, tvGwMj, tvGwRl, tvGwZj, tvSourceHeigh);
    }
    // id is the last one assigned, which is the id that failed, and its resource name goes into
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
