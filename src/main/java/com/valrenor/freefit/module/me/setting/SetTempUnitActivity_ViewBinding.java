/*
 * Looks up the temperature-unit screen's toolbar, two radio buttons, their radio group and a
 * divider view in a view tree, and stores them in fields of SetTempUnitActivity. unbind later
 * nulls those fields so the activity no longer holds the views.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetTempUnitActivity_ViewBinding implements Unbinder {
  private SetTempUnitActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public SetTempUnitActivity_ViewBinding(SetTempUnitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetTempUnitActivity_ViewBinding(SetTempUnitActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // rMetric is bound to the rbTempC button and rbEnglish to rbTempF. Code reading those fields
    // gets these ids, not buttons with matching names.
    target.rMetric = Utils.findRequiredViewAsType(source, R.id.rbTempC, "field 'rMetric'", RadioButton.class);
    target.rbEnglish = Utils.findRequiredViewAsType(source, R.id.rbTempF, "field 'rbEnglish'", RadioButton.class);
    target.rgSystem = Utils.findRequiredViewAsType(source, R.id.rgSystem, "field 'rgSystem'", RadioGroup.class);
    // vLine1 is kept as a plain View, so no type check is made on it.
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
  }

  @Override
  public void unbind() {
    SetTempUnitActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rMetric = null;
    target.rbEnglish = null;
    target.rgSystem = null;
    target.vLine1 = null;
  }
}
