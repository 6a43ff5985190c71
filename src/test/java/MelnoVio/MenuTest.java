/*
 * Drives the main menu of a freshly started app with keyPressed and sizeChanged, and checks the
 * strings it paints and the lines it prints. The highlight moves through the five items and on to
 * the banners, and FIRE on a banner shows up as a printed "iOpenUrl" line. The exit tests watch
 * MIDletBridge's current MIDlet to see whether the app has ended.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.microemu.MIDletBridge;

import smapps.GetFullScreenAdd;

/** The main menu, its screens and the orientation notice. */
public class MenuTest extends AppTest {

    @Test
    public void upAndDownMoveTheHighlightOnToTheBannersWhoseLinksFireOpens() throws Exception {
        MainCanvas menu = startToMenu();
        press(menu, DOWN);
        assertEquals("Stories\n*Disclaimer\nHelp\nAbout\nExit\n", shown(menu));

        // Four more DOWNs from Disclaimer pass Help, About and Exit and land on the bottom banner,
        // which draws no highlighted string.
        press(menu, DOWN, DOWN, DOWN, DOWN);
        assertFalse(shown(menu).contains("*"));
        press(menu, FIRE);
        waitPrinted("iOpenUrl " + MainCanvas.bottomAddURL + "\n");

        // UP from the bottom banner returns to Exit. The next five UPs go through About, Help,
        // Disclaimer and Stories to the top banner, whose link FIRE opens.
        press(menu, UP);
        assertTrue(shown(menu).contains("*Exit"));
        press(menu, UP, UP, UP, UP, UP, FIRE);
        waitPrinted("iOpenUrl " + MainCanvas.topAddURL + "\n");
    }

    @Test
    public void withoutBannersTheHighlightWraps() throws Exception {
        MainCanvas menu = startToMenu();
        // With both banner images null the highlight has no banners to reach, so UP from Stories
        // wraps to Exit and DOWN from Exit wraps back to Stories.
        MainCanvas.topAdd = null;
        MainCanvas.bottomAdd = null;
        press(menu, UP);
        assertTrue(shown(menu).contains("*Exit"));
        press(menu, DOWN);
        assertTrue(shown(menu).contains("*Stories"));
    }

    @Test
    public void disclaimerAndHelpShowTheirTextUntilTheRightSoftKey() throws Exception {
        MainCanvas menu = startToMenu();
        // FIRE on Disclaimer replaces the menu strings with its text, and RIGHT_SOFT brings back
        // the menu with the same item highlighted.
        press(menu, DOWN, FIRE);
        assertTrue(shown(menu).startsWith("Application is only"));
        press(menu, RIGHT_SOFT);
        assertTrue(shown(menu).contains("*Disclaimer"));

        press(menu, DOWN, FIRE);
        assertTrue(shown(menu).startsWith("Select Stories"));
        press(menu, RIGHT_SOFT);
        assertTrue(shown(menu).contains("*Help"));
    }

    @Test
    public void aboutShowsTheJadValuesAndOpensThePrivacyPolicy() throws Exception {
        MainCanvas menu = startToMenu();
        press(menu, LEFT_SOFT);
        assertFalse("the left soft key on the menu opens nothing", printed().contains("iOpenUrl"));
        press(menu, DOWN, DOWN, DOWN, FIRE);
        // The About strings include the name and version label that were read from the JAD at
        // start.
        assertEquals("MelnoVio\nVersion 1.0.0\nDeveloped By\nMelnoVio\nPrivacy Policy\nBack\n", shown(menu));

        // On About, LEFT_SOFT opens the privacy policy link and RIGHT_SOFT returns to the menu
        // with About highlighted.
        press(menu, LEFT_SOFT);
        waitPrinted("iOpenUrl " + Constants.privacy_Policy);
        press(menu, RIGHT_SOFT);
        assertTrue(shown(menu).contains("*About"));
    }

    @Test
    public void exitShowsTheEndAdThenEndsWhenApproved() throws Exception {
        MainCanvas menu = startToMenu();
        // Exit, the fifth item, first shows the full-screen ad while the MIDlet is still current,
        // and only afterwards ends it.
        press(menu, DOWN, DOWN, DOWN, DOWN, FIRE);
        waitFor(GetFullScreenAdd.class);
        assertSame(ApplicationMidlet.midlet, MIDletBridge.getCurrentMIDlet());
        // 100 polls of 50 ms give the app about five seconds to end.
        waitEnded(ApplicationMidlet.midlet, 100);
    }

    private static void waitEnded(ApplicationMidlet midlet, int polls) throws InterruptedException {
        // Stops polling as soon as the host's current MIDlet is a different one, or after polls
        // times 50 ms.
        for (int i = 0; i < polls && MIDletBridge.getCurrentMIDlet() == midlet; i++) {
            Thread.sleep(50);
        }
        assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
    }

    @Test
    public void rightSoftKeyOnTheMenuEndsAtOnceWhenNotApproved() throws Exception {
        // The approval JAD with no server running starts the app unapproved, and in that state
        // RIGHT_SOFT on the menu must end it within 10 polls, which is half a second.
        start(APPROVAL_JAD);
        MainCanvas menu = (MainCanvas) waitFor(MainCanvas.class);
        // Off the event thread: once the MIDlet has ended, the key's repaint waits for good.
        new Thread(() -> menu.keyPressed(RIGHT_SOFT)).start();
        waitEnded(ApplicationMidlet.midlet, 10);
    }

    @Test
    public void anotherSizeCoversTheScreenAndBlocksKeysUntilTheFirstSizeReturns() throws Exception {
        MainCanvas menu = startToMenu();
        // the emulator's screen is 176 x 220; the host hands a canvas its first size, which is only recorded
        menu.sizeChanged(176, 220);
        assertFalse(shown(menu).contains("screen orientation change"));
        // The same two numbers swapped count as another size and cover the screen with the
        // orientation notice. The DOWN pressed meanwhile is ignored, so Stories keeps the
        // highlight once 176 x 220 returns.
        menu.sizeChanged(220, 176);
        assertTrue(shown(menu).contains("screen orientation change"));
        press(menu, DOWN);
        menu.sizeChanged(176, 220);
        assertTrue(shown(menu).contains("*Stories"));

        press(menu, FIRE);
        SMSListCanvas list = (SMSListCanvas) waitFor(SMSListCanvas.class);
        // The list records its own first size in the same way before the swap is tried on it.
        list.sizeChanged(176, 220);
        list.sizeChanged(220, 176);
        assertTrue(shown(list).contains("screen orientation change"));
        press(list, DOWN);
        list.sizeChanged(176, 220);
        assertTrue(shown(list).contains("*A boy had cancer."));
    }
}
