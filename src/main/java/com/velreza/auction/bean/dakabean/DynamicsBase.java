/*
 * Groups a list of Dynamics entries under one time string, where each entry pairs an int type code
 * with a string. The accessors store and return values unchanged and share the list by reference.
 */
package com.velreza.auction.bean.dakabean;

import base.PickerItem;

import java.io.Serializable;
import java.util.List;

public class DynamicsBase extends PickerItem implements Serializable{

    private String time;
    private List<Dynamics> dynamics;

    public void setTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    public void setDynamics(List<Dynamics> dynamics) {
        this.dynamics = dynamics;
    }

    public List<Dynamics> getDynamics() {
        return dynamics;
    }

    public static class Dynamics implements Serializable {

        /**
         * Defaults to 0 when never set, which callers cannot distinguish from an explicit 0.
         */
        private int object_type;
        private String object_string;

        public void setObject_type(int object_type) {
            this.object_type = object_type;
        }

        public int getObject_type() {
            return object_type;
        }

        public void setObject_string(String object_string) {
            this.object_string = object_string;
        }

        public String getObject_string() {
            return object_string;
        }
    }
}
