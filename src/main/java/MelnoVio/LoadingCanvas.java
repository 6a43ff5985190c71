package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Loading screen. Once it is ready, at once when built with true or later by startApp, it goes on
 * to the main menu; it stops waiting when another screen replaces it.
 */
public class LoadingCanvas extends Canvas implements Runnable {

    private ApplicationMidlet midlet;
    /**
     * Public so startApp can set it once the approval answer is in. The waiting thread reads it.
     */
    public boolean ready;

    public LoadingCanvas(ApplicationMidlet midlet, boolean ready) {
        setFullScreenMode(true);
        this.midlet = midlet;
        this.ready = ready;
    }

    protected void showNotify() {
        // A new thread starts each time the canvas is shown, and each one ends once ready is set
        // or the canvas is hidden.
        new Thread(this).start();
    }

    public void run() {
        try {
            do {
                // The sleep comes before the check, so even a canvas built ready stays up about
                // one second.
                Thread.sleep(1000);
            } while (!ready && isShown());
        } catch (InterruptedException e) {
        }
        // An interrupt also ends the wait. Only a ready canvas moves on, so one that was replaced
        // goes nowhere.
        if (ready) {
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
