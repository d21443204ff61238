package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.channels.ProducerScope

// Forwards each received message to the callback flow's channel
internal class MessageChannelCallback(
    private val scope: ProducerScope<String>
):Function3<String, String, String, Unit>{
    /**
     * Only message is forwarded; chuck and sentence are dropped. trySend never suspends, so a full
     * or closed channel loses the message.
     */
    override fun invoke(message: String, chuck: String, sentence: String) {
        scope.trySend(message)
    }
}
