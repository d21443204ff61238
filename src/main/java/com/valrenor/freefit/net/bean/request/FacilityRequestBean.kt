/*
 * Holds a facilityMAC and a state, both as plain String values.
 */
package com.valrenor.freefit.net.bean.request

data class FacilityRequestBean(val facilityMAC : String, val state : String)
