/*
 * Binds the alarm-name screen's toolbar, text box, label, save text and clear icon into the fields
 * of a SetAlarmNameActivity. It throws if any required id is missing or its view has the wrong
 * type. The save and clear views also get debounced click listeners that call the activity's
 * onViewClicked, and both are kept in private fields so unbind can remove those listeners. unbind
 * nulls every bound field and refuses a second call.
 */
package com.valrenor.freefit.module.me.setting;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class SetAlarmNameActivity_ViewBinding implements Unbinder {
  private SetAlarmNameActivity target;

  /**
   * Save view, kept only so unbind can detach its listener. view18c4 does the same for the clear
   * icon.
   */
  private View view203a;

  private View view18c4;

  @UiThread
  public SetAlarmNameActivity_ViewBinding(SetAlarmNameActivity target) {
    // Searches from the window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetAlarmNameActivity_ViewBinding(final SetAlarmNameActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.etAlarmName = Utils.findRequiredViewAsType(source, R.id.etAlarmName, "field 'etAlarmName'", EditText.class);
    target.tvAlarmName = Utils.findRequiredViewAsType(source, R.id.tvAlarmName, "field 'tvAlarmName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tvSave, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tvSave, "field 'tvSave'", TextView.class);
    view203a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    view18c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SetAlarmNameActivity target = this.target;
    // A second unbind throws here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.etAlarmName = null;
    target.tvAlarmName = null;
    target.tvSave = null;
    target.ivClear = null;

    view203a.setOnClickListener(null);
    view203a = null;
    view18c4.setOnClickListener(null);
    view18c4 = null;
  }
}
