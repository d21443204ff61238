package com.valrenor.freefit.device.bean

/**
 * The current weather from the weather service (getWeather): city, condition and temperatures.
 */
data class WeatherBean(
    val city: String? = null,
    val wea: String? = null,
    val tem: String? = null,
    val tem1: String? = null,
    val tem2: String? = null
)
