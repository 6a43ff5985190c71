package MelnoVio;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Vector;

import javax.microedition.lcdui.Displayable;

import org.microemu.app.Headless;
import org.microemu.device.j2se.J2SEDisplayGraphics;
import org.microemu.device.j2se.J2SEMutableImage;

/**
 * Starts the app in MicroEmulator's Headless host and watches what it shows and prints.
 * Each test class runs in a JVM of its own (see the pom), so one class's MIDlets don't reach
 * another's.
 */
abstract class AppTest {

    /** Key codes as the app uses them. */
    static final int UP = -1, DOWN = -2, LEFT = -3, RIGHT = -4, FIRE = -5, LEFT_SOFT = -6, RIGHT_SOFT = -7;

    static final String PLAIN_JAD = "MelnoVio.jad";
    static final String APPROVAL_JAD = "MelnoVio-approval.jad";
    /** The port of WWWD in the approval JAD. */
    static final int APPROVAL_PORT = 18080;

    /**
     * This collects everything the app prints, for waitPrinted and printed() to search.
     */
    private static final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    static {
        final PrintStream console = System.out;
        // Every byte goes both into printed and on to the real console. The lock guards against
        // the app printing from its own threads while a test reads.
        System.setOut(new PrintStream(new java.io.OutputStream() {
            public void write(int b) {
                synchronized (printed) {
                    printed.write(b);
                }
                console.write(b);
            }
        }, true));
    }

    /** Starts a new MIDlet with the JAD's properties; what was printed before is forgotten. */
    static void start(String jad, String... device) {
        synchronized (printed) {
            printed.reset();
        }
        // The flag is static and would carry over from the last MIDlet started in this JVM. Each
        // start begins with it false.
        MainCanvas.isTouchEnable = false;
        // Device options come first, then the four fixed ones. For example, the three
        // narrow-screen options make seven arguments.
        String[] args = new String[device.length + 4];
        System.arraycopy(device, 0, args, 0, device.length);
        System.arraycopy(new String[] { "--usesystemclassloader", "--propertiesjad", jad, "MelnoVio.ApplicationMidlet" },
                0, args, device.length, 4);
        Headless.main(args);
    }

    static String printed() {
        synchronized (printed) {
            return printed.toString();
        }
    }

    /** Waits until the app has printed text. */
    static void waitPrinted(String text) throws InterruptedException {
        // 200 polls of 50 ms, about ten seconds, before the assertion fails.
        for (int i = 0; i < 200 && printed().indexOf(text) < 0; i++) {
            Thread.sleep(50);
        }
        assertTrue("printed: " + text, printed().indexOf(text) >= 0);
    }

    /** Waits until the current screen is of the type, and returns it. */
    static Displayable waitFor(Class type) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            Displayable current = ApplicationMidlet.display.getCurrent();
            if (type.isInstance(current)) {
                return current;
            }
            Thread.sleep(50);
        }
        fail("never shown: " + type.getName() + ", shown: " + ApplicationMidlet.display.getCurrent());
        // Not reached, because fail throws.
        return null;
    }

    /** Starts the app approved and returns its main menu. */
    static MainCanvas startToMenu() throws InterruptedException {
        start(PLAIN_JAD);
        return (MainCanvas) waitFor(MainCanvas.class);
    }

    /** Paints a screen off screen and keeps the strings it draws. */
    static class Drawn extends J2SEDisplayGraphics {
        final StringBuffer text = new StringBuffer();
        final Vector rows = new Vector();

        Drawn(Displayable screen) {
            // 176 x 220 is the emulator's screen, the size TouchTest's coordinates assume.
            super(area(), new J2SEMutableImage(176, 220));
            // Any screen other than a MainCanvas must be an SMSListCanvas, or the cast throws.
            if (screen instanceof MainCanvas) {
                ((MainCanvas) screen).paint(this);
            } else {
                ((SMSListCanvas) screen).paint(this);
            }
        }

        private static Graphics2D area() {
            Graphics2D g = new BufferedImage(176, 220, BufferedImage.TYPE_INT_RGB).createGraphics();
            g.setClip(0, 0, 176, 220);
            return g;
        }

        public void drawString(String s, int x, int y, int anchor) {
            // A string drawn in white is the highlight, so it gets a leading "*".
            text.append(getColor() == 0xFFFFFF ? "*" : "").append(s).append('\n');
            // One y is kept per drawn string, in the same order as the lines of text, so at() can
            // pair them. A string containing "\n" would shift that pairing.
            rows.addElement(new int[] { y });
        }

        /** The y a string that starts with the text was drawn at, highlighted or not. */
        int at(String start) {
            String[] lines = text.toString().split("\n");
            for (int i = 0; i < lines.length; i++) {
                if (lines[i].startsWith(start) || lines[i].startsWith("*" + start)) {
                    return ((int[]) rows.elementAt(i))[0];
                }
            }
            fail("not drawn: " + start);
            return 0;
        }
    }

    /** Starts the app approved and opens its story list. */
    static SMSListCanvas startToList() throws InterruptedException {
        // Stories is highlighted when the menu first shows, so FIRE opens the list.
        startToMenu().keyPressed(FIRE);
        return (SMSListCanvas) waitFor(SMSListCanvas.class);
    }

    /** The strings a screen draws, one a line; a highlighted one (drawn white) starts with "*". */
    static String shown(Displayable screen) {
        return new Drawn(screen).text.toString();
    }

    static void press(MainCanvas canvas, int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
        }
    }

    static void press(SMSListCanvas canvas, int... keys) {
        for (int key : keys) {
            canvas.keyPressed(key);
        }
    }
}
