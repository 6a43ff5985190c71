/*
 * Covers the start paths. The plain JAD starts approved without any request and shows the
 * full-screen ad before the menu. The approval JAD asks a local ApprovalServer on APPROVAL_PORT
 * and stores "Yes" under CheckADD only when the answer is Yes. Any other answer, or no server at
 * all, leads through the loading screen to an unapproved menu.
 */
package MelnoVio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import approval.ApprovalServer;
import smapps.GetFullScreenAdd;

/** The start paths. */
public class StartTest extends AppTest {

    private HttpServer server;

    /**
     * Stops the server with no delay after each test so that the next test can bind the same port.
     */
    @After
    public void stopServer() {
        if (server != null) {
            server.stop(0);
        }
    }

    private void serve(String word) throws Exception {
        // Resets the shared request counter so that each test counts only its own requests.
        ApprovalServer.requests = 0;
        server = ApprovalServer.start(APPROVAL_PORT, word);
    }

    @Test
    public void offlineStartIsApprovedAndShowsTheStartAdThenTheMenu() throws Exception {
        start(PLAIN_JAD);
        waitFor(GetFullScreenAdd.class);
        MainCanvas menu = (MainCanvas) waitFor(MainCanvas.class);

        // These values come from the plain JAD as startApp reads them.
        assertEquals("MelnoVio", ConfigValue.midletName);
        assertEquals("Version 1.0.0", ConfigValue.versionLabel);
        assertEquals(1001, ConfigValue.appId);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals("*Stories\nDisclaimer\nHelp\nAbout\nExit\n", shown(menu));
    }

    @Test
    public void approvalServerSayingYesApprovesAndStoresIt() throws Exception {
        serve("Yes");
        start(APPROVAL_JAD);
        waitFor(GetFullScreenAdd.class);
        waitFor(MainCanvas.class);

        // Exactly one approval request is made for one start.
        assertEquals(1, ApprovalServer.requests);
        assertEquals("Yes", Configuration.Get("CheckADD"));
        assertEquals("Yes", ApplicationMidlet.isRFWP);
    }

    @Test
    public void anyOtherAnswerLeadsFromTheLoadingScreenToTheMenuUnapproved() throws Exception {
        serve("No");
        start(APPROVAL_JAD);
        waitFor(LoadingCanvas.class);
        waitFor(MainCanvas.class);

        assertEquals(1, ApprovalServer.requests);
        // CheckADD reads "" because a refusal leaves the key unset, and Get returns "" for a
        // missing key.
        assertEquals("", Configuration.Get("CheckADD"));
        assertFalse("Yes".equals(ApplicationMidlet.isRFWP));
    }

    @Test
    public void noApprovalServerLeadsToTheMenuUnapproved() throws Exception {
        start(APPROVAL_JAD);
        waitFor(LoadingCanvas.class);
        waitFor(MainCanvas.class);

        assertEquals("", Configuration.Get("CheckADD"));
        assertFalse("Yes".equals(ApplicationMidlet.isRFWP));
    }

    @Test
    public void storedApprovalMakesNoRequestAndPassesTheSecondLoadingScreen() throws Exception {
        // The first start, answered No, stores nothing. Yes is then stored by hand before startApp
        // runs again.
        serve("No");
        start(APPROVAL_JAD);
        waitFor(MainCanvas.class);
        Configuration.Set("CheckADD", "Yes");

        ApplicationMidlet.midlet.startApp();
        waitFor(GetFullScreenAdd.class);
        waitFor(LoadingCanvas.class);
        waitFor(MainCanvas.class);

        // The count stays at 1, so the second start used the stored Yes and never called the
        // server again.
        assertEquals(1, ApprovalServer.requests);
        assertTrue(ApplicationMidlet.isRFWP.equals("Yes"));
    }
}
