/*
 * Holds a list of DataEntity objects, each wrapping a GoodscatrgoryEntity that carries a themeid,
 * a name and a list of GoodsitemEntity entries with a name and a categoryPosition. Unlike the
 * other classes in this package, it does not extend PickerItem.
 */
package com.velreza.auction.bean.dakabean;

import java.io.Serializable;
import java.util.List;

public class ThemeGoodsListBean implements Serializable{
    /**
     * null until setData is called; the getter hands back the same list reference.
     */
    private List<DataEntity> data;

    public void setData(List<DataEntity> data){
        this.data = data;
    }

    public List<DataEntity> getData(){
        return data;
    }

    public static class DataEntity implements Serializable {
        private GoodscatrgoryEntity goodscatrgory;

        public void setGoodscatrgory(GoodscatrgoryEntity goodscatrgory) {
            this.goodscatrgory = goodscatrgory;
        }

        public GoodscatrgoryEntity getGoodscatrgory() {
            return goodscatrgory;
        }

        public static class GoodscatrgoryEntity implements Serializable {
            private String themeid;
            private String name;
            /**
             * Held by reference and possibly null. Callers walking from data to goodscatrgory to
             * goodsitem must check each level.
             */
            private List<GoodsitemEntity> goodsitem;

            public void setThemeid(String themeid){
                this.themeid = themeid;
            }

            public String getThemeid(){
                return themeid;
            }

            public void setName(String name){
                this.name = name;
            }

            public String getName(){
                return name;
            }

            public void setGoodsitem(List<GoodsitemEntity> goodsitem){
                this.goodsitem = goodsitem;
            }

            public List<GoodsitemEntity> getGoodsitem(){
                return goodsitem;
            }

            public static class GoodsitemEntity implements Serializable {
                /**
                 * Set by callers; nothing here ties it to the item's index in goodsitem or checks
                 * its range, and it reads 0 when unset.
                 */
                private int categoryPosition;
                private String name;


                public int getCategoryPosition() {
                    return categoryPosition;
                }

                public void setCategoryPosition(int categoryPosition) {
                    this.categoryPosition = categoryPosition;
                }


                public void setName(String name){
                    this.name = name;
                }

                public String getName(){
                    return name;
                }


            }
        }
    }
}
