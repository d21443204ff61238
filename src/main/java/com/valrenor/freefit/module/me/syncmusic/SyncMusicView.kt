/*
 * View contract for SyncMusicActivity, declaring nothing beyond BaseView.
 */
package com.valrenor.freefit.module.me.syncmusic

import com.valrenor.freefit.base.mvp.BaseView

interface SyncMusicView : BaseView {
}
