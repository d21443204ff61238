/*
 * Binds the activity_ifly_binaural_translation layout, whose LinearLayout root must hold eighteen
 * views, ranging from a Toolbar and CardView to a RecyclerView, a NestedScrollView and the app's
 * own WaveformView. inflate produces the root and delegates to bind, which resolves each id in
 * declaration order. bind stops at the first absent id with a NullPointerException. Any instance
 * therefore has all eighteen fields non-null and of their declared types.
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
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.view.WaveformView;

public final class ActivityIflyBinauralTranslationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Looked up by the camel-case id R.id.cardView, unlike the snake_case ids used for the
   * ifly-prefixed views.
   */
  @NonNull
  public final CardView cardView;

  /**
   * Paired with iflyMobileEarphoneMicEarphoneRb as a LinearLayout plus TextView; the two mobile
   * fields below repeat the same container-plus-TextView shape.
   */
  @NonNull
  public final LinearLayout iflyMobileEarphoneMicEarphoneLl;

  /**
   * Declared as TextView, so only TextView methods are reachable through this field.
   */
  @NonNull
  public final TextView iflyMobileEarphoneMicEarphoneRb;

  /**
   * WaveformView comes from the app's module.ifly.view package. bind's typed lookup ties this
   * layout to that class, so renaming or moving it breaks both.
   */
  @NonNull
  public final WaveformView iflyMobileEarphoneMicGifWv;

  @NonNull
  public final LinearLayout iflyMobileEarphoneMicMobileLl;

  @NonNull
  public final TextView iflyMobileEarphoneMicMobileRb;

  @NonNull
  public final ImageView iflyMobileEarphoneNoteIv;

  @NonNull
  public final ImageView iflyMobileEarphoneSwapLanguageIv;

  @NonNull
  public final TextView iflyMobileEarphoneTranslationEarphoneTv;

  @NonNull
  public final TextView iflyMobileEarphoneTranslationMobileTv;

  /**
   * The empty-state views and the start/stop controls share the ifly_simultaneous_interpretation
   * id prefix, and bind looks them up by those ids.
   */
  @NonNull
  public final ImageView iflySimultaneousInterpretationEmptyIv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationEmptyLl;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationTranslateStartLl;

  @NonNull
  public final TextView iflySimultaneousInterpretationTranslateStartTv;

  @NonNull
  public final LinearLayout iflySimultaneousInterpretationTranslateStopLl;

  /**
   * findChildViewById searches below the root, so nestedScrollView and recyclerView are each found
   * wherever they sit in the hierarchy.
   */
  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes views in the order bind resolves them. Adding a view means changing the field, this
   * parameter list, the assignments and bind together.
   */
  private ActivityIflyBinauralTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull CardView cardView, @NonNull LinearLayout iflyMobileEarphoneMicEarphoneLl,
      @NonNull TextView iflyMobileEarphoneMicEarphoneRb,
      @NonNull WaveformView iflyMobileEarphoneMicGifWv,
      @NonNull LinearLayout iflyMobileEarphoneMicMobileLl,
      @NonNull TextView iflyMobileEarphoneMicMobileRb, @NonNull ImageView iflyMobileEarphoneNoteIv,
      @NonNull ImageView iflyMobileEarphoneSwapLanguageIv,
      @NonNull TextView iflyMobileEarphoneTranslationEarphoneTv,
      @NonNull TextView iflyMobileEarphoneTranslationMobileTv,
      @NonNull ImageView iflySimultaneousInterpretationEmptyIv,
      @NonNull LinearLayout iflySimultaneousInterpretationEmptyLl,
      @NonNull LinearLayout iflySimultaneousInterpretationTranslateStartLl,
      @NonNull TextView iflySimultaneousInterpretationTranslateStartTv,
      @NonNull LinearLayout iflySimultaneousInterpretationTranslateStopLl,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.iflyMobileEarphoneMicEarphoneLl = iflyMobileEarphoneMicEarphoneLl;
    this.iflyMobileEarphoneMicEarphoneRb = iflyMobileEarphoneMicEarphoneRb;
    this.iflyMobileEarphoneMicGifWv = iflyMobileEarphoneMicGifWv;
    this.iflyMobileEarphoneMicMobileLl = iflyMobileEarphoneMicMobileLl;
    this.iflyMobileEarphoneMicMobileRb = iflyMobileEarphoneMicMobileRb;
    this.iflyMobileEarphoneNoteIv = iflyMobileEarphoneNoteIv;
    this.iflyMobileEarphoneSwapLanguageIv = iflyMobileEarphoneSwapLanguageIv;
    this.iflyMobileEarphoneTranslationEarphoneTv = iflyMobileEarphoneTranslationEarphoneTv;
    this.iflyMobileEarphoneTranslationMobileTv = iflyMobileEarphoneTranslationMobileTv;
    this.iflySimultaneousInterpretationEmptyIv = iflySimultaneousInterpretationEmptyIv;
    this.iflySimultaneousInterpretationEmptyLl = iflySimultaneousInterpretationEmptyLl;
    this.iflySimultaneousInterpretationTranslateStartLl = iflySimultaneousInterpretationTranslateStartLl;
    this.iflySimultaneousInterpretationTranslateStartTv = iflySimultaneousInterpretationTranslateStartTv;
    this.iflySimultaneousInterpretationTranslateStopLl = iflySimultaneousInterpretationTranslateStopLl;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIflyBinauralTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root has no container layout params until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIflyBinauralTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root for bind. The manual addView
    // below means attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_ifly_binaural_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIflyBinauralTranslationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Order matters only for the error. If cardView and the next two views exist but
      // ifly_mobile_earphone_mic_gif_wv is absent, id holds that id at the break, and none of the
      // fourteen later lookups run.
      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_earphone_ll;
      LinearLayout iflyMobileEarphoneMicEarphoneLl = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicEarphoneLl == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_earphone_rb;
      TextView iflyMobileEarphoneMicEarphoneRb = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicEarphoneRb == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_gif_wv;
      // A view with this id that is not a WaveformView triggers ClassCastException at this
      // assignment, not the missing-view error.
      WaveformView iflyMobileEarphoneMicGifWv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicGifWv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_mobile_ll;
      LinearLayout iflyMobileEarphoneMicMobileLl = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicMobileLl == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_mic_mobile_rb;
      TextView iflyMobileEarphoneMicMobileRb = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneMicMobileRb == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_note_iv;
      ImageView iflyMobileEarphoneNoteIv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneNoteIv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_swap_language_iv;
      ImageView iflyMobileEarphoneSwapLanguageIv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneSwapLanguageIv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_translation_earphone_tv;
      TextView iflyMobileEarphoneTranslationEarphoneTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneTranslationEarphoneTv == null) {
        break missingId;
      }

      id = R.id.ifly_mobile_earphone_translation_mobile_tv;
      TextView iflyMobileEarphoneTranslationMobileTv = ViewBindings.findChildViewById(rootView, id);
      if (iflyMobileEarphoneTranslationMobileTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_empty_iv;
      ImageView iflySimultaneousInterpretationEmptyIv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationEmptyIv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_empty_ll;
      LinearLayout iflySimultaneousInterpretationEmptyLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationEmptyLl == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_start_ll;
      // Each Ll lookup expects a LinearLayout; the start, empty and stop rows must all keep that
      // type in the layout.
      LinearLayout iflySimultaneousInterpretationTranslateStartLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStartLl == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_start_tv;
      TextView iflySimultaneousInterpretationTranslateStartTv = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStartTv == null) {
        break missingId;
      }

      id = R.id.ifly_simultaneous_interpretation_translate_stop_ll;
      LinearLayout iflySimultaneousInterpretationTranslateStopLl = ViewBindings.findChildViewById(rootView, id);
      if (iflySimultaneousInterpretationTranslateStopLl == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      // Must be a RecyclerView; any other type under this id throws ClassCastException here.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.toolbar is the same id the two other ifly bindings look up, so all three layouts
      // share it.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups returned non-null. The cast still assumes a
      // LinearLayout root and throws ClassCastException otherwise.
      return new ActivityIflyBinauralTranslationBinding((LinearLayout) rootView, cardView,
          iflyMobileEarphoneMicEarphoneLl, iflyMobileEarphoneMicEarphoneRb,
          iflyMobileEarphoneMicGifWv, iflyMobileEarphoneMicMobileLl, iflyMobileEarphoneMicMobileRb,
          iflyMobileEarphoneNoteIv, iflyMobileEarphoneSwapLanguageIv,
          iflyMobileEarphoneTranslationEarphoneTv, iflyMobileEarphoneTranslationMobileTv,
          iflySimultaneousInterpretationEmptyIv, iflySimultaneousInterpretationEmptyLl,
          iflySimultaneousInterpretationTranslateStartLl,
          iflySimultaneousInterpretationTranslateStartTv, iflySimultaneousInterpretationTranslateStopLl,
          nestedScrollView, recyclerView, toolbar);
    }
    // id is the last value assigned before the break, which is the first view that could not be
    // found. Its resource name in package:id/name form makes the message readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
