/*
 * Wraps the activity_guide layout. inflate builds the view tree and hands it to bind. bind looks
 * up the magicView indicator, the tvTiyan text view and the vpView ViewPager2 under the root, and
 * returns them with a ConstraintLayout root. Both inflate overloads and a direct bind call end in
 * bind, so every instance holds all three views non-null. A missing view makes bind throw instead
 * of returning a partial binding.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.valrenor.freefit.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public final class ActivityGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MagicIndicator magicView;

  @NonNull
  public final TextView tvTiyan;

  @NonNull
  public final ViewPager2 vpView;

  private ActivityGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull MagicIndicator magicView, @NonNull TextView tvTiyan, @NonNull ViewPager2 vpView) {
    this.rootView = rootView;
    this.magicView = magicView;
    this.tvTiyan = tvTiyan;
    this.vpView = vpView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that fit it; attaching is
    // left to the next step. When attachToParent is true the parent must be non-null, because
    // addView is called on it directly.
    View root = inflater.inflate(R.layout.activity_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGuideBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run in field order, so if both tvTiyan and vpView are absent, id still holds the
    // tvTiyan id when the block is left, and only that view is reported.
    missingId: {
      id = R.id.magicView;
      MagicIndicator magicView = ViewBindings.findChildViewById(rootView, id);
      if (magicView == null) {
        break missingId;
      }

      id = R.id.tvTiyan;
      TextView tvTiyan = ViewBindings.findChildViewById(rootView, id);
      if (tvTiyan == null) {
        break missingId;
      }

      id = R.id.vpView;
      ViewPager2 vpView = ViewBindings.findChildViewById(rootView, id);
      if (vpView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type fails here
      // with ClassCastException.
      return new ActivityGuideBinding((ConstraintLayout) rootView, magicView, tvTiyan, vpView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
