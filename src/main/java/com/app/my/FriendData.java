/*
 * Lets the user pick friends from a list fetched over HTTP and hands their uids back to the
 * caller. initData registers this activity as the response listener and then posts to
 * Common.MYHAOYOU with request flag 1. OnMessageResponse parses the JSON array into jsondata and
 * binds it to the list. Tapping a row flips that bean's select flag and redraws the list. The
 * title bar's right button joins the selected uids and finishes with RESULT_OK, and the left
 * button asks for confirmation before leaving.
 */
package com.app.my;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.app.R;
import com.app.my.adapter.FriendDataAdapter;
import com.google.gson.reflect.TypeToken;

import common.app.mall.BaseActivity;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.Common;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.beans.MyFansBean;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;

import java.util.ArrayList;
import java.util.List;

public class FriendData extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private FriendDataAdapter adapter;
    private OkHttps httpclient;
    private Intent intent;
    private ListView listview;
    /**
     * Starts empty so that rightClick can read its size before any response arrives.
     * OnMessageResponse replaces the whole list, and the item click and rightClick handlers read
     * this field afresh each time.
     */
    private List<MyFansBean> jsondata = new ArrayList();
    private TitleBarView titleBarView;

    protected void initView() {
        super.initView();
        this.titleBarView = (TitleBarView) findViewById(R.id.title_bar);
        this.listview = (ListView) findViewById(R.id.listview);
    }

    protected void initData() {
        super.initData();
        this.titleBarView.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            public void leftClick() {
                final MyAlertDialog dialog = new MyAlertDialog(FriendData.this, "确认放弃选择联系人?");
                dialog.show();
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    public void Yes() {
                        dialog.dismiss();
                        FriendData.this.finish();
                    }

                    public void No() {
                        dialog.dismiss();
                    }
                });
            }

            public void rightClick() {
                if (FriendData.this.jsondata.size() > 0) {
                    int i;
                    String str = "";
                    int size = FriendData.this.jsondata.size();
                    // Builds a comma-joined string with a trailing comma, so selected uids 12 and
                    // 34 give "12,34,"; the substring below drops the last comma and leaves
                    // "12,34".
                    for (i = 0; i < size; i++) {
                        if (FriendData.this.jsondata.get(i).isSelect()) {
                            str = str + FriendData.this.jsondata.get(i).getUid() + ",";
                        }
                    }
                    // A length above 1 means at least one uid was added; with nothing selected,
                    // the activity stays open and no message is shown.
                    if (str.length() > 1) {
                        i = str.length() - 1;
                        Intent intent = new Intent();
                        intent.putExtra("data", str.substring(0, i));
                        // The caller gets the uid list as the result.
                        FriendData.this.setResult(RESULT_OK, intent);
                        FriendData.this.finish();
                        return;
                    }
                    return;
                }
                // Reached only when the list is empty, for example before the response arrives or
                // when the user has no friends.
                FriendData.this.toast("请选择！");
            }
        });
        this.httpclient = new OkHttps(this);
        this.httpclient.addResponseListener(this);
        // Toggling writes straight to the bean, so the selection survives redraws and is what
        // rightClick reads later.
        this.listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                if (FriendData.this.jsondata.get(position).isSelect()) {
                    FriendData.this.jsondata.get(position).setSelect(false);
                } else {
                    FriendData.this.jsondata.get(position).setSelect(true);
                }
                FriendData.this.adapter.notifyDataSetChanged();
            }
        });
        // Flag 1 tags this request; OnMessageResponse handles only that flag and ignores any
        // other.
        this.httpclient.httppost(Common.MYHAOYOU, this.httpclient.getCanshuPaixu(), true, 1);
    }

    public void OnMessageResponse(int flag, String responseInfo) {
        switch (flag) {
            case 1:
                // A null body leaves the current list and adapter as they are.
                if (responseInfo == null) {
                    return;
                }
                this.jsondata = (List) this.httpclient.getGson().fromJson(responseInfo, new TypeToken<List<MyFansBean>>() {
                }.getType());
                // An empty result sets no adapter on the list and only shows a toast.
                if (this.jsondata.size() > 0) {
                    this.adapter = new FriendDataAdapter(this, this.jsondata);
                    this.listview.setAdapter(this.adapter);
                    return;
                }
                toast("您还没有好友！");
                return;
            default:
                return;
        }
    }

    public void onClick(View v) {
    }

    public int setView() {
        return R.layout.activity_frienddata;
    }
}
