/*
 * Stand-in for the Inneractive banner SDK (an ad service, not part of this project), written from
 * the app's callers: each call returns one blank placeholder banner.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    private static int served = 0;

    /** Element 0 the banner Image, element 1 its link. */
    public static Vector getBannerAdData(MIDlet midlet) {
        int[] pixels = new int[150 * 20];
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = 0xA0A0A0;
        }
        Vector ad = new Vector();
        ad.addElement(Image.createRGBImage(pixels, 150, 20, false));
        ad.addElement("http://inneractive.example/banner" + (++served));
        return ad;
    }
}
