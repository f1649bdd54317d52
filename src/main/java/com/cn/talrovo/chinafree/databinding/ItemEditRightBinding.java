/*
 * Gives typed access to the views of the item_edit_right layout: a RelativeLayout root that holds
 * a content area, time and nick labels, a RoundImageView avatar, an image and a content label.
 * Both inflate overloads lead into bind. bind looks up each child by ID in a fixed order. It
 * either returns a binding that holds all six references or throws, naming the first ID it could
 * not find.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.cn.talrovo.chinafree.R;
import com.vincent.abcl.librarybase.widget.RoundImageView;

public final class ItemEditRightBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers get the RelativeLayout type rather
   * than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout chatItemContent;

  @NonNull
  public final TextView chatItemTime;

  @NonNull
  public final RoundImageView chatItemUserAvatar;

  @NonNull
  public final TextView chatItemUserNick;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvContent;

  private ItemEditRightBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout chatItemContent, @NonNull TextView chatItemTime,
      @NonNull RoundImageView chatItemUserAvatar, @NonNull TextView chatItemUserNick,
      @NonNull ImageView ivImage, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.chatItemContent = chatItemContent;
    this.chatItemTime = chatItemTime;
    this.chatItemUserAvatar = chatItemUserAvatar;
    this.chatItemUserNick = chatItemUserNick;
    this.ivImage = ivImage;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditRightBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means the root gets no layout params from a parent, and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout's own root rather than
    // the parent, and the parent only supplies layout params; attaching happens separately below.
    // Passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_edit_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditRightBinding bind(@NonNull View rootView) {
    // Any missing view breaks out and is reported by its resource ID.
    int id;
    missingId: {
      id = R.id.chat_item_content;
      // findViewById searches rootView itself and all its descendants, and returns null when
      // nothing matches.
      RelativeLayout chatItemContent = rootView.findViewById(id);
      if (chatItemContent == null) {
        break missingId;
      }

      id = R.id.chat_item_time;
      TextView chatItemTime = rootView.findViewById(id);
      if (chatItemTime == null) {
        break missingId;
      }

      id = R.id.chat_item_user_avatar;
      RoundImageView chatItemUserAvatar = rootView.findViewById(id);
      if (chatItemUserAvatar == null) {
        break missingId;
      }

      id = R.id.chat_item_user_nick;
      TextView chatItemUserNick = rootView.findViewById(id);
      if (chatItemUserNick == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      // This ID comes from the com.galsafen.imlibrary R class, not the app's own R, so the layout
      // must use that ID.
      id = com.galsafen.imlibrary.R.id.tv_content;
      TextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout; any other type throws
      // ClassCastException, but only after every lookup has succeeded.
      return new ItemEditRightBinding((RelativeLayout) rootView, chatItemContent, chatItemTime,
          chatItemUserAvatar, chatItemUserNick, ivImage, tvContent);
    }
    // id still holds the last ID tried, so the message names the first view that was not found.
    // For example, it ends in id/chat_item_time when only the content view exists.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
