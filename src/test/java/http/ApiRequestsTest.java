package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bean.dakabean.RspLoginBean;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import callback.HttpCallback;
import testsupport.ApiStandIn;

/** The app's own request classes against the API stand-in, as the login and home screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    private static <T> Object[] call(Call<T> request) throws InterruptedException {
        final AtomicReference<Object[]> answer = new AtomicReference<>();
        request.send(new HttpCallback<T>() {
            @Override
            public void onSuccess(T result) {
                answer.set(new Object[]{result});
            }

            @Override
            public void onFailure(int code, String message) {
                answer.set(new Object[]{null, code, message});
            }
        });
        ApiStandIn.awaitMain(() -> answer.get() != null, 20);
        return answer.get();
    }

    interface Call<T> {
        void send(HttpCallback<T> callback);
    }

    private static HashMap<String, String> login(String phone, String password) {
        HashMap<String, String> map = new HashMap<>();
        map.put("country_code", "86");
        map.put("username", phone);
        map.put("type", "1");
        map.put("password", password);
        return map;
    }

    @Test
    public void seededUserSignsInWithPhoneAndPassword() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Object[] answer = ApiRequestsTest.<RspLoginBean>call(cb -> UserRequests.login(app, login("13800000001", "123456"),
                "https://api.service.example/Login/login", cb));
        RspLoginBean bean = (RspLoginBean) answer[0];
        assertNotNull("login refused: " + (answer.length > 2 ? answer[2] : ""), bean);
        assertEquals("10001", String.valueOf(bean.data.user_id));
        assertFalse(bean.data.token.isEmpty());
    }

    @Test
    public void wrongPasswordComesBackAsTheServersRefusal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Object[] answer = ApiRequestsTest.<RspLoginBean>call(cb -> UserRequests.login(app, login("13800000001", "wrong-pass"),
                "https://api.service.example/Login/login", cb));
        assertEquals(null, answer[0]);
        assertNotEquals(10000, answer[1]);
        assertEquals("账号或密码错误", answer[2]);
    }

    @Test
    public void homeFeedIsParsedIntoItsBeanWithTheSeededData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Object[] answer = ApiRequestsTest.<HomeData>call(cb -> HomeRequests.getHomeData(app, new HashMap<String, String>(),
                "https://api2.auction.example/Home/data", cb));
        HomeData home = (HomeData) answer[0];
        assertNotNull(home);
        assertFalse(home.getData().getRecommend_agent().isEmpty());
        assertFalse(home.getData().getRecommend_product().isEmpty());
    }
}
