/*
 * Shows each specification group as a row with its name, a grid of its values and four actions:
 * rename the group, delete the group, add a value, and delete the checked values. Each action asks
 * for input or confirmation in a dialog. It then posts key/value arrays to a server endpoint
 * through a new OkHttps client kept in the shared httpclient field. A non-null response counts as
 * success. Rename and delete change the local list and redraw, while the two value actions pass
 * the row position to the NoticeListener's setEdit, which must be set beforehand.
 */
package com.shop.app.merchants.merchants.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.beans.CommoditySpecificationBean;
import com.shop.app.merchants.view.SettingDialog;

import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.NoScrollGridView;

import java.util.List;

/**
 * 规格管理，规格聚类条目
 */

public class CommoditySpecificationAdapter extends BaseAdapter{
    private Context context;
    private List<CommoditySpecificationBean> list;

    /**
     * Called with setEdit(position) after a value is added or deleted; this adapter does not
     * change the group's value list itself.
     */
    private NoticeListener noticeListener;

    public void setNoticeListener(NoticeListener noticeListener) {
        this.noticeListener = noticeListener;
    }

    public CommoditySpecificationAdapter(Context context,List<CommoditySpecificationBean> list){
        this.context=context;
        this.list=list;
    }
    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.commodityspecification_item, parent,false);

            viewHolder.gridview = (NoScrollGridView)convertView.findViewById(R.id.gridview);
            viewHolder.nameTextView = (TextView)convertView.findViewById(R.id.nameTextView);
            viewHolder.bianjiButton = (TextView)convertView.findViewById(R.id.bianjiButton);
            viewHolder.shanchuButton = (TextView)convertView.findViewById(R.id.shanchuButton);
            viewHolder.addguigezhiButton = (TextView)convertView.findViewById(R.id.addguigezhiButton);
            viewHolder.zhishanchuButton = (TextView)convertView.findViewById(R.id.zhishanchuButton);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder)convertView.getTag();
        }

        final CommoditySpecificationBean vo = list.get(position);
        viewHolder.nameTextView.setText(vo.getName());
        // A new value adapter is built on every bind, so the grid always shows this group's
        // current child list; check state lives on the child beans, not in the grid.
        viewHolder.gridview.setAdapter(new CommoditySpecificationAdapters(context,vo.getChild()));
        viewHolder.bianjiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final SettingDialog mDialog = new SettingDialog(context, context.getString(R.string.app_string_236));
                mDialog.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Input must be non-empty and at most 25 characters. A 26-character name,
                        // for example, only shows the register_content_err toast and leaves the
                        // dialog open, since dismiss runs only on the valid branch.
                        if(!TextUtils.isEmpty(mDialog.getMsg())&&mDialog.getMsg().length()<=25){
                            mDialog.dismiss();
                            // Each request uses a fresh client stored in the shared field,
                            // replacing any earlier one.
                            httpclient = new OkHttps(context);
                            httpclient.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int requestCode, String results) {
                                    // The name changes locally only after a non-null reply, then
                                    // the list redraws to show it.
                                    if(results!=null){
                                        vo.setName(mDialog.getMsg());
                                        notifyDataSetChanged();
                                    }
                                }
                            });
                            // Keys and values are matched by index, so both arrays must keep the
                            // same order and length: spec_name pairs with the typed text, spec_id
                            // with the group id.
                            String[] keyAry = {"spec_name","spec_id"};
                            String[] valueAry = {mDialog.getMsg(),vo.getId()};
                            httpclient.httppost(Common.GENGXINGUIGENAME,httpclient.getCanshuPaixu(keyAry, valueAry), true,1);
                        }else{
                            Toast.makeText(context, context.getResources().getString(R.string.register_content_err),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mDialog.show();
            }
        });

        viewHolder.shanchuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion needs confirmation; No only closes the dialog.
                final MyAlertDialog dialog = new MyAlertDialog(context, context.getString(R.string.suredelete_guige));
                dialog.show();
                dialog.setonclick(new MyAlertDialog.Onclick() {
                    @Override
                    public void Yes() {
                        dialog.dismiss();
                        httpclient = new OkHttps(context);
                        httpclient.addResponseListener(new BusinessResponse() {
                            @Override
                            public void OnMessageResponse(int requestCode, String results) {
                                if(results!=null){
                                    // Removes the group this row was bound to, then redraws the
                                    // list.
                                    list.remove(vo);
                                    notifyDataSetChanged();
                                }
                            }
                        });
                        // Only the group id is sent; the group's values are not listed in the
                        // request.
                        String[] keyAry = {"spec_id"};
                        String[] valueAry = {vo.getId()};
                        httpclient.httppost(Common.DELETEGUIGE, httpclient.getCanshuPaixu(keyAry, valueAry), true,1);
                    }

                    @Override
                    public void No() {
                        dialog.dismiss();
                    }
                });
            }
        });

        viewHolder.addguigezhiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The add-value dialog applies the same non-empty, 25-character rule as rename.
                final SettingDialog mDialog = new SettingDialog(context, context.getString(R.string.app_string_237));
                mDialog.setPositiveListnner(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!TextUtils.isEmpty(mDialog.getMsg())&&mDialog.getMsg().length()<=25){
                            mDialog.dismiss();
                            httpclient = new OkHttps(context);
                            httpclient.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int requestCode, String results) {
                                    if(results!=null){
                                        // On success the group's children are left untouched here;
                                        // the listener gets the row position to act on.
                                        noticeListener.setEdit(position);
                                    }
                                }
                            });
                            String[] keyAry = {"spec_value_name","spec_id"};
                            String[] valueAry = {mDialog.getMsg(),vo.getId()};
                            httpclient.httppost(Common.ADDGUIGEZHI,httpclient.getCanshuPaixu(keyAry, valueAry), true,1);

                        }else{
                            Toast.makeText(context, context.getResources().getString(R.string.register_content_err),Toast.LENGTH_SHORT).show();
                        }
                    }
                });
                mDialog.show();
            }
        });

        viewHolder.zhishanchuButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Collects the ids of the checked values in list order, each followed by a comma.
                String spec_value_id="";
                int size=vo.getChild().size();
                for(int i=0;i<size;i++){
                    if(vo.getChild().get(i).isCheck()){
                        spec_value_id+=vo.getChild().get(i).getId()+",";
                    }
                }
                // Non-empty means at least one value was checked. For example, checked ids 5 and 9
                // build "5,9,", and dropping the last character sends "5,9".
                if(spec_value_id.length()>0){
                    final String finalSpec_value_id = spec_value_id.substring(0, spec_value_id.length() - 1);

                    final MyAlertDialog dialog = new MyAlertDialog(context, context.getString(R.string.suredelete_guigevalue));
                    dialog.show();
                    dialog.setonclick(new MyAlertDialog.Onclick() {
                        @Override
                        public void Yes() {
                            dialog.dismiss();
                            httpclient = new OkHttps(context);
                            httpclient.addResponseListener(new BusinessResponse() {
                                @Override
                                public void OnMessageResponse(int requestCode, String results) {
                                    if(results!=null){
                                        noticeListener.setEdit(position);
                                    }
                                }
                            });
                            String[] keyAry = {"spec_id","spec_value_id"};
                            String[] valueAry = {vo.getId(), finalSpec_value_id};
                            httpclient.httppost(Common.DELETEGUIGEZHI, httpclient.getCanshuPaixu(keyAry, valueAry), true,1);

                        }

                        @Override
                        public void No() {
                            dialog.dismiss();
                        }
                    });
                }else{
                    // With nothing checked there is no dialog and no request, only the
                    // choose_guige toast.
                    Toast.makeText(context, context.getString(R.string.choose_guige),Toast.LENGTH_SHORT).show();
                }

            }
        });
        return convertView;
    }
    /**
     * Shared by all rows and actions; each action overwrites it with its own client before
     * posting.
     */
    private OkHttps httpclient;
    /**
     * Cached views of a group row, kept as the row's tag.
     */
    private class ViewHolder {
        private NoScrollGridView gridview;
        private TextView nameTextView;
        private TextView bianjiButton;
        private TextView shanchuButton;
        private TextView addguigezhiButton;
        private TextView zhishanchuButton;
    }
}
