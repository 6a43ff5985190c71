/*
 * Checks the story list. It draws seven titles and opens a story by printing a "fileName" line
 * with the title plus .txt. DOWN and UP scroll the story, RIGHT_SOFT closes the story and then the
 * list, and the banners sit at both ends of the list. Every third select shows the support box
 * first, and the banner links come from a different source depending on approval. list.screen is 2
 * while a story is shown and 1 on the list.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The story list, the support box and the banners. */
public class StoryTest extends AppTest {

    @Test
    public void aSelectedStoryOpensScrollsAndGoesBackToTheListThenTheMenu() throws Exception {
        SMSListCanvas list = startToList();
        // The seven titles are drawn in order with the first one highlighted.
        assertEquals("*A boy had cancer.\nOnce there was a blind boy.\nbrave little girl.\neven though it meant he would die.\n"
                + "going home to commit suicide.\nguy very much in love with his girl.\nold man sitting in the courtyard.\n",
                shown(list));

        // Three DOWNs select the fourth title, and its file name is the title followed by .txt.
        press(list, DOWN, DOWN, DOWN, FIRE);
        waitPrinted("fileName even though it meant he would die.txt");
        Drawn story = new Drawn(list);
        assertTrue(story.text.toString().startsWith("even though it meant he"));
        assertTrue(story.text.toString().contains("The old lighthouse"));
        press(list, DOWN);
        // DOWN scrolls the text up so its first row is drawn at a smaller y, and UP restores
        // exactly the starting y.
        assertTrue(new Drawn(list).at("even though") < story.at("even though"));
        press(list, UP);
        assertEquals(story.at("even though"), new Drawn(list).at("even though"));

        // The first RIGHT_SOFT closes the story with its title still highlighted; the second
        // leaves the list for the main menu.
        press(list, RIGHT_SOFT);
        assertTrue(shown(list).contains("*even though it meant he would die."));
        press(list, RIGHT_SOFT);
        waitFor(MainCanvas.class);
    }

    @Test
    public void theListScrollsAndFocusesItsBannersAtTheEnds() throws Exception {
        SMSListCanvas list = startToList();
        int top = new Drawn(list).at("A boy had cancer.");
        // Six DOWNs reach the seventh and last title, and by then the rows have scrolled so the
        // first title is drawn higher than at the start.
        press(list, DOWN, DOWN, DOWN, DOWN, DOWN, DOWN);
        Drawn last = new Drawn(list);
        assertTrue(last.text.toString().contains("*old man sitting in the courtyard."));
        assertTrue("scrolled", last.at("A boy had cancer.") < top);

        // One more DOWN focuses the bottom banner and FIRE opens its link. Afterwards the last
        // title is drawn highlighted again.
        press(list, DOWN, FIRE);
        waitPrinted("iOpenUrl " + CustomCanvasList.bottomAddURL + "\n");
        assertTrue(shown(list).contains("*old man sitting in the courtyard."));

        // Six UPs return to the first title and undo the scroll. One more UP focuses the top
        // banner, whose FIRE opens its link and opens no story.
        press(list, UP, UP, UP, UP, UP, UP);
        assertEquals("scrolled back", top, new Drawn(list).at("A boy had cancer."));
        assertTrue(shown(list).contains("*A boy had cancer."));
        press(list, UP, FIRE);
        waitPrinted("iOpenUrl " + CustomCanvasList.topAddURL + "\n");
        assertFalse("no story opened", printed().contains("fileName"));
    }

    @Test
    public void everyThirdSelectShowsTheSupportBoxWhoseGoOpensTheBannerAndSkipTheStory() throws Exception {
        SMSListCanvas list = startToList();
        // Each FIRE opens the first story and each RIGHT_SOFT closes it. The third FIRE shows the
        // support box instead, with Go highlighted.
        press(list, FIRE, RIGHT_SOFT, FIRE, RIGHT_SOFT);
        press(list, FIRE);
        String box = shown(list);
        assertTrue(box.contains(Constants.HelpUS.substring(0, 10)));
        assertTrue(box.contains("*Go\nSkip\n"));
        // RIGHT moves the highlight to Skip and LEFT moves it back to Go. FIRE on Go opens the
        // list's top banner link and the story is still shown behind it.
        press(list, RIGHT);
        assertTrue(shown(list).contains("Go\n*Skip\n"));
        press(list, LEFT, FIRE);
        waitPrinted("iOpenUrl " + CustomCanvasList.topAddURL + "\n");
        assertEquals("the story shows", 2, list.screen);

        // the select on Go was the fourth, so the sixth shows the box again
        press(list, RIGHT_SOFT, FIRE, RIGHT_SOFT, FIRE);
        assertTrue(shown(list).contains("*Go\nSkip\n"));
        String before = printed();
        // Skip shows the story and opens no link. Only the output printed after the box appeared
        // is searched.
        press(list, RIGHT, FIRE);
        assertEquals(2, list.screen);
        assertFalse(printed().substring(before.length()).contains("iOpenUrl"));
    }

    @Test
    public void approvedBannersComeThroughAdsReceivedAndAreRefreshedEvery15Seconds() throws Exception {
        startToMenu();
        // With the plain JAD, the first ad delivery fills the top banner URLs of all three
        // canvases and leaves MainCanvas's bottom one empty.
        assertTrue(MainCanvas.topAddURL.startsWith("http://ads.example/"));
        assertTrue(SMSListCanvas.topAddURL.startsWith("http://ads.example/"));
        assertTrue(CustomCanvasList.topAddURL.startsWith("http://ads.example/"));
        assertEquals("the first delivery fills the top banner only", "", MainCanvas.bottomAddURL);

        // Polls up to 200 times at 100 ms, about 20 seconds, for the refresh that fills the bottom
        // banner.
        for (int i = 0; i < 200 && MainCanvas.bottomAddURL.length() == 0; i++) {
            Thread.sleep(100);
        }
        assertTrue("the refresh fills the bottom one", MainCanvas.bottomAddURL.startsWith("http://ads.example/"));
    }

    @Test
    public void unapprovedBannersComeFromInneractive() throws Exception {
        // The approval JAD with no server starts the app unapproved, and its banner URLs then use
        // a different host. The loop polls for up to five seconds until the bottom one is set.
        start(APPROVAL_JAD);
        waitFor(MainCanvas.class);
        for (int i = 0; i < 100 && MainCanvas.bottomAddURL.length() == 0; i++) {
            Thread.sleep(50);
        }
        assertTrue(MainCanvas.topAddURL.startsWith("http://inneractive.example/"));
        assertTrue(MainCanvas.bottomAddURL.startsWith("http://inneractive.example/"));
        assertTrue(SMSListCanvas.bottomAddURL.startsWith("http://inneractive.example/"));
        assertTrue(CustomCanvasList.bottomAddURL.startsWith("http://inneractive.example/"));
    }
}
