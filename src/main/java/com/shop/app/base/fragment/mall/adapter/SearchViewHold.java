/*
 * Shows one search string per RecyclerView row. The row view is a bare TextView created in code.
 * bind fills it with the string, and a tap shows the same string as a short toast.
 */
package com.shop.app.base.fragment.mall.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.base.fragment.mall.adapter.base.BaseViewHolder;

public class SearchViewHold extends BaseViewHolder<String> {

    private TextView name;

    /**
     * parent and viewType are not used. The holder wraps a new TextView that has no layout
     * parameters.
     */
    public static SearchViewHold createInstance(Context context, ViewGroup parent, int viewType) {
        return new SearchViewHold(new TextView(context));
    }

    @Override
    public void bind(Context context, String data) {
        name.setText(data);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Toast.makeText(context, data, Toast.LENGTH_SHORT).show();
            }
        });
    }

    public SearchViewHold(View view) {
        super(view);
        name = (TextView) view;
    }
}
