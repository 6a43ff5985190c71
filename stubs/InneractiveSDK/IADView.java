/*
 * Stand-in for the Inneractive banner SDK (an ad service, not part of this project), written from
 * the app's callers: each call returns one blank placeholder banner.
 */
package InneractiveSDK;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class IADView {

    private static int served = 0;

    /** Element 0 the banner Image, element 1 its link. */
    public static Vector getBannerAdData(MIDlet midlet) {
        Image banner = Image.createImage(150, 20);
        Graphics g = banner.getGraphics();
        g.setColor(0xA0A0A0);
        g.fillRect(0, 0, banner.getWidth(), banner.getHeight());
        Vector ad = new Vector();
        ad.addElement(banner);
        ad.addElement("http://inneractive.example/banner" + (++served));
        return ad;
    }
}
