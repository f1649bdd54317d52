/*
 * Binds the item_conversation_detail layout, whose root is a LinearLayout, to typed references for
 * two avatar text views, three linear layouts, a content text view and a name text view. inflate
 * inflates the layout, optionally adds it to a parent and passes the root to bind. bind resolves
 * the seven children in a fixed order and returns an instance only when all of them are found. The
 * object holds no state beyond these references.
 */
package com.cn.talrovo.chinafree.znzh.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.znzh.R;

public final class ItemConversationDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to LinearLayout, so a different root type
   * throws ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatarOther and avatarSelf are both bound every time, so each is always present. Which one
   * appears is left to the caller.
   */
  @NonNull
  public final RadiusTextView avatarOther;

  @NonNull
  public final RadiusTextView avatarSelf;

  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final LinearLayout llOther;

  @NonNull
  public final LinearLayout llSelf;

  @NonNull
  public final RadiusTextView tvContent;

  @NonNull
  public final TextView tvOtherName;

  private ItemConversationDetailBinding(@NonNull LinearLayout rootView,
      @NonNull RadiusTextView avatarOther, @NonNull RadiusTextView avatarSelf,
      @NonNull LinearLayout llContent, @NonNull LinearLayout llOther, @NonNull LinearLayout llSelf,
      @NonNull RadiusTextView tvContent, @NonNull TextView tvOtherName) {
    this.rootView = rootView;
    this.avatarOther = avatarOther;
    this.avatarSelf = avatarSelf;
    this.llContent = llContent;
    this.llOther = llOther;
    this.llSelf = llSelf;
    this.tvContent = tvContent;
    this.tvOtherName = tvOtherName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemConversationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes have no parent LayoutParams to apply
    // and the view is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemConversationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the method always returns the layout root. With
    // attachToParent true the root is then added to parent, which must not be null.
    View root = inflater.inflate(R.layout.item_conversation_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemConversationDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id records the lookup in progress so that a break leaves it on the missing view. If
      // avatar_other and avatar_self exist but ll_content does not, id is ll_content and the four
      // later lookups are skipped.
      id = R.id.avatar_other;
      RadiusTextView avatarOther = rootView.findViewById(id);
      if (avatarOther == null) {
        break missingId;
      }

      id = R.id.avatar_self;
      RadiusTextView avatarSelf = rootView.findViewById(id);
      if (avatarSelf == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = rootView.findViewById(id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.ll_other;
      LinearLayout llOther = rootView.findViewById(id);
      if (llOther == null) {
        break missingId;
      }

      id = R.id.ll_self;
      LinearLayout llSelf = rootView.findViewById(id);
      if (llSelf == null) {
        break missingId;
      }

      id = R.id.tv_content;
      RadiusTextView tvContent = rootView.findViewById(id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_other_name;
      TextView tvOtherName = rootView.findViewById(id);
      if (tvOtherName == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed, so no field of the new instance is null.
      return new ItemConversationDetailBinding((LinearLayout) rootView, avatarOther, avatarSelf,
          llContent, llOther, llSelf, tvContent, tvOtherName);
    }
    // Maps the integer ID back to its resource name so the exception text identifies the view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
