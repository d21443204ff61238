/*
 * Wraps one dial kinds background list entry.
 */
package com.valrenor.freefit.bean

import com.valrenor.freefit.net.bean.response.DialKindsList

data class DialKindsBean(var po: DialKindsList.BackgroudList)
