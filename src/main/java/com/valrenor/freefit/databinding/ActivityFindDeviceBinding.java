/*
 * Collects the six required views of the activity_find_device layout under a LinearLayout root:
 * four TextViews, an ImageView and a Toolbar. Either inflate overload creates the tree and calls
 * bind. bind resolves each ID in order and returns a binding with every field set, or throws
 * NullPointerException naming the first ID that has no view.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityFindDeviceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findDeviceNameTv;

  @NonNull
  public final TextView findDeviceNoteTv;

  @NonNull
  public final TextView findDeviceTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * The four TextView parameters share a type, so their order here and in bind's call must match
   * the fields exactly, or the wrong views get bound with no compile error.
   */
  private ActivityFindDeviceBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findDeviceNameTv, @NonNull TextView findDeviceNoteTv,
      @NonNull TextView findDeviceTv, @NonNull ImageView imageView, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.findDeviceNameTv = findDeviceNameTv;
    this.findDeviceNoteTv = findDeviceNoteTv;
    this.findDeviceTv = findDeviceTv;
    this.imageView = imageView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_find_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindDeviceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // toolbar is checked before toolbar_title, so if both are missing the message names toolbar.
    missingId: {
      id = R.id.find_device_name_tv;
      TextView findDeviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceNameTv == null) {
        break missingId;
      }

      id = R.id.find_device_note_tv;
      TextView findDeviceNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceNoteTv == null) {
        break missingId;
      }

      id = R.id.find_device_tv;
      TextView findDeviceTv = ViewBindings.findChildViewById(rootView, id);
      if (findDeviceTv == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      // The search covers every view below the root, so toolbarTitle is found whether or not it
      // sits inside the toolbar.
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the root's cast to LinearLayout is the one step
      // here that can still fail.
      return new ActivityFindDeviceBinding((LinearLayout) rootView, findDeviceNameTv,
          findDeviceNoteTv, findDeviceTv, imageView, toolbar, toolbarTitle);
    }
    // The message names the missing resource, e.g. com.valrenor.freefit:id/imageView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
