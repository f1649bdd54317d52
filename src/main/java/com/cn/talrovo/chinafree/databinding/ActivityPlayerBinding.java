/*
 * Holds typed, non-null references to the views of the activity_player layout, so callers avoid
 * repeated findViewById lookups. Both inflate overloads inflate the layout and hand the new tree
 * to bind, and bind can also be called on a tree inflated elsewhere. bind resolves each required
 * view once and throws before building the object if any is absent, so every public field is set
 * afterwards.
 */
package com.cn.talrovo.chinafree.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aries.ui.view.radius.RadiusTextView;
import com.cn.talrovo.chinafree.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;

public final class ActivityPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout controlsRoot;

  @NonNull
  public final TextView debugTextView;

  @NonNull
  public final StyledPlayerView playerView;

  /**
   * Same object as rootView and getRoot(), because bind casts the tree's root instead of searching
   * for a child.
   */
  @NonNull
  public final FrameLayout root;

  @NonNull
  public final RadiusTextView rtvSave;

  @NonNull
  public final Button selectTracksButton;

  private ActivityPlayerBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout controlsRoot,
      @NonNull TextView debugTextView, @NonNull StyledPlayerView playerView,
      @NonNull FrameLayout root, @NonNull RadiusTextView rtvSave,
      @NonNull Button selectTracksButton) {
    this.rootView = rootView;
    this.controlsRoot = controlsRoot;
    this.debugTextView = debugTextView;
    this.playerView = playerView;
    this.root = root;
    this.rtvSave = rtvSave;
    this.selectTracksButton = selectTracksButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no parent-derived layout params
    // and the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attachToRoot is false, so inflate returns the
    // layout's own root rather than the parent. If attachToParent is true, parent must be non-null
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its resource id in id before searching, so a break leaves id naming the
    // first absent view. For example, if controls_root is found but debug_text_view is not, the
    // message names debug_text_view and the later views are never searched.
    missingId: {
      id = R.id.controls_root;
      LinearLayout controlsRoot = rootView.findViewById(id);
      if (controlsRoot == null) {
        break missingId;
      }

      id = R.id.debug_text_view;
      TextView debugTextView = rootView.findViewById(id);
      if (debugTextView == null) {
        break missingId;
      }

      id = com.cn.talrovo.chinafree.yyjc.R.id.player_view;
      StyledPlayerView playerView = rootView.findViewById(id);
      if (playerView == null) {
        break missingId;
      }

      // Throws ClassCastException if the tree's root is not a FrameLayout; there is no null check
      // because the root is the argument itself.
      FrameLayout root = (FrameLayout) rootView;

      id = com.cn.talrovo.chinafree.yyjc.R.id.rtvSave;
      RadiusTextView rtvSave = rootView.findViewById(id);
      if (rtvSave == null) {
        break missingId;
      }

      id = R.id.select_tracks_button;
      Button selectTracksButton = rootView.findViewById(id);
      if (selectTracksButton == null) {
        break missingId;
      }

      return new ActivityPlayerBinding((FrameLayout) rootView, controlsRoot, debugTextView,
          playerView, root, rtvSave, selectTracksButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
