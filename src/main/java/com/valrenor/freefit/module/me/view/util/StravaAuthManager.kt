package com.valrenor.freefit.module.me.view.util

import android.content.Context
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Builds the GPX file of a workout that is uploaded to Strava (app/v1/strava/uploadFile): one
 * track point per GPS fix, with the heart rate nearest in time as a Garmin TrackPointExtension.
 */
object StravaAuthManager {

    /** A fix: time in ms, then latitude and longitude. */
    data class GpsPoint(val time: Long, val latitude: Double, val longitude: Double)

    /** A heart rate reading: time in ms and beats per minute. */
    data class HeartRatePoint(val time: Long, val heartRate: Int)

    /**
     * Writes the GPX into the app's cache and returns it. Without GPS points the track has one
     * point-less segment, and Strava takes the time and distance from the metadata.
     */
    @JvmStatic
    fun createGpxFileBlocking(
        context: Context,
        heartRatePoints: List<HeartRatePoint>,
        gpsPoints: List<GpsPoint>,
        sportName: String,
        startTime: Long,
        durationSeconds: Int,
        distanceMeters: Int
    ): File {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.US)
        format.timeZone = TimeZone.getTimeZone("UTC")
        val sb = StringBuilder()
        sb.append("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n")
        sb.append("<gpx version=\"1.1\" creator=\"FreeFit\" xmlns=\"http://www.topografix.com/GPX/1/1\"")
        sb.append(" xmlns:gpxtpx=\"http://www.garmin.com/xmlschemas/TrackPointExtension/v1\">\n")
        sb.append("  <metadata><time>").append(format.format(Date(startTime))).append("</time>")
        sb.append("<desc>duration=").append(durationSeconds).append(";distance=").append(distanceMeters)
        sb.append("</desc></metadata>\n")
        sb.append("  <trk><name>").append(escape(sportName)).append("</name><trkseg>\n")
        for (point in gpsPoints) {
            sb.append("    <trkpt lat=\"").append(point.latitude).append("\" lon=\"").append(point.longitude).append("\">")
            sb.append("<time>").append(format.format(Date(point.time))).append("</time>")
            nearestHeartRate(heartRatePoints, point.time)?.let {
                sb.append("<extensions><gpxtpx:TrackPointExtension><gpxtpx:hr>").append(it)
                sb.append("</gpxtpx:hr></gpxtpx:TrackPointExtension></extensions>")
            }
            sb.append("</trkpt>\n")
        }
        sb.append("  </trkseg></trk>\n</gpx>\n")
        val file = File(context.cacheDir, "sport_$startTime.gpx")
        file.writeText(sb.toString())
        return file
    }

    private fun nearestHeartRate(points: List<HeartRatePoint>, time: Long): Int? =
        points.minByOrNull { Math.abs(it.time - time) }?.heartRate

    private fun escape(s: String): String =
        s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
}
