package com.velreza.auction.view.dakaview;

/**
 * Paging footer for BaseRecyclerAdapter (see LoadMoreView).
 */
public class ListLoadMoreView extends LoadMoreView {
}
