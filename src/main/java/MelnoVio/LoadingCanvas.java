package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen. Once flag is set, at once when built with true or later by startApp, it goes on
 * to the main menu; it stops waiting when another screen replaces it.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    private ApplicationMidlet midlet;
    public boolean flag;

    public LoadingCanvas(ApplicationMidlet midlet, boolean flag) {
        setFullScreenMode(true);
        this.midlet = midlet;
        this.flag = flag;
    }

    protected void showNotify() {
        new Thread(this).start();
    }

    public void run() {
        try {
            do {
                Thread.sleep(1000);
            } while (!flag && isShown());
        } catch (InterruptedException e) {
        }
        if (flag) {
            midlet.callMainCanvas();
        }
    }

    protected void paint(Graphics g) {
        g.setColor(Constants.appThemeColorCode);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(Constants.appFontColorCode);
        g.drawString("Loading...", getWidth() / 2, getHeight() / 2, Graphics.HCENTER | Graphics.BASELINE);
    }
}
