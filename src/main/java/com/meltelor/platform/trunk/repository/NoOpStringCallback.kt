/*
 * A String callback whose invoke ignores its argument and returns Unit.
 */
package com.meltelor.platform.trunk.repository

object NoOpStringCallback : Function1<String, Unit> {
    override fun invoke(it: String) {
    }
}
