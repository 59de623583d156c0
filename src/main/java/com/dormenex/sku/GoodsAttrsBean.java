/*
 * Serializable data for the attribute picker: AttributesBean is one group, whose tabName is the
 * row title and whose attributesItem holds its option texts; StockGoodsBean carries no fields.
 */
package com.dormenex.sku;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性(规格/类型)
 */
public class GoodsAttrsBean implements Serializable {

    /**
     * 一组属性: 名称 + 可选项
     */
    public static class AttributesBean implements Serializable {
        private int tabID;
        private String tabName;
        /**
         * GoodsAttrsAdapter loops over this list without a null check, so any group it binds needs
         * a non-null list, which may be empty.
         */
        private List<String> attributesItem;

        public int getTabID() {
            return tabID;
        }

        public void setTabID(int tabID) {
            this.tabID = tabID;
        }

        public String getTabName() {
            return tabName;
        }

        public void setTabName(String tabName) {
            this.tabName = tabName;
        }

        public List<String> getAttributesItem() {
            return attributesItem;
        }

        public void setAttributesItem(List<String> attributesItem) {
            this.attributesItem = attributesItem;
        }
    }

    /**
     * 属性组合的库存 (ChoseColorWindow 传入的列表始终为空)
     */
    public static class StockGoodsBean implements Serializable {
    }
}
