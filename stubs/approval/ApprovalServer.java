/*
 * Stand-in for the maker's approval server, which is not part of this project: a small HTTP
 * server on localhost that answers every POST with the word it was started with (Yes or No).
 * Start: java -cp target/classes approval.ApprovalServer PORT WORD
 */
package approval;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

public class ApprovalServer {

    /** How many requests have been answered. */
    public static int requests = 0;

    public static HttpServer start(int port, final String word) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                requests++;
                System.out.println("request " + requests + " answered " + word);
                byte[] body = word.getBytes("UTF-8");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        start(Integer.parseInt(args[0]), args[1]);
        System.out.println("Approval server on http://localhost:" + args[0] + "/ answers " + args[1]);
    }
}
