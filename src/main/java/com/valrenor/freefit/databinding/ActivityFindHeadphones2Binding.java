/*
 * Wraps the activity_find_headphones2 layout so callers get typed references to its LinearLayout
 * root and ten required child views. Both inflate overloads end in bind. bind looks up every view
 * by id and either builds an instance through the private constructor or throws, naming the first
 * id it could not find. bind is the only caller of the constructor, so every instance holds
 * non-null views, and its final fields are never reassigned.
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

public final class ActivityFindHeadphones2Binding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView findHeadphonesIv;

  @NonNull
  public final LinearLayout findHeadphonesLeftAndRightLl;

  @NonNull
  public final ImageView findHeadphonesLeftIv;

  @NonNull
  public final ImageView findHeadphonesRightIv;

  @NonNull
  public final TextView findHeadphonesTv;

  @NonNull
  public final TextView findingHeadphonesBlueNameTv;

  @NonNull
  public final TextView findingHeadphonesTv;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so bind is the only way to get an instance. It only stores references and checks
   * nothing, because bind has already rejected every null.
   */
  private ActivityFindHeadphones2Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView findHeadphonesIv, @NonNull LinearLayout findHeadphonesLeftAndRightLl,
      @NonNull ImageView findHeadphonesLeftIv, @NonNull ImageView findHeadphonesRightIv,
      @NonNull TextView findHeadphonesTv, @NonNull TextView findingHeadphonesBlueNameTv,
      @NonNull TextView findingHeadphonesTv, @NonNull ImageView imageView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.findHeadphonesIv = findHeadphonesIv;
    this.findHeadphonesLeftAndRightLl = findHeadphonesLeftAndRightLl;
    this.findHeadphonesLeftIv = findHeadphonesLeftIv;
    this.findHeadphonesRightIv = findHeadphonesRightIv;
    this.findHeadphonesTv = findHeadphonesTv;
    this.findingHeadphonesBlueNameTv = findingHeadphonesBlueNameTv;
    this.findingHeadphonesTv = findingHeadphonesTv;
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
  public static ActivityFindHeadphones2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached, so the
    // caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHeadphones2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout params can be resolved against it, but attach is
    // always false. With attach true, inflate would return the parent instead of the new root, and
    // bind would then search the wrong view.
    View root = inflater.inflate(R.layout.activity_find_headphones2, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; with a null parent this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHeadphones2Binding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // The labeled block lets each failed lookup jump past the return to the shared error path,
    // with id still holding the id just tried. Lookups run in the listed order, so if both
    // find_headphones_iv and toolbar are absent, only find_headphones_iv is reported.
    missingId: {
      id = R.id.find_headphones_iv;
      // findChildViewById searches below rootView and returns an unchecked generic result. A view
      // with this id but a different class fails here with ClassCastException, not with the
      // missing-view error.
      ImageView findHeadphonesIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_left_and_right_ll;
      LinearLayout findHeadphonesLeftAndRightLl = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesLeftAndRightLl == null) {
        break missingId;
      }

      id = R.id.find_headphones_left_iv;
      ImageView findHeadphonesLeftIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesLeftIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_right_iv;
      ImageView findHeadphonesRightIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesRightIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_tv;
      TextView findHeadphonesTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesTv == null) {
        break missingId;
      }

      id = R.id.finding_headphones_blue_name_tv;
      TextView findingHeadphonesBlueNameTv = ViewBindings.findChildViewById(rootView, id);
      if (findingHeadphonesBlueNameTv == null) {
        break missingId;
      }

      id = R.id.finding_headphones_tv;
      TextView findingHeadphonesTv = ViewBindings.findChildViewById(rootView, id);
      if (findingHeadphonesTv == null) {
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
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout; any other root class throws ClassCastException
      // here, even after all ten lookups succeeded.
      return new ActivityFindHeadphones2Binding((LinearLayout) rootView, findHeadphonesIv,
          findHeadphonesLeftAndRightLl, findHeadphonesLeftIv, findHeadphonesRightIv,
          findHeadphonesTv, findingHeadphonesBlueNameTv, findingHeadphonesTv, imageView, toolbar,
          toolbarTitle);
    }
    // This is only reached after a break. The name has the form package:type/entry, for example
    // "com.valrenor.freefit:id/toolbar".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
