package testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import java.util.function.BooleanSupplier;

import org.robolectric.shadows.ShadowLooper;

import app.http.OkHttpManager;

/**
 * Starts the API stand-in (stubs/api-server/server.py) on a free loopback port, once per test JVM,
 * and points the app at it through its setting.
 */
public final class ApiStandIn {
    private static String base;

    public static synchronized String start() throws Exception {
        if (base == null) {
            File root = new File(System.getProperty("project.basedir", "."));
            final Process server = new ProcessBuilder("python3", "stubs/api-server/server.py", "0")
                    .directory(root).redirectErrorStream(true).start();
            final BufferedReader out = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"));
            String first = out.readLine();
            if (first == null || !first.startsWith("listening ")) {
                throw new IllegalStateException("API stand-in did not start: " + first);
            }
            base = "http://" + first.substring("listening ".length());
            Thread echo = new Thread(() -> {
                try {
                    for (String line; (line = out.readLine()) != null; ) {
                        System.out.println("[api] " + line);
                    }
                } catch (Exception ignored) {
                }
            });
            echo.setDaemon(true);
            echo.start();
            Runtime.getRuntime().addShutdownHook(new Thread(server::destroy));
        }
        System.setProperty(OkHttpManager.SERVER_SETTING, base);
        return base;
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on the main thread).
     */
    public static void awaitMain(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    /**
     * Runs the main looper for a while, for answers that a test does not wait on by name.
     */
    public static void idleFor(long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
    }

    private ApiStandIn() {
    }
}
