/*
 * Maps each speaker list from an upstream flow into display speakers. As a side effect, it
 * refreshes the manager's shared speaker cache and the persisted copy. A non-empty list replaces
 * the cache and is saved as JSON under "speaker_list". Each cached entry is then converted using
 * the manager's current speech speed and image base URL. An empty list or a non-list item emits an
 * empty result and leaves both the cache and the stored copy untouched.
 */
package com.meltelor.platform.trunk.manager

import app.device.KeyValueStore
import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.trunk.entity.SpeakerEntity
import com.google.gson.Gson
import kotlinx.coroutines.flow.FlowCollector

class SpeakerMappedCollector<T>(
    private val collector: FlowCollector<List<DSpeaker>>,
    private val manager: StandardManager
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        val result: List<DSpeaker> = when (value) {
            is List<*> -> {
                when {
                    value.isNotEmpty() -> {
                        manager.speakerEntities.clear()
                        manager.speakerEntities.addAll(value as List<SpeakerEntity>)
                        val sharedPreferencesUtils = KeyValueStore
                        val json = Gson()
                        val toJson =
                            json.toJson(manager.speakerEntities)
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
            }

            else -> emptyList()
        }
        collector.emit(result)
    }
}
