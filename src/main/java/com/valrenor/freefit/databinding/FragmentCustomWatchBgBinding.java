/*
 * Binds the views of the fragment_custom_watch_bg layout to typed fields: a ConstraintLayout root
 * holding a Toolbar, one ImageView and two TextViews. The inflate overloads inflate that layout
 * and pass it to bind. bind finds the four children by id in order and either returns the filled
 * object or throws, naming the first id it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentCustomWatchBgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Toolbar clCustomWatchBgTopbar;

  @NonNull
  public final ImageView ivCustomWatchBgImg;

  @NonNull
  public final TextView tvCustomWatchBgChoose;

  @NonNull
  public final TextView tvCustomWatchBgRestore;

  private FragmentCustomWatchBgBinding(@NonNull ConstraintLayout rootView,
      @NonNull Toolbar clCustomWatchBgTopbar, @NonNull ImageView ivCustomWatchBgImg,
      @NonNull TextView tvCustomWatchBgChoose, @NonNull TextView tvCustomWatchBgRestore) {
    this.rootView = rootView;
    this.clCustomWatchBgTopbar = clCustomWatchBgTopbar;
    this.ivCustomWatchBgImg = ivCustomWatchBgImg;
    this.tvCustomWatchBgChoose = tvCustomWatchBgChoose;
    this.tvCustomWatchBgRestore = tvCustomWatchBgRestore;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomWatchBgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomWatchBgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept out of the inflate call, so root is always the inflated layout itself.
    // With attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_custom_watch_bg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomWatchBgBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first required view that is missing.
    int id;
    missingId: {
      // Each lookup is generic, so the result is cast to the declared type when it is assigned. A
      // view of another class under this id throws ClassCastException instead of taking the
      // missing-view path.
      id = R.id.cl_custom_watch_bg_topbar;
      Toolbar clCustomWatchBgTopbar = ViewBindings.findChildViewById(rootView, id);
      if (clCustomWatchBgTopbar == null) {
        break missingId;
      }

      id = R.id.iv_custom_watch_bg_img;
      ImageView ivCustomWatchBgImg = ViewBindings.findChildViewById(rootView, id);
      if (ivCustomWatchBgImg == null) {
        break missingId;
      }

      id = R.id.tv_custom_watch_bg_choose;
      TextView tvCustomWatchBgChoose = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWatchBgChoose == null) {
        break missingId;
      }

      id = R.id.tv_custom_watch_bg_restore;
      TextView tvCustomWatchBgRestore = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomWatchBgRestore == null) {
        break missingId;
      }

      // Because of this cast, bind must receive the layout's ConstraintLayout root. A view of
      // another type fails here even after all four children were found.
      return new FragmentCustomWatchBgBinding((ConstraintLayout) rootView, clCustomWatchBgTopbar,
          ivCustomWatchBgImg, tvCustomWatchBgChoose, tvCustomWatchBgRestore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
