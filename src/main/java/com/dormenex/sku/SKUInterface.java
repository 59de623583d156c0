package com.dormenex.sku;

public interface SKUInterface {

    /**
     * 选中属性
     *
     * @param attributePath 属性路径
     */
    void selectedAttribute(String[] attributePath);

    /**
     * 取消属性
     *
     * @param attributePath 属性路径
     */
    void uncheckAttribute(String[] attributePath);


}
