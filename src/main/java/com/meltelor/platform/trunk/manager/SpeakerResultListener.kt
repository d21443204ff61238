/*
 * Adapts a callback for raw speaker entities into one for display speakers, forwarding start,
 * error and finish calls unchanged. Only onResponse does work, following the same cache, persist
 * and convert steps as the flow-based speaker collector.
 */
package com.meltelor.platform.trunk.manager

import app.device.KeyValueStore
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.intef.DCommonResultListener
import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.google.gson.Gson

class SpeakerResultListener(
    private val listener: DCommonResultListener<List<DSpeaker>>,
    private val manager: StandardManager
) : DCommonResultListener<List<SpeakerEntity>> {

    override fun onStart() {
        listener.onStart()
    }

    override fun onResponse(data: List<SpeakerEntity>?) {
        val result = when {
            // A null or empty response forwards an empty list and keeps the previous cache and
            // saved JSON.
            !data.isNullOrEmpty() -> {
                manager.speakerEntities.clear()
                manager.speakerEntities.addAll(data)
                val sharedPreferencesUtils = KeyValueStore
                val json = Gson()
                val toJson =
                    json.toJson(manager.speakerEntities)
                // Uses the same key as SpeakerMappedCollector, so whichever of the two runs last
                // decides the saved copy.
                sharedPreferencesUtils.putString("speaker_list", toJson)
                manager.speakerEntities.map {
                    SpeakerEntity.toDSpeaker(
                        speakerEntity = it,
                        speechSpeed = manager.speechSpeed,
                        baseRequestUrl = manager.repository.getBaseRequestUrl("ai-api/admin/imgTransfer/getImg?imgUrl=")
                    )
                }
            }

            else -> emptyList()
        }
        listener.onResponse(result)
    }

    override fun onError(code: Int, message: String) {

        listener.onError(code, message)
    }

    override fun onFinish() {
        listener.onFinish()
    }
}
