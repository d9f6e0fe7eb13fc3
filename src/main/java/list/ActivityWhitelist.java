/*
 * Holds the fully qualified class names of activities that get a slide transition when launched;
 * the list is filled once in a static initializer. isWhitelisted does an exact string match, so
 * subclasses or other names of these activities are not included.
 */
package list;

import com.velreza.auction.ui.activity.dakauser.DakaLoginActivity;
import com.velreza.auction.ui.activity.mybuy.OrderEvaluateDetails;
import com.velreza.auction.ui.activity.mybuy.OrderLookEvaluate;
import com.velreza.auction.ui.activity.mysell.MySellAddStoreActivity;
import com.velreza.auction.ui.activity.mysell.NotesCommentList;
import com.velreza.auction.ui.activity.mysell.ReplyCommentWriteActivity;
import com.velreza.auction.ui.activity.mysell.SellOrderLookEvaluate;
import com.velreza.auction.ui.activity.theme.DakaRoomShowBid;

import java.util.ArrayList;
import java.util.List;

/**切换动画白名单
 * 启动名单中的Activity时，使用切换动画
 */
public class ActivityWhitelist {
	/**
	 * 动画白名单
	 */
	private static List<String> whitelist = new ArrayList<String>();
	static{
		whitelist.add(DakaLoginActivity.class.getName());
		whitelist.add(MySellAddStoreActivity.class.getName());
		whitelist.add(OrderEvaluateDetails.class.getName());
		whitelist.add(OrderLookEvaluate.class.getName());
		whitelist.add(SellOrderLookEvaluate.class.getName());
		whitelist.add(NotesCommentList.class.getName());
		whitelist.add(ReplyCommentWriteActivity.class.getName());
		whitelist.add(DakaRoomShowBid.class.getName());
	}
	
	/**
	 * 是否在白名单中
	 */
	public static boolean isWhitelisted(String clsName){
		// A linear contains over the list; a null name returns false.
		return whitelist.contains(clsName);
	}
}
