package com.dormenex.adapter;

/**
 * 搜索结果适配器: SearchActivity 只声明了该类型的字段 (resultAdapter), 从未创建或使用;
 * 搜索结果由 GoodsAdapter 显示
 */
public class SearchAdapter {
}
