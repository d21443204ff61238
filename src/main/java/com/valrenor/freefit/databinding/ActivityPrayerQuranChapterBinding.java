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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valrenor.freefit.R;

public final class ActivityPrayerQuranChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView prayerQuranChapterBottomNameTv;

  @NonNull
  public final RelativeLayout prayerQuranChapterBottomRl;

  @NonNull
  public final ImageView prayerQuranChapterBottomStateIv;

  @NonNull
  public final ImageView prayerQuranChapterBottomStopIv;

  @NonNull
  public final ImageView prayerQuranChapterSetIv;

  @NonNull
  public final TextView prayerQuranChapterTitleTv;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPrayerQuranChapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView prayerQuranChapterBottomNameTv,
      @NonNull RelativeLayout prayerQuranChapterBottomRl,
      @NonNull ImageView prayerQuranChapterBottomStateIv,
      @NonNull ImageView prayerQuranChapterBottomStopIv, @NonNull ImageView prayerQuranChapterSetIv,
      @NonNull TextView prayerQuranChapterTitleTv, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.prayerQuranChapterBottomNameTv = prayerQuranChapterBottomNameTv;
    this.prayerQuranChapterBottomRl = prayerQuranChapterBottomRl;
    this.prayerQuranChapterBottomStateIv = prayerQuranChapterBottomStateIv;
    this.prayerQuranChapterBottomStopIv = prayerQuranChapterBottomStopIv;
    this.prayerQuranChapterSetIv = prayerQuranChapterSetIv;
    this.prayerQuranChapterTitleTv = prayerQuranChapterTitleTv;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrayerQuranChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrayerQuranChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_prayer_quran_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrayerQuranChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.prayerQuranChapterBottomNameTv;
      TextView prayerQuranChapterBottomNameTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterBottomNameTv == null) {
        break missingId;
      }

      id = R.id.prayerQuranChapterBottomRl;
      RelativeLayout prayerQuranChapterBottomRl = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterBottomRl == null) {
        break missingId;
      }

      id = R.id.prayer_quran_chapter_bottom_state_iv;
      ImageView prayerQuranChapterBottomStateIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterBottomStateIv == null) {
        break missingId;
      }

      id = R.id.prayer_quran_chapter_bottom_stop_iv;
      ImageView prayerQuranChapterBottomStopIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterBottomStopIv == null) {
        break missingId;
      }

      id = R.id.prayer_quran_chapter_set_iv;
      ImageView prayerQuranChapterSetIv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterSetIv == null) {
        break missingId;
      }

      id = R.id.prayerQuranChapterTitleTv;
      TextView prayerQuranChapterTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (prayerQuranChapterTitleTv == null) {
        break missingId;
      }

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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityPrayerQuranChapterBinding((LinearLayout) rootView,
          prayerQuranChapterBottomNameTv, prayerQuranChapterBottomRl,
          prayerQuranChapterBottomStateIv, prayerQuranChapterBottomStopIv, prayerQuranChapterSetIv,
          prayerQuranChapterTitleTv, recyclerView, refreshLayout, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
