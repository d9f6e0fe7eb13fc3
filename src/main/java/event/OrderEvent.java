/*
 * Event whose data withOrder sets to an order, returning itself for chaining.
 */
package event;

import cn.norlatia.bean.v5.OrderVO;

public class OrderEvent {

    public Object data;

    public OrderEvent withOrder(OrderVO order) {
        this.data = order;
        return this;
    }
}
