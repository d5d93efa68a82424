/*
 * Receives ShakeListener's report each time the whole-degree x angle changes.
 */
package com.xm.ark.ext.risk;

public interface OnAngleChangedListener {

    /**
     * @param angleX      the x angle in whole degrees
     * @param orientation the screen's orientation
     * @param tilt        the y angle in whole degrees
     */
    void onAngleXChanged(int angleX, int orientation, int tilt);
}
