/*
 * Builds the form for sending a story's text as an SMS and handles its commands. SMSSendInit must
 * run first: it stores the display, the shortcode and the message, then calls shownumberbox.
 * shownumberbox creates a new form, alerts and SMSSender on every call and adds the shared banners
 * from SMSListCanvas as clickable items. Send checks the number and passes it with the stored text
 * to SMSSender. Back, or a dismissed info alert, returns through callSmsStoreCanvas.
 */
package MelnoVio;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemCommandListener;
import javax.microedition.lcdui.TextField;

public class SMSSend implements CommandListener, ItemCommandListener {
    private ApplicationMidlet midlet;

    private Command backCommand = new Command("Back", Command.BACK, 2);
    private Command sendCommand = new Command("Send", Command.OK, 1);
    private Command addRecipientCommand = new Command("Add Recipient", Command.OK, 1);
    private Command backToStoreCommand = new Command("Back", Command.BACK, 2);

    /**
     * Default commands of the banner items. Both share a label and type, so the item handler tells
     * them apart only by identity.
     */
    private Command topAdCommand = new Command("Click", Command.BACK, 2);
    private Command bottomAdCommand = new Command("Click", Command.BACK, 2);

    private Display display;
    private String shortCode;
    private TextField destinationField;

    /**
     * Replaced by a new form on every shownumberbox call.
     */
    Form form;
    private Alert errorAlert;
    private Alert infoAlert;
    private SMSSender sender;
    private StringBuffer messageBuffer;
    private String messageText;

    Displayable currentDisplayable = null;
    private ImageItem topAdItem;
    private ImageItem bottomAdItem;

    /**
     * Placeholder items without images. shownumberbox replaces them only when a banner exists.
     */
    public SMSSend(ApplicationMidlet midlet) {
        this.midlet = midlet;
        topAdItem = new ImageItem("", null, ImageItem.LAYOUT_RIGHT, "");
        bottomAdItem = new ImageItem("", null, ImageItem.LAYOUT_RIGHT, "");
    }

    public void SMSSendInit(Display d, String message) {
        display = d;
        // Passed to each SMSSender that shownumberbox creates.
        shortCode = "10021";

        messageBuffer = new StringBuffer();
        messageBuffer.append(message);

        messageText = messageBuffer.toString();

        shownumberbox();
    }

    public void commandAction(Command c, Displayable d) {
        System.out.println("commandAction  " + c.getLabel());

        try {
            // infoAlert has this listener, so dismissing it also returns to the store canvas.
            if (c == backToStoreCommand || c == Alert.DISMISS_COMMAND) {
                ApplicationMidlet.midlet.callSmsStoreCanvas();

            } else if (c == addRecipientCommand) {
                shownumberbox();

            } else if (c == sendCommand) {

                String number = destinationField.getString();
                String message = messageText;
                // Invalid numbers show errorAlert for 5 seconds and the form stays open.
                if (isValidNumber(number)) {

                    String alertText = "Sending message to " + number + "...";
                    infoAlert.setString(alertText);

                    sender.promptAndSend("sms://" + number, message);

                } else {
                    errorAlert.setString("Invalid phone number");

                    ApplicationMidlet.display.setCurrent(errorAlert);
                }
            } else if (c == backCommand) {
                ApplicationMidlet.midlet.callSmsStoreCanvas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Accepts an optional leading '+' followed only by digits. "" fails, "+123" passes, "12-3"
     * fails, and "+" alone passes because no characters remain to check.
     */
    private static boolean isValidNumber(String number) {
        char[] pattern = number.toCharArray();

        if (pattern.length == 0)
            return false;

        int offset = 0;

        if (pattern[0] == '+')
            offset = 1;

        for (int i = offset; i < pattern.length; i++)
            if (!Character.isDigit(pattern[i]))
                return false;
        return true;
    }

    public void shownumberbox() {
        form = new Form(ConfigValue.midletName);

        destinationField = new TextField("Destination Address", null, 100, TextField.PHONENUMBER);
        form.addCommand(sendCommand);
        form.addCommand(backToStoreCommand);
        form.setCommandListener(this);

        // Fresh alerts and a fresh sender for each form. The sender gets the display and shortCode
        // stored by SMSSendInit.
        errorAlert = new Alert("SMS", null, null, AlertType.ERROR);
        errorAlert.setTimeout(5000);
        infoAlert = new Alert("SMS", null, null, AlertType.INFO);
        infoAlert.setTimeout(5000);
        infoAlert.setCommandListener(this);
        sender = new SMSSender(midlet, shortCode, display, infoAlert);

        // Form items appear in append order, so the bottom banner is placed before the number
        // field and the top banner after it.
        if (SMSListCanvas.bottomAdd != null) {
            bottomAdItem = new ImageItem("", SMSListCanvas.bottomAdd, ImageItem.LAYOUT_LEFT, "");
            bottomAdItem.setDefaultCommand(bottomAdCommand);
            bottomAdItem.setItemCommandListener(this);
            form.append(bottomAdItem);
        }

        form.append(destinationField);

        if (SMSListCanvas.topAdd != null) {
            topAdItem = new ImageItem("", SMSListCanvas.topAdd, ImageItem.LAYOUT_LEFT, "");
            topAdItem.setDefaultCommand(topAdCommand);
            topAdItem.setItemCommandListener(this);
            form.append(topAdItem);
        }

        currentDisplayable = form;
        midlet.ShowNumberbox();
    }

    /**
     * The two checks are independent; each compares the command by identity.
     */
    public void commandAction(Command c, Item item) {
        System.out.println("item  click oin addd");
        if (c == topAdCommand) {
            ApplicationMidlet.midlet.iOpenUrl(SMSListCanvas.topAddURL);
        }
        if (c == bottomAdCommand) {
            ApplicationMidlet.midlet.iOpenUrl(SMSListCanvas.bottomAddURL);
        }
    }

}
