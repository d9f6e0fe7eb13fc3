/*
 * Supplies a full-width footer row for the dynamics list: each createView call inflates
 * agent_dynamics_bottom fresh with no parent and binds no data.
 */
package agent.dynamics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.velreza.auction.R;

public class BottomItem implements DynamicsItem {

    @Override
    public int getLayoutId() {
        return R.layout.agent_dynamics_bottom;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater inflater) {
        // 加载布局
        return LayoutInflater.from(context).inflate(getLayoutId(), null);
    }

}
