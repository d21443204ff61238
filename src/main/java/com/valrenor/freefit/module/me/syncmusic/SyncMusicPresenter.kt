/*
 * Presenter for SyncMusicActivity; it adds nothing to BasePresenter.
 */
package com.valrenor.freefit.module.me.syncmusic

import com.valrenor.freefit.base.mvp.BasePresenter

class SyncMusicPresenter : BasePresenter<SyncMusicView>() {
}
