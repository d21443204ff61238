/*
 * Gives typed access to the LinearLayout root and seventeen required child views of the
 * activity_find_headphones layout. Besides text and image views, these include a RelativeLayout, a
 * FrameLayout, a FragmentContainerView and a third-party MapView, all resolved the same way.
 * inflate builds the view tree and hands it to bind. bind resolves each id in a fixed order, then
 * either creates the immutable holder through the private constructor or throws with the first id
 * it could not find.
 */
package com.valrenor.freefit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.amap.api.maps.MapView;
import com.valrenor.freefit.R;

/**
 * Holds references only. Nothing here forwards lifecycle calls to mapView or touches whatever is
 * placed inside the map container; that stays with the code that uses the binding.
 */
public final class ActivityFindHeadphonesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView findHeadphonesNaviDistanceTv;

  @NonNull
  public final ImageView findHeadphonesNaviIv;

  @NonNull
  public final RelativeLayout findHeadphonesNaviRl;

  @NonNull
  public final TextView findHeadphonesNaviTv;

  @NonNull
  public final ImageView findHeadphonesNoteIv;

  @NonNull
  public final ImageView findHeadphonesPositionIv;

  @NonNull
  public final TextView findHeadphonesPositionTv;

  @NonNull
  public final ImageView findHeadphonesSearchIv;

  @NonNull
  public final ImageView findHeadphonesSearchSwIv;

  @NonNull
  public final TextView findHeadphonesSearchTv;

  @NonNull
  public final TextView findHeadphonesTimeTv;

  /**
   * Holds the FrameLayout found under R.id.layout. The field name and the id differ, so a search
   * for layout_2 among the layout ids finds nothing.
   */
  @NonNull
  public final FrameLayout layout_2;

  /**
   * Only the container view is kept here. A fragment hosted inside it is not reachable through
   * this field.
   */
  @NonNull
  public final FragmentContainerView map;

  /**
   * Found by id like any plain widget, so bind succeeds only if the view with this id is actually
   * of this MapView class.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final TextView mapViewNoteTv;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Parameter layout2 goes into field layout_2; every other parameter is stored in the field of
   * the same name.
   */
  private ActivityFindHeadphonesBinding(@NonNull LinearLayout rootView,
      @NonNull TextView findHeadphonesNaviDistanceTv, @NonNull ImageView findHeadphonesNaviIv,
      @NonNull RelativeLayout findHeadphonesNaviRl, @NonNull TextView findHeadphonesNaviTv,
      @NonNull ImageView findHeadphonesNoteIv, @NonNull ImageView findHeadphonesPositionIv,
      @NonNull TextView findHeadphonesPositionTv, @NonNull ImageView findHeadphonesSearchIv,
      @NonNull ImageView findHeadphonesSearchSwIv, @NonNull TextView findHeadphonesSearchTv,
      @NonNull TextView findHeadphonesTimeTv, @NonNull FrameLayout layout2,
      @NonNull FragmentContainerView map, @NonNull MapView mapView,
      @NonNull TextView mapViewNoteTv, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.findHeadphonesNaviDistanceTv = findHeadphonesNaviDistanceTv;
    this.findHeadphonesNaviIv = findHeadphonesNaviIv;
    this.findHeadphonesNaviRl = findHeadphonesNaviRl;
    this.findHeadphonesNaviTv = findHeadphonesNaviTv;
    this.findHeadphonesNoteIv = findHeadphonesNoteIv;
    this.findHeadphonesPositionIv = findHeadphonesPositionIv;
    this.findHeadphonesPositionTv = findHeadphonesPositionTv;
    this.findHeadphonesSearchIv = findHeadphonesSearchIv;
    this.findHeadphonesSearchSwIv = findHeadphonesSearchSwIv;
    this.findHeadphonesSearchTv = findHeadphonesSearchTv;
    this.findHeadphonesTimeTv = findHeadphonesTimeTv;
    this.layout_2 = layout2;
    this.map = map;
    this.mapView = mapView;
    this.mapViewNoteTv = mapViewNoteTv;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFindHeadphonesBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is inflated detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFindHeadphonesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. Attaching happens separately below so that bind
    // always receives the inflated root and not the parent.
    View root = inflater.inflate(R.layout.activity_find_headphones, parent, false);
    if (attachToParent) {
      // This step requires a non-null parent; a true flag with a null parent throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFindHeadphonesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed check breaks to the same error path with id set to the view just tried. The
    // order of the lookups below therefore decides which id is reported when several views are
    // missing.
    missingId: {
      id = R.id.find_headphones_navi_distance_tv;
      // The unchecked generic result is cast on assignment, so a view of the wrong class throws
      // ClassCastException instead of reaching the error path.
      TextView findHeadphonesNaviDistanceTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesNaviDistanceTv == null) {
        break missingId;
      }

      id = R.id.find_headphones_navi_iv;
      ImageView findHeadphonesNaviIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesNaviIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_navi_rl;
      RelativeLayout findHeadphonesNaviRl = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesNaviRl == null) {
        break missingId;
      }

      id = R.id.find_headphones_navi_tv;
      TextView findHeadphonesNaviTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesNaviTv == null) {
        break missingId;
      }

      id = R.id.find_headphones_note_iv;
      ImageView findHeadphonesNoteIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesNoteIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_position_iv;
      ImageView findHeadphonesPositionIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesPositionIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_position_tv;
      TextView findHeadphonesPositionTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesPositionTv == null) {
        break missingId;
      }

      id = R.id.find_headphones_search_iv;
      ImageView findHeadphonesSearchIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesSearchIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_search_sw_iv;
      ImageView findHeadphonesSearchSwIv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesSearchSwIv == null) {
        break missingId;
      }

      id = R.id.find_headphones_search_tv;
      TextView findHeadphonesSearchTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesSearchTv == null) {
        break missingId;
      }

      id = R.id.find_headphones_time_tv;
      TextView findHeadphonesTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (findHeadphonesTimeTv == null) {
        break missingId;
      }

      id = R.id.layout;
      // The lookup under R.id.layout ends up in local layout2 and later in field layout_2.
      FrameLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.map;
      FragmentContainerView map = ViewBindings.findChildViewById(rootView, id);
      if (map == null) {
        break missingId;
      }

      id = R.id.mapView;
      // Same lookup as for the standard widgets; the class is checked only by the cast that the
      // assignment performs.
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.mapViewNoteTv;
      TextView mapViewNoteTv = ViewBindings.findChildViewById(rootView, id);
      if (mapViewNoteTv == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // After all seventeen lookups succeed, the root must still be a LinearLayout, or this cast
      // throws ClassCastException.
      return new ActivityFindHeadphonesBinding((LinearLayout) rootView, findHeadphonesNaviDistanceTv,
          findHeadphonesNaviIv, findHeadphonesNaviRl, findHeadphonesNaviTv, findHeadphonesNoteIv,
          findHeadphonesPositionIv, findHeadphonesPositionTv, findHeadphonesSearchIv,
          findHeadphonesSearchSwIv, findHeadphonesSearchTv, findHeadphonesTimeTv, layout2, map,
          mapView, mapViewNoteTv, toolbar, toolbarTitle);
    }
    // Reached only after a failed lookup. The message carries the full resource name, for example
    // "com.valrenor.freefit:id/mapView".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a partly bound holder is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
