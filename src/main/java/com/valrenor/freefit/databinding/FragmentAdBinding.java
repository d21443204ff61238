/*
 * Binds the fragment_ad layout: a toolbar, a tvSportRecord TextView and four repeated entries,
 * each made of a RelativeLayout, an ImageView and a TextView. inflate builds the tree and hands
 * the root to bind. bind resolves all fourteen children by id before constructing the binding, or
 * throws a NullPointerException naming the first missing id. Callers reach each entry's views
 * through the public fields and the LinearLayout root through getRoot.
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
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrenor.freefit.R;

public final class FragmentAdBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each of the four entries contributes three fields with the same suffixes: Rl for the
   * RelativeLayout, Iv for the ImageView and Tv for the TextView.
   */
  @NonNull
  public final ImageView adFourIv;

  @NonNull
  public final RelativeLayout adFourRl;

  @NonNull
  public final TextView adFourTv;

  @NonNull
  public final ImageView adOneIv;

  @NonNull
  public final RelativeLayout adOneRl;

  @NonNull
  public final TextView adOneTv;

  @NonNull
  public final ImageView adThreeIv;

  @NonNull
  public final RelativeLayout adThreeRl;

  @NonNull
  public final TextView adThreeTv;

  @NonNull
  public final ImageView adTwoIv;

  @NonNull
  public final RelativeLayout adTwoRl;

  @NonNull
  public final TextView adTwoTv;

  /**
   * This is the androidx.appcompat Toolbar, not android.widget.Toolbar, so the view under
   * R.id.toolbar must be that class.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSportRecord;

  /**
   * Private; the only call is in bind after all fourteen lookups succeed, so no field is null.
   */
  private FragmentAdBinding(@NonNull LinearLayout rootView, @NonNull ImageView adFourIv,
      @NonNull RelativeLayout adFourRl, @NonNull TextView adFourTv, @NonNull ImageView adOneIv,
      @NonNull RelativeLayout adOneRl, @NonNull TextView adOneTv, @NonNull ImageView adThreeIv,
      @NonNull RelativeLayout adThreeRl, @NonNull TextView adThreeTv, @NonNull ImageView adTwoIv,
      @NonNull RelativeLayout adTwoRl, @NonNull TextView adTwoTv, @NonNull Toolbar toolbar,
      @NonNull TextView tvSportRecord) {
    this.rootView = rootView;
    this.adFourIv = adFourIv;
    this.adFourRl = adFourRl;
    this.adFourTv = adFourTv;
    this.adOneIv = adOneIv;
    this.adOneRl = adOneRl;
    this.adOneTv = adOneTv;
    this.adThreeIv = adThreeIv;
    this.adThreeRl = adThreeRl;
    this.adThreeTv = adThreeTv;
    this.adTwoIv = adTwoIv;
    this.adTwoRl = adTwoRl;
    this.adTwoTv = adTwoTv;
    this.toolbar = toolbar;
    this.tvSportRecord = tvSportRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root. When attachToParent is true the root is added below,
    // which requires parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error below can name the missing view.
    int id;
    // Lookups follow the alphabetical order of the entry words (four, one, three, two), then
    // toolbar and tvSportRecord. So if ad_two_iv and toolbar are both missing, the exception names
    // ad_two_iv, the tenth lookup.
    missingId: {
      id = R.id.ad_four_iv;
      ImageView adFourIv = ViewBindings.findChildViewById(rootView, id);
      if (adFourIv == null) {
        break missingId;
      }

      id = R.id.ad_four_rl;
      RelativeLayout adFourRl = ViewBindings.findChildViewById(rootView, id);
      if (adFourRl == null) {
        break missingId;
      }

      id = R.id.ad_four_tv;
      TextView adFourTv = ViewBindings.findChildViewById(rootView, id);
      if (adFourTv == null) {
        break missingId;
      }

      id = R.id.ad_one_iv;
      ImageView adOneIv = ViewBindings.findChildViewById(rootView, id);
      if (adOneIv == null) {
        break missingId;
      }

      id = R.id.ad_one_rl;
      RelativeLayout adOneRl = ViewBindings.findChildViewById(rootView, id);
      if (adOneRl == null) {
        break missingId;
      }

      id = R.id.ad_one_tv;
      TextView adOneTv = ViewBindings.findChildViewById(rootView, id);
      if (adOneTv == null) {
        break missingId;
      }

      id = R.id.ad_three_iv;
      ImageView adThreeIv = ViewBindings.findChildViewById(rootView, id);
      if (adThreeIv == null) {
        break missingId;
      }

      id = R.id.ad_three_rl;
      RelativeLayout adThreeRl = ViewBindings.findChildViewById(rootView, id);
      if (adThreeRl == null) {
        break missingId;
      }

      id = R.id.ad_three_tv;
      TextView adThreeTv = ViewBindings.findChildViewById(rootView, id);
      if (adThreeTv == null) {
        break missingId;
      }

      id = R.id.ad_two_iv;
      ImageView adTwoIv = ViewBindings.findChildViewById(rootView, id);
      if (adTwoIv == null) {
        break missingId;
      }

      id = R.id.ad_two_rl;
      RelativeLayout adTwoRl = ViewBindings.findChildViewById(rootView, id);
      if (adTwoRl == null) {
        break missingId;
      }

      id = R.id.ad_two_tv;
      TextView adTwoTv = ViewBindings.findChildViewById(rootView, id);
      if (adTwoTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById returns the type the variable asks for, so a view with this id but of
      // another class fails with ClassCastException rather than the missing-view error.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSportRecord;
      TextView tvSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecord == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new FragmentAdBinding((LinearLayout) rootView, adFourIv, adFourRl, adFourTv, adOneIv,
          adOneRl, adOneTv, adThreeIv, adThreeRl, adThreeTv, adTwoIv, adTwoRl, adTwoTv, toolbar,
          tvSportRecord);
    }
    // id here is the last one assigned before the break, that is, the first lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
