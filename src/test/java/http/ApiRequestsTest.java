/*
 * Calls the app's own request classes against the local API server, with the callbacks ApiStandIn
 * supplies and waits on. The tests cover a good login, a refused login and the home feed parsed
 * into its bean.
 */
package http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;

import android.content.Context;

import com.velreza.auction.bean.dakabean.HomeData;
import com.velreza.auction.bean.dakabean.RspLoginBean;

import java.util.HashMap;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.ApiStandIn;

/** The app's own request classes against the API stand-in, as the login and home screens call them. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    @BeforeClass
    public static void startServer() throws Exception {
        ApiStandIn.start();
    }

    /**
     * The same login form Accounts.signIn sends, with the phone and password passed in.
     */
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
        RspLoginBean bean = ApiStandIn.send(cb -> UserRequests.login(app, login("13800000001", "123456"),
                "https://api.service.example/Login/login", cb));
        // user_id goes through String.valueOf, so the check holds whatever type the bean declares
        // for it.
        assertEquals("10001", String.valueOf(bean.data.user_id));
        // Only checks that a token came back; its value is not checked.
        assertFalse(bean.data.token.isEmpty());
    }

    @Test
    public void wrongPasswordComesBackAsTheServersRefusal() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // Uses call rather than send: send throws on a refusal, while call returns the Answer
        // carrying the failure's code and message.
        ApiStandIn.Answer<RspLoginBean> answer = ApiStandIn.call(cb -> UserRequests.login(app, login("13800000001", "wrong-pass"),
                "https://api.service.example/Login/login", cb));
        // On a refusal only onFailure runs, so result stays null and the server's message is kept.
        assertEquals(null, answer.result);
        assertNotEquals(10000, answer.code);
        assertEquals("账号或密码错误", answer.message);
    }

    @Test
    public void homeFeedIsParsedIntoItsBeanWithTheSeededData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // An empty parameter map makes the plain home-data request; both recommended lists must
        // come back non-empty.
        HomeData home = ApiStandIn.send(cb -> HomeRequests.getHomeData(app, new HashMap<String, String>(),
                "https://api2.auction.example/Home/data", cb));
        assertFalse(home.getData().getRecommend_agent().isEmpty());
        assertFalse(home.getData().getRecommend_product().isEmpty());
    }
}
