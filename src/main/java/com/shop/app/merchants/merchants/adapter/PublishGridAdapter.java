/*
 * Only passes the context and LocalFile list to the common PublishGridAdapter. All grid behavior
 * comes from that parent.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;

import java.util.List;

import common.app.my.localalbum.bean.LocalFile;

/**
 * 商家端发布、审核页的已选图片格子，与 common.app.my.adapter.PublishGridAdapter 相同。
 */
public class PublishGridAdapter extends common.app.my.adapter.PublishGridAdapter {
    public PublishGridAdapter(Context context, List<LocalFile> list) {
        super(context, list);
    }
}
