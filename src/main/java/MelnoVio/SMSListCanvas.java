/*
 * Shows a full-screen canvas with two modes, selected by the screen field: a list of story titles
 * taken from storyEntries, and a story page that shows one story's text between a top and a bottom
 * banner. openStoryPage uses the list's selected index to read the matching resource under
 * /storyText/ into storyField, then switches to the story page through showMessageBox. The banner
 * images and their URLs are public static fields. loadAds and adsReceived refill them, a
 * background thread calls loadAds every 15 seconds, and SMSSend reads the same fields. The key and
 * pointer handlers change focus and screen state, pass input on to the list or the option popup,
 * and end with myPaint so the change is drawn at once.
 */
package MelnoVio;

import com.sm.adslib.AdsObserver;
import com.sm.adslib.GetAds;

import InneractiveSDK.IADView;

import java.io.IOException;
import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.TextBox;

public class SMSListCanvas extends Canvas implements AdsObserver, CommandListener {
    /**
     * Story titles. They are painted and receive input only while screen is listScreen.
     */
    private CustomCanvasList list;
    private Font font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

    /**
     * Copy of itemList in storyEntries order, so entry i of the list matches row i of
     * storyEntries.
     */
    public static String[] items;
    private Vector itemList;
    /**
     * Untruncated titles collected by listtext. The truncated versions go to itemList.
     */
    public static Vector IMyListFull;

    /**
     * Set to the most recently constructed canvas.
     */
    public static SMSListCanvas supportCanvas;

    /**
     * Titles longer than this are cut to this many characters by listtext.
     */
    private int maxTitleLength = 22; // maximum title length.
    /**
     * The two values screen can take. paint and keyPressed branch on them.
     */
    private int listScreen = 1;
    private int storyScreen = 2;
    public int screen = listScreen;

    private Image messageBox;

    private int width;
    private int height;
    /**
     * Used with 10 more on each side to work out messageBoxHeight.
     */
    private int boxMargin = 45; // setting the margin of rectangle from screen
    // border
    private int messageBoxY = 0;
    private String messageText = "";
    public GetAds getAds = null;

    /**
     * Set by the up and down keys on the story page and cleared by any key other than OK. OK opens
     * the URL of the focused banner, and paint draws a highlight behind it.
     */
    private boolean topAdFocused;
    private boolean bottomAdFocused;
    /**
     * Shared with SMSSend. A null banner is not drawn, and taps and OK presses on it do nothing.
     */
    public static Image topAdd;
    public static Image bottomAdd;
    public static Image backButton;
    public static String topAddURL = "";
    public static String bottomAddURL = "";
    private int messageBoxHeight;
    private int textBottomGap = 20;

    private ApplicationMidlet app;
    private CustomCanvasList optionList;
    /**
     * While true, OK picks from optionList and the up and down keys do not scroll the story.
     */
    private boolean optionsShown = false;
    /**
     * While true, keys are ignored and paint covers the screen with a notice.
     */
    private boolean orientationUnsupported = false;
    /**
     * Lets the first sizeChanged call pass without setting orientationUnsupported.
     */
    private boolean firstSizeChange = true;

    /**
     * Each row is {title, resource file name}. The title column fills the list, and openStoryPage
     * uses the list's selectedItem as the row index to find the file.
     */
    private String[][] storyEntries = { { "A boy had cancer.", "A boy had cancer.txt" },
            { "Once there was a blind boy.", "Once there was a blind boy.txt" },
            { "brave little girl.", "brave little girl.txt" },
            { "even though it meant he would die.", "even though it meant he would die.txt" },
            { "going home to commit suicide.", "going home to commit suicide.txt" },
            { "guy very much in love with his girl.", "guy very much in love with his girl.txt" },
            { "old man sitting in the courtyard.", "old man sitting in the courtyard.txt" } };

