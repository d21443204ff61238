package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemPrayerQuranChapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemPrayerQuranChapterAuth;

  @NonNull
  public final TextView itemPrayerQuranChapterNumber;

  @NonNull
  public final TextView itemPrayerQuranChapterOr;

  @NonNull
  public final ImageView itemPrayerQuranChapterPlay;

  @NonNull
  public final TextView itemPrayerQuranChapterTra;

  private ItemPrayerQuranChapterBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemPrayerQuranChapterAuth, @NonNull TextView itemPrayerQuranChapterNumber,
      @NonNull TextView itemPrayerQuranChapterOr, @NonNull ImageView itemPrayerQuranChapterPlay,
      @NonNull TextView itemPrayerQuranChapterTra) {
    this.rootView = rootView;
    this.itemPrayerQuranChapterAuth = itemPrayerQuranChapterAuth;
    this.itemPrayerQuranChapterNumber = itemPrayerQuranChapterNumber;
    this.itemPrayerQuranChapterOr = itemPrayerQuranChapterOr;
    this.itemPrayerQuranChapterPlay = itemPrayerQuranChapterPlay;
    this.itemPrayerQuranChapterTra = itemPrayerQuranChapterTra;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrayerQuranChapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrayerQuranChapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_prayer_quran_chapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrayerQuranChapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.item_prayer_quran_chapter_auth;
      TextView itemPrayerQuranChapterAuth = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranChapterAuth == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_chapter_number;
      TextView itemPrayerQuranChapterNumber = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranChapterNumber == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_chapter_or;
      TextView itemPrayerQuranChapterOr = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranChapterOr == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_chapter_play;
      ImageView itemPrayerQuranChapterPlay = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranChapterPlay == null) {
        break missingId;
      }

      id = R.id.item_prayer_quran_chapter_tra;
      TextView itemPrayerQuranChapterTra = ViewBindings.findChildViewById(rootView, id);
      if (itemPrayerQuranChapterTra == null) {
        break missingId;
      }

      return new ItemPrayerQuranChapterBinding((LinearLayout) rootView, itemPrayerQuranChapterAuth,
          itemPrayerQuranChapterNumber, itemPrayerQuranChapterOr, itemPrayerQuranChapterPlay,
          itemPrayerQuranChapterTra);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
