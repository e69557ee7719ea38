package raldadex.wordgames;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The upload of the scores after a game to the score server (a stand-in on this machine). */
@RunWith(RobolectricTestRunner.class)
public class ScoreSyncTest {
    /** The stand-in of the score server: keeps the rows posted to addscores.php and answers 200. */
    static final class ScoreServer implements AutoCloseable {
        final List<String> posts = Collections.synchronizedList(new ArrayList<>());
        private final HttpServer server;

        ScoreServer(int port) throws IOException {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/php_wordgames/addscores.php", ex -> {
                posts.add(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                ex.sendResponseHeaders(200, -1);
                ex.close();
            });
            server.start();
        }

        int port() {
            return server.getAddress().getPort();
        }

        @Override
        public void close() {
            server.stop(0);
        }
    }

    /** The setting that sends the upload to this machine. */
    static void uploadTo(int port) {
        System.setProperty("okhttp.redirect", "scores.example=127.0.0.1:" + port);
    }

    @After
    public void noRedirect() {
        System.clearProperty("okhttp.redirect");
    }

    /** Lets the app run (main looper) until the condition holds: the upload answers from another thread. */
    static void waitUntil(AppDriver d, BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            d.settle();
        }
        assertTrue(done.getAsBoolean());
    }

    /** The row a score is uploaded as: game, level, player, id, age, scores, version, play number, date. */
    static String row(String name, String score) {
        String[] r = AppData.rows("SELECT S.UNIQUEID, AGE, VERSION, GAMEDATE FROM SCORES S JOIN GAMERS G"
                + " ON S.UNIQUEID=G.UNIQUEID WHERE S.NAME=? AND S.SCORE1=?", name, score).get(0).split("\\|");
        return "('WORDMEMORY', '1', '" + name + "', '" + r[0] + "', '', '" + r[1] + "', '" + score + "', '90', '"
                + r[2] + "', '1', '', '" + r[3] + "','";
    }

    /** Each game's score reaches the server as a row with its player's data; only then is it marked synced. */
    @Test
    public void scoresOfTwoPlayersReachTheServer() throws Exception {
        try (ScoreServer server = new ScoreServer(0)) {
            uploadTo(server.port());
            AppDriver d = AppDriver.start();
            AppData.addPlayer(d, "Ann", "17-18");
            AppData.play(d, "WORDMEMORY", 45);
            waitUntil(d, () -> AppData.rows("SELECT 1 FROM SCORES WHERE SYNCED='NO'").isEmpty());
            AppData.menu(d, "Choose Player");
            AppData.addPlayer(d, "Bob", "9-10");
            AppData.play(d, "WORDMEMORY", 38);
            waitUntil(d, () -> AppData.rows("SELECT 1 FROM SCORES WHERE SYNCED='NO'").isEmpty());
            assertEquals(2, server.posts.size());
            assertTrue(server.posts.get(0), server.posts.get(0).startsWith(row("Ann", "45")));
            assertTrue(server.posts.get(1), server.posts.get(1).startsWith(row("Bob", "38")));
        }
    }

    /** Without a server the score stays unsynced and the upload is tried again later, when it gets through. */
    @Test
    public void withoutServerScoresStayUnsyncedUntilTheRetry() throws Exception {
        int port;
        try (ServerSocket free = new ServerSocket(0)) {
            port = free.getLocalPort();
        }
        uploadTo(port);
        AppDriver d = AppDriver.start();
        AppData.addPlayer(d, "Ann", "17-18");
        AppData.play(d, "WORDMEMORY", 45);
        waitUntil(d, () -> Boolean.TRUE.equals(AppData.setting("syncatstart")));
        assertEquals(Arrays.asList("NO"), AppData.rows("SELECT SYNCED FROM SCORES"));
        try (ScoreServer server = new ScoreServer(port)) {
            d.pass(5 * 60 * 1000);
            waitUntil(d, () -> !server.posts.isEmpty());
            waitUntil(d, () -> AppData.rows("SELECT SYNCED FROM SCORES").equals(Arrays.asList("YES")));
            assertTrue(server.posts.get(0).startsWith(row("Ann", "45")));
        }
    }
}
