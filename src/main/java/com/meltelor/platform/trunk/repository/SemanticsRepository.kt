/*
 * Posts either a recorded audio file as a multipart form or a map serialized as JSON, and turns
 * each streamed reply line into a DSemantics value. Each call comes in two forms: a suspend call
 * that reports to a listener, and a Flow. In the Flow form, doFlow adds a synthetic start line and
 * a synthetic end line (built by simulateData) around the stream. Each text line is cut down to
 * its JSON by getSearchData and decoded by processAISearchData, and null results are dropped.
 * processAISearchData derives the state with formatState, picks the content by that state, and
 * hands the actions to formatAction. formatAction routes each action by its target alias to one
 * per-target formatter.
 */
package com.meltelor.platform.trunk.repository

import com.meltelor.platform.BuildConfig
import com.meltelor.platform.entity.DInstruction
import com.meltelor.platform.entity.DInstructionOption
import com.meltelor.platform.entity.DInstructionTarget
import com.meltelor.platform.entity.DResponseType
import com.meltelor.platform.entity.DSemantics
import com.meltelor.platform.entity.DSemanticsState
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.entity.AIDataParams
import com.meltelor.platform.trunk.entity.AiSemanticsBean
import com.meltelor.platform.trunk.entity.SemanticAction
import com.meltelor.platform.trunk.entity.SemanticState
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.device.LogUtils as AppLogger
import com.meltelor.platform.trunk.repository.GsonHolder.gson
import java.io.File

internal class SemanticsRepository : BaseRepository() {

    // Extracts the JSON object from a "data" line of the stream.
    fun getSearchData(str: String): String {
        // Only lines beginning with "data" yield JSON, and simulateData's "data:" prefix makes the
        // synthetic lines pass this check too. For example, the line data:{"a":{"b":1}} returns
        // {"a":{"b":1}}, because the slice runs from the first '{' to the last '}' and so keeps
        // nested braces.
        if (str.startsWith("data")) {
            val first = str.indexOfFirst { it == '{' }
            val last = str.indexOfLast { it == '}' }
            return str.substring(first, last + 1)
        } else {
            // Any other line, such as a blank keep-alive line, becomes an empty string. The TEXT
            // branch of processAISearchData then decodes it to no bean, so doFlow drops it.
            return ""
        }
    }

    /**
     * Produces a line in the same shape as a streamed line, so getSearchData accepts it. doFlow
     * uses this to inject the start and end markers before the first real line and after the last
     * one.
     */
    fun simulateData(bean: AiSemanticsBean): String {
        return "data:" + gson.toJson(bean)
    }

    /**
     * Returns null when no value can be built, either because the bean failed to decode or because
     * an exception was logged. doFlow's filterIsInstance relies on that null to drop the line.
     */
    fun processAISearchData(dataStr: String, responseType: DResponseType): DSemantics? {
        var aiSemantics: DSemantics? = null
        try {
            // AUDIO lines are never parsed as JSON. The raw line is checked for literal status
            // substrings, so the match depends on the exact spacing and quoting of the sender's
            // JSON.
            if (responseType == DResponseType.AUDIO) {
                aiSemantics = when {
                    // The INIT check comes first, so a line containing both status substrings
                    // yields INIT.
                    dataStr.contains("\"status\":{\"text\":\"INIT\"}") -> {
                        DSemantics("", "", DSemanticsState.INIT, emptyList())
                    }
                    dataStr.contains("\"status\":{\"text\":\"FINISH\"}") -> {
                        DSemantics("", "", DSemanticsState.FINISH, emptyList())
                    }
                    else -> DSemantics("", dataStr, DSemanticsState.FINISH, emptyList())
                }
            } else {
                // A decode failure is swallowed here and only printed in debug builds. The line
                // then produces null instead of reaching the outer catch.
                val bean: AiSemanticsBean? = try {
                    gson.fromJson(dataStr, AiSemanticsBean::class.java)
                } catch (e: Exception) {
                    if (BuildConfig.DEBUG) {
                        e.printStackTrace()
                    }
                    null
                }
                if (bean != null) {
                    val state = formatState(bean.status, bean.isSearch)
                    // The content source depends on the derived state. SEARCHING shows the status
                    // text itself, COLLATING shows playContent, and INIT, FINISH and SENDING use
                    // bean.content.
                    val content = when (state) {
                        DSemanticsState.SEARCHING -> {
                            bean.status?.text ?: ""
                        }
                        DSemanticsState.COLLATING -> {
                            bean.playContent ?: ""
                        }
                        else -> {
                            bean.content
                        }
                    }
                    aiSemantics = DSemantics(
                        content,
                        bean.audioContent,
                        state,
                        formatAction(bean.actions)
                    )
                }
            }
        } catch (e: Exception) {
            // Any other exception, such as one thrown while formatting actions, is only logged,
            // and aiSemantics stays null.
            AppLogger.d("processAIData Exception: ${e.message}")
        }
        return aiSemantics
    }

