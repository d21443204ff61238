package com.valrenor.freefit.module.other

import android.app.Activity
import android.content.Intent
import com.valrenor.freefit.event.EventManager
import com.brinotor.smlib.utils.SMGameClient

/**
 * The device tabs' handle on the motion-sensing game: opens the game list and passes the watch's
 * switch codes on to the running game (its motion samples go through GameActivity). One instance,
 * bound to the last activity that asked for it.
 */
class GameUtil private constructor(private var activity: Activity) {

    /** Opens the game list screen (GameActivity), named here because it is not always built. */
    fun startActivity() {
        activity.startActivity(Intent().setClassName(activity, GAME_LIST))
    }

    /** The tab is going away: the activity is no longer held. */
    fun onDestroy() {
        if (instance === this) instance = null
    }

    companion object {
        private const val GAME_LIST = "com.valrenor.freefit.module.other.GameActivity"
        private var instance: GameUtil? = null

        @JvmStatic
        fun newInstance(activity: Activity): GameUtil {
            val util = instance ?: GameUtil(activity).also { instance = it }
            util.activity = activity
            return util
        }

        /**
         * One motion sample of the watch. GameActivity, open under the running game, hands it to
         * the game; sending it here as well gave the game every sample twice.
         */
        @JvmStatic
        fun onGameData(data: EventManager.onGameData) {
        }

        /** Code 3 means the watch ended the game; the other codes only acknowledge. */
        @JvmStatic
        fun onGameSwitch(data: EventManager.onGameSwitch) {
            if (data.data == 3) {
                SMGameClient.getInstance().closeGame()
            }
        }
    }
}
