/*
 * Binds the activity_translation_communication layout, whose root is a RelativeLayout, to a
 * Toolbar and six LinearLayout fields. Both inflate overloads route through bind, which resolves
 * the seven views by id in declaration order. bind returns a binding only if every view exists;
 * otherwise it throws a NullPointerException naming the first absent id.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class ActivityTranslationCommunicationBinding implements ViewBinding {
  /**
   * bind casts the root to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final LinearLayout aiTranslationCommunicationEarphonesLl;

  @NonNull
  public final LinearLayout aiTranslationCommunicationLl;

  @NonNull
  public final LinearLayout aiTranslationCommunicationMobileEarphoneLl;

  @NonNull
  public final LinearLayout aiTranslationCommunicationSimultaneousLl;

  /**
   * Typed as a LinearLayout, so the view with this id must be a LinearLayout or a subclass. A view
   * of another class with this id throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout aiTranslationFreedomSaysTv;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so only bind creates instances, after all seven lookups have returned views.
   */
  private ActivityTranslationCommunicationBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout adViewLl, @NonNull LinearLayout aiTranslationCommunicationEarphonesLl,
      @NonNull LinearLayout aiTranslationCommunicationLl,
      @NonNull LinearLayout aiTranslationCommunicationMobileEarphoneLl,
      @NonNull LinearLayout aiTranslationCommunicationSimultaneousLl,
      @NonNull LinearLayout aiTranslationFreedomSaysTv, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.aiTranslationCommunicationEarphonesLl = aiTranslationCommunicationEarphonesLl;
    this.aiTranslationCommunicationLl = aiTranslationCommunicationLl;
    this.aiTranslationCommunicationMobileEarphoneLl = aiTranslationCommunicationMobileEarphoneLl;
    this.aiTranslationCommunicationSimultaneousLl = aiTranslationCommunicationSimultaneousLl;
    this.aiTranslationFreedomSaysTv = aiTranslationFreedomSaysTv;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTranslationCommunicationBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root is returned detached and its layout_ attributes have no parent
    // to be applied against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationCommunicationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes the return value the layout root rather than the parent, which bind
    // and its RelativeLayout cast rely on; parent still supplies the layout params.
    View root = inflater.inflate(R.layout.activity_translation_communication, parent, false);
    // Passing true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationCommunicationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Falling out of this labeled block through a break is the only way to reach the throw, and id
    // then holds the lookup that failed.
    missingId: {
      id = R.id.adViewLl;
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      // The snake_case id maps to a camelCase field, so a failure message shows this id form, not
      // the field name.
      id = R.id.ai_translation_communication_earphones_ll;
      LinearLayout aiTranslationCommunicationEarphonesLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslationCommunicationEarphonesLl == null) {
        break missingId;
      }

      id = R.id.ai_translation_communication_ll;
      LinearLayout aiTranslationCommunicationLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslationCommunicationLl == null) {
        break missingId;
      }

      id = R.id.ai_translation_communication_mobile_earphone_ll;
      LinearLayout aiTranslationCommunicationMobileEarphoneLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslationCommunicationMobileEarphoneLl == null) {
        break missingId;
      }

      id = R.id.ai_translation_communication_simultaneous_ll;
      LinearLayout aiTranslationCommunicationSimultaneousLl = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslationCommunicationSimultaneousLl == null) {
        break missingId;
      }

      id = R.id.ai_translation_freedom_says_tv;
      LinearLayout aiTranslationFreedomSaysTv = ViewBindings.findChildViewById(rootView, id);
      if (aiTranslationFreedomSaysTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The RelativeLayout cast runs only after all seven lookups succeed.
      return new ActivityTranslationCommunicationBinding((RelativeLayout) rootView, adViewLl,
          aiTranslationCommunicationEarphonesLl, aiTranslationCommunicationLl,
          aiTranslationCommunicationMobileEarphoneLl, aiTranslationCommunicationSimultaneousLl,
          aiTranslationFreedomSaysTv, toolbar);
    }
    // For example, if ai_translation_communication_ll is missing, adViewLl and the earphones
    // layout were found first, and the message names id/ai_translation_communication_ll; lookups
    // after it are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