    private ScrollableTextFieldExt storyField = null;
    /**
     * Y of the last press. pointerDragged compares against it to choose the scroll direction.
     */
    private int lastPointerY = 0;
    private int topAdY;
    /**
     * Gap below the bottom banner, recorded by paintBottomAd: 0 in touch mode, the font height
     * otherwise. pointerPressed uses it for the bottom banner's hit box.
     */
    private int bottomBarHeight;
    /**
     * Odd counts fill the top banner and even counts fill the bottom one. Starting at 1 sends the
     * first received ad to the top.
     */
    private int adCount = 1;

    public SMSListCanvas(ApplicationMidlet midlet) {
        this.setFullScreenMode(true);
        this.app = midlet;
        supportCanvas = this;

        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        width = getWidth();
        height = getHeight();

        storyField = new ScrollableTextFieldExt();
        // The text area is width-20 by height-100, placed at x 10 and at the value from
        // Constants.getPercentage(height, 13).
        storyField.setWidthHeight(width - 20, height - 100);

        // Passing this as the observer makes GetAds report back to adsReceived and
        // adsReceivedError.
        getAds = new GetAds(ApplicationMidlet.midlet, ConfigValue.appId, width, height, ConfigValue.stats, this);

        optionList = new CustomCanvasList(width, height);
        // keyPressed's option branches: 0 does nothing, 1 sends the story, 2 closes
        optionList.createPopUp("Options", new String[] { "Read", "Send SMS", "Close" }, 0, height - font.getHeight());

        // Banner height is the value from Constants.getPercentage(height, 10), capped at 40. For
        // example, a result of 48 becomes 40.
        int adHeight = Constants.getPercentage(height, 10);
        if (adHeight > 40) {
            adHeight = 40;
        }
        storyField.setXYCordinate(10, Constants.getPercentage(height, 13));

        itemList = new Vector();
        IMyListFull = new Vector();
        fillItemTitles(); // call to fill the items from the function.
        // Built after fillItemTitles, so the array holds exactly the storyEntries titles.
        items = new String[itemList.size()];
        for (int i = 0; i < itemList.size(); i++) {
            items[i] = itemList.elementAt(i).toString();
        }

        list = new CustomCanvasList(width, height);
        list.CreateList("List", items, width, height, "LEFT", "Right");

        try {

            messageBox = Image.createImage("/messageBox.png");

            // Height minus 110, capped at 350, and fixed at 130 on screens 160 or less tall. For
            // example, height 320 gives 210; 500 gives 390, capped to 350; 160 gives 50, replaced
            // by 130.
            messageBoxHeight = height - 2 * (boxMargin + 10);
            if (messageBoxHeight > 350)
                messageBoxHeight = 350;
            if (height <= 160)
                messageBoxHeight = 130;
            System.out.println("messageBoxHeight " + messageBoxHeight);

            messageBox = Constants.scale(messageBox, width, messageBoxHeight);

            System.out.println("messageBoxHeight getHeight " + messageBox.getHeight());

            // Centres the box and shifts it 15 down. For example, height 320 and box 210 give 160
            // - 105 + 15 = 70.
            messageBoxY = height / 2 - messageBoxHeight / 2;
            messageBoxY = messageBoxY + 15;

            backButton = Image.createImage("/back.png");

            // Screens 128 wide or less get a 30-pixel-high back image and no bundled placeholder
            // banners. Wider screens load both banners scaled to width-20 by adHeight.
            if (width <= 128) {
                int bHeight = 30;
                backButton = Constants.scale(backButton, backButton.getWidth(), bHeight);
            }

            if (width > 128) {

                topAdd = Image.createImage("/topadd.png");
                topAdd = Constants.scale(topAdd, width - 20, adHeight);

                bottomAdd = Image.createImage("/bottamad.png");
                bottomAdd = Constants.scale(bottomAdd, width - 20, adHeight);
            }

        } catch (IOException e) {
            // A failed load is only logged, so any image not yet created stays null.
            e.printStackTrace();
        }
        // One load right away; the thread below repeats it.
        loadAds();
        // reload the banner ads every 15 seconds
        new Thread(new Runnable() {
            public void run() {
                try {
                    // Only an interrupt ends this loop.
                    while (true) {
                        Thread.sleep(15000);
                        loadAds();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Only width and height are refreshed here. Sizes worked out in the constructor, such as
     * messageBoxHeight and the banner scaling, keep their values.
     */
    protected void sizeChanged(int w, int h) {

        // After the first call, any size other than Constants.CANVAS_WIDTH by CANVAS_HEIGHT sets
        // the flag, and returning to that size clears it.
        if (!firstSizeChange)
            if (w == Constants.CANVAS_WIDTH && h == Constants.CANVAS_HEIGHT)
                orientationUnsupported = false;
            else
                orientationUnsupported = true;

        firstSizeChange = false;

        width = w;
        height = h;
    }

    private void loadAds() {

        // If ApplicationMidlet.isRFWP matches pasString, ignoring case, GetAds loads a banner and
        // reports through adsReceived. Otherwise a thread fetches two banners from IADView itself.
        if (ApplicationMidlet.isRFWP.equalsIgnoreCase(ApplicationMidlet.pasString)) {
            getAds.getAdsBannerInThread(false);
        } else
            new Thread(new Runnable() {
                public void run() {
                    try {

                        Vector result;
                        // Element 0 is the image and element 1 its URL. A null result leaves the
                        // previous banner in place.
                        result = IADView.getBannerAdData(ApplicationMidlet.midlet);
                        if (result != null) {
                            topAdd = (Image) result.elementAt(0);
                            System.out.println("topAdd  " + topAdd.getHeight());
                            topAddURL = (String) result.elementAt(1);
                        }

                        result = IADView.getBannerAdData(ApplicationMidlet.midlet);
                        if (result != null) {
                            bottomAdd = (Image) result.elementAt(0);
                            bottomAddURL = (String) result.elementAt(1);
                        }

                        // Exceptions in this thread are dropped, so a failed fetch is not
                        // repainted or retried until the next 15-second tick.
                        myPaint();
                    } catch (Exception e) {
                    }
                }
            }).start();

    }

    /**
     * Clears to white, then draws one mode. The orientation notice is drawn last so it covers
     * everything.
     */
    protected void paint(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setFont(font);
        if (screen == listScreen) {
            if (list != null)

                list.paint(g);

            if (MainCanvas.isTouchEnable) {
                g.drawImage(backButton, width, height, Graphics.RIGHT | Graphics.BOTTOM);
            }
        } else if (screen == storyScreen) {
            g.setFont(font);

            g.setColor(0);

            // Clips the story text to a band inside the message box. For example, height 320 and
            // box 210 give a top of 160 - 105 + 10 = 65 and a band height of 210 - 20 - 10 = 180.
            g.setClip(0, height / 2 - messageBox.getHeight() / 2 + 10, width, messageBox.getHeight()
                    - textBottomGap - 10);

            storyField.paint(g);

            // Resets the clip so the banners and the bottom bar can be drawn anywhere.
            g.setClip(0, 0, width, height);
            topAdY = 0;
            if (topAdd != null) {
                if (topAdFocused) {
                    g.setColor(150, 200, 0);
                    // The highlight extends 2 pixels above and below the banner.
                    g.fillRect(0, topAdY - 2, width, topAdd.getHeight() + 4);
                }
                g.drawImage(topAdd, width / 2, topAdY + 1, Graphics.TOP | Graphics.HCENTER);

            }
            // In touch mode the bottom banner sits flush with the screen bottom beside the back
            // image. With keys it sits above a font-high bar that shows "Back" at the right.
            if (MainCanvas.isTouchEnable) {
                paintBottomAd(g, 0);
                g.drawImage(backButton, width, height, Graphics.RIGHT | Graphics.BOTTOM);
            } else {
                g.setFont(font);
                paintBottomAd(g, font.getHeight());
                g.setColor(Constants.appThemeColorCode);
                g.fillRect(0, height - font.getHeight(), width, font.getHeight());
                g.setColor(Constants.appFontColorCode);
                g.drawString("Back", width, height, Graphics.RIGHT | Graphics.BOTTOM);
            }

            if (optionsShown) {
                // Drawn after the story and banners so the popup appears on top.
                optionList.paint(g);
            }
        }

        if (orientationUnsupported) {
            g.setColor(255, 255, 255);
            g.fillRect(0, 0, width, height);
            g.setColor(0);
            g.drawString("screen orientation change", width / 2, 55, Graphics.TOP | Graphics.HCENTER);
            g.drawString("is not supported", width / 2, 75, Graphics.TOP | Graphics.HCENTER);
            g.drawString("Please switch back to", width / 2, 95, Graphics.TOP | Graphics.HCENTER);
            g.drawString("previous screen orientation", width / 2, 115, Graphics.TOP | Graphics.HCENTER);
        }
    }

    /**
     * bottomY is the gap between the banner and the screen bottom. Storing it lets pointerPressed
     * test taps against the banner's actual position.
     */
    private void paintBottomAd(Graphics g, int bottomY) {

        bottomBarHeight = bottomY;

        if (bottomAdd != null) {
            if (bottomAdFocused) {
                g.setColor(150, 200, 0);
                // Green band 2 pixels taller than the banner on each side, ending bottomY + 2
                // above the screen bottom.
                g.fillRect(0, height - (bottomAdd.getHeight() + bottomY + 2), width, bottomAdd.getHeight() + 4);
            }

            g.drawImage(bottomAdd, width / 2, height - bottomY, Graphics.BOTTOM | Graphics.HCENTER);

        }
    }

    public void showMessageBox(String displayString) {
        // Stored for the "Send SMS" option, which passes it to callSmsNumber.
        messageText = displayString;

        screen = storyScreen;
        // Recomputed from the current height, which sizeChanged may have updated since
        // construction.
        messageBoxY = height / 2 - messageBoxHeight / 2;
        messageBoxY = messageBoxY + 15;
        if (width > 128) {
            String textRows[] = Constants.getTextRows(displayString, font, width - 50);
        } else {
            String textRows[] = Constants.getTextRows(displayString, font, width - 20);
        }

    }

    public void openStoryPage() {

        // Must be a valid row of storyEntries (0 to 6); any other index throws.
        int storyNo = list.selectedItem;

        String storyFileName = storyEntries[storyNo][1];

        System.out.println("fileName " + storyFileName);

        String storyText = readStory(storyFileName);
        // The story text goes into storyField for display and into messageText through
        // showMessageBox.
        storyField.setText(storyText);

        showMessageBox(storyText);
    }

    private String readStory(String fileName) {

        String s = "";

        try {
            // Resource path, for example "/storyText/brave little girl.txt".
            fileName = "/storyText/" + fileName;
            InputStream in = getClass().getResourceAsStream(fileName);
            StringBuffer sb = new StringBuffer();
            byte[] data = new byte[1];

            // Reads one byte at a time and turns each byte into a String with the platform's
            // default encoding.
            while (in.read(data) != -1) {
                sb.append(new String(data));
            }

            in.close();
            // Leading and trailing whitespace is trimmed. If an IOException occurs, the method
            // returns the empty string.
            s = sb.toString().trim();

            sb = null;
        } catch (IOException e) {
            System.out.println("Error in file reading");
            e.printStackTrace();
        }
        return s;
    }

    private void fillItemTitles() {

        // Copies the title column in order, keeping list index equal to row index.
        for (int i = 0; i < storyEntries.length; i++) {
            itemList.addElement(storyEntries[i][0]);
        }
    }

    /**
     * For each '{', collects characters up to the next '}'. The trimmed text is added to
     * IMyListFull, and a version cut to maxTitleLength characters, then trimmed, is added to
     * itemList. For example, "{A}{B}" adds "A" and "B" to both. A 30-character title adds its
     * first 22 characters to itemList.
     */
    public void listtext(String message) {
        char[] c = message.toCharArray();
        StringBuffer sBuffer = new StringBuffer();
        for (int i = 0; i < c.length; i++) {
            if (c[i] == '{') {
                int j = i + 1;
                while (j < c.length) {
                    if (c[j] == '}') {
                        // the text contained in the curly braces
                        String sbString = sBuffer.toString();
                        sBuffer.delete(0, sBuffer.length());
                        IMyListFull.addElement(sbString.trim());
                        // titles longer than the maximum are cut
                        if (sbString.length() > maxTitleLength)
                        {
                            itemList.addElement(sbString.substring(0, maxTitleLength).trim());
                        } else {
                            itemList.addElement(sbString.trim());
                        }
                        // Stops at the first '}'. The outer loop then keeps scanning for the next
                        // '{'.
                        break;
                    } else {
                        sBuffer.append(c[j]);
                        j++;
                    }
                }
            }
        }
    }

    /**
     * serviceRepaints makes the queued paint finish before returning. Background threads and input
     * handlers call this after changing state.
     */
    public void myPaint() {
        repaint();
        serviceRepaints();
    }

    public void adsReceived(Vector ad) {

        try {

            System.out.println("adsReceived " + ad);

            // Replies with fewer than two elements change no banner but still advance adCount.
            if (ad != null && ad.size() >= 2) {
                // Alternates slots across calls: calls 1, 2 and 3 fill top, bottom, top.
                if (adCount % 2 != 0) {
                    topAdd = (Image) ad.elementAt(0);
                    topAddURL = (String) ad.elementAt(1);

                    System.out.println("topAddURL recive " + topAddURL);

                } else {
                    bottomAdd = (Image) ad.elementAt(0);
                    bottomAddURL = (String) ad.elementAt(1);

                    System.out.println("bottomAddURL recive " + bottomAddURL);
                }
            }

            myPaint();
            // Exceptions such as a wrong element type are dropped. In that case adCount is not
            // advanced.
            adCount++;

        } catch (Exception e) {
        }

    }

    /**
     * Errors leave the current banners and adCount unchanged.
     */
    public void adsReceivedError(int errorCode) {
    }

    protected void keyPressed(int keycode) {

        if (orientationUnsupported)
            return;

        // Any key other than select clears ad focus. Select therefore opens only the banner reached by
        // the preceding up or down key.
        if (keycode != Constants.OK_KEY) {
            bottomAdFocused = false;
            topAdFocused = false;
        }
        switch (keycode) {

        // On the list it returns to the main canvas; on a story it goes back to the list.
        case Constants.RIGHT_SOFT_KEY:
            if (screen == listScreen) {
                ApplicationMidlet.midlet.callMainCanvas();
            } else if (screen == storyScreen) {
                screen = listScreen;
            }
            break;
        case Constants.LEFT_SOFT_KEY:
            // The popup opens only on the story page.
            if (screen == storyScreen)
                optionsShown = true;

            break;

        case Constants.OK_KEY: {
            if (!optionsShown) {// center selection
                if (screen == storyScreen) {
                    // Only the banner focused by the last up or down key is opened.
                    if (topAdFocused) {
                        if (topAdd != null)
                            app.iOpenUrl(topAddURL);
                    } else if (bottomAdFocused) {
                        if (bottomAdd != null)
                            app.iOpenUrl(bottomAddURL);
                    }
                }
            } else {
                int optionIndex = optionList.selectedItem;
                System.out.println("optionIndex " + optionIndex);

                // Any option closes the popup. Index 0 has no further action, and index 1 sends
                // the current story text, only from the story page.
                optionsShown = false;

                if (optionIndex == 0) {
                } else if (optionIndex == 1) {
                    if (screen == storyScreen)
                        ApplicationMidlet.midlet.callSmsNumber(messageText);
                } else if (optionIndex == 2) {
                    optionsShown = false;
                }
            }
            break;
        }

        case Constants.DOWN_KEY: {
            // down
            if (!optionsShown)
                if (screen == storyScreen) {
                    // Scrolls one step and, if a bottom banner exists, moves focus to it.
                    storyField.scrollDown();
                    if (bottomAdd != null) {
                        bottomAdFocused = true;
                        topAdFocused = false;
                    }
                }

            break;
        }

        case Constants.UP_KEY: {
            // up
            if (!optionsShown)
                if (screen == storyScreen) {
                    // Scrolls one step and, if a top banner exists, moves focus to it.
                    storyField.scrollUp();
                    if (topAdd != null) {
                        bottomAdFocused = false;
                        topAdFocused = true;
                    }
                }
            break;
        }
        default:
            break;
        }

        // This runs after the switch, so it sees the screen as changed by this key. The right soft
        // key that leaves a story therefore also reaches the list.
        if (list != null && screen == listScreen) {
            list.keyPressed(keycode);
        }

        // The left soft key that opens the options is forwarded to the option list as well.
        if (optionList != null && optionsShown) {
            optionList.keyPressed(keycode);
        }

        // Redraws after every key, including keys that changed nothing.
        myPaint();

    }

    protected void pointerPressed(int x, int y) {
        // Switches paint to the back-image layout for the rest of the session.
        MainCanvas.isTouchEnable = true;
        lastPointerY = y;
        // The screen the tap landed on; a tap on the list may open a story below.
        int tappedScreen = screen;
        // Taps on the back image are kept away from the list.
        if (list != null && screen == listScreen
                && (y < height - backButton.getHeight() || x < width - backButton.getWidth())) {
            list.pointerPressed(x, y);
        }
        // The back image occupies the bottom-right corner. A tap there leaves the story or the
        // list and returns before any banner test.
        if (x > width - backButton.getWidth() && y > height - backButton.getHeight()) {
            System.out.println(" Touch On Back Button screen " + screen);

            if (screen == storyScreen) {
                bottomAdFocused = false;
                topAdFocused = false;
                screen = listScreen;
            } else if (screen == listScreen) {
                bottomAdFocused = false;
                topAdFocused = false;
                ApplicationMidlet.midlet.callMainCanvas();
            }
            return;
        }

        // This canvas's own banners are drawn on the story screen only; the list has its own.
        if (topAdd != null && tappedScreen == storyScreen) {
            // Hit box is the top banner's area: y from 1 to its height, and x within its width
            // centred on the screen.
            if (y > 1 && y < topAdd.getHeight() && x > width / 2 - topAdd.getWidth() / 2
                    && x < width / 2 + topAdd.getWidth() / 2)
                app.iOpenUrl(topAddURL);
        }
        if (bottomAdd != null && tappedScreen == storyScreen) {
            // Hit box is the bottom banner's band, bottomBarHeight above the screen bottom and as
            // tall as the banner. Taps in the back image's column are excluded.
            if (y > height - (bottomBarHeight + bottomAdd.getHeight()) && y < height - bottomBarHeight
                    && x > width / 2 - bottomAdd.getWidth() / 2 && x < width / 2 + bottomAdd.getWidth() / 2) {
                if (x < width - backButton.getWidth())
                    app.iOpenUrl(bottomAddURL);
            }
        }
        myPaint();
    }

    protected void pointerReleased(int x, int y) {
        MainCanvas.isTouchEnable = true;
        myPaint();
    }

    /**
     * On the list the drag's y goes to the list. On a story each drag event scrolls one step: up
     * when the finger is above the last press point, down otherwise.
     */
    protected void pointerDragged(int x, int y) {
        MainCanvas.isTouchEnable = true;

        if (list != null && screen == listScreen)
            list.pointerDragged(y);
        else if (screen == storyScreen) {
            if (lastPointerY > y)
                storyField.scrollUp();
            else
                storyField.scrollDown();
        }
        myPaint();
    }

    /**
     * A null command makes this canvas the current display again.
     */
    public void commandAction(Command command, Displayable displayable) {
        if (command == null) {
            ApplicationMidlet.display.setCurrent(this);
        } else if (command == null) {
            showMessageBox(((TextBox) null).getString());
            ApplicationMidlet.display.setCurrent(this);
        }
    }

}
