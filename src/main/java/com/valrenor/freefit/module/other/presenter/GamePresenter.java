/*
 * Presenter for the game screen, typed to GameView, adding nothing to BasePresenter.
 */
package com.valrenor.freefit.module.other.presenter;

import com.valrenor.freefit.base.mvp.BasePresenter;
import com.valrenor.freefit.module.other.view.GameView;

public class GamePresenter extends BasePresenter<GameView> {
}
