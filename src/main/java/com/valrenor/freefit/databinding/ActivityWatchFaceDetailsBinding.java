package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityWatchFaceDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView adNote;

  @NonNull
  public final RelativeLayout adViewLl;

  @NonNull
  public final ImageView recommend1Iv;

  @NonNull
  public final TextView recommend1NameTv;

  @NonNull
  public final TextView recommend1PriceTv;

  @NonNull
  public final ImageView recommend2Iv;

  @NonNull
  public final TextView recommend2NameTv;

  @NonNull
  public final TextView recommend2PriceTv;

  @NonNull
  public final ImageView recommend3Iv;

  @NonNull
  public final TextView recommend3NameTv;

  @NonNull
  public final TextView recommend3PriceTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView watchFaceDetailsBgIv;

  @NonNull
  public final TextView watchFaceDetailsInstallPercentTv;

  @NonNull
  public final ProgressBar watchFaceDetailsInstallProgress;

  @NonNull
  public final TextView watchFaceDetailsInstallTv;

  @NonNull
  public final TextView watchFaceDetailsNameTv;

  @NonNull
  public final TextView watchFaceDetailsPriceTv;

  @NonNull
  public final LinearLayout watchFaceDetailsRecommend1Ll;

  @NonNull
  public final LinearLayout watchFaceDetailsRecommend2Ll;

  @NonNull
  public final LinearLayout watchFaceDetailsRecommend3Ll;

  @NonNull
  public final LinearLayout watchFaceDetailsRecommendLl;

  private ActivityWatchFaceDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView adNote,
      @NonNull RelativeLayout adViewLl, @NonNull ImageView recommend1Iv,
      @NonNull TextView recommend1NameTv, @NonNull TextView recommend1PriceTv,
      @NonNull ImageView recommend2Iv, @NonNull TextView recommend2NameTv,
      @NonNull TextView recommend2PriceTv, @NonNull ImageView recommend3Iv,
      @NonNull TextView recommend3NameTv, @NonNull TextView recommend3PriceTv,
      @NonNull Toolbar toolbar, @NonNull ImageView watchFaceDetailsBgIv,
      @NonNull TextView watchFaceDetailsInstallPercentTv,
      @NonNull ProgressBar watchFaceDetailsInstallProgress,
      @NonNull TextView watchFaceDetailsInstallTv, @NonNull TextView watchFaceDetailsNameTv,
      @NonNull TextView watchFaceDetailsPriceTv, @NonNull LinearLayout watchFaceDetailsRecommend1Ll,
      @NonNull LinearLayout watchFaceDetailsRecommend2Ll,
      @NonNull LinearLayout watchFaceDetailsRecommend3Ll,
      @NonNull LinearLayout watchFaceDetailsRecommendLl) {
    this.rootView = rootView;
    this.adNote = adNote;
    this.adViewLl = adViewLl;
    this.recommend1Iv = recommend1Iv;
    this.recommend1NameTv = recommend1NameTv;
    this.recommend1PriceTv = recommend1PriceTv;
    this.recommend2Iv = recommend2Iv;
    this.recommend2NameTv = recommend2NameTv;
    this.recommend2PriceTv = recommend2PriceTv;
    this.recommend3Iv = recommend3Iv;
    this.recommend3NameTv = recommend3NameTv;
    this.recommend3PriceTv = recommend3PriceTv;
    this.toolbar = toolbar;
    this.watchFaceDetailsBgIv = watchFaceDetailsBgIv;
    this.watchFaceDetailsInstallPercentTv = watchFaceDetailsInstallPercentTv;
    this.watchFaceDetailsInstallProgress = watchFaceDetailsInstallProgress;
    this.watchFaceDetailsInstallTv = watchFaceDetailsInstallTv;
    this.watchFaceDetailsNameTv = watchFaceDetailsNameTv;
    this.watchFaceDetailsPriceTv = watchFaceDetailsPriceTv;
    this.watchFaceDetailsRecommend1Ll = watchFaceDetailsRecommend1Ll;
    this.watchFaceDetailsRecommend2Ll = watchFaceDetailsRecommend2Ll;
    this.watchFaceDetailsRecommend3Ll = watchFaceDetailsRecommend3Ll;
    this.watchFaceDetailsRecommendLl = watchFaceDetailsRecommendLl;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWatchFaceDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWatchFaceDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_watch_face_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWatchFaceDetailsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_note;
      TextView adNote = ViewBindings.findChildViewById(rootView, id);
      if (adNote == null) {
        break missingId;
      }

      id = R.id.adViewLl;
      RelativeLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.recommend1_iv;
      ImageView recommend1Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommend1Iv == null) {
        break missingId;
      }

      id = R.id.recommend1_name_tv;
      TextView recommend1NameTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend1NameTv == null) {
        break missingId;
      }

      id = R.id.recommend1_price_tv;
      TextView recommend1PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend1PriceTv == null) {
        break missingId;
      }

      id = R.id.recommend2_iv;
      ImageView recommend2Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommend2Iv == null) {
        break missingId;
      }

      id = R.id.recommend2_name_tv;
      TextView recommend2NameTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend2NameTv == null) {
        break missingId;
      }

      id = R.id.recommend2_price_tv;
      TextView recommend2PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend2PriceTv == null) {
        break missingId;
      }

      id = R.id.recommend3_iv;
      ImageView recommend3Iv = ViewBindings.findChildViewById(rootView, id);
      if (recommend3Iv == null) {
        break missingId;
      }

      id = R.id.recommend3_name_tv;
      TextView recommend3NameTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend3NameTv == null) {
        break missingId;
      }

      id = R.id.recommend3_price_tv;
      TextView recommend3PriceTv = ViewBindings.findChildViewById(rootView, id);
      if (recommend3PriceTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.watch_face_details_bg_iv;
      ImageView watchFaceDetailsBgIv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsBgIv == null) {
        break missingId;
      }

      id = R.id.watch_face_details_install_percent_tv;
      TextView watchFaceDetailsInstallPercentTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsInstallPercentTv == null) {
        break missingId;
      }

      id = R.id.watch_face_details_install_progress;
      ProgressBar watchFaceDetailsInstallProgress = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsInstallProgress == null) {
        break missingId;
      }

      id = R.id.watch_face_details_install_tv;
      TextView watchFaceDetailsInstallTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsInstallTv == null) {
        break missingId;
      }

      id = R.id.watch_face_details_name_tv;
      TextView watchFaceDetailsNameTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsNameTv == null) {
        break missingId;
      }

      id = R.id.watch_face_details_price_tv;
      TextView watchFaceDetailsPriceTv = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsPriceTv == null) {
        break missingId;
      }

      id = R.id.watch_face_details_recommend1_ll;
      LinearLayout watchFaceDetailsRecommend1Ll = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsRecommend1Ll == null) {
        break missingId;
      }

      id = R.id.watch_face_details_recommend2_ll;
      LinearLayout watchFaceDetailsRecommend2Ll = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsRecommend2Ll == null) {
        break missingId;
      }

      id = R.id.watch_face_details_recommend3_ll;
      LinearLayout watchFaceDetailsRecommend3Ll = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsRecommend3Ll == null) {
        break missingId;
      }

      id = R.id.watch_face_details_recommend_ll;
      LinearLayout watchFaceDetailsRecommendLl = ViewBindings.findChildViewById(rootView, id);
      if (watchFaceDetailsRecommendLl == null) {
        break missingId;
      }

      return new ActivityWatchFaceDetailsBinding((LinearLayout) rootView, adNote, adViewLl,
          recommend1Iv, recommend1NameTv, recommend1PriceTv, recommend2Iv, recommend2NameTv,
          recommend2PriceTv, recommend3Iv, recommend3NameTv, recommend3PriceTv, toolbar,
          watchFaceDetailsBgIv, watchFaceDetailsInstallPercentTv, watchFaceDetailsInstallProgress,
          watchFaceDetailsInstallTv, watchFaceDetailsNameTv, watchFaceDetailsPriceTv,
          watchFaceDetailsRecommend1Ll, watchFaceDetailsRecommend2Ll, watchFaceDetailsRecommend3Ll,
          watchFaceDetailsRecommendLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
