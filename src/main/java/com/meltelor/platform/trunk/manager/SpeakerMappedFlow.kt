/*
 * Flow of speaker lists: on each collect it subscribes to upstream anew and passes every emitted
 * list through a fresh SpeakerMappedCollector bound to the same manager.
 */
package com.meltelor.platform.trunk.manager

import com.meltelor.platform.entity.DSpeaker
import com.meltelor.platform.trunk.entity.SpeakerEntity
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpeakerMappedFlow (
    private val upstream: Flow<List<SpeakerEntity>>,
    private val manager: StandardManager
) : Flow<List<DSpeaker>> {

    override suspend fun collect(collector: FlowCollector<List<DSpeaker>>) {
        upstream.collect(
            SpeakerMappedCollector(
                collector = collector,
                manager = manager
            )
        )
    }
}
