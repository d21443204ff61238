package com.valrenor.freefit.widget.swipe.util;

/**
 * Swipe list settings.
 */
public class Attributes {

    /** Single: opening a row closes the open one. Multiple: rows open independently. */
    public enum Mode {
        Single, Multiple
    }
}
