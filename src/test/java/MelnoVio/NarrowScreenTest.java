package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The disclaimer on a narrow screen, in a JVM of its own: the emulator keeps the device's size. */
public class NarrowScreenTest extends AppTest {

    @Test
    public void aNarrowScreenScrollsTheDisclaimerWithUpAndDown() throws Exception {
        // At 128 x 160 the disclaimer no longer fits and has to scroll.
        start(PLAIN_JAD, "--resizableDevice", "128", "160");
        MainCanvas menu = (MainCanvas) waitFor(MainCanvas.class);
        press(menu, DOWN, FIRE);
        Drawn text = new Drawn(menu);
        press(menu, DOWN);
        // A smaller y means the text moved up, so DOWN scrolled forward and UP brought it back
        // exactly.
        assertTrue(new Drawn(menu).at("Application") < text.at("Application"));
        press(menu, UP);
        assertEquals(text.at("Application"), new Drawn(menu).at("Application"));
    }
}
