/*
 * Adapts a three-string callback to a producer channel, sending only the first argument.
 */
package com.meltelor.platform.trunk.repository

import kotlinx.coroutines.channels.ProducerScope

class MessageForwarder(private val producerScope: ProducerScope<String>) :
    (String, String, String) -> Unit {
    override fun invoke(message: String, chuck: String, sentence: String) {
        producerScope.trySend(message)
    }
}
