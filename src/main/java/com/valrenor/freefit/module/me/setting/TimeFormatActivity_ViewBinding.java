/*
 * Looks up the time-format screen's toolbar, two radio buttons, their radio group and a divider
 * view in a view tree, and stores them in fields of TimeFormatActivity. unbind later nulls those
 * fields so the activity no longer holds the views.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class TimeFormatActivity_ViewBinding implements Unbinder {
  private TimeFormatActivity target;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set when
   * this runs.
   */
  public TimeFormatActivity_ViewBinding(TimeFormatActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TimeFormatActivity_ViewBinding(TimeFormatActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // Each radio view is checked to be a RadioButton or RadioGroup. A missing id or wrong type
    // makes the lookup fail with the quoted field name.
    target.rbHalfDay = Utils.findRequiredViewAsType(source, R.id.rbHalfDay, "field 'rbHalfDay'", RadioButton.class);
    target.rbWholeDay = Utils.findRequiredViewAsType(source, R.id.rbWholeDay, "field 'rbWholeDay'", RadioButton.class);
    target.rgTimeStyle = Utils.findRequiredViewAsType(source, R.id.rgTimeStyle, "field 'rgTimeStyle'", RadioGroup.class);
    target.vLine1 = Utils.findRequiredView(source, R.id.vLine1, "field 'vLine1'");
  }

  @Override
  public void unbind() {
    TimeFormatActivity target = this.target;
    // this.target is nulled right after this check, so a second unbind throws here instead of
    // clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.rbHalfDay = null;
    target.rbWholeDay = null;
    target.rgTimeStyle = null;
    target.vLine1 = null;
  }
}
