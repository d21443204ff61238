/*
 * Attaches a debounced click listener to AudioModelSetActivity's save button that calls its
 * onViewClicked, and removes it on unbind. The one-argument constructor binds against the window's
 * decor view, so the save button must already be in the content view or the lookup throws.
 */
package com.valrenor.freefit.module.zwsvibe;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.valrenor.freefit.R;

public class AudioModelSetActivity_ViewBinding implements Unbinder {
  private AudioModelSetActivity target;

  private View view7f0a010e;

  public AudioModelSetActivity_ViewBinding(AudioModelSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AudioModelSetActivity_ViewBinding(final AudioModelSetActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.audio_model_set_save, "method 'onViewClicked'");
    view7f0a010e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AudioModelSetActivity target = this.target;
    // Clearing target first makes any second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0a010e.setOnClickListener(null);
    view7f0a010e = null;
  }
}