    /**
     * With no status, the isSearch flag chooses between COLLATING (true) and SENDING (false). With
     * a status, the text is compared against the two marker beans. For example, a status text
     * equal to the end bean's status text gives FINISH, and any other text gives SEARCHING.
     */
    private fun formatState(state: SemanticState?, isSearch: Boolean): DSemanticsState {
        if (state == null) {
            if (isSearch) {
                return DSemanticsState.COLLATING
            }
            return DSemanticsState.SENDING
        }
        // The !! requires both marker beans to carry a non-null status. The INIT comparison is
        // made first.
        return if (state.text == AiSemanticsBean.initAiSemanticsBean.status!!.text) {
            DSemanticsState.INIT
        } else if (state.text == AiSemanticsBean.endAiSemanticsBean.status!!.text) {
            DSemanticsState.FINISH
        } else {
            DSemanticsState.SEARCHING
        }

    }

    /**
     * Keeps the order of the input, producing exactly one DInstruction per action. Target aliases
     * are compared as plain strings, so an alias that matches none of the listed targets falls
     * through to the else branch.
     */
    private fun formatAction(actions: List<SemanticAction>?): List<DInstruction>? {
        return actions?.map {
            when (it.target) {
                DInstructionTarget.APP.alias -> {
                    formatAPPInstruct(it)
                }
                DInstructionTarget.SOUND.alias -> {
                    formatSoundInstruct(it)
                }
                DInstructionTarget.DIALOGUE.alias -> {
                    formatDialogueInstruct(it)
                }
                DInstructionTarget.CONTENT.alias -> {
                    formatContentInstruct(it)
                }
                DInstructionTarget.INTERNET.alias -> {
                    formatInternetInstruct(it)
                }
                DInstructionTarget.CALENDAR.alias -> {
                    formatCalendarInstruct(it)
                }
                DInstructionTarget.RECORDING.alias -> {
                    formatRecordingInstruct(it)
                }
                DInstructionTarget.ELECTRICITY.alias -> {
                    formatElectricityInstruct(it)
                }
                DInstructionTarget.PHONE.alias -> {
                    formatPhoneInstruct(it)
                }
                DInstructionTarget.MUSIC.alias -> {
                    formatMusicInstruct(it)
                }
                DInstructionTarget.STOCK.alias -> {
                    formatStockInstruct(it)
                }
                DInstructionTarget.CLOCK.alias -> {
                    formatClockInstruct(it)
                }
                DInstructionTarget.MAP.alias -> {
                    formatMapInstruct(it)
                }
                DInstructionTarget.LIGHT.alias -> {
                    formatLightInstruct(it)
                }
                DInstructionTarget.WEATHER.alias -> {
                    formatWeatherInstruct(it)
                }
                else -> {
                    // For an unknown target, the params slot holds the JSON of the entire actions
                    // list, not just this entry. The option is NONE.
                    DInstruction(
                        DInstructionTarget.UNDEFINED,
                        DInstructionOption.NONE,
                        gson.toJson(actions),
                        it.content ?: ""
                    )
                }
            }
        }
    }

