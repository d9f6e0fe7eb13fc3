package adapter;

import android.content.Context;

import com.velreza.auction.bean.dakabean.WalletDetailsData;

import java.util.List;

/**
 * The wallet log rows of com.velreza.auction.adapter.list.WalletDetailsAdapter, made with the
 * screen's context.
 */
public class WalletDetailsAdapter extends com.velreza.auction.adapter.list.WalletDetailsAdapter {

    public WalletDetailsAdapter(Context context, List<WalletDetailsData.DataBean> data) {
        super(data);
        this.context = context;
    }
}
