/*
 * Connects the eq_set_save view to EqSetActivity.onViewClicked through a debouncing click
 * listener, and detaches it again on unbind.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class EqSetActivity_ViewBinding implements Unbinder {
  private EqSetActivity target;

  private View view7f0a02cc;

  public EqSetActivity_ViewBinding(EqSetActivity target) {
    // Finds the save button under the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public EqSetActivity_ViewBinding(final EqSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.eq_set_save, "method 'onViewClicked'");
    view7f0a02cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Unbind may run only once, and a second call throws. It drops the target and the save
    // button's listener.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02cc.setOnClickListener(null);
    view7f0a02cc = null;
  }
}
