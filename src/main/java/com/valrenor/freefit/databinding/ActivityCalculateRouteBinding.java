/*
 * Binds the route-calculation layout. The inflate methods build its view tree and pass the root to
 * bind, which looks up fourteen child views by id and stores them in public final fields. Those
 * fields give the caller a MapView, three RadioButtons, a RadioGroup, an EditText, a RecyclerView,
 * several TextViews and the layouts that hold them. If any of the fourteen views is absent, bind
 * throws instead of returning a partly filled object.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;

public final class ActivityCalculateRouteBinding implements ViewBinding {
  /**
   * The layout's outermost view. getRoot hands it out so the caller can set it as content or add
   * it to a parent.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MapView mapView;

  @NonNull
  public final ImageView naviBack;

  @NonNull
  public final RelativeLayout naviBottomLl;

  @NonNull
  public final RadioButton naviCycling;

  @NonNull
  public final TextView naviDistance;

  @NonNull
  public final RadioButton naviDriving;

  @NonNull
  public final RecyclerView naviRecyclerView;

  @NonNull
  public final RadioGroup naviRg;

  @NonNull
  public final TextView naviStart;

  @NonNull
  public final EditText naviTargetLocation;

  @NonNull
  public final TextView naviTime;

  @NonNull
  public final LinearLayout naviTop;

  @NonNull
  public final TextView naviTraffic;

  @NonNull
  public final RadioButton naviWalk;

  /**
   * This constructor is private, so bind is the only way to get an instance. Every field therefore
   * holds a view that bind actually found, and no field is ever null.
   */
  private ActivityCalculateRouteBinding(@NonNull RelativeLayout rootView, @NonNull MapView mapView,
      @NonNull ImageView naviBack, @NonNull RelativeLayout naviBottomLl,
      @NonNull RadioButton naviCycling, @NonNull TextView naviDistance,
      @NonNull RadioButton naviDriving, @NonNull RecyclerView naviRecyclerView,
      @NonNull RadioGroup naviRg, @NonNull TextView naviStart, @NonNull EditText naviTargetLocation,
      @NonNull TextView naviTime, @NonNull LinearLayout naviTop, @NonNull TextView naviTraffic,
      @NonNull RadioButton naviWalk) {
    this.rootView = rootView;
    this.mapView = mapView;
    this.naviBack = naviBack;
    this.naviBottomLl = naviBottomLl;
    this.naviCycling = naviCycling;
    this.naviDistance = naviDistance;
    this.naviDriving = naviDriving;
    this.naviRecyclerView = naviRecyclerView;
    this.naviRg = naviRg;
    this.naviStart = naviStart;
    this.naviTargetLocation = naviTargetLocation;
    this.naviTime = naviTime;
    this.naviTop = naviTop;
    this.naviTraffic = naviTraffic;
    this.naviWalk = naviWalk;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCalculateRouteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCalculateRouteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false stops the inflater from attaching the root, while a non-null parent still
    // supplies layout params. Attaching is done next by hand, so bind always receives this
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.activity_calculate_route, parent, false);
    if (attachToParent) {
      // This line runs only when attachToParent is true, which requires a non-null parent. With a
      // null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCalculateRouteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup below stores its id in id before searching. A break out of this block therefore
    // leaves id naming the first view that was not found, and the code after the block turns that
    // id into the error.
    missingId: {
      id = R.id.mapView;
      // A null result means no view with this id was found beneath rootView.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navi_back;
      ImageView naviBack = ViewBindings.findChildViewById(rootView, id);
      if (naviBack == null) {
        break missingId;
      }

      id = R.id.navi_bottom_ll;
      RelativeLayout naviBottomLl = ViewBindings.findChildViewById(rootView, id);
      if (naviBottomLl == null) {
        break missingId;
      }

      id = R.id.navi_cycling;
      RadioButton naviCycling = ViewBindings.findChildViewById(rootView, id);
      if (naviCycling == null) {
        break missingId;
      }

      id = R.id.navi_distance;
      TextView naviDistance = ViewBindings.findChildViewById(rootView, id);
      if (naviDistance == null) {
        break missingId;
      }

      id = R.id.navi_driving;
      RadioButton naviDriving = ViewBindings.findChildViewById(rootView, id);
      if (naviDriving == null) {
        break missingId;
      }

      id = R.id.navi_recycler_view;
      RecyclerView naviRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (naviRecyclerView == null) {
        break missingId;
      }

      id = R.id.navi_rg;
      RadioGroup naviRg = ViewBindings.findChildViewById(rootView, id);
      if (naviRg == null) {
        break missingId;
      }

      id = R.id.navi_start;
      TextView naviStart = ViewBindings.findChildViewById(rootView, id);
      if (naviStart == null) {
        break missingId;
      }

      id = R.id.navi_target_location;
      EditText naviTargetLocation = ViewBindings.findChildViewById(rootView, id);
      if (naviTargetLocation == null) {
        break missingId;
      }

      id = R.id.navi_time;
      TextView naviTime = ViewBindings.findChildViewById(rootView, id);
      if (naviTime == null) {
        break missingId;
      }

      id = R.id.navi_top;
      LinearLayout naviTop = ViewBindings.findChildViewById(rootView, id);
      if (naviTop == null) {
        break missingId;
      }

      id = R.id.navi_traffic;
      TextView naviTraffic = ViewBindings.findChildViewById(rootView, id);
      if (naviTraffic == null) {
        break missingId;
      }

      id = R.id.navi_walk;
      RadioButton naviWalk = ViewBindings.findChildViewById(rootView, id);
      if (naviWalk == null) {
        break missingId;
      }

      // This line is reached only when all fourteen lookups succeeded. The cast expects the root
      // to be a RelativeLayout and throws ClassCastException for any other root type.
      return new ActivityCalculateRouteBinding((RelativeLayout) rootView, mapView, naviBack,
          naviBottomLl, naviCycling, naviDistance, naviDriving, naviRecyclerView, naviRg, naviStart,
          naviTargetLocation, naviTime, naviTop, naviTraffic, naviWalk);
    }
    // Turns the numeric id into its resource name, e.g. "com.valrenor.freefit:id/navi_walk", so the
    // message names the view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is a NullPointerException whichever view is missing, so callers see the same
    // exception type for every absent id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