    /**
     * Every formatter below follows the same pattern: it maps the action alias to an option and a
     * params string, and an unknown alias gives NONE with empty params. The spoken text comes from
     * action.content, which defaults to an empty string.
     */
    private fun formatSoundInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            DInstructionOption.DECREASE.alias -> DInstructionOption.DECREASE to ""
            DInstructionOption.INCREASE.alias -> DInstructionOption.INCREASE to ""
            DInstructionOption.MAX.alias -> DInstructionOption.MAX to ""
            DInstructionOption.MIN.alias -> DInstructionOption.MIN to ""
            // The value is stringified even when params or value is null, so in that case the
            // params string is the text "null", not an empty string.
            DInstructionOption.SET.alias -> DInstructionOption.SET to (action.params?.value.toString())
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.SOUND,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * OPEN_APP and EXIT both carry the app name as params.
     */
    private fun formatAPPInstruct(action: SemanticAction): DInstruction {
        val option = when (action.action) {
            DInstructionOption.OPEN_APP.alias -> DInstructionOption.OPEN_APP
            DInstructionOption.EXIT.alias -> DInstructionOption.EXIT
            else -> DInstructionOption.NONE
        }

        return DInstruction(
            DInstructionTarget.APP,
            option,
            action.params?.appName ?: "",
            action.content ?: ""
        )
    }

    /**
     * Dialogue instructions read their params from the same appName field as app instructions.
     */
    private fun formatDialogueInstruct(action: SemanticAction): DInstruction {
        val option = when (action.action) {
            DInstructionOption.EXIT.alias -> DInstructionOption.EXIT
            DInstructionOption.MIN.alias -> DInstructionOption.MIN
            else -> DInstructionOption.NONE
        }

        return DInstruction(
            DInstructionTarget.DIALOGUE,
            option,
            action.params?.appName ?: "",
            action.content ?: ""
        )
    }

