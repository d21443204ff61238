package com.valrenor.freefit.module.me.watchFace.viewModel

import java.io.Serializable

/**
 * <pre>
 *     desc   : 表盘分类视图模型
 * </pre>
 */
data class WatchFaceTypeViewModel(var type: Int, var name: String, var isSelected: Boolean = false) : Serializable
