package com.dormenex.bean;

/**
 * 搜索实体类: 与大区实体类同形, data.goods 是商品列表
 */
public class SearchBean extends DaquBean {
}
