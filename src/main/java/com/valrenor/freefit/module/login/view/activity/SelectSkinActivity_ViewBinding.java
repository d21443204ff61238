/*
 * Binds SelectSkinActivity's text labels, six radio buttons, two guidelines, the save button and
 * the toolbar to its fields, throwing if any id is missing or has the wrong type. The six radio
 * buttons and tvSave each get a debouncing listener that forwards the tapped view to
 * onViewClicked, so one method serves all seven. unbind nulls the fields, then removes the seven
 * listeners through the view references this class keeps.
 */
package com.valrenor.freefit.module.login.view.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SelectSkinActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are gone and unbind will throw.
   */
  private SelectSkinActivity target;

  /**
   * References to the seven clickable views, held so unbind can remove their listeners.
   */
  private View rbLightYellowView;

  private View rbWhiteView;

  private View rbYellowView;

  private View rbBrownView;

  private View rbLightBrownView;

  private View rbDeepBrownView;

  private View tvSaveView;

  public SelectSkinActivity_ViewBinding(SelectSkinActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSkinActivity_ViewBinding(final SelectSkinActivity target, View source) {
    this.target = target;

    View view;
    // Label views take no listener and are only assigned.
    target.tvSelectSkin = Utils.findRequiredViewAsType(source, R.id.tvSelectSkin, "field 'tvSelectSkin'", TextView.class);
    target.tvShip = Utils.findRequiredViewAsType(source, R.id.tvShip, "field 'tvShip'", TextView.class);
    target.tvCompleteInfo = Utils.findRequiredViewAsType(source, R.id.tvCompleteInfo, "field 'tvCompleteInfo'", TextView.class);
    // Lookup and cast are separate so one View instance serves as the field, the stored reference
    // and the listener owner.
    view = Utils.findRequiredView(source, R.id.rb_light_yellow, "field 'rbLightYellow' and method 'onViewClicked'");
    target.rbLightYellow = Utils.castView(view, R.id.rb_light_yellow, "field 'rbLightYellow'", RadioButton.class);
    rbLightYellowView = view;
    // Radio buttons still go through a click listener, and the debounce drops a rapid repeat tap
    // before it reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The guidelines are bound as fields only, between the first and second radio buttons in
    // lookup order.
    target.vLine1 = Utils.findRequiredViewAsType(source, R.id.vLine1, "field 'vLine1'", Guideline.class);
    target.vLine2 = Utils.findRequiredViewAsType(source, R.id.vLine2, "field 'vLine2'", Guideline.class);
    view = Utils.findRequiredView(source, R.id.rb_white, "field 'rbWhite' and method 'onViewClicked'");
    target.rbWhite = Utils.castView(view, R.id.rb_white, "field 'rbWhite'", RadioButton.class);
    rbWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_yellow, "field 'rbYellow' and method 'onViewClicked'");
    target.rbYellow = Utils.castView(view, R.id.rb_yellow, "field 'rbYellow'", RadioButton.class);
    rbYellowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_brown, "field 'rbBrown' and method 'onViewClicked'");
    target.rbBrown = Utils.castView(view, R.id.rb_brown, "field 'rbBrown'", RadioButton.class);
    rbBrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_light_brown, "field 'rbLightBrown' and method 'onViewClicked'");
    target.rbLightBrown = Utils.castView(view, R.id.rb_light_brown, "field 'rbLightBrown'", RadioButton.class);
    rbLightBrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rb_deep_brown, "field 'rbDeepBrown' and method 'onViewClicked'");
    target.rbDeepBrown = Utils.castView(view, R.id.rb_deep_brown, "field 'rbDeepBrown'", RadioButton.class);
    rbDeepBrownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvSave shares onViewClicked with the radio buttons, so the activity tells them apart by the
    // view it receives.
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The toolbar is bound last and has no listener; a missing toolbar id still aborts binding
    // after the listeners above are already attached.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    SelectSkinActivity target = this.target;
    // Repeat calls throw because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSelectSkin = null;
    target.tvShip = null;
    target.tvCompleteInfo = null;
    target.rbLightYellow = null;
    target.vLine1 = null;
    target.vLine2 = null;
    target.rbWhite = null;
    target.rbYellow = null;
    target.rbBrown = null;
    target.rbLightBrown = null;
    target.rbDeepBrown = null;
    target.tvSave = null;
    target.toolbar = null;

    // Each listener is removed before its reference is dropped, since the anonymous listener keeps
    // the activity reachable from the view.
    rbLightYellowView.setOnClickListener(null);
    rbLightYellowView = null;
    rbWhiteView.setOnClickListener(null);
    rbWhiteView = null;
    rbYellowView.setOnClickListener(null);
    rbYellowView = null;
    rbBrownView.setOnClickListener(null);
    rbBrownView = null;
    rbLightBrownView.setOnClickListener(null);
    rbLightBrownView = null;
    rbDeepBrownView.setOnClickListener(null);
    rbDeepBrownView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
