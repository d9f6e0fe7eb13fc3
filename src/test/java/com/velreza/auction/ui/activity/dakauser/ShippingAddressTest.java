package com.velreza.auction.ui.activity.dakauser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.ScreenViews.inRow;
import static testsupport.ScreenViews.open;
import static testsupport.ScreenViews.row;
import static testsupport.ScreenViews.shows;
import static testsupport.ScreenViews.tap;
import static testsupport.ScreenViews.tapRow;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.UserAddressListData;
import com.velreza.auction.ui.activity.dakaaddress.AddCountryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.Accounts;
import testsupport.ApiStandIn;
import testsupport.ScreenViews;

/**
 * Job 18: the buyer's shipping addresses (DakaShippingAddress, DakaAddAddress, the region picker
 * AddCountryActivity), with an address the test adds itself.
 */
@RunWith(RobolectricTestRunner.class)
public class ShippingAddressTest {

    @Before
    public void signIn() throws Exception {
        // Signing in before every test gives each test the account that owns the seeded addresses.
        Accounts.signIn(RuntimeEnvironment.getApplication(), "13800000005");
    }

    /**
     * Builds a fresh list screen, which loads what the server holds at that moment.
     */
    private static DakaShippingAddress openList() throws Exception {
        DakaShippingAddress list = Robolectric.buildActivity(DakaShippingAddress.class).setup().get();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // The list counts as loaded once some row shows the signed-in phone number.
        ApiStandIn.awaitMain(() -> row(rows, "13800000005") != null, 20);
        return list;
    }

    /** Adds an address the way a user does, picking 中国 上海 上海 浦东新区 in the region picker. */
    private static String addAddress(DakaShippingAddress list, String consignee) throws Exception {
        // menuTextView is the list's title-bar menu text, read as a field; tapping it starts the
        // add form.
        tap(list.menuTextView);
        // The intent is kept because receiveResult must later be given the same intent the list
        // started.
        Intent add = ScreenViews.awaitNext(DakaAddAddress.class);
        DakaAddAddress form = open(add);
        tap(form.findViewById(R.id.rl_address_district));
        AddCountryActivity picker = open(AddCountryActivity.class);
        // The picker shows one level per screen: every tap but the last opens another picker, so
        // the loop builds the new one and looks up its list again; "上海" appears twice, once as
        // province and once as city.
        for (String region : new String[]{"中国", "上海", "上海", "浦东新区"}) {
            RecyclerView regions = picker.findViewById(R.id.rv_list_country);
            tapRow(regions, region);
            if (!region.equals("浦东新区")) {
                picker = open(AddCountryActivity.class);
            }
        }
        // Back on the form, the four picked levels show joined with dots.
        assertTrue(shows(form, "中国.上海.上海.浦东新区"));
        ((EditText) form.findViewById(R.id.ed_address_detailedness)).setText("世纪大道 100 号");
        ((EditText) form.findViewById(R.id.ed_address_contacts)).setText(consignee);
        ((EditText) form.findViewById(R.id.ed_address_mobile)).setText("13900001111");
        ((EditText) form.findViewById(R.id.ed_address_postcode)).setText("200120");
        tap(form.menuTextView);
        ApiStandIn.awaitMain(form::isFinishing, 20);
        // The save finishes the form with result code 1055, and that same code is replayed to the
        // list's onActivityResult; the wait for the new row that follows relies on it.
        assertEquals(1055, shadowOf(form).getResultCode());
        shadowOf(list).receiveResult(add, 1055, null);
        return consignee;
    }

