/*
 * Lists bank cards, filling each row with the bank name, card type and card number, and loading a
 * bank icon chosen by the card's bank abbreviation.
 */
package com.velreza.auction.adapter.list;

import android.content.Context;
import android.widget.ImageView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.BankCardListData;
import com.velreza.auction.bitmap.ImageLoader;

import java.util.List;

import recycler.BaseRecyclerAdapter;
import recycler.BaseViewHolder;

public class BankCardAdapter extends BaseRecyclerAdapter<BankCardListData.DataBean.CardInfoBean,BaseViewHolder> {
    private Context context;
    public BankCardAdapter(List<BankCardListData.DataBean.CardInfoBean> cardData, Context context) {
        super(R.layout.add_bank_list_item, cardData);
        this.context =  context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardListData.DataBean.CardInfoBean item) {
        helper.setText(R.id.tv_bank_name,item.getBank_name());
        helper.setText(R.id.tv_bank_type,item.getType());
        helper.setText(R.id.tv_bank_number,item.getCard_no());
        ImageView ivBankIcon = (ImageView) helper.getView( R.id.iv_bank_icon);
        // The icon address is the card's bank abbreviation with a .png suffix under a fixed image
        // path, so each bank's icon is picked by its abbreviation alone.
        ImageLoader.display(ivBankIcon,"http://static.auction.example/Agent/dist/images/"+item.getBank_abbr()+".png");
    }
}
