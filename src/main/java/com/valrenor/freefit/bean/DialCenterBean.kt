/*
 * Pairs a watch face centre background entry with its selection state.
 */
package com.valrenor.freefit.bean

import com.valrenor.freefit.net.bean.response.WatchFaceCentreList

data class DialCenterBean(var po:WatchFaceCentreList.BackGround,var isSelected:Boolean)
