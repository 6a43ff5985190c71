/*
 * Sends the open story through the SMS number form and checks the outcomes. A good number prints
 * an "SMS to" line and shows a "Message Sent" alert. A bad number shows an "Invalid phone number"
 * alert and sends nothing. Commands are passed to the app by reflection through the host's display
 * access, as the phone's soft keys would pass them.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.lang.reflect.Method;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.TextField;

import org.junit.Test;
import org.microemu.MIDletBridge;

/** Sending the open story by SMS. */
public class SmsTest extends AppTest {

    /** Gives the screen's command of that label to the app, as the phone's soft key does. */
    static void command(Displayable screen, String label) throws Exception {
        // getCommands is reached by reflection with setAccessible so that command() can search the
        // screen's own commands.
        Method commands = Displayable.class.getDeclaredMethod("getCommands");
        commands.setAccessible(true);
        for (Object command : (Vector) commands.invoke(screen)) {
            if (((Command) command).getLabel().equals(label)) {
                // Hands the first command whose label matches to the app through the host. Later
                // commands with the same label are never fired.
                MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction((Command) command, screen);
                return;
            }
        }
        // fail throws, so a label that matches no command ends the test here.
        fail("no command " + label);
    }

    /** From the open story, through the options to the number form. */
    static Form sendForm(SMSListCanvas list) throws InterruptedException {
        press(list, LEFT_SOFT);
        assertTrue(shown(list).contains("Send SMS\n"));
        // The options can open with another item highlighted. One DOWN is pressed only when Send
        // SMS isn't already highlighted, so the helper works from either start.
        if (!shown(list).contains("*Send SMS\n")) {
            press(list, DOWN);
        }
        press(list, FIRE);
        return (Form) waitFor(Form.class);
    }

    static void enter(Form form, String number) {
        // The form must be an image, the number field and another image, in that order.
        assertTrue(form.get(0) instanceof ImageItem && form.get(2) instanceof ImageItem);
        TextField field = (TextField) form.get(1);
        assertEquals("Destination Address", field.getLabel());
        field.setString(number);
    }

    @Test
    public void theOpenStoryIsSentToAValidNumberAndTheListReturns() throws Exception {
        SMSListCanvas list = startToList();
        press(list, DOWN, FIRE, LEFT_SOFT);
        // DOWN and FIRE open the second story, and LEFT_SOFT then shows the options with Read
        // highlighted.
        assertEquals("Options\n*Read\nSend SMS\nClose\n", shown(list).substring(shown(list).indexOf("Options")));
        Form form = sendForm(list);
        enter(form, "5551234");
        command(form, "Send");

        waitPrinted("SMS to sms://5551234: Once there was a blind boy. He knew his street by its sounds");
        Alert result = (Alert) waitFor(Alert.class);
        assertEquals("Message Sent", result.getString());
        command(result, "OK");
        waitFor(SMSListCanvas.class);
        // Once the alert is dismissed the canvas is back at screen 1, the list, which is also
        // where closing a story leads.
        assertEquals(1, list.screen);
    }

    @Test
    public void anInvalidNumberSendsNothingABannerOpensItsLinkAndBackReturnsToTheList() throws Exception {
        SMSListCanvas list = startToList();
        press(list, FIRE);
        Form form = sendForm(list);
        // A number with a dash and an empty string are both refused. After each alert the form is
        // made current again by hand so the next value can be tried.
        String[] invalid = { "555-1234", "" };
        for (int i = 0; i < invalid.length; i++) {
            enter(form, invalid[i]);
            command(form, "Send");
            assertEquals("Invalid phone number", ((Alert) waitFor(Alert.class)).getString());
            ApplicationMidlet.display.setCurrent(form);
        }
        // The half-second pause lets any send that had started print its line before the check.
        Thread.sleep(500);
        assertFalse(printed().contains("SMS to"));

        // the host gives the banner items no focus, so their select is called as a key would
        Method select = Item.class.getDeclaredMethod("select");
        select.setAccessible(true);
        // Selecting the item after the field prints SMSListCanvas.topAddURL as opened.
        select.invoke(form.get(2));
        waitPrinted("iOpenUrl " + SMSListCanvas.topAddURL + "\n");

        // Back leaves the form for the list, again at screen 1.
        command(form, "Back");
        waitFor(SMSListCanvas.class);
        assertEquals(1, list.screen);
    }
}
