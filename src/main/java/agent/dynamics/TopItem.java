/*
 * Builds the day-header row of the dynamics list: it splits the group's time on hyphens to show
 * day and month, then writes a one-line summary picked by the first entry's object_type, with a
 * count covering every entry in time_data.
 */
package agent.dynamics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.velreza.auction.R;
import com.velreza.auction.bean.dakabean.AgentDynamicsData;

public class TopItem implements DynamicsItem {


    /**
     * Group of entries for one day; its time string and time_data list must be non-null.
     */
    private AgentDynamicsData.DataBean dataBean;
    public TopItem(AgentDynamicsData.DataBean dataBean){
        this.dataBean = dataBean;
    }

    @Override
    public int getLayoutId() {
        return R.layout.agent_dynamics_top;
    }

    @Override
    public boolean isFullWidth() {
        return true;
    }

    @Override
    public View createView(Context context, View convertView, LayoutInflater inflater) {
        // 加载布局
        View itemView = LayoutInflater.from(context).inflate(getLayoutId(), null);
        // 在这里设置视图内容
        TextView dynamic_day = (TextView) itemView.findViewById(R.id.tv_dynamic_day);  //日
        TextView dynamic_month = (TextView) itemView.findViewById(R.id.tv_dynamic_month);  //月
        TextView dynamic_details = (TextView) itemView.findViewById(R.id.tv_dynamic_details);  //发生了什么
        // Expects at least three hyphen-separated parts, index 1 being the month and index 2 the
        // day, as in a y-M-d string; fewer parts throw ArrayIndexOutOfBoundsException.
        String[] timeVal = dataBean.getTime().split("-");  //分割时间显示xx月xx天

        dynamic_day.setText(timeVal[2]); //显示日
        dynamic_month.setText(timeVal[1] + "月");

        // The summary follows only the first entry's type and status, while the count is the whole
        // list size; e.g. four entries whose first has type 1 and status 3 give 上拍了4件拍品，已经结拍. An
        // empty list or an unknown type leaves the layout text.
        if (dataBean.getTime_data().size() > 0) {
            switch (dataBean.getTime_data().get(0).getObject_type()) {
                case 0:
                    dynamic_details.setText("通过了卖家真实身份审核");
                    break;
                case 1:
                    if (dataBean.getTime_data().size() > 0 && dataBean.getTime_data().get(0).getStatus() == 3) {
                        dynamic_details.setText("上拍了" + dataBean.getTime_data().size() + "件拍品，已经结拍");
                    } else {
                        dynamic_details.setText("上拍了" + dataBean.getTime_data().size() + "件拍品");
                    }
                    break;
                case 2:
                    dynamic_details.setText("收到了" + dataBean.getTime_data().size() + "条评价");
                    break;
                case 3:
                    dynamic_details.setText("发布了" + dataBean.getTime_data().size() + "条笔记");
                    break;
            }
        }

        return itemView;
    }
}
