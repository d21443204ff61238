/*
 * Holds one page of agents together with its paging counts.
 */
package com.meltelor.platform.entity

data class DAgentSet(
    val size:Int,
    val total:Int,
    val pages:Int,
    val currPage:Int,
    val agents:List<DAgent>
)
