/*
 * Builds a lookup table from DSemanticsState ordinals to branch numbers. SEARCHING maps to 1,
 * COLLATING maps to 2, and every other state stays 0.
 */
package com.meltelor.platform.trunk.repository;

import com.meltelor.platform.entity.DSemanticsState;

public abstract class SemanticsStateMapping
{
    public static final int[] BRANCH_BY_ORDINAL;

    static {
        int[] mapping = new int[DSemanticsState.values().length];
        // A NoSuchFieldError for a constant only leaves its slot at 0, and class initialization
        // still completes.
        try {
            mapping[DSemanticsState.SEARCHING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[DSemanticsState.COLLATING.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        BRANCH_BY_ORDINAL = mapping;
    }
}
