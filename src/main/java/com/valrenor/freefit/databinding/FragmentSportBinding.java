/*
 * Gives typed access to the views of the fragment_sport layout: a LinearLayout root and twenty-six
 * required children. These include a toolbar, a RadioGroup with three RadioButtons, a
 * RecyclerView, a FragmentContainerView and a com.amap MapView. inflate builds the tree from that
 * layout and always ends in bind. bind looks the children up in a fixed order and either returns a
 * fully populated instance or throws for the first one absent, so no partly bound result exists.
 * The instance holds nothing beyond these final references and the root.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;

public final class FragmentSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout adViewLl;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivGoSport;

  @NonNull
  public final ImageView ivMapView;

  @NonNull
  public final ImageView ivWeatherIcon;

  /**
   * Filled from the view with ID R.id.layout, not an ID matching this field's name, so trace it in
   * the layout under layout.
   */
  @NonNull
  public final FrameLayout layout_2;

  @NonNull
  public final LinearLayout llSportType;

  @NonNull
  public final LinearLayout llSportTypeIenjoy;

  /**
   * The layout must contain both this FragmentContainerView and the MapView below; bind fails if
   * either is absent.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Only the reference is kept; nothing in this class forwards lifecycle calls to the MapView.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView mapViewNoteTv;

  @NonNull
  public final RelativeLayout rlAddSportType;

  @NonNull
  public final ConstraintLayout rlTop;

  @NonNull
  public final RecyclerView rvSportList;

  /**
   * Typed as plain View, so any widget carrying the sport_bottom_line ID satisfies the lookup.
   */
  @NonNull
  public final View sportBottomLine;

  @NonNull
  public final LinearLayout sportBottomLl;

  @NonNull
  public final RadioButton sportTypeCyclingRb;

  @NonNull
  public final RadioGroup sportTypeRg;

  @NonNull
  public final RadioButton sportTypeRunRb;

  @NonNull
  public final RadioButton sportTypeWalkingRb;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvSportRecord;

  @NonNull
  public final TextView tvTemperature;

  @NonNull
  public final TextView tvTotalDistance;

  @NonNull
  public final TextView tvTotalKmSport;

  @NonNull
  public final TextView tvWeather;

  /**
   * Twenty-seven positional parameters include six TextViews, four ImageViews, four LinearLayouts
   * besides the root and three RadioButtons. Swapping two same-typed arguments in the call from
   * bind compiles but binds the wrong views.
   */
  private FragmentSportBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout adViewLl,
      @NonNull ImageView ivAdd, @NonNull ImageView ivGoSport, @NonNull ImageView ivMapView,
      @NonNull ImageView ivWeatherIcon, @NonNull FrameLayout layout_2,
      @NonNull LinearLayout llSportType, @NonNull LinearLayout llSportTypeIenjoy,
      @NonNull FragmentContainerView map, @NonNull MapView mapView, @NonNull TextView mapViewNoteTv,
      @NonNull RelativeLayout rlAddSportType, @NonNull ConstraintLayout rlTop,
      @NonNull RecyclerView rvSportList, @NonNull View sportBottomLine,
      @NonNull LinearLayout sportBottomLl, @NonNull RadioButton sportTypeCyclingRb,
      @NonNull RadioGroup sportTypeRg, @NonNull RadioButton sportTypeRunRb,
      @NonNull RadioButton sportTypeWalkingRb, @NonNull Toolbar toolbar,
      @NonNull TextView tvSportRecord, @NonNull TextView tvTemperature,
      @NonNull TextView tvTotalDistance, @NonNull TextView tvTotalKmSport,
      @NonNull TextView tvWeather) {
    this.rootView = rootView;
    this.adViewLl = adViewLl;
    this.ivAdd = ivAdd;
    this.ivGoSport = ivGoSport;
    this.ivMapView = ivMapView;
    this.ivWeatherIcon = ivWeatherIcon;
    this.layout_2 = layout_2;
    this.llSportType = llSportType;
    this.llSportTypeIenjoy = llSportTypeIenjoy;
    this.map = map;
    this.mapView = mapView;
    this.mapViewNoteTv = mapViewNoteTv;
    this.rlAddSportType = rlAddSportType;
    this.rlTop = rlTop;
    this.rvSportList = rvSportList;
    this.sportBottomLine = sportBottomLine;
    this.sportBottomLl = sportBottomLl;
    this.sportTypeCyclingRb = sportTypeCyclingRb;
    this.sportTypeRg = sportTypeRg;
    this.sportTypeRunRb = sportTypeRunRb;
    this.sportTypeWalkingRb = sportTypeWalkingRb;
    this.toolbar = toolbar;
    this.tvSportRecord = tvSportRecord;
    this.tvTemperature = tvTemperature;
    this.tvTotalDistance = tvTotalDistance;
    this.tvTotalKmSport = tvTotalKmSport;
    this.tvWeather = tvWeather;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is neither given parent layout params nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lets the inflater build layout params for the root. Attaching is always
    // manual below, so attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach; a missing child still throws with the root already
    // inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentSportBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported by its ID.
    int id;
    // A failed lookup breaks past the return with id left at that lookup's ID. If the first five
    // views are found but R.id.layout is absent, id holds R.id.layout at the break, and the
    // message names layout, not layout_2.
    missingId: {
      id = R.id.adViewLl;
      LinearLayout adViewLl = ViewBindings.findChildViewById(rootView, id);
      if (adViewLl == null) {
        break missingId;
      }

      id = R.id.ivAdd;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.ivGoSport;
      ImageView ivGoSport = ViewBindings.findChildViewById(rootView, id);
      if (ivGoSport == null) {
        break missingId;
      }

      id = R.id.ivMapView;
      ImageView ivMapView = ViewBindings.findChildViewById(rootView, id);
      if (ivMapView == null) {
        break missingId;
      }

      id = R.id.ivWeatherIcon;
      ImageView ivWeatherIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivWeatherIcon == null) {
        break missingId;
      }

      // The local layout2 ends up in the field layout_2 through the constructor call below.
      id = R.id.layout;
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.ll_sport_type;
      LinearLayout llSportType = ViewBindings.findChildViewById(rootView, id);
      if (llSportType == null) {
        break missingId;
      }

      id = R.id.ll_sport_type_ienjoy;
      LinearLayout llSportTypeIenjoy = ViewBindings.findChildViewById(rootView, id);
      if (llSportTypeIenjoy == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapView;
      // findChildViewById casts to the declared local type, so a view with this ID that is not a
      // MapView throws ClassCastException rather than being reported as missing.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewNoteTv;
      TextView mapViewNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (mapViewNoteTv == null) {
        break missingId;
      }

      id = R.id.rl_add_sport_type;
      RelativeLayout rlAddSportType = ViewBindings.findChildViewById(rootView, id);
      if (rlAddSportType == null) {
        break missingId;
      }

      id = R.id.rlTop;
      ConstraintLayout rlTop = ViewBindings.findChildViewById(rootView, id);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_sport_list;
      RecyclerView rvSportList = ViewBindings.findChildViewById(rootView, id);
      if (rvSportList == null) {
        break missingId;
      }

      id = R.id.sport_bottom_line;
      View sportBottomLine = ViewBindings.findChildViewById(rootView, id);
      if (sportBottomLine == null) {
        break missingId;
      }

      id = R.id.sport_bottom_ll;
      LinearLayout sportBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (sportBottomLl == null) {
        break missingId;
      }

      id = R.id.sport_type_cycling_rb;
      RadioButton sportTypeCyclingRb = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeCyclingRb == null) {
        break missingId;
      }

      id = R.id.sport_type_rg;
      RadioGroup sportTypeRg = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeRg == null) {
        break missingId;
      }

      id = R.id.sport_type_run_rb;
      RadioButton sportTypeRunRb = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeRunRb == null) {
        break missingId;
      }

      id = R.id.sport_type_walking_rb;
      RadioButton sportTypeWalkingRb = ViewBindings.findChildViewById(rootView, id);
      if (sportTypeWalkingRb == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The local type is the androidx.appcompat Toolbar, so a view of another Toolbar class with
      // this ID fails the cast.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSportRecord;
      TextView tvSportRecord = ViewBindings.findChildViewById(rootView, id);
      if (tvSportRecord == null) {
        break missingId;
      }

      id = R.id.tvTemperature;
      TextView tvTemperature = ViewBindings.findChildViewById(rootView, id);
      if (tvTemperature == null) {
        break missingId;
      }

      id = R.id.tvTotalDistance;
      TextView tvTotalDistance = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalDistance == null) {
        break missingId;
      }

      id = R.id.tvTotalKmSport;
      TextView tvTotalKmSport = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalKmSport == null) {
        break missingId;
      }

      id = R.id.tvWeather;
      TextView tvWeather = ViewBindings.findChildViewById(rootView, id);
      if (tvWeather == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The argument order mirrors the
      // constructor's parameter list one for one.
      return new FragmentSportBinding((LinearLayout) rootView, adViewLl, ivAdd, ivGoSport,
          ivMapView, ivWeatherIcon, layout2, llSportType, llSportTypeIenjoy, map, mapView,
          mapViewNoteTv, rlAddSportType, rlTop, rvSportList, sportBottomLine, sportBottomLl,
          sportTypeCyclingRb, sportTypeRg, sportTypeRunRb, sportTypeWalkingRb, toolbar,
          tvSportRecord, tvTemperature, tvTotalDistance, tvTotalKmSport, tvWeather);
    }
    // The resource name makes the exception show which of the twenty-six IDs the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
