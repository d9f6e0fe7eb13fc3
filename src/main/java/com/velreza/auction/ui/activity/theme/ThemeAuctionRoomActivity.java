/*
 * Shows an auction room's products in a swiped pager that reuses four fragments, and keeps each
 * product's prices, status and bid log current from chat-room text messages. loadData builds the
 * fragments and pager, then loadProducts fetches the room; on success roomData is stored, the
 * requested product's index becomes currentIndex, and refreshFragments fills the fragment slot
 * under the page and its two neighbours with the previous, current and next products. A swipe
 * steps currentIndex by one with wrap-around before the same redraw, and the fragments call back
 * through openProduct, refreshProduct and closePage. Chat messages arrive as KitMessageSend
 * events; handleMessage2 edits roomData in place and redraws when the event's number is 0.
 * onDestroy unregisters from EventBus before it nulls the fields those handlers read.
 */
package com.velreza.auction.ui.activity.theme;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import app.adapter.ThemeRoomPagerAdapter;

import http.RoomRequests;

import callback.HttpCallback;

import com.velreza.auction.R;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.base.activity.LoadingActivity;
import com.velreza.auction.bean.dakabean.IMKitMessageData;
import com.velreza.auction.bean.dakabean.KitSessionStatusData;
import com.velreza.auction.bean.dakabean.RongyunMesgBean;
import com.velreza.auction.bean.dakabean.RoomAllProductData;
import com.velreza.auction.bean.dakabean.RoomProductEndData;
import com.velreza.auction.bean.event.dakaevent.KitMessageSend;
import com.velreza.auction.ui.fragment.theme.ThemeRoomFragment;
import com.velreza.auction.view.dakaview.SideViewPager;
import com.google.gson.Gson;

import app.util.ScreenUtils;

import prefs.AppPrefs;

import de.greenrobot.event.EventBus;

import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.TextMessage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements RoomActionListener so each of the four ThemeRoomFragment pages can ask it to show
 * another product, reload the room or close the page. The adapter is given these four fragments,
 * and which product each one shows is decided only by refreshFragments, never by the pager
 * position itself.
 */
public class ThemeAuctionRoomActivity extends LoadingActivity implements ThemeRoomFragment.RoomActionListener {

    /**
     * Set to this in initTopBar and used as the context of the room request in loadProducts.
     */
    private Activity hostActivity;
    /**
     * Found in initTopBar; its current item modulo 4 is the index into fragments of the page on
     * screen. onDestroy sets it to null, and applyRoomData and applyRoomDataAndSelect check for
     * that before touching it.
     */
    private SideViewPager viewPager;

    /**
     * Slots 0 to 3 in this order: pager item modulo 4 picks the slot, so item 1073741823, set in
     * loadData, is slot 3, which is fragmentFour.
     */
    private ThemeRoomFragment fragmentOne;
    private ThemeRoomFragment fragmentTwo;
    private ThemeRoomFragment fragmentThree;
    private ThemeRoomFragment fragmentFour;
    /**
     * The same four fragments in slot order, so list index equals slot. onEventMainThread acts
     * only while this list is non-null and non-empty, which stops once onDestroy has nulled it.
     */
    private List<Fragment> fragments = new ArrayList<>();
    /**
     * Buffer refilled by buildVisibleProducts on every redraw; every fragment is handed this same
     * list object, so each redraw rewrites what all four of them hold.
     */
    private List<RoomAllProductData.DataBean.ProductsBean> visibleProducts = new ArrayList<>();

    /**
     * Product id from the intent extra "product_id". It is the id sent with every room request,
     * and the first load selects it.
     */
    private String productId;
    private String roomId;
    /**
     * Room data from the last successful load, null until then. handleMessage2 edits its products
     * and auction in place, and refreshFragments reads only from it.
     */
    private RoomAllProductData.DataBean roomData;
    /**
     * Created in loadData; loadProducts reads the stored user id from it at the start of each
     * request.
     */
    private AppPrefs prefsManager;
    private ThemeRoomPagerAdapter pagerAdapter;

