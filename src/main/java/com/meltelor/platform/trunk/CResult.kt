/*
 * Sealed result type; the out variance lets a CResult<Child> stand where a CResult<Parent> is
 * expected.
 */
package com.meltelor.platform.trunk

sealed class CResult<out R>
