/*
 * Binds a file-sharing bottom sheet. A LinearLayout root holds a file list, a hide icon, a radio
 * group with two radio buttons, a user list, three radius text views and a status view for the
 * user list. inflate creates the tree and delegates to bind. bind resolves ten children in a fixed
 * order and stops at the first one missing, throwing a NullPointerException with its resource
 * name. On success every public field is non-null, so callers wire listeners and adapters straight
 * onto them.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusRadioButton;
import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.cn.talrovo.chinafree.widget.NoDisallowRecyclerView;
import com.obvovio.easystatelibrary.EasyStatusView;

public final class LayoutShareFileBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView fileRcv;

  @NonNull
  public final ImageView ivHideDialog;

  @NonNull
  public final RadiusRadioButton rbAll;

  @NonNull
  public final RadiusRadioButton rbSub;

  @NonNull
  public final RadioGroup rgPermission;

  @NonNull
  public final NoDisallowRecyclerView rlvUsers;

  @NonNull
  public final RadiusTextView rtvChoosePerson;

  @NonNull
  public final RadiusTextView rtvPerson;

  @NonNull
  public final RadiusTextView rtvShare;

  @NonNull
  public final EasyStatusView userEasyStatus;

  /**
   * The constructor is private and only called by bind after all ten lookups have succeeded.
   */
  private LayoutShareFileBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView fileRcv, @NonNull ImageView ivHideDialog,
      @NonNull RadiusRadioButton rbAll, @NonNull RadiusRadioButton rbSub,
      @NonNull RadioGroup rgPermission, @NonNull NoDisallowRecyclerView rlvUsers,
      @NonNull RadiusTextView rtvChoosePerson, @NonNull RadiusTextView rtvPerson,
      @NonNull RadiusTextView rtvShare, @NonNull EasyStatusView userEasyStatus) {
    this.rootView = rootView;
    this.fileRcv = fileRcv;
    this.ivHideDialog = ivHideDialog;
    this.rbAll = rbAll;
    this.rbSub = rbSub;
    this.rgPermission = rgPermission;
    this.rlvUsers = rlvUsers;
    this.rtvChoosePerson = rtvChoosePerson;
    this.rtvPerson = rtvPerson;
    this.rtvShare = rtvShare;
    this.userEasyStatus = userEasyStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding to it happens below and requires a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_share_file_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutShareFileBottomSheetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Lookups follow declaration order. For example, if both rb_sub and rtvShare are missing,
      // the block breaks at rb_sub and only that ID is reported.
      id = R.id.fileRcv;
      RecyclerView fileRcv = rootView.findViewById(id);
      if (fileRcv == null) {
        break missingId;
      }

      id = R.id.ivHideDialog;
      ImageView ivHideDialog = rootView.findViewById(id);
      if (ivHideDialog == null) {
        break missingId;
      }

      // rb_all and rb_sub are found by searching the whole tree from the root, not from inside
      // rgPermission. Finding them here does not confirm that they sit in that group.
      id = R.id.rb_all;
      RadiusRadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_sub;
      RadiusRadioButton rbSub = rootView.findViewById(id);
      if (rbSub == null) {
        break missingId;
      }

      id = R.id.rgPermission;
      RadioGroup rgPermission = rootView.findViewById(id);
      if (rgPermission == null) {
        break missingId;
      }

      id = R.id.rlvUsers;
      // The result is assigned to NoDisallowRecyclerView, so a view with this ID of any other
      // class throws ClassCastException rather than breaking out.
      NoDisallowRecyclerView rlvUsers = rootView.findViewById(id);
      if (rlvUsers == null) {
        break missingId;
      }

      id = R.id.rtv_choose_person;
      RadiusTextView rtvChoosePerson = rootView.findViewById(id);
      if (rtvChoosePerson == null) {
        break missingId;
      }

      id = R.id.rtv_person;
      RadiusTextView rtvPerson = rootView.findViewById(id);
      if (rtvPerson == null) {
        break missingId;
      }

      id = R.id.rtvShare;
      RadiusTextView rtvShare = rootView.findViewById(id);
      if (rtvShare == null) {
        break missingId;
      }

      // userEasyStatus is the last lookup. Reaching it means the nine views before it were all
      // found.
      id = R.id.userEasyStatus;
      EasyStatusView userEasyStatus = rootView.findViewById(id);
      if (userEasyStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the inflated root is not a LinearLayout.
      return new LayoutShareFileBottomSheetBinding((LinearLayout) rootView, fileRcv, ivHideDialog,
          rbAll, rbSub, rgPermission, rlvUsers, rtvChoosePerson, rtvPerson, rtvShare,
          userEasyStatus);
    }
    // id still holds the ID of the failed lookup, because each step assigns it just before
    // searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
