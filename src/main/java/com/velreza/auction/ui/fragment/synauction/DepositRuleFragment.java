/*
 * Shows the deposit rules tab: inflates its layout and fills the one text view with the
 * deposit_rule_content string.
 */
package com.velreza.auction.ui.fragment.synauction;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velreza.auction.R;

/**
 * 保证金规则 tab of the live auction rules.
 */
public class DepositRuleFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, since the fragment manager, not onCreateView, places the
        // returned view in container.
        View view = inflater.inflate(R.layout.deposit_rule_fragment, container, false);
        ((TextView) view.findViewById(R.id.tv_rule_content)).setText(R.string.deposit_rule_content);
        return view;
    }
}
