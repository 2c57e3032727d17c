package com.shop.app.mall.adapter;

import android.widget.BaseAdapter;

/**
 * CustomListView 的适配器：与 BaseAdapter 相同，notifyDataSetChanged 后 CustomListView 重新排列各项
 */
public abstract class CustomAdapter extends BaseAdapter {
}
