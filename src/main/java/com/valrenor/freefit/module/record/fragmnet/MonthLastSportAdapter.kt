/*
 * Fills each row of a list of FreeFitSportRecord entries, choosing a type icon and a second metric
 * from the record's numeric sportType. BaseQuickAdapter calls convert for each bound row. convert
 * makes the fragment the receiver with apply and runs one when branch, whose setters chain off the
 * same view holder. The branches form three row layouts: duration with average heart rate,
 * distance with pace, and distance with speed; the distance layouts pick their units with
 * IS_METRIC. After the branch, a Boolean stored in Hawk under "sport_not_has_heart" can switch off
 * the second-metric label for any row.
 */
package com.valrenor.freefit.module.record.fragmnet

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.valrenor.freefit.R
import com.valrenor.freefit.device.bean.FreeFitSportRecord
import com.valrenor.freefit.utils.Constants
import com.valrenor.freefit.utils.DataUtils
import com.valrenor.freefit.utils.DateUtils
import com.valrenor.freefit.utils.StringUtil
import com.orhanobut.hawk.Hawk

/**
 * Keeps the fragment so that convert can reach its getString, along with the getTimeStr and
 * IS_METRIC names that resolve inside apply. layoutResId goes to BaseQuickAdapter to inflate each
 * row, so that layout needs every view id convert writes: ivSportRecordType, tvDuration,
 * tvStartTime, ivSecondIcon, tvSecond and tvSportRecordDate. data becomes the adapter's list, one
 * row per element.
 */
class MonthLastSportAdapter  constructor(private val fragment: RecordSportChangeFragment, layoutResId: Int, data: List<FreeFitSportRecord>) : BaseQuickAdapter<FreeFitSportRecord, BaseViewHolder>(layoutResId, data) {

