/*
 * Stand-in for the full-screen ad library (an ad service, not part of this project), written from
 * the app's callers: shows a blank placeholder ad for a moment, then calls the observer back.
 */
package smapps;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.midlet.MIDlet;

public class GetFullScreenAdd extends Canvas implements Runnable {

    private final MIDlet midlet;
    private final FullScreenAdsObserver observer;
    private boolean atStart;

    public GetFullScreenAdd(MIDlet midlet, int appId, String stats, FullScreenAdsObserver observer) {
        setFullScreenMode(true);
        this.midlet = midlet;
        this.observer = observer;
    }

    /** Ends in observer.startMainApp(). */
    public void showAtStart() {
        show(true);
    }

    /** Ends in observer.ExisMainApp(). */
    public void showAtEnd() {
        show(false);
    }

    private void show(boolean start) {
        atStart = start;
        Display.getDisplay(midlet).setCurrent(this);
        new Thread(this).start();
    }

    public void run() {
        try {
            Thread.sleep(1500);
        } catch (InterruptedException e) {
        }
        if (atStart) {
            observer.startMainApp();
        } else {
            observer.ExisMainApp();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(0xC0C0C0);
        g.fillRect(0, 0, getWidth(), getHeight());
    }
}
