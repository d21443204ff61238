package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.channels.ProducerScope

internal class CallbackMessageSender(private val producerScope: ProducerScope<String>) : (String, String, String) -> Unit {
        override operator fun invoke(message: String, chuck: String, sentence: String) {
            // Only message is forwarded; the trySend result is not checked.
            producerScope.trySend(message)
        }
}
