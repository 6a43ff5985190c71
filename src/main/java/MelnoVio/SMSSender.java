package MelnoVio;

import javax.microedition.io.Connector;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public class SMSSender implements Runnable, CommandListener {

    private Command backCommand;

    private String destinationAddress;
    private String messageText;
    /**
     * Reset at the start of each run and set only after send returns normally.
     */
    private boolean sent;

    public SMSSender(ApplicationMidlet midlet, String shortNumber, Display display, Displayable nextdisplayable) {
        backCommand = new Command("Back", Command.BACK, 2);
        sent = false;
        destinationAddress = null;
    }

    public void promptAndSend(String destinationAddress, String iTextMessage) {
        System.out.println("destinationAddress " + destinationAddress + " iTextMessage " + iTextMessage);
        this.destinationAddress = destinationAddress;
        messageText = iTextMessage;

        ApplicationMidlet.midlet.callSmsStoreCanvas();
        // The blocking connection and send run off the calling UI thread; that thread then shows
        // the result.
        Thread t = new Thread(this);
        t.start();
    }

    public void commandAction(Command c, Displayable d) {
        try {
            if (c == backCommand) {
                ApplicationMidlet.midlet.callSmsStoreCanvas();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void run() {
        sent = false;

        String mAddr = destinationAddress;

        MessageConnection mConn = null;
        try {
            mConn = (MessageConnection) Connector.open(mAddr);

            TextMessage msg = (TextMessage) mConn.newMessage(MessageConnection.TEXT_MESSAGE);
            msg.setAddress(mAddr);
            msg.setPayloadText(messageText);
            mConn.send(msg);
            sent = true;
        } catch (Throwable t) {
            System.out.println("Send caught: ");
            t.printStackTrace();
        }

        // perform cleanup, close connection if necessary
        if (mConn != null) {
            try {
                mConn.close();
            } catch (java.io.IOException iox) {
                System.out.println("Closing connection caught: ");
                iox.printStackTrace();
            }
        }

        // The alert reports whether send returned without error.
        if (!sent) {
            Constants.showAlert("Sending Failed");
        } else {
            Constants.showAlert("Message Sent");
        }
    }
}
