/*
 * Robolectric tests driving timers on the main looper, a countdown button and TimeDownView
 * stopping, then round trips through MapListCodec and CipherUtil. Time moves only when
 * ShadowLooper idles the looper, so each assertion sees the state after a set number of seconds.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.view.TimeDownView;

import crypto.CipherUtil;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountdownButtonTest {

    @Test
    public void locksTheButtonWhileCountingAndRestoresItAtTheEnd() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        // With a start of 60, after 10 idled seconds the label plus the remaining count reads
        // 重新发送50.
        CountdownButton countdown = new CountdownButton(button, "重新发送", 60, 1);
        AtomicBoolean finished = new AtomicBoolean();
        countdown.setListener(() -> finished.set(true));

        countdown.start();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertEquals("重新发送50", button.getText().toString());

        // 10 plus 51 seconds passes the 60-second mark, so the button is enabled again, shows the
        // label alone and has called the listener.
        ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("重新发送", button.getText().toString());
        assertTrue(finished.get());
    }

    /** The countdown view stops once it shows zero, and when setRun(false) is called. */
    @Test
    public void timeDownViewStopsAtZeroAndWhenStopped() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimeDownView toZero = new TimeDownView(activity);
        TimeDownView stopped = new TimeDownView(activity);
        activity.setContentView(toZero);
        activity.addContentView(stopped, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        // Entries are read day first and seconds last: toZero holds 2 seconds, stopped holds 1
        // minute.
        toZero.setTimes(new int[] {0, 0, 0, 2});
        stopped.setTimes(new int[] {0, 0, 1, 0});

        toZero.run();
        stopped.run();
        // Stopped right after run, this view is expected to take exactly one step, from one minute
        // to 59 seconds, and then hold.
        stopped.setRun(false);
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
        assertEquals("0", ((TextView) toZero.findViewById(R.id.timedown_day)).getText().toString());
        assertEquals("0", ((TextView) toZero.findViewById(R.id.timedown_second)).getText().toString());
        // Reaching zero alone ends the run, with 5 seconds idled and only 2 to count.
        assertFalse(toZero.isRunning());
        assertEquals("59", ((TextView) stopped.findViewById(R.id.timedown_second)).getText().toString());
    }

    /** Nested lists and maps, and a plain value starting with "M", decode as they were encoded. */
    @Test
    public void mapListCodecDecodesNestedListsAndMapsAsEncoded() {
        List<Object> list = Arrays.asList("a", Arrays.asList("b", "c"),
                Collections.singletonMap("k", Collections.singletonMap("x", Arrays.asList("y", "z"))), "Mary");
        // The comparison uses List and Map equality, so decoded containers need only equal
        // content, not the same classes.
        assertEquals(list, MapListCodec.decodeList(MapListCodec.encodeList(list)));
    }

    /** The same text encrypted twice gives two ciphertexts, and each decrypts back to the text. */
    @Test
    public void cipherUtilGivesFreshCiphertextEachTimeAndDecryptsBack() throws Exception {
        String text = "0123456789abcdef0123456789abcdef";
        String first = CipherUtil.encrypt(CipherUtil.getKey(), text);
        String second = CipherUtil.encrypt(CipherUtil.getKey(), text);
        // Equal inputs under the same key must give different ciphertexts, yet both decrypt to the
        // input.
        assertNotEquals(first, second);
        assertEquals(text, CipherUtil.decrypt(CipherUtil.getKey(), first));
        assertEquals(text, CipherUtil.decrypt(CipherUtil.getKey(), second));
    }
}
