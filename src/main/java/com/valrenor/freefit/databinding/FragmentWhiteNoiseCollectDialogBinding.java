/*
 * Gives typed access to the fragment_white_noise_collect_dialog layout: a RecyclerView, a
 * SmartRefreshLayout and a mode text view under a LinearLayout root. Both inflate overloads pass
 * the inflated root to bind. bind checks the three ids in order and returns a binding only when
 * every view is present; otherwise it throws a NullPointerException with the resource name of the
 * first missing id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWhiteNoiseCollectDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView whiteNoiseCollectModeTv;

  private FragmentWhiteNoiseCollectDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout,
      @NonNull TextView whiteNoiseCollectModeTv) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.whiteNoiseCollectModeTv = whiteNoiseCollectModeTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWhiteNoiseCollectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWhiteNoiseCollectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that bind receives the layout root, not the parent. When
    // attachToParent is true, parent must not be null, because addView is called on it below.
    View root = inflater.inflate(R.layout.fragment_white_noise_collect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWhiteNoiseCollectDialogBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error message.
    int id;
    missingId: {
      // This layout uses the id recyclerView, unlike the recycler_view id in fragment_task. Each
      // binding resolves only its own layout's ids.
      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.white_noise_collect_mode_tv;
      TextView whiteNoiseCollectModeTv = ViewBindings.findChildViewById(rootView, id);
      if (whiteNoiseCollectModeTv == null) {
        break missingId;
      }

      // Reached only once all three views are found. The cast fails with a ClassCastException if
      // the root is not a LinearLayout.
      return new FragmentWhiteNoiseCollectDialogBinding((LinearLayout) rootView, recyclerView,
          refreshLayout, whiteNoiseCollectModeTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
