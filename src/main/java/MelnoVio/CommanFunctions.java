package MelnoVio;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * Records the full-screen canvas size in Constants.CANVAS_WIDTH and CANVAS_HEIGHT, the size the
 * canvases' sizeChanged compares against.
 */
public class CommanFunctions extends Canvas {

    public CommanFunctions() {
        // Full-screen mode is set before the size is read, so the recorded size is the whole
        // screen's and not the size with the normal title and soft-key areas.
        setFullScreenMode(true);
        Constants.CANVAS_WIDTH = getWidth();
        Constants.CANVAS_HEIGHT = getHeight();
    }

    protected void paint(Graphics g) {
    }
}
