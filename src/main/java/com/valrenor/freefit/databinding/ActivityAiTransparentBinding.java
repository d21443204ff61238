package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityAiTransparentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView aiHomeMeetingRecordTitleTv;

  @NonNull
  public final TextView aiTransparentBottomBackTv;

  @NonNull
  public final ImageView aiTransparentBottomBgIv;

  @NonNull
  public final ImageView aiTransparentBottomCancelGifIv;

  @NonNull
  public final ImageView aiTransparentBottomCancelIv;

  @NonNull
  public final ImageView aiTransparentBottomCenterGifIv;

  @NonNull
  public final EditText aiTransparentBottomConfirmEt;

  @NonNull
  public final ImageView aiTransparentBottomConfirmIv;

  @NonNull
  public final ImageView aiTransparentBottomDoneIv;

  @NonNull
  public final LinearLayout aiTransparentBottomDoneLl;

  @NonNull
  public final ImageView aiTransparentBottomIv;

  @NonNull
  public final LinearLayout aiTransparentBottomLl;

  @NonNull
  public final ImageView aiTransparentBottomSelectLanguageIv;

  @NonNull
  public final TextView aiTransparentBottomSendTv;

  private ActivityAiTransparentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView aiHomeMeetingRecordTitleTv, @NonNull TextView aiTransparentBottomBackTv,
      @NonNull ImageView aiTransparentBottomBgIv, @NonNull ImageView aiTransparentBottomCancelGifIv,
      @NonNull ImageView aiTransparentBottomCancelIv,
      @NonNull ImageView aiTransparentBottomCenterGifIv,
      @NonNull EditText aiTransparentBottomConfirmEt,
      @NonNull ImageView aiTransparentBottomConfirmIv, @NonNull ImageView aiTransparentBottomDoneIv,
      @NonNull LinearLayout aiTransparentBottomDoneLl, @NonNull ImageView aiTransparentBottomIv,
      @NonNull LinearLayout aiTransparentBottomLl,
      @NonNull ImageView aiTransparentBottomSelectLanguageIv,
      @NonNull TextView aiTransparentBottomSendTv) {
    this.rootView = rootView;
    this.aiHomeMeetingRecordTitleTv = aiHomeMeetingRecordTitleTv;
    this.aiTransparentBottomBackTv = aiTransparentBottomBackTv;
    this.aiTransparentBottomBgIv = aiTransparentBottomBgIv;
    this.aiTransparentBottomCancelGifIv = aiTransparentBottomCancelGifIv;
    this.aiTransparentBottomCancelIv = aiTransparentBottomCancelIv;
    this.aiTransparentBottomCenterGifIv = aiTransparentBottomCenterGifIv;
    this.aiTransparentBottomConfirmEt = aiTransparentBottomConfirmEt;
    this.aiTransparentBottomConfirmIv = aiTransparentBottomConfirmIv;
    this.aiTransparentBottomDoneIv = aiTransparentBottomDoneIv;
    this.aiTransparentBottomDoneLl = aiTransparentBottomDoneLl;
    this.aiTransparentBottomIv = aiTransparentBottomIv;
    this.aiTransparentBottomLl = aiTransparentBottomLl;
    this.aiTransparentBottomSelectLanguageIv = aiTransparentBottomSelectLanguageIv;
    this.aiTransparentBottomSendTv = aiTransparentBottomSendTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAiTransparentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAiTransparentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ai_transparent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAiTransparentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ai_home_meeting_record_title_tv;
      TextView aiHomeMeetingRecordTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (aiHomeMeetingRecordTitleTv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_back_tv;
      TextView aiTransparentBottomBackTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomBackTv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_bg_iv;
      ImageView aiTransparentBottomBgIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomBgIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_cancel_gif_iv;
      ImageView aiTransparentBottomCancelGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCancelGifIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_cancel_iv;
      ImageView aiTransparentBottomCancelIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCancelIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_center_gif_iv;
      ImageView aiTransparentBottomCenterGifIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomCenterGifIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_confirm_et;
      EditText aiTransparentBottomConfirmEt = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomConfirmEt == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_confirm_iv;
      ImageView aiTransparentBottomConfirmIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomConfirmIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_done_iv;
      ImageView aiTransparentBottomDoneIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomDoneIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_done_ll;
      LinearLayout aiTransparentBottomDoneLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomDoneLl == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_iv;
      ImageView aiTransparentBottomIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_ll;
      LinearLayout aiTransparentBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomLl == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_select_language_iv;
      ImageView aiTransparentBottomSelectLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomSelectLanguageIv == null) {
        break missingId;
      }

      id = R.id.ai_transparent_bottom_send_tv;
      TextView aiTransparentBottomSendTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTransparentBottomSendTv == null) {
        break missingId;
      }

      return new ActivityAiTransparentBinding((LinearLayout) rootView, aiHomeMeetingRecordTitleTv,
          aiTransparentBottomBackTv, aiTransparentBottomBgIv, aiTransparentBottomCancelGifIv,
          aiTransparentBottomCancelIv, aiTransparentBottomCenterGifIv, aiTransparentBottomConfirmEt,
          aiTransparentBottomConfirmIv, aiTransparentBottomDoneIv, aiTransparentBottomDoneLl,
          aiTransparentBottomIv, aiTransparentBottomLl, aiTransparentBottomSelectLanguageIv,
          aiTransparentBottomSendTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