    /**
     * Index in roomData.getProducts() of the product on the page now on screen. The page callback
     * steps it by one with wrap-around; the apply methods and selectProduct set it by looking up a
     * product id.
     */
    private int currentIndex;
    /**
     * Size of the product list at the last load, used for the wrap-around in the page callback and
     * for choosing a case in refreshFragments.
     */
    private int productCount;
    /**
     * Set by the page callback: forward after a swipe to a higher item, backward after a lower
     * one. Both stay false until the first swipe, which sends refreshFragments into its last
     * branch; after that one of them stays true, also for redraws caused by messages or
     * selectProduct.
     */
    private boolean movingForward;
    private boolean movingBackward;
    /**
     * Pager item the page callback last saw. It starts at 0 and applyRoomData sets it to the
     * pager's current item, so the first swipe after loading is compared with the real position.
     */
    private int lastPosition = 0;
    private int screenWidth;
    /**
     * Read from preferences on each loadProducts and also put into the application's extras under
     * "user_id".
     */
    private String userId;

    /**
     * Turns a page change into a one-step move of currentIndex and a redraw. Example with
     * productCount 5 and currentIndex 4: from lastPosition 1073741823 a swipe to 1073741824 is
     * forward, so currentIndex wraps to 0 and slot 1073741824 % 4 = 0 is redrawn; swiping back to
     * 1073741823 is backward, steps 0 back to 4 and redraws slot 3.
     */
    SideViewPager.PageCallback pageListener = new SideViewPager.PageCallback() {
        @Override
        public void onPageSelected3(int i) {
            // Reselecting the item already recorded changes nothing and draws nothing.
            if (i != lastPosition) {
                if (i > lastPosition) {
                    lastPosition = i;
                    movingForward = true;
                    movingBackward = false;
                    // Forward wrap: after the last product comes product 0, so with five products
                    // index 4 becomes 0.
                    if (currentIndex == productCount - 1) {
                        currentIndex = 0;
                    } else {
                        currentIndex = currentIndex + 1;
                    }
                    // The new item's slot, i % 4, is the one that receives the current product,
                    // with its two neighbour slots around it.
                    refreshFragments(i % 4);
                } else if (i < lastPosition) {
                    lastPosition = i;
                    movingForward = false;
                    movingBackward = true;
                    // Backward wrap: before product 0 comes the last product, so with five
                    // products index 0 becomes 4.
                    if (currentIndex == 0) {
                        currentIndex = productCount - 1;
                    } else {
                        currentIndex = currentIndex - 1;
                    }
                    refreshFragments(i % 4);
                }
            }
        }

        // Scroll-settle notifications arrive here but take no action.
        @Override
        public void onScrollSettled(boolean isScrollingRight, boolean isScrollingLeft) {
        }
    };

    @Override
    protected void initViews() {
        // requestWindowFeature has to come before setContentView; Android throws an
        // AndroidRuntimeException when a window feature is requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.daka_activity_theme_room);
    }

    @Override
    public void initTopBar() {
        // Needs the layout that initViews set, since the pager is looked up in it.
        viewPager = (SideViewPager) findViewById(R.id.pager_room);
        hostActivity = this;
    }

    /**
     * Builds the pager and starts the first load. It hands viewPager its adapter and callback, so
     * it relies on initTopBar having run first.
     */
    @Override
    public void loadData() {
        // From here until onDestroy unregisters, KitMessageSend events are delivered to
        // onEventMainThread.
        EventBus.getDefault().register(this);
        // If the extra is missing, productId is null; loadProducts then sends the text "null", and
        // applyRoomData finds no product equal to null and draws nothing.
        productId = getIntent().getStringExtra("product_id");
        prefsManager = new AppPrefs();

        // Each redraw fills three of the four slots, the current one and its two neighbours; the
        // fourth, two slots away, keeps its old product until a later swipe makes it a neighbour
        // and it is redrawn.
        fragmentOne = new ThemeRoomFragment();
        fragmentTwo = new ThemeRoomFragment();
        fragmentThree = new ThemeRoomFragment();
        fragmentFour = new ThemeRoomFragment();

        // Each fragment gets this activity in both arguments; refreshFragments sets the same pair
        // again on every redraw, and onDestroy replaces them with null and the application.
        fragmentOne.setCallbacks(this, this);
        fragmentTwo.setCallbacks(this, this);
        fragmentThree.setCallbacks(this, this);
        fragmentFour.setCallbacks(this, this);

        fragments.add(fragmentOne);
        fragments.add(fragmentTwo);
        fragments.add(fragmentThree);
        fragments.add(fragmentFour);

        // The adapter receives the list in slot order, which is the order refreshFragments assumes
        // when it maps a slot number to a fragment.
        pagerAdapter = new ThemeRoomPagerAdapter(getSupportFragmentManager(), fragments);

        viewPager.setAdapter(pagerAdapter);
        // The start item matters here through item % 4: 1073741823 % 4 = 3, so fragmentFour is the
        // first slot shown and the first load redraws around slot 3.
        viewPager.setCurrentItem(1073741823);
        // The callback is attached after the jump, so no notification made during setCurrentItem
        // reaches pageListener and currentIndex is not stepped for it.
        viewPager.setsCallback(pageListener);

        screenWidth = ScreenUtils.getScreenWidth(ThemeAuctionRoomActivity.this);

        // Type 0 marks the first load: on success it selects productId and then joins the chat
        // room named by the loaded auction.
        loadProducts(productId, 0);
    }

