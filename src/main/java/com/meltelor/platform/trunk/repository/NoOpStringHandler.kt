/*
 * A string callback that ignores its argument and does nothing.
 */
package com.meltelor.platform.trunk.repository

internal object NoOpStringHandler : (String) -> Unit {
    override fun invoke(text: String) = Unit
}
