/*
 * Stand-in for the phone's SMS radio, a device: MicroEmulator finds the sms:// handler by this
 * class name, and this one comes ahead of microemu-jsr-120's on the class path. Its connection
 * gives text messages, and send prints the address and the text on standard output.
 */
package org.microemu.cldc.sms;

import java.io.IOException;
import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements MessageConnection, ClosedConnection {

    private String address;

    public javax.microedition.io.Connection open(String name) {
        address = name;
        return this;
    }

    public Message newMessage(String type) {
        return newMessage(type, address);
    }

    /**
     * The type is ignored and a text message always comes back, whereas JSR-120 also makes binary
     * messages and rejects unknown types.
     */
    public Message newMessage(String type, final String to) {
        return new TextMessage() {
            private String messageAddress = to;
            private String text;

            public String getAddress() {
                return messageAddress;
            }

            public void setAddress(String newAddress) {
                messageAddress = newAddress;
            }

            public Date getTimestamp() {
                return null;
            }

            public String getPayloadText() {
                return text;
            }

            public void setPayloadText(String newText) {
                text = newText;
            }
        };
    }

    public int numberOfSegments(Message message) {
        return 1;
    }

    public Message receive() throws IOException {
        throw new IOException("receiving is not supported");
    }

    public void send(Message message) {
        System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
    }

    public void setMessageListener(MessageListener listener) {
    }

    public void close() {
    }
}
