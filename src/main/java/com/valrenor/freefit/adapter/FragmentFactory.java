/*
 * Declares an empty class with no fields, methods or explicit constructors.
 */
package com.valrenor.freefit.adapter;

public class FragmentFactory {
}