    private fun formatContentInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // Only SELECT carries a payload, the selected content. OUTPUT carries empty params.
            DInstructionOption.SELECT.alias -> DInstructionOption.SELECT to (action.params?.selectContent
                ?: "")
            DInstructionOption.OUTPUT.alias -> DInstructionOption.OUTPUT to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.CONTENT,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * Only OUTPUT is recognized for this target, and it never carries params.
     */
    private fun formatInternetInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            DInstructionOption.OUTPUT.alias -> DInstructionOption.OUTPUT to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.INTERNET,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatCalendarInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // The calendar field is passed through as given, without being turned into JSON.
            DInstructionOption.OUTPUT.alias -> DInstructionOption.OUTPUT to (action.params?.calendar
                ?: "")
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.CALENDAR,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * Recording accepts only OPEN, and it has no params.
     */
    private fun formatRecordingInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            DInstructionOption.OPEN.alias -> DInstructionOption.OPEN to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.RECORDING,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * Electricity accepts only QUERY, and it has no params.
     */
    private fun formatElectricityInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            DInstructionOption.QUERY.alias -> DInstructionOption.QUERY to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.ELECTRICITY,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatPhoneInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // OPEN carries nameOrPhone unchanged, and a missing value becomes an empty string.
            DInstructionOption.OPEN.alias -> DInstructionOption.OPEN to (action.params?.nameOrPhone
                ?: "")
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.PHONE,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatStockInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // The stock snapshot is built by getStock even when params is null, so OUTPUT always
            // carries a JSON object.
            DInstructionOption.OUTPUT.alias -> DInstructionOption.OUTPUT to getStock(action.params)
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.STOCK,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatMapInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // OPEN carries the map destination as plain text.
            DInstructionOption.OPEN.alias -> DInstructionOption.OPEN to (action.params?.mapDestination
                ?: "")
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.MAP,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatWeatherInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // OUTPUT always carries a JSON object from getWeather, even when params is null.
            DInstructionOption.OUTPUT.alias -> DInstructionOption.OUTPUT to getWeather(action.params)
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.WEATHER,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * Light accepts OPEN and EXIT, and neither carries params.
     */
    private fun formatLightInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            DInstructionOption.OPEN.alias -> DInstructionOption.OPEN to ""
            DInstructionOption.EXIT.alias -> DInstructionOption.EXIT to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.LIGHT,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatClockInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // ADD serializes the alarm through getClock. Any other alias, including one meant to
            // delete or change an alarm, becomes NONE.
            DInstructionOption.ADD.alias -> DInstructionOption.ADD to (getClock(action.params))
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.CLOCK,
            option,
            params,
            action.content ?: ""
        )
    }

    private fun formatMusicInstruct(action: SemanticAction): DInstruction {
        val (option, params) = when (action.action) {
            // PLAY packs four fields into one JSON object. For example, a song with only a name
            // gives {"url":"","title":"<name>","cover":"","singer":""}, and every missing field
            // becomes an empty string.
            DInstructionOption.PLAY.alias -> DInstructionOption.PLAY to gson.toJson(
                mapOf(
                    "url" to (action.params?.playMusicUrl ?: ""),
                    "title" to (action.params?.songName ?: ""),
                    "cover" to (action.params?.imageUrl ?: ""),
                    "singer" to (action.params?.singer ?: "")
                )
            )
            DInstructionOption.PAUSE.alias -> DInstructionOption.PAUSE to ""
            DInstructionOption.PREVIOUS.alias -> DInstructionOption.PREVIOUS to ""
            DInstructionOption.NEXT.alias -> DInstructionOption.NEXT to ""
            DInstructionOption.STOP.alias -> DInstructionOption.STOP to ""
            DInstructionOption.CONTINUE.alias -> DInstructionOption.CONTINUE to ""
            else -> DInstructionOption.NONE to ""
        }
        return DInstruction(
            DInstructionTarget.MUSIC,
            option,
            params,
            action.content ?: ""
        )
    }

    /**
     * The branches are checked in order, and the first two need an exact match while the last two
     * test containment. For example, a frequency equal to the first literal gives -1, one
     * containing the third literal gives 3, and a null or unmatched frequency gives 1. The code is
     * stored as a string, such as "repeatType":"3".
     */
    private fun getClock(params: AIDataParams?): String {
        val repeatType = when {
            params?.frequency == "每天" -> {
                -1
            }
            params?.frequency == "工作日" -> {
                2
            }
            params?.frequency?.contains("星期") == true -> {
                3
            }
            params?.frequency?.contains("号") == true -> {
                4
            }
            else -> {
                1
            }
        }
        return gson.toJson(
            mapOf(
                "title" to (params?.clockName ?: ""),
                "date" to (params?.dateTime ?: ""),
                "repeatType" to "$repeatType"
            )
        )
    }

    /**
     * details stays empty when stockData is null, so the output then holds "details":{} alongside
     * the top-level fields. Every field defaults to an empty string.
     */
    private fun getStock(params: AIDataParams?): String {
        val details = mutableMapOf<String, String>()
        params?.stockData?.let {
            details.putAll(
                mapOf(
                    "date" to (params.stockData?.dateStr ?: ""),
                    "openQuotation" to (params.stockData?.openQuotation ?: ""),
                    "closeQuotation" to (params.stockData?.closeQuotation ?: ""),
                    "highQuotation" to (params.stockData?.highQuotation ?: ""),
                    "lowQuotation" to (params.stockData?.lowQuotation ?: ""),
                    "volume" to (params.stockData?.volume ?: ""),
                    "amount" to (params.stockData?.price ?: ""),
                    "amplitude" to (params.stockData?.amplitude ?: ""),
                    "priceChangeRate" to (params.stockData?.priceChangeRate ?: ""),
                    "priceChangeAmount" to (params.stockData?.priceChangeAmount ?: ""),
                    "turnover" to (params.stockData?.turnoverRate ?: "")
                )
            )
        }
        return gson.toJson(
            mapOf(
                "stockName" to (params?.stockName ?: ""),
                "diffPrice" to (params?.diffPrice ?: ""),
                "diffPercentage" to (params?.diffPercentage ?: ""),
                "content" to (params?.content ?: ""),
                "currentPrice" to (params?.currentPrice ?: ""),
                "details" to details
            )
        )
    }

    /**
     * Each forecast becomes one entry in details, in order, and a null forecast list gives an
     * empty array.
     */
    private fun getWeather(params: AIDataParams?): String {
        val details = mutableListOf<Map<String, String>>()
        params?.forecasts?.forEach {
            details.add(
                mapOf(
                    "date" to (it.date ?: ""),
                    "dateAs" to (it.dateAs ?: ""),
                    "temperatureMax" to (it.temperatureMax ?: ""),
                    "temperatureMin" to (it.temperatureMin ?: ""),
                    "weather" to (it.weather ?: ""),
                    "windPower" to (it.windPower ?: ""),
                )
            )
        }
        return gson.toJson(
            mapOf(
                "city" to (params?.current?.city ?: ""),
                "province" to (params?.current?.province ?: ""),
                "temperature" to (params?.current?.temperature ?: ""),
                "weather" to (params?.current?.weather ?: ""),
                "windPower" to (params?.current?.windPower ?: ""),
                "humidity" to (params?.current?.humidity ?: ""),
                "temperatureMax" to (params?.current?.temperatureMax ?: ""),
                "temperatureMin" to (params?.current?.temperatureMin ?: ""),
                "content" to params?.content,
                "details" to details
            )
        )
    }

    /**
     * The built URL string is passed as the first argument of the public four-argument
     * semanticsParsing overload. That argument is its sceneId, which ends up in the scene header,
     * and the request goes to the URL that overload builds.
     */
    suspend fun searchByAI(
        data: Map<String, Any?>,
        listener: DCommonResultListener<DSemantics>?
    ) {
        return semanticsParsing(
            getTTSRequestUrl("client/search/simple/chat"),
            data,
            DResponseType.TEXT,
            listener
        )
    }

    /**
     * This is the Flow form of the call above. It is resolved the same way, through the
     * three-argument map overload, so the built URL string again lands in the sceneId parameter.
     */
    fun searchByAI(data: Map<String, Any?>): Flow<DSemantics> {
        return semanticsParsing(
            getTTSRequestUrl("client/search/simple/chat"),
            data,
            DResponseType.TEXT
        )
    }

    suspend fun semanticsParsing(
        wavFile: File,
        response: DResponseType,
        sceneId: String,
        listener: DCommonResultListener<DSemantics>?
    ) {
        val requestUrl = getTTSRequestUrl("client/instruct/new")
        // The file is streamed as the body of the wav_file part. response_type is the lowercase
        // enum name, so AUDIO is sent as "audio".
        val requestBody = wavFile.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("wav_file", wavFile.name, requestBody)
            .addFormDataPart("response_type", response.name.lowercase())
        // The headers are copied into a mutable map, so setting scene does not change the map that
        // getHeader returned.
        val header = getHeader().toMutableMap()
        header["scene"] = sceneId
        return semanticsParsing(requestUrl, header, multipartBody, response, listener)
    }

    /**
     * This is the Flow form of the multipart upload. Nothing is sent until the returned flow is
     * collected, although the URL, body and headers are built at call time.
     */
    fun semanticsParsing(
        file: File,
        responseType: DResponseType,
        sceneId: String
    ): Flow<DSemantics> {
        val requestUrl = getTTSRequestUrl("client/instruct/new")
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("wav_file", file.name, requestBody)
            .addFormDataPart("response_type", responseType.name.lowercase())
        val header = getHeader().toMutableMap()
        header["scene"] = sceneId
        return semanticsParsing(requestUrl, header, multipartBody, responseType)
    }

    suspend fun semanticsParsing(
        sceneId: String,
        data: Map<String, Any?>,
        response: DResponseType,
        listener: DCommonResultListener<DSemantics>?
    ) {
        return semanticsParsing(sceneId, getTTSRequestUrl("client/instruct/new"), data, response, listener)
    }

    fun semanticsParsing(sceneId: String, data: Map<String, Any?>, responseType: DResponseType): Flow<DSemantics> {
        return semanticsParsing(sceneId, getTTSRequestUrl("client/instruct/new"), data, responseType)
    }

    private suspend fun semanticsParsing(
        sceneId: String,
        requestUrl: String,
        data: Map<String, Any?>,
        response: DResponseType,
        listener: DCommonResultListener<DSemantics>?
    ) {
        // This serializes with a fresh Gson instance, not the shared GsonHolder one, so any
        // settings made on the shared instance do not apply to this request body.
        val dataStr = Gson().toJson(data)
        AppLogger.tag("platform_log").d("speechToText data: $dataStr")
        val requestBody = dataStr.toRequestBody(mediaType)
        val header = getHeader().toMutableMap()
        header["scene"] = sceneId
        // The reply lines are handed to an AiSemanticsResponseListener built from the caller's
        // listener, this repository and the response type.
        return postRequestSteamByLineCall(
            requestUrl,
            header,
            requestBody,
            dResponseListener(listener, response)
        )
    }

    private fun semanticsParsing(
        sceneId: String,
        requestUrl: String,
        data: Map<String, Any?>,
        response: DResponseType
    ): Flow<DSemantics> {
        val header = getHeader().toMutableMap()
        header["scene"] = sceneId
        // The map itself is handed to the streaming call rather than a prebuilt body. doFlow then
        // adds the start and end markers and parses each line.
        return doFlow(postRequestSteamByLineCall(requestUrl, header, data), response)
    }

    private suspend fun semanticsParsing(
        requestUrl: String,
        header: Map<String, String>,
        multipartBody: MultipartBody.Builder,
        response: DResponseType,
        listener: DCommonResultListener<DSemantics>?
    ) {
        return postRequestSteamByLineCall(
            requestUrl,
            header,
            multipartBody,
            dResponseListener(listener, response)
        )
    }

    private fun semanticsParsing(
        requestUrl: String,
        header: Map<String, String>,
        multipartBody: MultipartBody.Builder,
        response: DResponseType
    ): Flow<DSemantics> {
        // This has the same wrapping as the map-based Flow, with the multipart builder passed
        // through unbuilt.
        return doFlow(postRequestSteamByLineCall(requestUrl, header, multipartBody), response)
    }

    private fun dResponseListener(
        listener: DCommonResultListener<DSemantics>?,
        response: DResponseType
    ): AiSemanticsResponseListener {
        return AiSemanticsResponseListener(listener, this, response)
    }

    /**
     * The start line is emitted before the upstream is collected. The end line is emitted when the
     * upstream completes, including when it completes with an exception, so collectors always see
     * a FINISH state last.
     */
    private fun doFlow(flow: Flow<String>, response: DResponseType): Flow<DSemantics> {
        return flow.onStart {
            emit(simulateData(AiSemanticsBean.initAiSemanticsBean))
        }.onCompletion {
            emit(simulateData(AiSemanticsBean.endAiSemanticsBean))
        }.map {
            // AUDIO lines go through raw, while TEXT lines are first cut down to their JSON.
            // filterIsInstance then drops the nulls returned for lines that could not be decoded.
            processAISearchData(if (response == DResponseType.AUDIO) it else getSearchData(it), response)
        }.filterIsInstance()
    }
}
