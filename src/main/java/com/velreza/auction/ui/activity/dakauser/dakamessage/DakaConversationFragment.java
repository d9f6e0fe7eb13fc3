/*
 * Subclasses the Rong IM conversation fragment, adding only a no-argument constructor that defers
 * to the parent.
 */
package com.velreza.auction.ui.activity.dakauser.dakamessage;

import io.rong.imkit.fragment.ConversationFragment;

public class DakaConversationFragment extends ConversationFragment {

    public DakaConversationFragment() {
        super();
    }
}
