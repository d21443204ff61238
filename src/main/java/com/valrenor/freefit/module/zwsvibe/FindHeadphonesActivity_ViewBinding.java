/*
 * Connects find_headphones_tv to FindHeadphonesActivity.onViewClicked through a debouncing click
 * listener, and removes that listener on unbind.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class FindHeadphonesActivity_ViewBinding implements Unbinder {
  private FindHeadphonesActivity target;

  private View view7f0a02ed;

  /**
   * Uses the window's decor view as the root for the view lookup.
   */
  public FindHeadphonesActivity_ViewBinding(FindHeadphonesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FindHeadphonesActivity_ViewBinding(final FindHeadphonesActivity target, View source) {
    this.target = target;

    View view;
    // Throws, naming the bound method, if the layout lacks this view.
    view = Utils.findRequiredView(source, R.id.find_headphones_tv, "method 'onViewClicked'");
    view7f0a02ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0a02ed.setOnClickListener(null);
    view7f0a02ed = null;
  }
}
