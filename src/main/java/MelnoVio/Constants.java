package MelnoVio;

import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Image;

/**
 * A small collection of used constants.
 */
public class Constants {

    //Canvas Size
    public static int CANVAS_WIDTH = 0;
    public static int CANVAS_HEIGHT = 0;

    /**
     *
     * <p>
     * SPECIAL KEY
     */
    public static final int UP_KEY = -1,
            DOWN_KEY = -2,
            RIGHT_KEY = -4,
            LEFT_KEY = -3,
            OK_KEY = -5,
            RIGHT_SOFT_KEY = -7,
            LEFT_SOFT_KEY = -6,
            ZERO_KEY = 48,
            ONE_KEY = 49,
            TWO_KEY = 50,
            THREE_KEY = 51,
            FOUR_KEY = 52,
            FIVE_KEY = 53,
            SIX_KEY = 54,
            SEVEN_KEY = 55,
            EIGHT_KEY = 56,
            NINE_KEY = 57,
            ASTERIC_KEY = 117,
            HASH_KEY = 35,
            CLEAR_KEY = -8;
    //calculate Total string Width
    public static int getStringWidth(String str) {
        return Font.getDefaultFont().stringWidth(str);
    }

    public static int getPercentage(int value, int percent) {
        // Multiplies before dividing so small percentages keep precision, e.g. 25 of 240 gives 60;
        // the product must stay within int range.
        int val = value * percent / 100;
        System.out.println("getPercentage "+val);
        return val; //divide screen into 100 (0-100) range.
    }

    /**
     * resizes an image to the given dimensions
     *
     * @param srcImage source Image
     * @param w destination image width
     * @param h destination image height
     * @return target Image object
     *
     */
    public static Image scale(Image srcImage, int w, int h) {
        int[] buffer1, buffer2;
        Image newImage = srcImage;
        try {
            int srcWidth = srcImage.getWidth();
            int srcHeight = srcImage.getHeight();
            buffer1 = new int[srcWidth * srcHeight];
            // Reads the whole source into one array of width times height pixels, which can raise
            // OutOfMemoryError on large images; that error is caught below and the source image is
            // returned unscaled.
            srcImage.getRGB(buffer1, 0, srcWidth, 0, 0, srcWidth, srcHeight);
            buffer2 = new int[w * h];

            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    // Nearest-neighbour sampling: each target pixel maps to source row
                    // y*srcHeight/h and column x*srcWidth/w, e.g. scaling 100 wide to 50 takes
                    // every second column.
                    buffer2[(y * w) + x] = buffer1[(y * srcHeight / h) * srcWidth + (x * srcWidth / w)];
                }
            }
            newImage = Image.createRGBImage(buffer2, w, h, true);
        } catch (Exception e) {
        } catch (Error error) {
        }
        return newImage;
    }

    /**
     * A method that gives how the string will be displayed according to the
     * available area width
     *
     * @param text
     * @param font
     * @param areaWidth
     * @return String array containing the chunk of text to be displayed in
     */
    public static String[] getTextRows(String text, Font font, int areaWidth) {
        String lineBreak = "#";
        String nextChar = "";
        // Keeps a 5-pixel margin so a row never reaches the area's edge.
        areaWidth = areaWidth - 5;
        Vector retVector = new Vector();
        StringBuffer oneLine = new StringBuffer();
        int charIndex = 0;
        int nextIndex = text.indexOf(' ');
        if (nextIndex == -1) {
            nextIndex = text.length();
        }
        int lineLength = 0;
        int spaceLength = font.stringWidth(" ");
        while (nextIndex != -1) {
            String chunk = text.substring(charIndex, nextIndex);
            // The character after a space is only looked at when at least three characters follow,
            // so a "#" near the end of the text is not treated as a break.
            if (nextIndex < text.length() - 3) {
                nextChar = text.substring(nextIndex + 1, nextIndex + 2);
            } else {
                nextChar = "";
            }
            // trim returns a new string, so nextChar is left unchanged by this call.
            nextChar.trim();
            int tmpLength = font.stringWidth(chunk);
            lineLength += tmpLength;
            if (oneLine.length() > 0) {
                lineLength += spaceLength;
            }
            // A word that alone exceeds the width still goes on its own row, because a break needs
            // a non-empty line; a "#" after the space ends the row after this word.
            if ((oneLine.length() > 0 && lineLength > areaWidth)
                    || lineBreak.equalsIgnoreCase(nextChar)) {
                if (lineBreak.equalsIgnoreCase(nextChar)) {
                    if (oneLine.length() > 0) {
                        oneLine.append(' ');
                    }
                    oneLine.append(chunk);
                }
                retVector.addElement(oneLine.toString());
                oneLine.setLength(0);
                if (!lineBreak.equalsIgnoreCase(nextChar)) {
                    oneLine.append(chunk);
                }

                // The new row starts with the width of the word just carried over, without a
                // leading space, or empty when the word closed the row.
                lineLength = lineBreak.equalsIgnoreCase(nextChar) ? 0 : tmpLength;
            } else {

                if (oneLine.length() > 0) {
                    oneLine.append(' ');
                }
                oneLine.append(chunk);
            }
            if (nextIndex == text.length()) {
                break;
            } else {
                if (lineBreak.equalsIgnoreCase(nextChar)) {
                    // Skips both the space and the "#" marker so the marker never appears in
                    // output.
                    charIndex = nextIndex + 2;
                } else{
                    charIndex = nextIndex + 1;
                }
                nextIndex = text.indexOf(' ', charIndex);
                if (nextIndex == -1) {
                    nextIndex = text.length();
                }
            }
        }
        if (oneLine.length() > 0) {
            retVector.addElement(oneLine.toString());
        }
        String[] msgStr = new String[retVector.size()];
        retVector.copyInto(msgStr);
        return msgStr;

    }

    /**
     * showing information messages
     *
     * @param msg
     */
    public static void showAlert(String msg) {
        Alert alert = new Alert("Info");
        alert.setString(msg);
        ApplicationMidlet.display.setCurrent(alert);
    }

    /**
     * Start offsets into SMALL_LATTER of each key's character group, used for multi-tap text
     * entry.
     */
    public static final int[] CHARACTER_POSITION_ARRAY = {0, 2, 32, 36, 40, 44, 48, 52, 57, 61, 66, 69, 74, 76};
    public static final String SMALL_LATTER = " 0_$()\"'/&*@.?#-,:;%=+<>[]^`{!}" +
            "1abc2def" +
            "3ghi4jkl" +
            "5mno6pqrs" +
            "7tuv8wxyz" +
            "9" +
            "";
    /*
     *color of the application 
     */
    public static int appThemeColorCode = 0xFFFFFF;
    /*
     * font color
     */
    public static int appFontColorCode = 0x000000;
    /*
     * color of selected items
     */
    public static int selectedAdsColorCode = 0x08000;
    /*
     * Privacy & Policy URL link     
     */
    public static String privacy_Policy = "http://publisher.example/privacypolicy.html";
    /*
     *  text for HelpUS....
     */
    public static String HelpUS = "If you like our application please support us,"
            + " by clicking the ads, to provide you with these kind of lovely application in future also."
            + " Please click on ads and enable us to keep you provide more application.";
    /*
     *  menu Strings
     */
    public static final String MENU = "MENU",
            PROFILE = "PROFILE",
            PROFILE_NAME = "Name",
            CONFERENCE_NUMBER = "Number",
            CONFERENCE_CODE = "Code",
            LEADER_PIN = "Pin",
            NOTES = "Notes";
}
