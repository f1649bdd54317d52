/*
 * Binds the views of item_additional_scene to typed fields, mostly text views plus a divider view
 * named line. The inflate overloads create the layout and then call bind. bind looks up six child
 * ids, drawn from several modules' R classes, and constructs the binding only when all are
 * present. rrlRoot is not looked up: it is the root itself, cast to RadiusRelativeLayout, so it
 * and getRoot refer to the same view.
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

public final class ItemAdditionalSceneBinding implements ViewBinding {
  @NonNull
  private final RadiusRelativeLayout rootView;

  @NonNull
  public final View line;

  /**
   * The same object as rootView, assigned by casting the root in bind rather than by an id lookup.
   */
  @NonNull
  public final RadiusRelativeLayout rrlRoot;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvPerson;

  @NonNull
  public final RadiusTextView tvRecorder;

  @NonNull
  public final RadiusTextView tvSee;

  @NonNull
  public final TextView tvType;

  private ItemAdditionalSceneBinding(@NonNull RadiusRelativeLayout rootView, @NonNull View line,
      @NonNull RadiusRelativeLayout rrlRoot, @NonNull TextView tvContent,
      @NonNull TextView tvDate, @NonNull TextView tvPerson, @NonNull RadiusTextView tvRecorder,
      @NonNull RadiusTextView tvSee, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.line = line;
    this.rrlRoot = rrlRoot;
    this.tvContent = tvContent;
    this.tvDate = tvDate;
    this.tvPerson = tvPerson;
    this.tvRecorder = tvRecorder;
    this.tvSee = tvSee;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RadiusRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAdditionalSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the result is a detached view tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAdditionalSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding afterwards keeps one code path into bind. attachToParent
    // true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.item_additional_scene, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAdditionalSceneBinding bind(@NonNull View rootView) {
    // Any missing required view breaks out to the error below.
    int id;
    missingId: {
      // Each findViewById searches this root and its descendants. A null result jumps straight to
      // the error below, skipping all remaining lookups.
      id = com.talrovo.pnas.R.id.line;
      View line = rootView.findViewById(id);
      if (line == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a RadiusRelativeLayout. Because this runs
      // after the line check, a missing line view is reported first.
      RadiusRelativeLayout rrlRoot = (RadiusRelativeLayout) rootView;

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

      id = com.cn.talrovo.chinafree.yyjc.R.id.tv_person;
      TextView tvPerson = rootView.findViewById(id);
      if (tvPerson == null) {
        break missingId;
      }

      id = R.id.tv_recorder;
      RadiusTextView tvRecorder = rootView.findViewById(id);
      if (tvRecorder == null) {
        break missingId;
      }

      id = R.id.tv_see;
      RadiusTextView tvSee = rootView.findViewById(id);
      if (tvSee == null) {
        break missingId;
      }

      id = com.talrovo.pnas.R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new ItemAdditionalSceneBinding((RadiusRelativeLayout) rootView, line, rrlRoot,
          tvContent, tvDate, tvPerson, tvRecorder, tvSee, tvType);
    }
    // id still holds the id whose lookup failed, so the message names the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
