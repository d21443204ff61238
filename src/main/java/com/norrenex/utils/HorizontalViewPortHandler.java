/*
 * Adds no members, so it behaves exactly like ViewPortHandler under another type.
 */
package com.norrenex.utils;

public class HorizontalViewPortHandler extends ViewPortHandler {
}
