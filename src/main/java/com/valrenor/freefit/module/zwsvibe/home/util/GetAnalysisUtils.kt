/*
 * Builds a JSON request from the past seven days of heart-rate or blood-oxygen readings and turns
 * a chat reply into text for a listener. getAnalysis picks the data by mode, reads the stored
 * device's readings, groups them per day and attaches the newest user profile. The mode, language
 * code and request are kept in object fields. The callback later reads the stored mode to decide
 * how to parse the reply, so the mode must be set before a reply arrives.
 */
package com.valrenor.freefit.module.zwsvibe.home.util

import com.valrenor.freefit.App
import com.valrenor.freefit.R
import com.valrenor.freefit.db.manager.DBManager
import com.valrenor.freefit.device.bean.FreeFitUserInfo
import com.valrenor.freefit.module.lark.util.NewLarkAiViewModel
import com.valrenor.freefit.module.zwsvibe.home.bean.BloodOxygenResultData
import com.valrenor.freefit.module.zwsvibe.home.bean.HeartRateResultData
import com.valrenor.freefit.module.zwsvibe.home.bean.UploadBloodOxygenData
import com.valrenor.freefit.module.zwsvibe.home.bean.UploadHeartRateData
import com.valrenor.greendao.dao.FreeFitBloodOxygenBeanDao
import com.valrenor.greendao.dao.FreeFitHeartBeanDao
import com.valrenor.greendao.dao.FreeFitUserInfoDao
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.util.ArrayList
import java.util.Calendar

object GetAnalysisUtils {

    /**
     * Set when an analysis starts, and cleared only when the callback sees status 9.
     */
    private var isRequest =false
    private var mode = 0 //0代表心率，1代表血氧
    private var code = "en-US"
    /**
     * These profile values are sent when no user row exists. getUserInfo overwrites them, and they
     * persist across calls.
     */
    private var gender = "0"
    private var age = "20"
    private var weight = "60"
    private var height = "170"
    private var request = ""

    var listener : AnalysisListener ?= null

    /**
     * Any mode other than 0 builds blood-oxygen data. The JSON is kept in request, and mode is
     * stored only after it is built.
     */
    fun getAnalysis(mode: Int) {
        isRequest = true

        val languageStr = App.getInstance().getString(R.string.app_language)
        code = MapOfAiLanguage.getLanguageCode(languageStr)


        request = if (mode == 0) {
            getHeartRateData()
        }else{
            getBloodOxygenData()
        }

        println("chong------------request=====$request")

        this.mode = mode

    }

    private val chatCallBack = object:NewLarkAiViewModel.ChatCallBack{
        override fun callBack(
            result: String?,
            status: Int,
            contextId: String,
            messageId: String
        ) {
            // Only status 9 is handled; any other status leaves isRequest set and forwards
            // nothing. A blank result clears the flag but sends no text.
            if(status == 9){
                isRequest = false
                if(!result.isNullOrBlank()){
                    var completeText = ""
                    // Parses by the mode stored in getAnalysis, so the reply must match the last
                    // requested kind.
                    if(mode == 0) {
                        //心率
                        val heartRateResultData = Gson().fromJson(result, HeartRateResultData::class.java)
                        // Joins the analysis, outlier and trend sections, in that order, into one
                        // string.
                        completeText = "${heartRateResultData.HeartRateAnalysis}\\n\\n${heartRateResultData.OutlierDetection}\\n\\n${heartRateResultData.TrendAnalysis}"

                    }else{
                        val bloodOxygenResultData = Gson().fromJson(result, BloodOxygenResultData::class.java)
                        completeText = "${bloodOxygenResultData.BloodOxygenAnalysis}\\n\\n${bloodOxygenResultData.OutlierDetection}\\n\\n${bloodOxygenResultData.TrendAnalysis}"
                    }

                    listener?.completeAnswerText(completeText)

                }
            }


        }

    }

