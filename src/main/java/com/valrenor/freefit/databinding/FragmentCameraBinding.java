/*
 * Gives typed access to the views of the fragment_camera layout. inflate builds the tree and
 * passes it to bind, which finds six children by ID, stops at the first missing one, and otherwise
 * passes them to the private constructor. The container field is not looked up: it is the root
 * view itself, so container and getRoot() return the same FrameLayout.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.camera.fragments.widget.CircleProgressButtonView;

public final class FragmentCameraBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageButton btnPhotoView;

  @NonNull
  public final CircleProgressButtonView btnRecord;

  @NonNull
  public final ImageButton btnSwitchCamera;

  /**
   * Same object as the private root; bind assigns it by casting rootView, not through an ID
   * lookup.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageButton ivBack;

  @NonNull
  public final ImageButton ivTorch;

  @NonNull
  public final PreviewView previewView;

  private FragmentCameraBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnPhotoView,
      @NonNull CircleProgressButtonView btnRecord, @NonNull ImageButton btnSwitchCamera,
      @NonNull FrameLayout container, @NonNull ImageButton ivBack, @NonNull ImageButton ivTorch,
      @NonNull PreviewView previewView) {
    this.rootView = rootView;
    this.btnPhotoView = btnPhotoView;
    this.btnRecord = btnRecord;
    this.btnSwitchCamera = btnSwitchCamera;
    this.container = container;
    this.ivBack = ivBack;
    this.ivTorch = ivTorch;
    this.previewView = previewView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout parameters; the root is attached separately below, so bind
    // always receives the layout's own top view, and attachToParent true with a null parent fails
    // at addView.
    View root = inflater.inflate(R.layout.fragment_camera, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCameraBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Because each lookup sets id first, a break carries out the failing ID: with btn_photo_view
    // present but btn_record absent, the message names btn_record and later views are not
    // searched.
    missingId: {
      id = R.id.btn_photo_view;
      ImageButton btnPhotoView = ViewBindings.findChildViewById(rootView, id);
      if (btnPhotoView == null) {
        break missingId;
      }

      id = R.id.btn_record;
      CircleProgressButtonView btnRecord = ViewBindings.findChildViewById(rootView, id);
      if (btnRecord == null) {
        break missingId;
      }

      id = R.id.btn_switch_camera;
      ImageButton btnSwitchCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnSwitchCamera == null) {
        break missingId;
      }

      // Taken from the root, so no null check is needed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      FrameLayout container = (FrameLayout) rootView;

      id = R.id.iv_back;
      ImageButton ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_torch;
      ImageButton ivTorch = ViewBindings.findChildViewById(rootView, id);
      if (ivTorch == null) {
        break missingId;
      }

      id = R.id.previewView;
      PreviewView previewView = ViewBindings.findChildViewById(rootView, id);
      if (previewView == null) {
        break missingId;
      }

      // rootView is cast again for the root field, yielding the same object already stored as
      // container.
      return new FragmentCameraBinding((FrameLayout) rootView, btnPhotoView, btnRecord,
          btnSwitchCamera, container, ivBack, ivTorch, previewView);
    }
    // Only the first missing view in lookup order is reported, even when several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
