package testsupport;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.robolectric.shadows.ShadowLooper;

import app.http.OkHttpManager;
import callback.HttpCallback;

/**
 * Starts the API stand-in (stubs/api-server/server.py) on a free loopback port, once per test JVM,
 * and points the app at it through its setting.
 */
public final class ApiStandIn {
    private static String base;
    /** The last SMS code the server printed, per phone number ("SMS +86 138... code 1234 (type 1)"). */
    private static final Map<String, String> SMS_CODES = new ConcurrentHashMap<>();
    private static final Pattern SMS_LINE = Pattern.compile("^SMS \\+\\d+ (\\d+) code (\\d+)");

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
                        Matcher sms = SMS_LINE.matcher(line);
                        if (sms.find()) {
                            SMS_CODES.put(sms.group(1), sms.group(2));
                        }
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
     * The SMS code the server last sent to this phone, read from its "[api] SMS ..." line, and
     * handed out once; waits a little for the line to arrive. Null if none came.
     */
    public static String takeSmsCode(String phone) throws InterruptedException {
        String code = lastSmsCode(phone);
        SMS_CODES.remove(phone);
        return code;
    }

    /**
     * The SMS code the server last sent to this phone, left in place for later reads; waits a
     * little for the line to arrive. Null if none came.
     */
    public static String lastSmsCode(String phone) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (SMS_CODES.get(phone) == null && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        return SMS_CODES.get(phone);
    }

    /**
     * Runs the main looper until the condition holds (answers arrive on the main thread). The
     * looper's clock goes on with real time, as on a device, so what the app posts with a delay
     * runs when its time comes.
     */
    public static void awaitMain(BooleanSupplier done, long seconds) throws InterruptedException {
        long end = System.currentTimeMillis() + seconds * 1000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            Thread.sleep(20);
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
    }

    /** What the server answered one of the app's requests: the reply bean, or the refusal. */
    public static final class Answer<T> {
        public T result;
        public int code;
        public String message;
    }

    /**
     * Sends one of the app's own requests (the callback goes in as the screens pass theirs) and
     * waits for the server's answer.
     */
    public static <T> Answer<T> call(Consumer<HttpCallback<T>> request) throws InterruptedException {
        final Answer<T> answer = new Answer<>();
        final AtomicReference<Answer<T>> done = new AtomicReference<>();
        request.accept(new HttpCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.result = result;
                done.set(answer);
            }

            @Override
            public void onFailure(int code, String message) {
                answer.code = code;
                answer.message = message;
                done.set(answer);
            }
        });
        awaitMain(() -> done.get() != null, 20);
        return answer;
    }

    /** Sends one of the app's own requests and returns the reply bean; fails when the server refuses. */
    public static <T> T send(Consumer<HttpCallback<T>> request) throws InterruptedException {
        Answer<T> answer = call(request);
        if (answer.result == null) {
            throw new AssertionError("refused: " + answer.message);
        }
        return answer.result;
    }

    /** The platform's auditing side (not the app): /web/audit of the API stand-in. */
    public static String audit(String query) throws Exception {
        try (InputStream in = new URL(start() + "/web/audit?" + query).openStream()) {
            return new String(in.readAllBytes(), "UTF-8");
        }
    }

    private ApiStandIn() {
    }
}
