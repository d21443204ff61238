/*
 * Declares an empty utility class with no members.
 */
package com.valrenor.freefit.utils;

public class MediaPlayerUtil {
}
