/*
 * Calls getNewURL, both getTextRows, listtext and setStringLength directly once the app has
 * started. getNewURL is run against a local HttpServer on a free port, whose path chooses the
 * status code it answers with.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Vector;

import javax.microedition.lcdui.Font;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

/** getNewURL, listtext and setStringLength; the text rows of the text screens and the stories. */
public class TextAndLinkTest extends AppTest {

    @Test
    public void getNewUrlGivesTheBodyOn200TheLocationOnARedirectAndElseNothing() throws Exception {
        startToMenu();
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        // The path names the status, so /302 answers 302. Every reply carries the same Location
        // header and the 8-byte body "the body".
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            int code = Integer.parseInt(path.substring(1));
            exchange.getResponseHeaders().add("Location", "http://localhost/moved");
            byte[] body = "the body".getBytes();
            exchange.sendResponseHeaders(code, body.length);
            OutputStream out = exchange.getResponseBody();
            // the body comes in two pieces, as over a slow network
            out.write(body, 0, 4);
            out.flush();
            try {
                Thread.sleep(200);
            } catch (InterruptedException e) {
            }
            out.write(body, 4, body.length - 4);
            out.close();
        });
        server.start();
        String base = "http://localhost:" + server.getAddress().getPort() + "/";
        try {
            // With the flag true a 200 gives the body, and with false it gives "". 301, 302 and
            // 307 give the Location value whichever the flag is, and a 404 gives "".
            assertEquals("the body", MainCanvas.getNewURL(base + "200", true));
            assertEquals("", MainCanvas.getNewURL(base + "200", false));
            assertEquals("http://localhost/moved", MainCanvas.getNewURL(base + "301", true));
            assertEquals("http://localhost/moved", MainCanvas.getNewURL(base + "302", false));
            assertEquals("http://localhost/moved", MainCanvas.getNewURL(base + "307", false));
            assertEquals("", MainCanvas.getNewURL(base + "404", true));
        } finally {
            server.stop(0);
        }
        // Once the server has stopped, the same call returns "" instead of throwing.
        assertEquals("", MainCanvas.getNewURL(base + "200", true));
    }

    @Test
    public void aBreakMarkerEndsItsRowAfterItsWordAndLosesNoOtherWord() throws Exception {
        startToMenu();
        Font font = Font.getDefaultFont();
        // "#" (Constants) and "!" (ScrollableTextFieldExt) after a space end the row; one in the
        // last three characters is no break, even after an earlier one
        assertEquals("[one two, bb c]", Arrays.asList(Constants.getTextRows("one two #bb c", font, 1000)).toString());
        assertEquals("[one two, bb c]", Arrays.asList(ScrollableTextFieldExt.getTextRows("one two !bb c", font, 1000)).toString());
    }

    @Test
    public void listtextAddsEachBracedSegmentAndItsTitleCutTo22() throws Exception {
        startToMenu();
        // supportCanvas's static full list is emptied first so only this call's entries are
        // counted.
        SMSListCanvas canvas = ApplicationMidlet.midlet.supportCanvas;
        SMSListCanvas.IMyListFull.removeAllElements();
        // Only text inside closed braces is added, so "skipped", "between" and the unclosed
        // "{unclosed" add nothing.
        canvas.listtext("skipped {First} between {A title that is longer than twenty-two} {unclosed");

        assertEquals("[First, A title that is longer than twenty-two]", SMSListCanvas.IMyListFull.toString());
        java.lang.reflect.Field titles = SMSListCanvas.class.getDeclaredField("itemList");
        titles.setAccessible(true);
        Vector itemList = (Vector) titles.get(canvas);
        // The titles follow the seven already in itemList, hence the sublist from index 7. The
        // long one is cut to its first 22 characters, "A title that is longer".
        assertEquals("[First, A title that is longer]", itemList.subList(7, itemList.size()).toString());
    }

    @Test
    public void setStringLengthCutsTextOver20Characters() throws Exception {
        startToMenu();
        CustomCanvasList list = new CustomCanvasList(176, 220);
        // Twenty-one characters give the first twenty followed by " ...", while exactly twenty
        // come back unchanged.
        assertEquals("12345678901234567890 ...", list.setStringLength("123456789012345678901"));
        assertEquals("12345678901234567890", list.setStringLength("12345678901234567890"));
    }
}
