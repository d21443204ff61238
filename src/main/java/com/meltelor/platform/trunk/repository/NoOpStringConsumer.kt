/*
 * A shared string callback that ignores every value it receives.
 */
package com.meltelor.platform.trunk.repository

internal object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(it: String) {
        //Do nothing
    }
}
