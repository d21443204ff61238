/*
 * Binds the views of the activity_ifly_translation layout to typed, final fields, so callers can
 * reach each child without their own lookups. Callers either inflate the layout through one of the
 * two inflate methods, which both end in bind, or pass an already inflated tree to bind directly.
 * bind resolves seventeen child ids in a fixed order and builds the object only once every one is
 * found. The first absent id stops it with a NullPointerException naming that id. After
 * construction the fields never change, so the object is a read-only index into one view tree.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;
import com.valrenor.freefit.module.ifly.view.WaveformView;

/**
 * Implementing ViewBinding lets generic screen code get the root through getRoot without knowing
 * which layout this is.
 */
public final class ActivityIflyTranslationBinding implements ViewBinding {
  /**
   * The top-level view of the layout, which is the same view passed to bind and then cast. getRoot
   * hands it out for setContentView or for attaching to a container.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout iflyMobileEarphoneMicEarphoneLl;

  @NonNull
  public final TextView iflyMobileEarphoneMicEarphoneRb;

  /**
   * WaveformView is the app's own view class, looked up the same way as the platform widgets. The
   * layout must declare that class, or a subclass, at this id, or the assignment in bind fails
   * with a ClassCastException.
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

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * This is the androidx appcompat Toolbar, not the platform one. A platform Toolbar at this id
   * would fail the typed lookup in bind.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Private, so instances come only from bind, which has already rejected every null. The
   * constructor itself just stores references and checks nothing.
   */
  private ActivityIflyTranslationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout iflyMobileEarphoneMicEarphoneLl,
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

  /**
   * Returns the same LinearLayout instance on every call, never a copy or a new inflation.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate with no parent and no attachment. The root then gets no layout params
   * from a container.
   */
  @NonNull
  public static ActivityIflyTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToParent always false and then adds the root by hand. This way inflate
   * only uses parent to build the root's layout params. When attachToParent is true, parent must
   * be non-null, or addView throws a NullPointerException.
   */
  @NonNull
  public static ActivityIflyTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_ifly_translation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment. If a required view is missing, the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  /**
   * Checks that every required child exists below rootView with the expected class, then wraps
   * them. rootView must be a LinearLayout. Any other type passes all the lookups and then fails
   * the cast at construction with a ClassCastException.
   */
  @NonNull
  public static ActivityIflyTranslationBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the exception.
    int id;
    // The labeled block has a single normal exit, the return at its end. Any failed lookup breaks
    // out to the error path below, so code after the block runs only when id holds a missing
    // view's id.
    missingId: {
      id = R.id.ifly_mobile_earphone_mic_earphone_ll;
      // findChildViewById gives null when no view with this id is found under rootView. A view
      // with the id but of an incompatible class throws ClassCastException here instead of
      // breaking out.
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
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The lookup order decides which id the error names. For example, if both recyclerView and
      // toolbar are absent, the break happens at recyclerView, and toolbar is never checked.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityIflyTranslationBinding((LinearLayout) rootView,
          iflyMobileEarphoneMicEarphoneLl, iflyMobileEarphoneMicEarphoneRb,
          iflyMobileEarphoneMicGifWv, iflyMobileEarphoneMicMobileLl, iflyMobileEarphoneMicMobileRb,
          iflyMobileEarphoneNoteIv, iflyMobileEarphoneSwapLanguageIv,
          iflyMobileEarphoneTranslationEarphoneTv, iflyMobileEarphoneTranslationMobileTv,
          iflySimultaneousInterpretationEmptyIv, iflySimultaneousInterpretationEmptyLl,
          iflySimultaneousInterpretationTranslateStartLl,
          iflySimultaneousInterpretationTranslateStartTv,
          iflySimultaneousInterpretationTranslateStopLl, nestedScrollView, recyclerView, toolbar);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, such as
    // com.valrenor.freefit:id/toolbar. The message therefore shows the layout name rather than a
    // raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException. A caller that wants to handle a missing view
    // must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
