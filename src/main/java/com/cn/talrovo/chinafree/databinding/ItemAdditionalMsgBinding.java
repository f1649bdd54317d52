/*
 * Binds the views of the item_additional_msg layout to typed fields, so callers can reach them
 * without repeated lookups. Both inflate overloads create the layout and pass its root to bind,
 * and bind can also take a root that was inflated elsewhere. bind looks up each required view by
 * id in a fixed order. The private constructor runs only after every lookup has found a view, so
 * no public field is null. The first view that is missing stops the process with a
 * NullPointerException that names its resource.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRelativeLayout;
import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.library_core.widget.radius.RadiusTextView;

public final class ItemAdditionalMsgBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * Holds the same object as the root, not a separate child: bind casts the root instead of
   * looking up an id, so this field and getRoot return one view.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final TextView stand;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final RadiusTextView tvForm;

  @NonNull
  public final TextView tvPerson1;

  @NonNull
  public final TextView tvPerson2;

  @NonNull
  public final RadiusTextView tvSee;

  @NonNull
  public final RadiusTextView tvTo;

  @NonNull
  public final TextView tvType;

  private ItemAdditionalMsgBinding(@NonNull RadiusRelativeLayout rootView, @NonNull View line,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull TextView stand, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull RadiusTextView tvForm, @NonNull TextView tvPerson1,
      @NonNull TextView tvPerson2, @NonNull RadiusTextView tvSee, @NonNull RadiusTextView tvTo,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.rrlRoot = rrlRoot;
    this.stand = stand;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvForm = tvForm;
    this.tvPerson1 = tvPerson1;
    this.tvPerson2 = tvPerson2;
    this.tvSee = tvSee;
    this.tvTo = tvTo;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays
   * detached.
   */
  @NonNull
  public static ItemAdditionalMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here so that parent only supplies layout params, and attaching happens through
    // addView below. Calling with attachToParent true requires a non-null parent, since addView is
    // called on it.
    View root = inflater.inflate(R.layout.item_additional_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalMsgBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // This id is read from the com.talrovo.pnas R class rather than this module's, but the
      // search still runs within this root and its descendants.
      id = com.talrovo.pnas.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // The root must be a RadiusRelativeLayout, or this cast throws ClassCastException. The cast
      // comes after the line check, so a missing line view is reported before a wrong root type.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

      id = R.id.stand;
      TextView stand = rootView.findViewById(id);
      if (stand == null) {
        break missingId;
      }

      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_form;
      RadiusTextView tvForm = rootView.findViewById(id);
      if (tvForm == null) {
        break missingId;
      }

      id = R.id.tv_person1;
      TextView tvPerson1 = rootView.findViewById(id);
      if (tvPerson1 == null) {
        break missingId;
      }

      id = R.id.tv_person2;
      TextView tvPerson2 = rootView.findViewById(id);
      if (tvPerson2 == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RadiusTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = R.id.tv_to;
      RadiusTextView tvTo = rootView.findViewById(id);
      if (tvTo == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemAdditionalMsgBinding((RadiusRelativeLayout) rootView, line, rrlRoot, stand,
          tvContent, tvDate, tvForm, tvPerson1, tvPerson2, tvSee, tvTo, tvType);
    }
    // id still holds the last id tried, which is the one whose view was missing. getResourceName
    // turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
