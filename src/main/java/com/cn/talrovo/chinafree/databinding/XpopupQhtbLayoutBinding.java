/*
 * Gives typed access to five child views of the _xpopup_qhtb_layout layout, whose root must be a
 * FrameLayout. Both inflate overloads inflate the layout and hand the root to bind. bind looks up
 * the two check boxes, the remarks field and the two buttons in a fixed order. It throws on the
 * first one missing, so a returned instance holds only non-null views.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusEditText;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;

public final class XpopupQhtbLayoutBinding implements ViewBinding {
  /**
   * This is the same object that bind received, and getRoot returns it unchanged.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox cbDx;

  @NonNull
  public final CheckBox cbTts;

  @NonNull
  public final RadiusEditText etRemarks;

  @NonNull
  public final RadiusTextView stvCancel;

  @NonNull
  public final RadiusTextView stvSubmit;

  private XpopupQhtbLayoutBinding(@NonNull FrameLayout rootView, @NonNull CheckBox cbDx,
      @NonNull CheckBox cbTts, @NonNull RadiusEditText etRemarks,
      @NonNull RadiusTextView stvCancel, @NonNull RadiusTextView stvSubmit) {
    this.rootView = rootView;
    this.cbDx = cbDx;
    this.cbTts = cbTts;
    this.etRemarks = etRemarks;
    this.stvCancel = stvCancel;
    this.stvSubmit = stvSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XpopupQhtbLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the caller must add getRoot() to a hierarchy, or hand it to
    // whatever shows it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XpopupQhtbLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached on purpose, so that addView below is the only attach. A true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout._xpopup_qhtb_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XpopupQhtbLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Every id here comes from com.cn.talrovo.chinafree.yyjc.R rather than the app's own R. The
    // ids in that class must therefore match the views in this layout, or bind throws.
    missingId: {
      id = com.cn.talrovo.chinafree.yyjc.R.id.cb_dx;
      // Each lookup casts on assignment, so a view with the right id but another class throws
      // ClassCastException rather than the missing-view error.
      CheckBox cbDx = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.cb_dx);
      if (cbDx == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.cb_tts;
      CheckBox cbTts = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.cb_tts);
      if (cbTts == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.et_remarks;
      RadiusEditText etRemarks = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.et_remarks);
      if (etRemarks == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvCancel;
      RadiusTextView stvCancel = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stvCancel);
      if (stvCancel == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.stvSubmit;
      RadiusTextView stvSubmit = rootView.findViewById(com.cn.talrovo.chinafree.yyjc.R.id.stvSubmit);
      if (stvSubmit == null) {
        break missingId;
      }

      // The FrameLayout cast is checked only here, after all five lookups have succeeded.
      return new XpopupQhtbLayoutBinding((FrameLayout) rootView, cbDx, cbTts, etRemarks, stvCancel,
          stvSubmit);
    }
    // Example: if et_remarks is absent, cbDx and cbTts were already found but are dropped, id
    // still holds et_remarks, and the message ends in id/et_remarks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
