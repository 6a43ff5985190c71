package MelnoVio;

import InneractiveSDK.IADView;

import java.util.Vector;

import javax.microedition.lcdui.Image;

/**
 * Without approval, fetches the main canvas's two banners directly, the top one and then the
 * bottom one.
 */
class MainCanvasClosure2 implements Runnable {

    private final MainCanvas canvas;

    MainCanvasClosure2(MainCanvas canvas) {
        this.canvas = canvas;
    }

    public void run() {
        try {
            Vector result = IADView.getBannerAdData(ApplicationMidlet.midlet);
            if (result != null) {
                MainCanvas.topAdd = (Image) result.elementAt(0);
                MainCanvas.topAddURL = (String) result.elementAt(1);
            }

            result = IADView.getBannerAdData(ApplicationMidlet.midlet);
            if (result != null) {
                MainCanvas.bottomAdd = (Image) result.elementAt(0);
                MainCanvas.bottomAddURL = (String) result.elementAt(1);
            }
            canvas.mypaint();
        } catch (Exception e) {
        }
    }
}
