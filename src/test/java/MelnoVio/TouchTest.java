/*
 * Sends taps and drags straight to the canvases with pointerPressed and pointerDragged. A first
 * tap on a button or row highlights it and a second tap selects it. Banners and the back image act
 * on one tap, and a drag moves the list selection or scrolls a story.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/**
 * Taps and drags, on the emulator's 176 x 220 screen. Menu buttons are 22 high, 27 apart,
 * from y 42; list rows are 25 high, from y 27; banners are 22 high; the back image is the
 * bottom-right 40 x 30.
 */
public class TouchTest extends AppTest {

    @Test
    public void aTapHighlightsAMenuButtonASecondSelectsItAndTheBackImageGoesBack() throws Exception {
        MainCanvas menu = startToMenu();
        // the lower half of the Disclaimer button
        menu.pointerPressed(88, 88);
        assertTrue(shown(menu).contains("*Disclaimer"));
        // A second tap on the button that is already highlighted opens the Disclaimer text.
        menu.pointerPressed(88, 88);
        assertTrue(shown(menu).startsWith("Application is only"));
        // where the Help button is on the menu
        menu.pointerPressed(88, 100);
        // On the Disclaimer text, taps where Help sits on the menu do nothing and the text stays.
        menu.pointerPressed(88, 100);
        assertTrue(shown(menu).startsWith("Application is only"));
        // The point 170, 215 falls inside the bottom-right back image, so the tap returns to the
        // menu with Disclaimer highlighted.
        menu.pointerPressed(170, 215);
        assertTrue(shown(menu).contains("*Disclaimer"));

        // y 10 lies inside the top banner, which spans 0 to 22.
        menu.pointerPressed(88, 10);
        waitPrinted("iOpenUrl " + MainCanvas.topAddURL + "\n");

        // y 130 lies in the About button, which starts at 42 + 3 x 27 = 123 and ends at 145, so
        // two taps open About.
        menu.pointerPressed(88, 130);
        menu.pointerPressed(88, 130);
        assertTrue(shown(menu).contains("Developed By"));
        // On About, a tap at the bottom left opens the privacy policy link.
        menu.pointerPressed(5, 215);
        waitPrinted("iOpenUrl " + Constants.privacy_Policy);
    }

    @Test
    public void listRowsAnswerTapsAndATapOnNoRowKeepsTheSelection() throws Exception {
        SMSListCanvas list = startToList();
        // y 64 lies in the second row, which spans 27 + 25 = 52 to 77. The first tap highlights
        // that row and the second opens its story.
        list.pointerPressed(88, 64);
        assertTrue(shown(list).contains("*Once there was a blind boy."));
        list.pointerPressed(88, 64);
        assertEquals(2, list.screen);
        list.pointerPressed(170, 215);
        assertEquals(1, list.screen);

        // the list's banners open their links; the story screen's, not shown, open none
        CustomCanvasList.bottomAddURL = "http://list.example/bottom";
        SMSListCanvas.bottomAddURL = "http://story.example/bottom";
        // y 212 lies in the bottom banner, which spans 220 - 22 = 198 to 220.
        list.pointerPressed(60, 212);
        waitPrinted("iOpenUrl " + CustomCanvasList.bottomAddURL + "\n");
        list.pointerPressed(88, 10);
        waitPrinted("iOpenUrl " + CustomCanvasList.topAddURL + "\n");
        assertFalse(printed().contains("iOpenUrl " + SMSListCanvas.topAddURL + "\n"));
        assertFalse(printed().contains("iOpenUrl " + SMSListCanvas.bottomAddURL + "\n"));
        assertTrue(shown(list).contains("*Once there was a blind boy."));
        press(list, FIRE);
        assertEquals(2, list.screen);
        // Three pieces from the split mean the file name was printed twice: once for the tap and
        // once for FIRE.
        assertEquals(3, printed().split("fileName Once there was a blind boy.txt").length);

        // The first back tap closes the story and the second leaves the list for the menu.
        list.pointerPressed(170, 215);
        list.pointerPressed(170, 215);
        waitFor(MainCanvas.class);
    }

    @Test
    public void dragsMoveTheListSelectionAndScrollAStory() throws Exception {
        SMSListCanvas list = startToList();
        // A drag of 20 down from inside the first row moves the selection on to the second row.
        list.pointerPressed(5, 40);
        list.pointerDragged(5, 60);
        assertTrue(shown(list).contains("*Once there was a blind boy."));

        press(list, FIRE);
        Drawn story = new Drawn(list);
        // On a story, a drag down by 20 draws the text higher. Dragging on to y 80 puts it back
        // where it started, and no drag opens a link.
        list.pointerPressed(88, 100);
        list.pointerDragged(88, 120);
        assertTrue(new Drawn(list).at("Once there") < story.at("Once there"));
        list.pointerDragged(88, 80);
        assertEquals(story.at("Once there"), new Drawn(list).at("Once there"));
        assertFalse(printed().contains("iOpenUrl"));
    }
}
