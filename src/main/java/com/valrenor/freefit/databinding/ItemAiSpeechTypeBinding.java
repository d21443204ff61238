/*
 * Binds the layout R.layout.item_ai_speech_type, a LinearLayout root, to a nested LinearLayout, an
 * ImageView and a TextView. Both inflate overloads go through bind, which resolves the three
 * children in a fixed order and throws naming the first one missing. Otherwise bind returns a
 * holder whose fields stay fixed for its lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ItemAiSpeechTypeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A LinearLayout found by id below the root, distinct from the root LinearLayout that getRoot
   * returns.
   */
  @NonNull
  public final LinearLayout itemAiSpeechTypeHeadBgLl;

  @NonNull
  public final ImageView itemAiSpeechTypeHeadIv;

  @NonNull
  public final TextView itemAiSpeechTypeNameTv;

  private ItemAiSpeechTypeBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout itemAiSpeechTypeHeadBgLl, @NonNull ImageView itemAiSpeechTypeHeadIv,
      @NonNull TextView itemAiSpeechTypeNameTv) {
    this.rootView = rootView;
    this.itemAiSpeechTypeHeadBgLl = itemAiSpeechTypeHeadBgLl;
    this.itemAiSpeechTypeHeadIv = itemAiSpeechTypeHeadIv;
    this.itemAiSpeechTypeNameTv = itemAiSpeechTypeNameTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAiSpeechTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false. With no parent, the root's layout attributes yield
    // no layout params until the root is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAiSpeechTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is returned unattached so bind receives it. A true attachToParent then requires a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.item_ai_speech_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAiSpeechTypeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The nested layout is checked first. If it is missing, the image and name views are never
      // searched, and the message names item_ai_speech_type_head_bg_ll.
      id = R.id.item_ai_speech_type_head_bg_ll;
      LinearLayout itemAiSpeechTypeHeadBgLl = ViewBindings.findChildViewById(rootView, id);
      if (itemAiSpeechTypeHeadBgLl == null) {
        break missingId;
      }

      id = R.id.item_ai_speech_type_head_iv;
      ImageView itemAiSpeechTypeHeadIv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiSpeechTypeHeadIv == null) {
        break missingId;
      }

      id = R.id.item_ai_speech_type_name_tv;
      TextView itemAiSpeechTypeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (itemAiSpeechTypeNameTv == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here, only after all three
      // children were found.
      return new ItemAiSpeechTypeBinding((LinearLayout) rootView, itemAiSpeechTypeHeadBgLl,
          itemAiSpeechTypeHeadIv, itemAiSpeechTypeNameTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
