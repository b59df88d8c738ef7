/*
 * Declares a single callback, doBack, with no arguments or result.
 */
package com.norrolix.mastivideos;

public interface OnBackPressedLisener {


    void doBack();
}
