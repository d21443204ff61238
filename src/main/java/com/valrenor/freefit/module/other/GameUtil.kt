package com.valrenor.freefit.module.other

import android.app.Activity
import android.content.Intent
import com.valrenor.freefit.event.EventManager
import com.brinotor.smlib.utils.SMGameClient

/**
 * The device tabs' handle on the motion-sensing game: opens the game list and passes the watch's
 * motion samples and switch codes on to the running game. One instance, bound to the last
 * activity that asked for it.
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

        /** One motion sample of the watch, handed to the running game. */
        @JvmStatic
        fun onGameData(data: EventManager.onGameData) {
            SMGameClient.getInstance().sendGSensor(data.bean.xAxisAcceleration, data.bean.yAxisAcceleration, data.bean.zAxisAcceleration)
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
