/*
 * Stand-in for the banner ad library (an ad service, not part of this project), written from the
 * app's callers: each request hands the observer one blank placeholder banner on a new thread.
 */
package com.sm.adslib;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class GetAds {

    private static int served = 0;

    private final int width;
    private final int height;
    private final AdsObserver observer;

    public GetAds(MIDlet midlet, int appId, int width, int height, String stats, AdsObserver observer) {
        this.width = width;
        this.height = height;
        this.observer = observer;
    }

    public void getAdsBannerInThread(boolean unused) {
        new Thread(new Runnable() {
            public void run() {
                int[] pixels = new int[(width - 20) * (height / 10)];
                for (int i = 0; i < pixels.length; i++) {
                    pixels[i] = 0xC0C0C0;
                }
                Vector ad = new Vector();
                ad.addElement(Image.createRGBImage(pixels, width - 20, height / 10, false));
                ad.addElement("http://ads.example/banner" + (++served));
                observer.adsReceived(ad);
            }
        }).start();
    }
}
