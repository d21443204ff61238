/*
 * Gives typed access to the fifteen child views of the item_ifly_face_to_face_translation layout,
 * whose root is a RelativeLayout. The children form two mirrored groups, one with a left prefix
 * and one with a right prefix. Each group holds a container, two text views and three image views,
 * and three further views, two image views and a LinearLayout, stand outside the groups. inflate
 * delegates to bind, which resolves the children one at a time in declaration order and stops at
 * the first absent one with a NullPointerException naming it. Only a fully resolved set reaches
 * the private constructor, so every field of a returned instance is set.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemIflyFaceToFaceTranslationBinding implements ViewBinding {
  /**
   * The view that was passed to bind, typed as RelativeLayout; getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The left group's container is a LinearLayout, while the matching right container is a
   * RelativeLayout.
   */
  @NonNull
  public final LinearLayout itemAiFaceToFaceTranslationLeftLl;

  @NonNull
  public final TextView itemAiFaceToFaceTranslationLeftOriginalTv;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationLeftPlayGifIv;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationLeftPlayGifIv2;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationLeftPlayIv;

  @NonNull
  public final TextView itemAiFaceToFaceTranslationLeftTranslateTv;

  /**
   * Declared as RelativeLayout despite the Ll suffix; bind's lookup for this id must find a
   * RelativeLayout, or the cast on assignment fails.
   */
  @NonNull
  public final RelativeLayout itemAiFaceToFaceTranslationRightLl;

  @NonNull
  public final TextView itemAiFaceToFaceTranslationRightOriginalTv;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationRightPlayGifIv;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationRightPlayGifIv2;

  @NonNull
  public final ImageView itemAiFaceToFaceTranslationRightPlayIv;

  @NonNull
  public final TextView itemAiFaceToFaceTranslationRightTranslateTv;

  @NonNull
  public final ImageView itemAiLeftEarphoneIv;

  @NonNull
  public final LinearLayout itemAiRightBg;

  @NonNull
  public final ImageView itemAiRightMobileIv;

  /**
   * Private, so instances come only from bind after all fifteen lookups succeed. Every argument is
   * assigned to the field of the same name, so bind's call must keep this parameter order.
   */
  private ItemIflyFaceToFaceTranslationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout itemAiFaceToFaceTranslationLeftLl,
      @NonNull TextView itemAiFaceToFaceTranslationLeftOriginalTv,
      @NonNull ImageView itemAiFaceToFaceTranslationLeftPlayGifIv,
      @NonNull ImageView itemAiFaceToFaceTranslationLeftPlayGifIv2,
      @NonNull ImageView itemAiFaceToFaceTranslationLeftPlayIv,
      @NonNull TextView itemAiFaceToFaceTranslationLeftTranslateTv,
      @NonNull RelativeLayout itemAiFaceToFaceTranslationRightLl,
      @NonNull TextView itemAiFaceToFaceTranslationRightOriginalTv,
      @NonNull ImageView itemAiFaceToFaceTranslationRightPlayGifIv,
      @NonNull ImageView itemAiFaceToFaceTranslationRightPlayGifIv2,
      @NonNull ImageView itemAiFaceToFaceTranslationRightPlayIv,
      @NonNull TextView itemAiFaceToFaceTranslationRightTranslateTv,
      @NonNull ImageView itemAiLeftEarphoneIv, @NonNull LinearLayout itemAiRightBg,
      @NonNull ImageView itemAiRightMobileIv) {
    this.rootView = rootView;
    this.itemAiFaceToFaceTranslationLeftLl = itemAiFaceToFaceTranslationLeftLl;
    this.itemAiFaceToFaceTranslationLeftOriginalTv = itemAiFaceToFaceTranslationLeftOriginalTv;
    this.itemAiFaceToFaceTranslationLeftPlayGifIv = itemAiFaceToFaceTranslationLeftPlayGifIv;
    this.itemAiFaceToFaceTranslationLeftPlayGifIv2 = itemAiFaceToFaceTranslationLeftPlayGifIv2;
    this.itemAiFaceToFaceTranslationLeftPlayIv = itemAiFaceToFaceTranslationLeftPlayIv;
    this.itemAiFaceToFaceTranslationLeftTranslateTv = itemAiFaceToFaceTranslationLeftTranslateTv;
    this.itemAiFaceToFaceTranslationRightLl = itemAiFaceToFaceTranslationRightLl;
    this.itemAiFaceToFaceTranslationRightOriginalTv = itemAiFaceToFaceTranslationRightOriginalTv;
    this.itemAiFaceToFaceTranslationRightPlayGifIv = itemAiFaceToFaceTranslationRightPlayGifIv;
    this.itemAiFaceToFaceTranslationRightPlayGifIv2 = itemAiFaceToFaceTranslationRightPlayGifIv2;
    this.itemAiFaceToFaceTranslationRightPlayIv = itemAiFaceToFaceTranslationRightPlayIv;
    this.itemAiFaceToFaceTranslationRightTranslateTv = itemAiFaceToFaceTranslationRightTranslateTv;
    this.itemAiLeftEarphoneIv = itemAiLeftEarphoneIv;
    this.itemAiRightBg = itemAiRightBg;
    this.itemAiRightMobileIv = itemAiRightMobileIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemIflyFaceToFaceTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no parent layout params and is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemIflyFaceToFaceTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached; when attachToParent is true, parent must be non-null, because
    // addView is then called on it directly.
    View root = inflater.inflate(R.layout.item_ifly_face_to_face_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemIflyFaceToFaceTranslationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    // Every failed lookup jumps to the end of this block with id still set to the failing id. The
    // block's final statement returns, so falling through to the code after it cannot happen on
    // success.
    missingId: {
      // Lookups run in field order: the left group, then the right group, then the three remaining
      // views. This order decides which id is reported when several are missing; if both
      // item_ai_face_to_face_translation_left_play_iv and item_ai_right_bg are absent, the left
      // one is named.
      id = R.id.item_ai_face_to_face_translation_left_ll;
      LinearLayout itemAiFaceToFaceTranslationLeftLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftLl == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_left_original_tv;
      TextView itemAiFaceToFaceTranslationLeftOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftOriginalTv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_left_play_gif_iv;
      ImageView itemAiFaceToFaceTranslationLeftPlayGifIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftPlayGifIv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_left_play_gif_iv2;
      ImageView itemAiFaceToFaceTranslationLeftPlayGifIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftPlayGifIv2 == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_left_play_iv;
      ImageView itemAiFaceToFaceTranslationLeftPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftPlayIv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_left_translate_tv;
      TextView itemAiFaceToFaceTranslationLeftTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationLeftTranslateTv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_ll;
      // The inferred type here is RelativeLayout, so a view with this id but of another class
      // throws ClassCastException instead of yielding null.
      RelativeLayout itemAiFaceToFaceTranslationRightLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightLl == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_original_tv;
      TextView itemAiFaceToFaceTranslationRightOriginalTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightOriginalTv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_play_gif_iv;
      ImageView itemAiFaceToFaceTranslationRightPlayGifIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightPlayGifIv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_play_gif_iv2;
      ImageView itemAiFaceToFaceTranslationRightPlayGifIv2 = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightPlayGifIv2 == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_play_iv;
      ImageView itemAiFaceToFaceTranslationRightPlayIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightPlayIv == null) {
        break missingId;
      }

      id = R.id.item_ai_face_to_face_translation_right_translate_tv;
      TextView itemAiFaceToFaceTranslationRightTranslateTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiFaceToFaceTranslationRightTranslateTv == null) {
        break missingId;
      }

      id = R.id.item_ai_left_earphone_iv;
      ImageView itemAiLeftEarphoneIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiLeftEarphoneIv == null) {
        break missingId;
      }

      id = R.id.item_ai_right_bg;
      LinearLayout itemAiRightBg = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRightBg == null) {
        break missingId;
      }

      id = R.id.item_ai_right_mobile_iv;
      ImageView itemAiRightMobileIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiRightMobileIv == null) {
        break missingId;
      }

      // Reached only with all fifteen children found; the root must itself be a RelativeLayout for
      // this cast to succeed.
      return new ItemIflyFaceToFaceTranslationBinding((RelativeLayout) rootView,
          itemAiFaceToFaceTranslationLeftLl, itemAiFaceToFaceTranslationLeftOriginalTv,
          itemAiFaceToFaceTranslationLeftPlayGifIv, itemAiFaceToFaceTranslationLeftPlayGifIv2,
          itemAiFaceToFaceTranslationLeftPlayIv, itemAiFaceToFaceTranslationLeftTranslateTv,
          itemAiFaceToFaceTranslationRightLl, itemAiFaceToFaceTranslationRightOriginalTv,
          itemAiFaceToFaceTranslationRightPlayGifIv, itemAiFaceToFaceTranslationRightPlayGifIv2,
          itemAiFaceToFaceTranslationRightPlayIv, itemAiFaceToFaceTranslationRightTranslateTv,
          itemAiLeftEarphoneIv, itemAiRightBg, itemAiRightMobileIv);
    }
    // The id left over from the failed lookup is turned into its resource name so the message says
    // which view is absent, not just a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