    @Test
    public void addThenEditAnAddressShowsItInTheList() throws Exception {
        DakaShippingAddress list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        // nanoTime % 100000 gives a suffix from 0 to 99999, for example "收货人42317", so a name from
        // an earlier run is unlikely to match.
        String name = addAddress(list, "收货人" + System.nanoTime() % 100000);
        ApiStandIn.awaitMain(() -> row(rows, name) != null, 20);
        // The row shows the region with spaces between levels and the street text without its
        // spaces: "世纪大道 100 号" was typed and "世纪大道100号" is shown.
        assertTrue(shows(row(rows, name), "上海 上海 浦东新区 世纪大道100号"));

        ScreenViews.userPause();
        tap(inRow(rows, name, R.id.tv_edit_address));
        Intent edit = ScreenViews.awaitNext(DakaAddAddress.class);
        DakaAddAddress form = open(edit);
        // The edit form opens already filled with the chosen address, so the consignee read back
        // must equal the name that was added.
        assertEquals(name, ((EditText) form.findViewById(R.id.ed_address_contacts)).getText().toString());
        ((EditText) form.findViewById(R.id.ed_address_contacts)).setText(name + "改");
        ((EditText) form.findViewById(R.id.ed_address_detailedness)).setText("世纪大道 200 号");
        tap(form.menuTextView);
        ApiStandIn.awaitMain(form::isFinishing, 20);
        // The edit result code is read from the form rather than fixed, and is replayed so that
        // the list refreshes.
        shadowOf(list).receiveResult(edit, shadowOf(form).getResultCode(), null);
        ApiStandIn.awaitMain(() -> row(rows, name + "改") != null, 20);
        assertTrue(shows(row(rows, name + "改"), "世纪大道200号"));

        // A fresh visit shows what the server now holds.
        RecyclerView again = openList().findViewById(R.id.rv_address);
        ApiStandIn.awaitMain(() -> row(again, name + "改") != null, 20);
        // No row shows the old street text, so the edit replaced the address instead of adding a
        // second one.
        assertNull(row(again, "世纪大道100号"));
    }

    @Test
    public void setDefaultThenDeleteAnAddress() throws Exception {
        DakaShippingAddress list = openList();
        RecyclerView rows = list.findViewById(R.id.rv_address);
        String name = addAddress(list, "默认" + System.nanoTime() % 100000);

        tap(inRow(rows, name, R.id.ll_set_default));
        // The toast is the only sign that the default was set, so the test waits for it before
        // reloading.
        ApiStandIn.awaitMain(() -> "设置成功".equals(ScreenViews.toastText()), 20);
        DakaShippingAddress fresh = openList();
        RecyclerView freshRows = fresh.findViewById(R.id.rv_address);
        ApiStandIn.awaitMain(() -> row(freshRows, name) != null, 20);
        int defaults = 0;
        // Reads the adapter's data beans rather than the row views, so the count covers every
        // loaded address.
        for (Object item : ((recycler.BaseRecyclerAdapter<?, ?>) freshRows.getAdapter()).getData()) {
            UserAddressListData.DataBean a = (UserAddressListData.DataBean) item;
            defaults += a.getDefaultX();
            if (a.getConsignee().equals(name)) {
                assertEquals(1, a.getDefaultX());
            }
        }
        // The defaultX values add up to exactly 1 and the new address holds that 1, so setting it
        // cleared the flag on any other address.
        assertEquals(1, defaults);

        tap(inRow(freshRows, name, R.id.tv_del_address));
        // Deleting asks for confirmation in a dialog found by its "订单确认" text, and its confirm
        // button sends the delete.
        tap(ScreenViews.awaitDialog("订单确认").findViewById(R.id.tv_order_confirm));
        ApiStandIn.awaitMain(() -> row(freshRows, name) == null, 20);
        RecyclerView again = openList().findViewById(R.id.rv_address);
        assertNull(row(again, name));
        // A seeded address still appears, so only the chosen one was deleted.
        assertNotNull(row(again, "李小华"));
        assertFalse(shows(again, name));
    }

    @Test
    public void anAddressWithoutARegionIsNotSent() throws Exception {
        // The form is built directly and no region is ever picked.
        DakaAddAddress form = Robolectric.buildActivity(DakaAddAddress.class).setup().get();
        ((EditText) form.findViewById(R.id.ed_address_detailedness)).setText("世纪大道 1 号");
        ((EditText) form.findViewById(R.id.ed_address_contacts)).setText("无地区");
        ((EditText) form.findViewById(R.id.ed_address_mobile)).setText("13900002222");
        tap(form.menuTextView);
        // The screen staying open shows that saving was refused.
        assertFalse(form.isFinishing());
        // The district field is left empty, still showing its prompt hint.
        assertEquals("请选择所在地区", ((android.widget.TextView) form.findViewById(R.id.ed_address_district)).getHint().toString());
        // A reloaded list has no such row, so nothing reached the server.
        assertNull(row(openList().findViewById(R.id.rv_address), "无地区"));
    }
}
