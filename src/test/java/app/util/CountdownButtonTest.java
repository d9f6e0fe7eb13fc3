package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.Button;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CountdownButtonTest {

    @Test
    public void locksTheButtonWhileCountingAndRestoresItAtTheEnd() {
        Button button = new Button(RuntimeEnvironment.getApplication());
        button.setText("获取验证码");
        CountdownButton countdown = new CountdownButton(button, "重新发送", 60, 1);
        AtomicBoolean finished = new AtomicBoolean();
        countdown.setListener(() -> finished.set(true));

        countdown.start();
        ShadowLooper.idleMainLooper(10, TimeUnit.SECONDS);
        assertFalse(button.isEnabled());
        assertEquals("重新发送50", button.getText().toString());

        ShadowLooper.idleMainLooper(51, TimeUnit.SECONDS);
        assertTrue(button.isEnabled());
        assertEquals("重新发送", button.getText().toString());
        assertTrue(finished.get());
    }
}
