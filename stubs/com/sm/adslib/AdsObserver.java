/*
 * Stand-in for the banner ad library's observer interface (an ad service, not part of this
 * project), written from the app's callers.
 */
package com.sm.adslib;

import java.util.Vector;

public interface AdsObserver {

    /** One banner: element 0 the Image, element 1 its link. */
    void adsReceived(Vector ad);

    void adsReceivedError(int errorCode);
}