    /**
     * Joins the chat room whose id is the loaded auction's id, so roomData must already be set
     * when this runs. Success and error both return without any action, and the method returns
     * before the join completes.
     */
    private void joinAuctionChatRoom() {
        RongIM.getInstance().joinChatRoom(roomData.getAuction().getAuction_id(), 10, new RongIMClient.OperationCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
            }
        });
    }

    /**
     * greenrobot EventBus calls onEventMainThread methods on the main thread, so handleMessage2
     * and any redraw it triggers run there. The fragments check stops work once onDestroy has
     * nulled the list.
     */
    public void onEventMainThread(KitMessageSend kitMessageSend) {
        if (fragments != null && fragments.size() > 0) {
            handleMessage2(kitMessageSend.getMsg(), kitMessageSend.getNumber());
        }
    }

    /**
     * Applies one chat message to roomData by its text content: "product-status", "auction-status"
     * and "bid" each carry JSON in the message's extra field, which Gson parses into the matching
     * bean. Any other text changes no data but still reaches the redraw at the end when number is
     * 0.
     */
    private void handleMessage2(Message message, int number) {
        // Only text messages are handled; a null message or another content type returns without
        // touching data or redrawing.
        if (message != null && message.getContent() instanceof TextMessage) {
            TextMessage tempMessage = (TextMessage) message.getContent();
            String content = tempMessage.getContent();
            if (content.equals("product-status")) {
                Gson gson = new Gson();
                RoomProductEndData productendbean = gson.fromJson(tempMessage.getExtra(), RoomProductEndData.class);
                // No break here: every product whose id matches takes the new status.
                for (RoomAllProductData.DataBean.ProductsBean productsBean : roomData.getProducts()) {
                    if (productsBean.getProduct_id().equals(productendbean.getProduct_id())) {
                        productsBean.setStatus(productendbean.getStatus());
                    }
                }
            } else if (content.equals("auction-status")) {
                Gson gson = new Gson();
                KitSessionStatusData sessionBean = gson.fromJson(tempMessage.getExtra(), KitSessionStatusData.class);
                // Only the room's own auction is updated; a status for another auction id is
                // dropped.
                if (roomData.getAuction().getAuction_id().equals(sessionBean.getAuction_id())) {
                    roomData.getAuction().setStatus(sessionBean.getStatus());
                }
            } else if (content.equals("bid")) {
                Gson gson = new Gson();
                // Two passes over the products follow: the first stores the bid and raises prices,
                // the second merges the bid log entries into the product's history.
                IMKitMessageData imkitmessagebean = gson.fromJson(tempMessage.getExtra(), IMKitMessageData.class);
                for (RoomAllProductData.DataBean.ProductsBean productsBean : roomData.getProducts()) {
                    // A message without a product id touches no product in either pass.
                    if (imkitmessagebean != null && imkitmessagebean.getProduct_id() != null) {
                        if (productsBean.getProduct_id().equals(imkitmessagebean.getProduct_id())) {
                            // The whole message is stored on the product and its bid tag set to 1
                            // before the price checks, so both happen even when neither price
                            // rises.
                            productsBean.setIMKitMessageData(imkitmessagebean);
                            productsBean.setRongyunbidtag(1);
                            // Prices only rise here: both sides are parsed as doubles and cut to
                            // int before comparing. Example: stored "100.5" against incoming
                            // "100.9" compares 100 with 100 and keeps "100.5"; incoming "101.2"
                            // compares 100 with 101 and replaces the stored value with the
                            // incoming one.
                            if (imkitmessagebean.getCurrent_price() != null &&
                                    (int) (Double.valueOf(productsBean.getCurrent_price()).doubleValue()) < (int) (Double.valueOf(imkitmessagebean.getCurrent_price()).doubleValue())) {
                                productsBean.setCurrent_price(imkitmessagebean.getCurrent_price());
                            }
                            // A next price of 0 in the message means no change. The stored string
                            // is parsed and cut to int before the comparison, and a higher
                            // incoming value is written back in its string form; stored "120" with
                            // incoming 130 is replaced, with incoming 110 it stays.
                            if (imkitmessagebean.getNext_price() != 0 && (int) (Double.valueOf(productsBean.getNext_price()).doubleValue()) < imkitmessagebean.getNext_price()) {
                                productsBean.setNext_price(imkitmessagebean.getNext_price() + "");
                            }
                            // Only the first matching product is updated in this pass.
                            break;
                        }
                    }
                }

                // Second pass over the products: unlike the first it has no break, so every
                // product with the message's product id merges the log.
                for (RoomAllProductData.DataBean.ProductsBean productsBean : roomData.getProducts()) {
                    if ((imkitmessagebean != null && imkitmessagebean.getProduct_id() != null && productsBean.getProduct_id().equals(imkitmessagebean.getProduct_id()))) {
                        // logstr lists the ids already in the product's log, each after a comma:
                        // ids 12 and 7 give ",,12,7". Whether an incoming id is already present is
                        // decided by a substring search of this string, so an incoming id 7 is
                        // found and skipped.
                        String logstr = ",";
                        for (RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean auction_process_logsBean : productsBean.getAuction_process_logs()) {
                            logstr = logstr + "," + auction_process_logsBean.getId();
                        }
                        // logstr is built once before this loop, so entries added below are not
                        // added to it; an id that appears twice in one message is therefore
                        // prepended twice.
                        if (imkitmessagebean.getLog() != null && imkitmessagebean.getLog().size() > 0) {
                            for (int i = 0; i < imkitmessagebean.getLog().size(); i++) {
                                if (!TextUtils.isEmpty(logstr) && !(logstr.contains(imkitmessagebean.getLog().get(i).getId() + ""))) {
                                    // Each new entry copies the incoming log's fields; price and
                                    // win number become strings, and stop_at is taken from the
                                    // message itself rather than from the log entry.
                                    RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean log_onlytag = new RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean();
                                    // Integer.parseInt throws NumberFormatException for a
                                    // non-numeric id, and nothing in this method catches it.
                                    log_onlytag.setId(Integer.parseInt(imkitmessagebean.getLog().get(i).getId()));
                                    log_onlytag.setPrice(imkitmessagebean.getLog().get(i).getPrice() + "");
                                    log_onlytag.setStatus(imkitmessagebean.getLog().get(i).getStatus());
                                    log_onlytag.setTime(imkitmessagebean.getLog().get(i).getTime());
                                    log_onlytag.setType(imkitmessagebean.getLog().get(i).getType());
                                    log_onlytag.setStop_at(imkitmessagebean.getStop_at());
                                    log_onlytag.setUser_id(imkitmessagebean.getLog().get(i).getUser_id());
                                    log_onlytag.setWin_num(imkitmessagebean.getLog().get(i).getWin_num() + "");
                                    // prepend the new log entry, keeping at most five entries
                                    List<RoomAllProductData.DataBean.ProductsBean.AuctionProcessLogsBean> auction_process_logs = productsBean.getAuction_process_logs();
                                    // Sizes 1 to 4 simply grow by one. A list already longer than
                                    // five matches no case and gets nothing added. Entries from
                                    // one message are prepended in the order they arrive, so
                                    // incoming a then b on [x] give [b, a, x].
                                    if (auction_process_logs != null && auction_process_logs.size() > 0) {
                                        switch (auction_process_logs.size()) {
                                            case 1:
                                            case 2:
                                            case 3:
                                            case 4:
                                                auction_process_logs.add(0, log_onlytag);
                                                break;
                                            case 5:
                                                auction_process_logs.add(0, log_onlytag);
                                                // After add(0, ...) the list has six entries, so
                                                // index 5 is the entry that was last and oldest, and
                                                // five remain.
                                                auction_process_logs.remove(5);
                                                break;
                                        }
                                        // The same list object, now changed, is set back on the
                                        // product.
                                        productsBean.setAuction_process_logs(auction_process_logs);
                                    } else {
                                        // An empty list takes the new entry as its only one.
                                        auction_process_logs.add(0, log_onlytag);
                                        productsBean.setAuction_process_logs(auction_process_logs);
                                    }
                                }
                            }
                        }
                    }
                }
            }
            //全局刷新当前loading状态
            if (number == 0) {
                // Runs for every text message, whatever its content; messages with another number
                // only change roomData and redraw nothing. The current fragment's
                // getCurrentProductId() supplies the product id that selectProduct looks up.
                selectProduct(((ThemeRoomFragment) ((ThemeRoomPagerAdapter) viewPager.getAdapter()).getCurrentFragment()).getCurrentProductId(), 1);
            }
        }
    }

    /**
     * Fetches the whole room and routes the reply by type: 0 is the first load, which selects
     * productId and joins the chat room; 1 is a reload from refreshProduct, which selects id
     * instead. The request parameter is always the field productId, not id, so a reload fetches
     * the same room and id only decides which product is shown.
     */
    private void loadProducts(final String id, final int type) {
        // The stored user id is read again on every load and published to the application extras
        // before the request is sent.
        userId = (String) prefsManager.getSetting(ThemeAuctionRoomActivity.this, AppPrefs.SettingKey.DAKA_MY_USERID);
        IkanApplication.getInstance().putExtra("user_id", userId);
        Map<String, String> params = new HashMap<String, String>();
        // String concatenation turns a null productId into the text "null".
        params.put("product_id", "" + productId);
        RoomRequests.getRoomAllProducts(hostActivity, params, "https://api2.auction.example/Product/getAll", new HttpCallback<RoomAllProductData>() {

            @Override
            public void onStart() {
                // Every request shows the loading dialog; the success and error paths both dismiss
                // it.
                showLoadingDialog(getString(R.string.daka_loading_data));
            }

            @Override
            public void onSuccess(RoomAllProductData data) {
                // A reply without data leaves roomData and the pages exactly as they were.
                if (data.getData() != null) {
                    if (type == 1) {
                        applyRoomDataAndSelect(data.getData(), id);
                    } else {
                        applyRoomData(data.getData());
                        // The chat room is joined only after applyRoomData has stored roomData,
                        // whose auction id names the room.
                        joinAuctionChatRoom();
                    }
                }
                // Dismissed whether or not the reply carried data.
                dismissLoadingDialog();
            }

            @Override
            public void onError(int errCode, final String errMsg) {
                dismissLoadingDialog();
                // The server's message is shown as a long toast; roomData keeps its previous value
                // and nothing is redrawn.
                showLongToast(errMsg);
            }
        });
    }

    /**
     * First-load path: stores the room, resets lastPosition to the pager's item and selects the
     * intent's product. If no product has that id, currentIndex keeps its value and nothing is
     * redrawn.
     */
    private void applyRoomData(RoomAllProductData.DataBean roomData) {
        this.roomData = roomData;
        // viewPager is null only after onDestroy; a reply arriving then just stores roomData.
        if (null != viewPager) {
            // Without this, lastPosition would stay 0 and the next swipe, to an item far above 0,
            // would count as forward even when the user swiped back.
            lastPosition = viewPager.getCurrentItem();
            List<RoomAllProductData.DataBean.ProductsBean> productList = roomData.getProducts();
            productCount = productList.size();
            for (int i = 0; i < productList.size(); i++) {
                if (productList.get(i).getProduct_id().equals(productId)) {
                    currentIndex = i;
                    // When the pager is still at its start item this is slot 3: fragmentFour shows
                    // the product, fragmentThree the one before it and fragmentOne the one after
                    // it.
                    refreshFragments(lastPosition % 4);
                    break;
                }
            }
        }
    }

    /**
     * Like applyRoomData, but selects current_product_id instead of the intent's productId and
     * leaves lastPosition unchanged. After onDestroy it too only stores roomData.
     */
    private void applyRoomDataAndSelect(RoomAllProductData.DataBean roomData, String current_product_id) {
        this.roomData = roomData;
        if (null == viewPager) {
            return;
        }
        // The slot used is the one under the current pager item; lastPosition is not changed
        // because the pager has not moved.
        int fragment_position = viewPager.getCurrentItem();
        List<RoomAllProductData.DataBean.ProductsBean> productList = roomData.getProducts();
        productCount = productList.size();
        for (int i = 0; i < productList.size(); i++) {
            if (productList.get(i).getProduct_id().equals(current_product_id)) {
                currentIndex = i;
                // The first product with the id wins; with no match currentIndex keeps its value
                // and no redraw happens.
                refreshFragments(fragment_position % 4);
                break;
            }
        }
    }

    // the four products after currentPoint, wrapping to the start; all products when there are at most four
    private List<RoomAllProductData.DataBean.ProductsBean> buildVisibleProducts(int currentPoint, int count, List<RoomAllProductData.DataBean.ProductsBean> oldList) {
        // The shared field is cleared rather than replaced, so the list handed out on the previous
        // call is emptied and refilled as well.
        visibleProducts.clear();
        // Example with count 6: currentPoint 5 gives products 0, 1, 2, 3; currentPoint 4 gives 5,
        // 0, 1, 2; currentPoint 1 gives 2, 3, 4, 5. With more than four products the current
        // product itself is never in the list.
        if (count > 4) {
            if (currentPoint == count - 1) {
                visibleProducts.add(oldList.get(0));
                visibleProducts.add(oldList.get(1));
                visibleProducts.add(oldList.get(2));
                visibleProducts.add(oldList.get(3));
            } else if (currentPoint + 1 == count - 1) {
                visibleProducts.add(oldList.get(currentPoint + 1));
                visibleProducts.add(oldList.get(0));
                visibleProducts.add(oldList.get(1));
                visibleProducts.add(oldList.get(2));
            } else if (currentPoint + 2 == count - 1) {
                visibleProducts.add(oldList.get(currentPoint + 1));
                visibleProducts.add(oldList.get(currentPoint + 2));
                visibleProducts.add(oldList.get(0));
                visibleProducts.add(oldList.get(1));
            } else if (currentPoint + 3 == count - 1) {
                visibleProducts.add(oldList.get(currentPoint + 1));
                visibleProducts.add(oldList.get(currentPoint + 2));
                visibleProducts.add(oldList.get(currentPoint + 3));
                visibleProducts.add(oldList.get(0));
            } else {
                visibleProducts.add(oldList.get(currentPoint + 1));
                visibleProducts.add(oldList.get(currentPoint + 2));
                visibleProducts.add(oldList.get(currentPoint + 3));
                visibleProducts.add(oldList.get(currentPoint + 4));
            }
        } else {
            // With four or fewer products every one is included, the current one too, in list
            // order; with none the list stays empty.
            visibleProducts.addAll(oldList);
        }
        return visibleProducts;
    }


    @Override
    public void initTitle() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        // Unregistering comes first so no message handler runs against the fields nulled below.
        EventBus.getDefault().unregister(this);
        pageListener = null;
        super.onDestroy();
        // The fragments are pointed at null and the application instead of this activity from here
        // on.
        fragmentOne.setCallbacks(null, getApplication());
        fragmentTwo.setCallbacks(null, getApplication());
        fragmentThree.setCallbacks(null, getApplication());
        fragmentFour.setCallbacks(null, getApplication());
        fragmentOne = null;
        fragmentTwo = null;
        fragmentThree = null;
        fragmentFour = null;
        // From here refreshFragments and buildVisibleProducts cannot run; the apply methods return
        // early on the null viewPager after storing roomData.
        visibleProducts = null;
        fragments = null;
        viewPager = null;
        // Clears the message object held by the application.
        IkanApplication.getInstance().setRongyunMessage((RongyunMesgBean) null);
    }

    /**
     * Redraws the three fragments around the given slot from roomData, currentIndex and
     * productCount: slot s shows the current product, slot s-1 (3 when s is 0) the previous one
     * and slot s+1 (0 when s is 3) the next one, wrapping at both ends of the product list. For
     * the same state, each of the three direction branches below gives the same products; they
     * differ only in how the cases are split.
     */
    private void refreshFragments(int fragment_position) {
        // Nothing to draw before the first successful load.
        if (roomData == null || roomData.getProducts() == null) {
            return;
        }
        //刷新迭代引用
        fragmentOne.setCallbacks(this, ThemeAuctionRoomActivity.this);
        fragmentTwo.setCallbacks(this, ThemeAuctionRoomActivity.this);
        fragmentThree.setCallbacks(this, ThemeAuctionRoomActivity.this);
        fragmentFour.setCallbacks(this, ThemeAuctionRoomActivity.this);

        // Every fragment drawn below gets this list; with more than four products it holds the
        // four after currentIndex, not the current one.
        List<RoomAllProductData.DataBean.ProductsBean> newproductlist = buildVisibleProducts(currentIndex, productCount, roomData.getProducts());
        // the page slot and its neighbours show the previous, current and next product
        if (productCount == 1) {
            // With one product all four fragments show product 0, so every slot is the same
            // whichever way the pager is swiped, and the list holds just that product.
            fragmentFour.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
        } else {
            // Forward branch. Example with productCount 5, currentIndex 2 and slot 1: fragmentOne
            // shows 1, fragmentTwo 2, fragmentThree 3, and fragmentFour keeps what it had.
            if (movingForward) {
                if (currentIndex > 0 && currentIndex < productCount - 1) {
                    switch (fragment_position) {
                        // Slot 0's previous neighbour is slot 3, fragmentFour.
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        // Slot 3's next neighbour wraps to slot 0, fragmentOne.
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == productCount - 1 && productCount > 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == 0 && productCount < 3 && productCount > 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == 0 && productCount >= 3) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(0),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                }
            } else if (movingBackward) {
                if (currentIndex > 0 && currentIndex < productCount - 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == 0 && productCount >= 3) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == 0 && productCount < 3 && productCount > 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(productCount - 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == productCount - 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                }
            } else {
                // No swipe yet: reached on the first load and on any redraw before the user
                // swipes. Below productCount - 2 the next product always exists; example with
                // productCount 3 and currentIndex 0: previous 2, current 0, next 1.
                if (currentIndex < productCount - 2) {
                    switch (fragment_position) {
                        case 0:
                            // At index 0 the previous product wraps to the last one.
                            if (currentIndex == 0) {
                                fragmentFour.showProduct(roomData.getProducts().get(productCount - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            } else {
                                fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            }
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            if (currentIndex == 0) {
                                fragmentOne.showProduct(roomData.getProducts().get(productCount - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            } else {
                                fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            }
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            if (currentIndex == 0) {
                                fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            } else {
                                fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            }
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            if (currentIndex == 0) {
                                fragmentThree.showProduct(roomData.getProducts().get(productCount - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            } else {
                                fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1),
                                        roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            }
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex),
                                    roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == productCount - 2 && productCount > 2) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == productCount - 1) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(0), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                } else if (currentIndex == productCount - 2 && productCount == 2) {
                    switch (fragment_position) {
                        case 0:
                            fragmentFour.showProduct(roomData.getProducts().get(productCount - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 1:
                            fragmentOne.showProduct(roomData.getProducts().get(productCount - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentTwo.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 2:
                            fragmentTwo.showProduct(roomData.getProducts().get(productCount - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentThree.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                        case 3:
                            fragmentThree.showProduct(roomData.getProducts().get(productCount - 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentFour.showProduct(roomData.getProducts().get(currentIndex), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            fragmentOne.showProduct(roomData.getProducts().get(currentIndex + 1), roomData.getManager_info(), roomData.getAuction(), newproductlist);
                            break;
                    }
                }
            }
        }
    }

    @Override
    public void openProduct(String current_product_id) {
        selectProduct(current_product_id, 0);
    }

    @Override
    public void refreshProduct(String current_product_id) {
        // joinAuctionChatRoom runs before the reload starts, so it rejoins with the auction id from
        // the room data already loaded.
        joinAuctionChatRoom();
        // Type 1 sends the reply to applyRoomDataAndSelect, which keeps current_product_id on
        // screen instead of going back to the intent's product.
        loadProducts(current_product_id, 1);
    }

    @Override
    public void closePage() {
        // Finishing leads to onDestroy, which unregisters from EventBus and detaches the
        // fragments.
        finish();
    }

    /**
     * Looks up current_product_id in roomData and redraws around the slot under the pager's
     * current item, without touching lastPosition; roomData must already be loaded. The loop has
     * no break, so with repeated ids each match redraws and the last one decides currentIndex.
     */
    private void selectProduct(String current_product_id, int type) {
        int fragment_position = viewPager.getCurrentItem();
        for (int i = 0; i < roomData.getProducts().size(); i++) {
            if (roomData.getProducts().get(i).getProduct_id().equals(current_product_id)) {
                currentIndex = i;
                refreshFragments(fragment_position % 4);
            }
        }
    }
}
