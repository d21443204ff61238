/*
 * Binds the activity_watch_face_clip_video layout to typed fields: a LinearLayout with cancel and
 * confirm text views, a ClipTimelineView, a media3 PlayerView and a time text view. inflate
 * creates the view tree without attaching, optionally adds it to parent, and hands it to bind.
 * bind resolves the five ids under the root one by one. It either returns a binding with all five
 * set or throws naming the first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.me.watchFace.view.ClipTimelineView;

public final class ActivityWatchFaceClipVideoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clipCancel;

  @NonNull
  public final TextView clipConfirm;

  /**
   * The assignment in bind casts the found view to ClipTimelineView, so a view of another type
   * under clipRangeView makes bind throw ClassCastException at that lookup.
   */
  @NonNull
  public final ClipTimelineView clipRangeView;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView timeText;

  private ActivityWatchFaceClipVideoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clipCancel, @NonNull TextView clipConfirm,
      @NonNull ClipTimelineView clipRangeView, @NonNull PlayerView playerView,
      @NonNull TextView timeText) {
    this.rootView = rootView;
    this.clipCancel = clipCancel;
    this.clipConfirm = clipConfirm;
    this.clipRangeView = clipRangeView;
    this.playerView = playerView;
    this.timeText = timeText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceClipVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceClipVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the layout's own root comes back; addView below
    // attaches it only when requested.
    View root = inflater.inflate(R.layout.activity_watch_face_clip_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceClipVideoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view so that its id can be reported.
    int id;
    missingId: {
      id = R.id.clipCancel;
      TextView clipCancel = ViewBindings.findChildViewById(rootView, id);
      if (clipCancel == null) {
        break missingId;
      }

      id = R.id.clipConfirm;
      TextView clipConfirm = ViewBindings.findChildViewById(rootView, id);
      if (clipConfirm == null) {
        break missingId;
      }

      id = R.id.clipRangeView;
      ClipTimelineView clipRangeView = ViewBindings.findChildViewById(rootView, id);
      if (clipRangeView == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.timeText;
      TextView timeText = ViewBindings.findChildViewById(rootView, id);
      if (timeText == null) {
        break missingId;
      }

      return new ActivityWatchFaceClipVideoBinding((LinearLayout) rootView, clipCancel, clipConfirm,
          clipRangeView, playerView, timeText);
    }
    // Runs only after a break, when id holds the failed lookup. For example, with clipCancel and
    // clipConfirm found but clipRangeView absent, id is R.id.clipRangeView and the message ends
    // with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
