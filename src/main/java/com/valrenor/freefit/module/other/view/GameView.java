/*
 * View contract for the game screen, declaring nothing beyond BaseView.
 */
package com.valrenor.freefit.module.other.view;

import com.valrenor.freefit.base.mvp.BaseView;

public interface GameView extends BaseView {
}
