/*
 * Sends one form-encoded POST with the JAD's SMID to the URL in the WWWD application property,
 * reads the whole reply as text and returns it trimmed. One shared instance is handed out by
 * instanse.
 */
package MelnoVio;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;

/**
 * Asks the approval server, at the JAD's WWWD URL, whether this app (SMID) is approved.
 */
public class HTTPPost {

    private static HTTPPost instance;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static HTTPPost instanse() {
        if (instance == null) {
            instance = new HTTPPost();
        }
        return instance;
    }

    /**
     * Posts the app id and returns the answer trimmed; "Yes" approves.
     */
    public String HttpByPost() throws IOException {
        // Connector.open throws IOException when the WWWD URL can't be reached, and HttpByPost
        // passes it on to its caller.
        HttpConnection httpConn = (HttpConnection) Connector.open(ApplicationMidlet.midlet.getAppProperty("WWWD"));
        try {
            httpConn.setRequestMethod(HttpConnection.POST);
            httpConn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            OutputStream out = httpConn.openOutputStream();
            out.write(("SMID=" + ConfigValue.smid).getBytes());
            out.close();

            InputStream in = httpConn.openInputStream();
            ByteArrayOutputStream bytestream = new ByteArrayOutputStream();
            int ch;
            // Reads one byte at a time until the stream ends, so the whole body is kept whatever
            // its length.
            while ((ch = in.read()) != -1) {
                bytestream.write(ch);
            }
            in.close();
            // trim drops spaces and line ends around the answer, so a reply of "Yes\n" compares
            // equal to "Yes".
            return new String(bytestream.toByteArray()).trim();
        } finally {
            // The finally closes the connection both after success and when any earlier step
            // throws.
            httpConn.close();
        }
    }
}
