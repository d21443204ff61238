/*
 * Lists speech-rate choices, each with an id, a label and a factor that falls from 1.1 for SLOW to
 * 0.8 for FAST.
 */
package com.meltelor.platform.entity

/**
 * 语音合成语速
 */
enum class DSpeechSpeed(
    val id: Int,
	val desc: String,
	val speed: Float
) {
	SLOW(1001, "慢", 1.1f),
	STANDARD(1002, "标准", 1.0f),
	QUICK(1003, "较快", 0.9f),
	FAST(1004, "快", 0.8f);

	override fun toString(): String {
		return "DSpeechSpeed(id=$id, desc='$desc', speed=$speed)"
	}
}
