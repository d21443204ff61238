/*
 * Binds the seconds text view of SportCountDownActivity's layout into its tvSecond field and
 * clears it on unbind, which may be called only once.
 */
package com.valrenor.freefit.module.sport;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

/**
 * 运动页面倒计时界面
 * <p>
 */
public class SportCountDownActivity_ViewBinding implements Unbinder {
  private SportCountDownActivity target;

  public SportCountDownActivity_ViewBinding(SportCountDownActivity target) {
    // Uses the window's decor view as root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SportCountDownActivity_ViewBinding(SportCountDownActivity target, View source) {
    this.target = target;

    target.tvSecond = Utils.findRequiredViewAsType(source, R.id.tvSecond, "field 'tvSecond'", TextView.class);
  }

  @Override
  public void unbind() {
    SportCountDownActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSecond = null;
  }
}
