package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.valrenor.freefit.R;
import com.valrenor.freefit.module.phoneCase.view.MarqueeView;

public final class ActivityPictureBarrageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final MarqueeView marqueeView;

  @NonNull
  public final LinearLayout pictureBarrageBgLl;

  @NonNull
  public final LinearLayout pictureBarrageEditLl;

  @NonNull
  public final TextView pictureBarrageSave;

  @NonNull
  public final LinearLayout pictureBarrageSetLl;

  @NonNull
  public final EditText pictureBarrageTextEt;

  @NonNull
  public final TextView pictureBarrageTitle;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityPictureBarrageBinding(@NonNull LinearLayout rootView,
      @NonNull MarqueeView marqueeView, @NonNull LinearLayout pictureBarrageBgLl,
      @NonNull LinearLayout pictureBarrageEditLl, @NonNull TextView pictureBarrageSave,
      @NonNull LinearLayout pictureBarrageSetLl, @NonNull EditText pictureBarrageTextEt,
      @NonNull TextView pictureBarrageTitle, @NonNull TabLayout tabLayout, @NonNull Toolbar toolbar,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.marqueeView = marqueeView;
    this.pictureBarrageBgLl = pictureBarrageBgLl;
    this.pictureBarrageEditLl = pictureBarrageEditLl;
    this.pictureBarrageSave = pictureBarrageSave;
    this.pictureBarrageSetLl = pictureBarrageSetLl;
    this.pictureBarrageTextEt = pictureBarrageTextEt;
    this.pictureBarrageTitle = pictureBarrageTitle;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPictureBarrageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPictureBarrageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_picture_barrage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPictureBarrageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.marqueeView;
      MarqueeView marqueeView = ViewBindings.findChildViewById(rootView, id);
      if (marqueeView == null) {
        break missingId;
      }

      id = R.id.pictureBarrageBgLl;
      LinearLayout pictureBarrageBgLl = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageBgLl == null) {
        break missingId;
      }

      id = R.id.picture_barrage_edit_ll;
      LinearLayout pictureBarrageEditLl = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageEditLl == null) {
        break missingId;
      }

      id = R.id.picture_barrage_save;
      TextView pictureBarrageSave = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageSave == null) {
        break missingId;
      }

      id = R.id.pictureBarrageSetLl;
      LinearLayout pictureBarrageSetLl = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageSetLl == null) {
        break missingId;
      }

      id = R.id.pictureBarrageTextEt;
      EditText pictureBarrageTextEt = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageTextEt == null) {
        break missingId;
      }

      id = R.id.pictureBarrageTitle;
      TextView pictureBarrageTitle = ViewBindings.findChildViewById(rootView, id);
      if (pictureBarrageTitle == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPictureBarrageBinding((LinearLayout) rootView, marqueeView,
          pictureBarrageBgLl, pictureBarrageEditLl, pictureBarrageSave, pictureBarrageSetLl,
          pictureBarrageTextEt, pictureBarrageTitle, tabLayout, toolbar, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
