/*
 * Pairs a custom dial background entry with its selection state.
 */
package com.valrenor.freefit.bean

import com.valrenor.freefit.net.bean.response.DialCustomList

data class DialCustomBean(var po: DialCustomList.BackGround, var isSelected: Boolean)
