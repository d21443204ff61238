/*
 * Binds the slide-to-unlock layout: a RelativeLayout root with a slider image, two RelativeLayout
 * children and a hint text view, all of them required. The inflate overloads build the tree and
 * pass it to bind. bind looks up the four children in a fixed order and throws on the first one it
 * cannot find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class LayoutViewSlideToUnlockBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivSlide;

  @NonNull
  public final RelativeLayout rlRoot;

  @NonNull
  public final RelativeLayout rlSlide;

  @NonNull
  public final TextView tvHint;

  private LayoutViewSlideToUnlockBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivSlide, @NonNull RelativeLayout rlRoot, @NonNull RelativeLayout rlSlide,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.ivSlide = ivSlide;
    this.rlRoot = rlRoot;
    this.rlSlide = rlSlide;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout's own root for bind to cast. When
    // attachToParent is true, addView attaches it afterwards and requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_view_slide_to_unlock, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutViewSlideToUnlockBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The lookups run in the order iv_slide, rl_root, rl_slide, tv_hint. If rl_slide is absent, id
    // holds R.id.rl_slide at the break, and the exception names it even when tv_hint is also
    // missing.
    missingId: {
      id = R.id.iv_slide;
      ImageView ivSlide = ViewBindings.findChildViewById(rootView, id);
      if (ivSlide == null) {
        break missingId;
      }

      id = R.id.rl_root;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.rl_slide;
      RelativeLayout rlSlide = ViewBindings.findChildViewById(rootView, id);
      if (rlSlide == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = ViewBindings.findChildViewById(rootView, id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new LayoutViewSlideToUnlockBinding((RelativeLayout) rootView, ivSlide, rlRoot, rlSlide,
          tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
