/*
 * Builds in-memory sample items for list screens without any network call.
 */
package app.demo;

import com.velreza.auction.bean.dakabean.DakaDemoCeShi;

import java.util.ArrayList;
import java.util.List;

public class DemoDataFactory {

    private DemoDataFactory() {

    }

    /**
     * Returns a new list of count items, empty for zero or negative count. Item i gets a name and
     * date ending in i and a retweet flag true for even i; for example i=3 gives Alex3, 04/05/3
     * and false.
     */
    public static List<DakaDemoCeShi> createDemoList(int count) {
        List<DakaDemoCeShi> demoList = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            DakaDemoCeShi demo = new DakaDemoCeShi();
            demo.setUserName("Alex" + i);
            demo.setCreatedAt("04/05/" + i);
            demo.setRetweet(i % 2 == 0);
            demo.setUserAvatar("https://avatars.example/u/1001?v=3&s=460");
            demo.setText("BaseRecyclerViewAdpaterHelper https://www.recyclerview.org");
            demoList.add(demo);
        }
        return demoList;
    }
}
