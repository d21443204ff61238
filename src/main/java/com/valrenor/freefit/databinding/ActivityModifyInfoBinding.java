package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.widget.RobotCircleImageView;

public final class ActivityModifyInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final RobotCircleImageView ivHeadIcon;

  @NonNull
  public final ImageView ivSkin;

  @NonNull
  public final RelativeLayout rlBirthYear;

  @NonNull
  public final RelativeLayout rlHeadIcon;

  @NonNull
  public final RelativeLayout rlHeight;

  @NonNull
  public final RelativeLayout rlNickName;

  @NonNull
  public final RelativeLayout rlSex;

  @NonNull
  public final RelativeLayout rlSignature;

  @NonNull
  public final RelativeLayout rlSkin;

  @NonNull
  public final RelativeLayout rlStepWidth;

  @NonNull
  public final RelativeLayout rlWeight;

  @NonNull
  public final TextView save;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBirthYear;

  @NonNull
  public final TextView tvBmiWhat;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvSignature;

  @NonNull
  public final TextView tvStepWidth;

  @NonNull
  public final TextView tvWeight;

  private ActivityModifyInfoBinding(@NonNull LinearLayout rootView,
      @NonNull RelativeLayout adViewLl, @NonNull RobotCircleImageView ivHeadIcon,
      @NonNull ImageView ivSkin, @NonNull RelativeLayout rlBirthYear,
      @NonNull RelativeLayout rlHeadIcon, @NonNull RelativeLayout rlHeight,
      @NonNull RelativeLayout rlNickName, @NonNull RelativeLayout rlSex,
      @NonNull RelativeLayout rlSignature, @NonNull RelativeLayout rlSkin,
      @NonNull RelativeLayout rlStepWidth, @NonNull RelativeLayout rlWeight, @NonNull TextView save,
      @NonNull Toolbar toolbar, @NonNull TextView tvBirthYear, @NonNull TextView tvBmiWhat,
      @NonNull TextView tvHeight, @NonNull TextView tvNickName, @NonNull TextView tvSex,
      @NonNull TextView tvSignature, @NonNull TextView tvStepWidth, @NonNull TextView tvWeight) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.ivHeadIcon = ivHeadIcon;
    this.ivSkin = ivSkin;
    this.rlBirthYear = rlBirthYear;
    this.rlHeadIcon = rlHeadIcon;
    this.rlHeight = rlHeight;
    this.rlNickName = rlNickName;
    this.rlSex = rlSex;
    this.rlSignature = rlSignature;
    this.rlSkin = rlSkin;
    this.rlStepWidth = rlStepWidth;
    this.rlWeight = rlWeight;
    this.save = save;
    this.toolbar = toolbar;
    this.tvBirthYear = tvBirthYear;
    this.tvBmiWhat = tvBmiWhat;
    this.tvHeight = tvHeight;
    this.tvNickName = tvNickName;
    this.tvSex = tvSex;
    this.tvSignature = tvSignature;
    this.tvStepWidth = tvStepWidth;
    this.tvWeight = tvWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityModifyInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_modify_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityModifyInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.ivHeadIcon;
      RobotCircleImageView ivHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivHeadIcon == null) {
        break missingId;
      }

      id = R.id.ivSkin;
      ImageView ivSkin = ViewBindings.findChildViewById(rootView, id);
      if (ivSkin == null) {
        break missingId;
      }

      id = R.id.rlBirthYear;
      RelativeLayout rlBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (rlBirthYear == null) {
        break missingId;
      }

      id = R.id.rlHeadIcon;
      RelativeLayout rlHeadIcon = ViewBindings.findChildViewById(rootView, id);
      if (rlHeadIcon == null) {
        break missingId;
      }

      id = R.id.rlHeight;
      RelativeLayout rlHeight = ViewBindings.findChildViewById(rootView, id);
      if (rlHeight == null) {
        break missingId;
      }

      id = R.id.rlNickName;
      RelativeLayout rlNickName = ViewBindings.findChildViewById(rootView, id);
      if (rlNickName == null) {
        break missingId;
      }

      id = R.id.rlSex;
      RelativeLayout rlSex = ViewBindings.findChildViewById(rootView, id);
      if (rlSex == null) {
        break missingId;
      }

      id = R.id.rlSignature;
      RelativeLayout rlSignature = ViewBindings.findChildViewById(rootView, id);
      if (rlSignature == null) {
        break missingId;
      }

      id = R.id.rlSkin;
      RelativeLayout rlSkin = ViewBindings.findChildViewById(rootView, id);
      if (rlSkin == null) {
        break missingId;
      }

      id = R.id.rlStepWidth;
      RelativeLayout rlStepWidth = ViewBindings.findChildViewById(rootView, id);
      if (rlStepWidth == null) {
        break missingId;
      }

      id = R.id.rlWeight;
      RelativeLayout rlWeight = ViewBindings.findChildViewById(rootView, id);
      if (rlWeight == null) {
        break missingId;
      }

      id = R.id.save;
      TextView save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBirthYear;
      TextView tvBirthYear = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthYear == null) {
        break missingId;
      }

      id = R.id.tvBmiWhat;
      TextView tvBmiWhat = ViewBindings.findChildViewById(rootView, id);
      if (tvBmiWhat == null) {
        break missingId;
      }

      id = R.id.tvHeight;
      TextView tvHeight = ViewBindings.findChildViewById(rootView, id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvSex;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.tvSignature;
      TextView tvSignature = ViewBindings.findChildViewById(rootView, id);
      if (tvSignature == null) {
        break missingId;
      }

      id = R.id.tvStepWidth;
      TextView tvStepWidth = ViewBindings.findChildViewById(rootView, id);
      if (tvStepWidth == null) {
        break missingId;
      }

      id = R.id.tvWeight;
      TextView tvWeight = ViewBindings.findChildViewById(rootView, id);
      if (tvWeight == null) {
        break missingId;
      }

      return new ActivityModifyInfoBinding((LinearLayout) rootView, adViewLl, ivHeadIcon, ivSkin,
          rlBirthYear, rlHeadIcon, rlHeight, rlNickName, rlSex, rlSignature, rlSkin, rlStepWidth,
          rlWeight, save, toolbar, tvBirthYear, tvBmiWhat, tvHeight, tvNickName, tvSex, tvSignature,
          tvStepWidth, tvWeight);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