    fun getHeartRateData(): String {

        val daysOfWeek = getDaysOfWeek()
        // Only rows whose Address matches the value stored under the Hawk key DEVICE are read.
        val deviceAddress: String = Hawk.get("DEVICE", "")
        // Limits rows to the seven dates from getDaysOfWeek and drops zero readings. It also keeps
        // only DateStr values with the yyyy-MM-dd shape, since each underscore in LIKE matches one
        // character. Rows come back oldest first.
        val data = DBManager.mFreeFitHeartBeanManager.queryBuilder
            .where(FreeFitHeartBeanDao.Properties.Address.eq(deviceAddress),
                FreeFitHeartBeanDao.Properties.DateStr.`in`(daysOfWeek),
                FreeFitHeartBeanDao.Properties.Heart.notEq(0),
                FreeFitHeartBeanDao.Properties.DateStr.like("____-__-__")
            )
            .orderAsc(FreeFitHeartBeanDao.Properties.DateStr).list()

        // The LinkedHashMap keeps first-seen order, so days stay ascending. Keys come from each
        // reading's timestamp, not from DateStr. Readings on the same day join with slashes, so
        // 72, 75 and 80 give 72/75/80.
        val groupedHeartRates = LinkedHashMap<String, String>()

        for (item in data) {
            val date = DateUtils.formatTime(item.getTimeMillis(), "yyyy-MM-dd")
            val heartRate = item.getHeart()
            if (groupedHeartRates[date] == null) {
                groupedHeartRates[date] = heartRate.toString()
            }else{
                groupedHeartRates[date] = "${groupedHeartRates[date]}/${heartRate.toString()}"
            }
        }

        //gender age weight height
        getUserInfo()

        val uploadHeartRateDataList = mutableListOf<UploadHeartRateData>()
        // Makes one upload entry per day, each with the same profile values.
        for ((date, heartRate) in groupedHeartRates) {
            val uploadHeartRateData = UploadHeartRateData(gender,
                date,age,weight,height,heartRate)
            uploadHeartRateDataList += uploadHeartRateData
        }

        // With no matching readings, Gson yields an empty JSON array.
        return Gson().toJson(uploadHeartRateDataList)
    }

    fun getBloodOxygenData(): String {

        val daysOfWeek = getDaysOfWeek()
        val deviceAddress: String = Hawk.get("DEVICE", "")
        // Runs the same query and grouping as the heart-rate path, but over blood-oxygen rows
        // keyed by their start time.
        val data = DBManager.mFreeFitBloodOxygenManager.queryBuilder
            .where(FreeFitBloodOxygenBeanDao.Properties.Address.eq(deviceAddress),
                FreeFitBloodOxygenBeanDao.Properties.DateStr.`in`(daysOfWeek),
                FreeFitBloodOxygenBeanDao.Properties.BloodOxygen.notEq(0),
                FreeFitBloodOxygenBeanDao.Properties.DateStr.like("____-__-__")
            )
            .orderAsc(FreeFitBloodOxygenBeanDao.Properties.DateStr).list()

        val groupedBloodOxygen = LinkedHashMap<String, String>()

        for (item in data) {
            val date = DateUtils.formatTime(item.getStartTimeInMillis(), "yyyy-MM-dd")
            val bloodOxygen = item.getBloodOxygen()
            if (groupedBloodOxygen[date] == null) {
                groupedBloodOxygen[date] = bloodOxygen.toString()
            }else{
                groupedBloodOxygen[date] = "${groupedBloodOxygen[date]}/${bloodOxygen.toString()}"
            }
        }

        //gender age weight height
        getUserInfo()

        val uploadBloodOxygenDataList = mutableListOf<UploadBloodOxygenData>()
        for ((date, bloodOxygen) in groupedBloodOxygen) {
            val uploadBloodOxygenData = UploadBloodOxygenData(gender,
                date,age,weight,height,bloodOxygen)
            uploadBloodOxygenDataList += uploadBloodOxygenData
        }

        return Gson().toJson(uploadBloodOxygenDataList)
    }

    /**
     * Returns today and the six previous days as zero-padded yyyy-MM-dd strings, newest first.
     * Calendar months start at 0, hence the +1.
     */
    private fun getDaysOfWeek(): ArrayList<String> {
        val calendar = Calendar.getInstance()
        val daysOfWeek = ArrayList<String>(7)

        for (i in 0..6) {
            val year = calendar.get(Calendar.YEAR)
            val month = String.format("%02d", calendar.get(Calendar.MONTH) + 1)
            val day = String.format("%02d", calendar.get(Calendar.DAY_OF_MONTH))
            daysOfWeek.add("$year-$month-$day")
            // Stepping DAY_OF_MONTH back lets Calendar roll over month and year boundaries.
            calendar.add(Calendar.DAY_OF_MONTH, -1)
        }

        println("chong------------daysOfWeek==${daysOfWeek.joinToString(", ")}")
        return daysOfWeek
    }

    /**
     * Treats the row with the highest Id as the current user; with no rows, the fields keep their
     * earlier values.
     */
    private fun getUserInfo(){
        val userInfo: FreeFitUserInfo
        val data = DBManager.mFreeFitUserInfoManager.queryBuilder
            .orderDesc(FreeFitUserInfoDao.Properties.Id).list()
        if(data.isNotEmpty()) {
            userInfo = data[0]
            gender = userInfo.getSex().toString()
            age = userInfo.getAge().toString()
            weight = userInfo.getWeight().toString()
            height = userInfo.getHeight().toString()
        }
    }

    /**
     * Replaces any earlier listener, so only one receives results.
     */
    fun setAnalysisListener(listener: AnalysisListener){
        this.listener = listener
    }

    interface AnalysisListener{
        /**
         * Receives the joined analysis text from the chat callback.
         */
        fun completeAnswerText(text : String)

        fun onDisconnected()

        fun onConnected()
    }

}