    /**
     * Called by BaseQuickAdapter whenever a row is bound, including when a holder that showed one
     * record is reused for another. Because of that reuse, each branch writes the type icon,
     * tvDuration, tvStartTime, the second icon, tvSecond and the date. A branch that left one out
     * would show the value from whichever record the holder last displayed. The holder is
     * nullable, so every setter goes through ?. and a null holder makes them all no-ops.
     */
    override fun convert(monthLastSportHolder: BaseViewHolder?, item: FreeFitSportRecord?) {
        // A null item returns without touching the views, so the row keeps whatever the holder
        // last showed.
        if (item !=null){
            // fragment is a non-null constructor property, so this block always runs once the item
            // is non-null. apply makes the fragment the innermost implicit receiver, so
            // unqualified calls such as getTimeStr and the IS_METRIC check are looked up on the
            // fragment before the adapter's own members. The value apply returns is not used.
            fragment?.apply {
                // sportType picks the branch. Types 3, 7, 9 and 11 show distance with pace, and 12
                // and 13 show distance with speed. Every other value, including any outside 0 to
                // 55 through else, shows duration with average heart rate. Icon names up to type
                // 21 do not follow the number: 0 gets sports_type_16, 3 gets sports_type_1 and 19
                // gets sports_type_20. From 22 through 55 the icon is sports_type_img_ followed by
                // the type itself.
                when (item.sportType) {
                    // Type 0 is the heart-rate layout that most branches repeat. tvDuration is
                    // formatted by the getTimeStr found through the fragment, and tvStartTime by
                    // StringUtil.getTimeStr. Both are fed duringTime, so the two labels come from
                    // the same number through two helpers, and startTime feeds only the date
                    // label. tvSecond is avgHeartRate's text plus " bpm", so 132 shows as "132
                    // bpm".
                    0 -> {
                        // Each setter returns the holder, which lets the calls chain. If
                        // monthLastSportHolder is null, the first ?. yields null and none of the
                        // later setters in this chain run.
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_16)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 1 uses the same heart-rate layout as type 0 and differs only in the
                    // type icon. This layout is copied into every heart-rate branch and into else,
                    // so a change to what those rows show must be repeated in each of them.
                    1 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_8)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 2, heart-rate layout. Like every branch of this kind, it reads no
                    // distance, pace or speed, so a record of this type can leave those fields
                    // null without this adapter failing.
                    2 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_14)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 3 is the first distance-and-pace branch. The chain sets everything
                    // except tvDuration, which the if/else below fills with a formatted distance
                    // instead of a time. tvStartTime still shows the duration from duringTime. The
                    // second icon becomes sports_icon2, and tvSecond shows item.pace exactly as
                    // stored: unlike distance, pace is not converted when IS_METRIC is false.
                    3 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_1)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2)
                                ?.setText(R.id.tvSecond, item.pace)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))


                        // IS_METRIC picks the unit. Both branches divide distance by 1000 as a
                        // Float before formatting with fixWeiDateNew. The metric branch appends
                        // the R.string.miles text; the other first multiplies by Constants.MILE
                        // and appends R.string.mile. Example: a distance of 4200 gives 4.2 in the
                        // metric branch and 4.2 times Constants.MILE in the other. distance!!
                        // throws NullPointerException when distance is null, so a record of this
                        // type must carry a distance.
                        if (IS_METRIC) {
                            // Converting to Float before dividing keeps the fraction: 1500 becomes
                            // 1.5 rather than 1.
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                        } else {
                            // The factor is applied after the division, so fixWeiDateNew receives
                            // distance / 1000 * Constants.MILE computed in Float arithmetic.
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                        }
                    }
                    // Type 4, heart-rate layout; the chain is the same as type 0, with its own
                    // type icon.
                    4 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_11)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Types 5 and 6 are heart-rate rows as well. Adjacent type numbers do not map
                    // to adjacent icon numbers: 5 gets sports_type_10 and 6 gets sports_type_12.
                    5 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_10)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    6 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_12)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 7 repeats type 3's distance-and-pace layout with a different type icon.
                    // Its unit logic is a copy, so a change to distance formatting has to be made
                    // in all six distance branches: 3, 7, 9, 11, 12 and 13.
                    7 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_6)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2)
                                ?.setText(R.id.tvSecond, item.pace)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))



                        // Same conversion as type 3. For example, a distance of 10000 reaches
                        // fixWeiDateNew as 10.0 and is followed by the R.string.miles text when
                        // IS_METRIC is true.
                        if (IS_METRIC) {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                        } else {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                        } }
                    // Type 8, heart-rate layout. It sits between distance types 7 and 9 but reads
                    // no distance or pace.
                    8 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_17)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 9, distance with pace. As with type 3, tvSecond gets the raw pace text,
                    // and only tvDuration changes with the unit system.
                    9 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_3)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2)
                                ?.setText(R.id.tvSecond, item.pace)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))


                        // The chain above has already written the other views, so if distance is
                        // null, distance!! throws here before tvDuration receives any text.
                        if (IS_METRIC) {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                        } else {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                        } }
                    // Type 10, heart-rate layout. As in every branch, the date label comes from
                    // startTime through DateUtils.getMonthAndDayWithSlash, and that is the only
                    // place startTime is read.
                    10 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_19)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 11 is the last of the four distance-and-pace types, with the same chain
                    // and unit branch as type 3.
                    11 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_2)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2)
                                ?.setText(R.id.tvSecond, item.pace)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))


                        // The unit switch is identical: a distance of 2500 reaches fixWeiDateNew
                        // as 2.5, or as 2.5 times Constants.MILE when IS_METRIC is false.
                        if (IS_METRIC) {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                        } else {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                        } }
                    // Type 12 is distance with speed. The second icon becomes sports_icon2_1, and
                    // tvSecond is written inside the unit branch because both its number and its
                    // unit label change with IS_METRIC.
                    12 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_5)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2_1)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))


                        if (IS_METRIC) {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                                    ?.setText(R.id.tvSecond, DataUtils.fixWeiDate(item.speed?.toDoubleOrNull() ?: 0.0, 1) + " " + fragment.getString(R.string.speedUnite))
                        } else {
                            // For type 12, each of the two unit branches holds its own inline
                            // parse of item.speed; no value is parsed once before the branch as
                            // type 13 does.
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                                    ?.setText(R.id.tvSecond, DataUtils.fixWeiDate((item.speed?.toDoubleOrNull() ?: 0.0) * Constants.MILE, 1) + " " + fragment.getString(R.string.speedMiUnite))
                        } }
                    // Same speed layout as type 12. Here speed is parsed through the guarded block
                    // below.
                    13 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_4)
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon2_1)
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))

                        // Starts at 0.0, and only a successful parse replaces it, so any input
                        // that cannot be read leaves the row showing zero.
                        var speed = 0.0
                        if (item.speed.isNullOrEmpty()) {
                            speed = 0.0
                        } else {
                            try {
                                speed = item.speed.toDouble()
                            } catch (e: Exception) {
                                // The failure is only printed and the bind continues. For the same
                                // speed text, this branch ends with the same number type 12 would
                                // get; the difference is the printed stack trace.
                                e.printStackTrace()
                                speed = 0.0
                            }

                        }

                        // Same unit switch as type 12, but fed the local speed instead of parsing
                        // inline: "12.5" gives 12.5 in the metric branch and 12.5 times
                        // Constants.MILE in the other.
                        if (IS_METRIC) {
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000)) + fragment.getString(R.string.miles))
                                    ?.setText(R.id.tvSecond, DataUtils.fixWeiDate(speed, 1) + " " + fragment.getString(R.string.speedUnite))
                        } else {
                            // In this branch, distance / 1000 and speed are both multiplied by
                            // Constants.MILE, and the labels switch to R.string.mile and
                            // R.string.speedMiUnite together.
                            monthLastSportHolder?.setText(R.id.tvDuration, DataUtils.fixWeiDateNew((item.distance!!.toFloat() / 1000) * Constants.MILE) + fragment.getString(R.string.mile))
                                    ?.setText(R.id.tvSecond, DataUtils.fixWeiDate(speed * Constants.MILE, 1) + " " + fragment.getString(R.string.speedMiUnite))
                        } }
                    // Types 14 to 18 return to the heart-rate layout, each with its own type icon.
                    14 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_18)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    15 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_13)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 16, heart-rate layout. For heart-rate rows, the only record fields read
                    // are sportType, duringTime, avgHeartRate and startTime.
                    16 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_9)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    17 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_15)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 18 closes the run of types below 19 whose icon numbers bear no fixed
                    // relation to the type number: 0 gets sports_type_16 and 18 gets
                    // sports_type_7.
                    18 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_7)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Types 19 to 21 use icons numbered one above the type: sports_type_20,
                    // sports_type_21 and sports_type_22.
                    19 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_20)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 20 maps to sports_type_21, continuing the one-above offset that starts
                    // at 19.
                    20 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_21)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 21's icon, sports_type_22, is also the one else uses for unknown types,
                    // so an unlisted type looks the same as type 21.
                    21 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_22)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // From here through 55, each branch pairs type N with sports_type_img_N; the
                    // rest of the chain is the heart-rate layout.
                    22 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_22)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    23 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_23)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    24 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_24)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    25 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_25)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    26 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_26)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // From type 27 to 55, every branch is the same six-call heart-rate chain and
                    // differs only in the icon id of its first call.
                    27 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_27)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    28 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_28)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    29 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_29)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    30 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_30)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    31 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_31)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    32 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_32)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    33 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_33)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    34 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_34)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    35 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_35)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    36 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_36)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    37 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_37)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 38, heart-rate layout. Nothing in these heart-rate branches depends on
                    // IS_METRIC.
                    38 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_38)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    39 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_39)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    40 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_40)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    41 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_41)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    42 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_42)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    43 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_43)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 44, heart-rate layout. The Hawk check after the when can still turn off
                    // its " bpm" label.
                    44 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_44)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    45 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_45)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    46 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_46)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    47 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_47)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    48 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_48)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    49 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_49)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 50, heart-rate layout. duringTime is formatted twice per bind here,
                    // once for each time label.
                    50 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_50)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    51 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_51)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    52 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_52)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    53 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_53)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    54 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_54)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    // Type 55 is the highest listed value; sportType 56 and above, and any
                    // negative value, fall to else.
                    55 -> {
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_img_55)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime)) }
                    else -> {
                        // Any sportType not matched above still gets a complete heart-rate row
                        // with the type-21 icon, so a reused holder does not keep the icon or
                        // metrics of its previous record.
                        monthLastSportHolder?.setImageResource(R.id.ivSportRecordType, R.mipmap.sports_type_22)
                                ?.setText(R.id.tvDuration, getTimeStr(item.duringTime))
                                ?.setText(R.id.tvStartTime, StringUtil.getTimeStr(item.duringTime))
                                ?.setImageResource(R.id.ivSecondIcon, R.mipmap.sports_icon4_1)
                                ?.setText(R.id.tvSecond, item.avgHeartRate.toString() + " bpm")
                                ?.setText(R.id.tvSportRecordDate, DateUtils.getMonthAndDayWithSlash(item.startTime))
                    }
                }

                // Read on every bind. Hawk returns the given default, false, when nothing is
                // stored under "sport_not_has_heart", so rows keep tvSecond unless the flag has
                // been saved as true. The check runs after the when, so a true flag turns off
                // tvSecond on every row, including pace and speed rows, not only the " bpm" ones.
                if (Hawk.get("sport_not_has_heart",false)){
                    // Only tvSecond is passed to setVisible. ivSecondIcon, tvDuration, tvStartTime
                    // and the date stay as written above.
                    monthLastSportHolder?.setVisible(R.id.tvSecond,false)
                }
            }
        }
    }
}
