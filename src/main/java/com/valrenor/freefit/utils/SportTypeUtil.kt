/*
 * Turns a one-byte sport type code into the localized sport name from the app's string resources,
 * resolved through the App singleton at each call. Codes 0 to 19 each map to one string; any other
 * code, including negative bytes, yields an empty string.
 */
package com.valrenor.freefit.utils

import com.valrenor.freefit.App
import com.valrenor.freefit.R

class SportTypeUtil {
    companion object {
        fun getSportType(sportType: Byte): String {
            // Widening keeps the sign, so a byte such as -1 stays -1 and reaches the else branch
            // rather than a high code.
            when (sportType.toInt()) {
                // Strings are read at call time, so the result follows the app's current
                // resources; for example, 9 returns R.string.indoor_running.
                0 -> return App.getInstance().getString(R.string.sport_swimming)
                1 -> return App.getInstance().getString(R.string.sport_rope_skipping)
                2 -> return App.getInstance().getString(R.string.sport_yoga)
                3 -> return App.getInstance().getString(R.string.sport_walking)
                4 -> return App.getInstance().getString(R.string.sport_football)
                5 -> return App.getInstance().getString(R.string.sport_basketball)
                6 -> return App.getInstance().getString(R.string.sport_baseball)
                7 -> return App.getInstance().getString(R.string.sport_mountain)
                8 -> return App.getInstance().getString(R.string.sport_rowing_machine)
                9 -> return App.getInstance().getString(R.string.indoor_running)
                10 -> return App.getInstance().getString(R.string.sport_elliptical_machine)
                11 -> return App.getInstance().getString(R.string.outer_running)
                12 -> return App.getInstance().getString(R.string.indoor_cycling)
                13 -> return App.getInstance().getString(R.string.outdoor_cycling)
                14 -> return App.getInstance().getString(R.string.sport_golf)
                15 -> return App.getInstance().getString(R.string.sport_free_training)
                16 -> return App.getInstance().getString(R.string.sport_pingpang)
                17 -> return App.getInstance().getString(R.string.sport_badminton)
                18 -> return App.getInstance().getString(R.string.sport_rugby)
                19 -> return App.getInstance().getString(R.string.sport_volleyball)
                else -> {
                    // Unknown codes give an empty string, not an exception.
                    return ""
                }
            }
        }
    }
}
