/*
 * Drives a checkout screen: it reads what is being bought from the launching intent, asks
 * ConfirmOrderViewModel to price the order, and shows the product groups in a list. A header above
 * the groups holds the delivery address, and a footer below holds the coupon, invoice and privacy
 * options; the final submit opens PaymentOptions. Every server reply arrives on the single
 * LiveData observed in initEvent, where a tag string picks the branch that handles it. Picking an
 * address or re-reading the default address leads back into getData, which reprices the order,
 * resets the chosen coupon and reloads the coupon list. Address, pickup-point and invoice screens
 * are started for a result, and their answers are merged in onActivityResult through the
 * request-code constants into fields such as address_id, allitem and invoiceBean, which order()
 * then reads.
 */
package com.shop.app.mall.confirmorder;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.shop.app.R;
import com.shop.app.databinding.ActivityConfirmorderNewBinding;
import com.shop.app.databinding.ConfirmorderFootNewBinding;
import com.shop.app.databinding.ConfirmorderHeadNewBinding;
import com.shop.app.invoice.EnterInvoiceActivity;
import com.shop.app.invoice.bean.InvoiceBean;
import com.shop.app.mall.ChoiceAddress;
import com.shop.app.mall.adapter.ConfirmOrderNewAdapter;
import com.shop.app.mall.bean.ConfirmOrderBean;
import com.shop.app.mall.bean.ConfirmOrderBean_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_product_list;
import com.shop.app.mall.bean.ConfirmOrderBean_list_products_wuliu;
import com.shop.app.mall.bean.PushWholesale;
import com.shop.app.mall.bean.QuanBean;
import com.shop.app.mall.bean.SinceBean;
import com.shop.app.mall.bean.pushExt;
import com.shop.app.mall.confirmorder.viewmodel.ConfirmOrderViewModel;
import com.shop.app.mall.dialog.YouHuiQuanDialog;
import com.shop.app.mall.since.Since;
import com.shop.app.my.beans.AddressBean;
import com.shop.app.my.beans.PayOrderBean;

import common.app.ActivityRouter;
import common.app.base.model.http.config.HttpMethods;
import common.app.base.view.SimpleListDialog;
import common.app.mall.PaymentOptions;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;
import common.app.utils.PriceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConfirmOrderNewActivity extends BaseActivity<ConfirmOrderViewModel, ActivityConfirmorderNewBinding> implements View.OnClickListener {

    /**
     * Purchase mode from the "type" extra: 0, 2 and 3 read "nums" and "ext_ids", and any other
     * value reads "id" and "ext" and is submitted as a wholesale order.
     */
    private int type;
    /**
     * Header binding added to the list view; holds the address area whose click opens address
     * selection.
     */
    private ConfirmorderHeadNewBinding heand;
    /**
     * Footer binding added to the list view; holds the coupon row, the invoice row and the private
     * checkbox.
     */
    private ConfirmorderFootNewBinding foot;
    private ConfirmOrderNewAdapter adapter;
    /**
     * Product groups from the last "create_order" reply; the adapter is given this same list, so
     * it is cleared and refilled in place and followed by notifyDataSetChanged.
     */
    private List<ConfirmOrderBean_list_products> allitem = new ArrayList();

    /**
     * JSON used only for types other than 0, 2 and 3; order() parses it as a list of pushExt for
     * the wholesale parameters.
     */
    private String ext;
    /**
     * 商品id
     */
    private String productid;
    /**
     * 地址id
     */
    private String address_id = "";
    /**
     * Comma-separated quantities, sent with pricing requests and to the pickup screen; order()
     * rebuilds it from allitem before submitting.
     */
    private String nums;

    /**
     * Comma-separated product ext ids in the same order as nums; also sent with the coupon list
     * request.
     */
    private String ext_ids;
    /**
     * "1" or "0", copied from the footer checkbox on each click and sent unchanged as is_private.
     */
    private String is_private = "0";

    private String scoreTotal;//总共积分
    /**
     * Set in setdata; the coupon dialog recomputes the shown price from this value, so each new
     * coupon choice starts from the undiscounted amount.
     */
    private BigDecimal allSellPriceB;//总共销售额

    /**
     * 选择地址
     */
    private final int TAKE_PICTURES = 1;

    /**
     * 重新获取默认地址
     */
    private final int TAKE_MOREN = 2;
    /**
     * 修改自提点
     */
    private final int TAKE_PICTURE = 3;

    /**
     * 发票
     */
    private final int TAKE_INVOICE = 4;
    /**
     * 自提点所在的位置
     */
    private int myposition;
    private int video_type;//视频类型
    private int buy_type;//购买类型

    private InvoiceBean invoiceBean;
    /**
     * Coupons for the dialog; after each coupon reply, index 0 holds a local entry with id -1
     * meaning no coupon.
     */
    private List<QuanBean> quanBeanList;
    private String mRoomVideoId;//聊天室视频ID
    private String quanId = "";//优惠券Id

    /**
     * Selected logistics ids equal to "4" gathered in order(); together with senProduct decides
     * the noSendProduct extra for PaymentOptions.
     */
    private List<String> hasNoSendProduct = new ArrayList<>();
    /**
     * Every other selected logistics id gathered in order().
     */
    private List<String> senProduct = new ArrayList<>();

    @Override
    public void initView(View view) {
        super.initView(view);
        intent = getIntent();
        quanBeanList=new ArrayList<>();
        // Types 0, 2 and 3 identify the goods by ext ids and counts; any other type uses a product
        // id plus an ext JSON.
        type = getIntent().getIntExtra("type", 0);
        if (type == 0 || type == 2 || type == 3) {
            nums = intent.getStringExtra("nums");
            ext_ids = intent.getStringExtra("ext_ids");


        } else {
            productid = intent.getStringExtra("id");
            ext = intent.getStringExtra("ext");
        }
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // When not logged in, the login screen is opened and this activity finishes.
        if (!isLogined()) {
            ActivityRouter.startEmptyContentActivity(this, "com.app.lg4e.ui.fragment.login.LoginFragment");
            finish();
        }


        video_type = getIntent().getIntExtra("video_type", 0);
        // buy_type defaults to 1 when the extra is absent and is copied into the submitted order
        // as is.
        buy_type = getIntent().getIntExtra("buy_type", 1);
        mRoomVideoId = getIntent().getStringExtra("mRoomVideoId");

        ((ActivityConfirmorderNewBinding) mBinding).go.setOnClickListener(this);
        ((ActivityConfirmorderNewBinding) mBinding).titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {

            }
        });
        LayoutInflater mInflater = LayoutInflater.from(this);
        heand = ConfirmorderHeadNewBinding.inflate(LayoutInflater.from(this));
        foot = ConfirmorderFootNewBinding.inflate(LayoutInflater.from(this));
        heand.dizhionclick.setOnClickListener(this);
        foot.rlQuan.setOnClickListener(this);
        foot.isPrivate.setOnClickListener(this);

        ((ActivityConfirmorderNewBinding) mBinding).listview.addHeaderView(heand.getRoot());
        ((ActivityConfirmorderNewBinding) mBinding).listview.addFooterView(foot.getRoot());
        // Positions the adapter reports back through the since listener are used directly as
        // allitem indexes.
        adapter = new ConfirmOrderNewAdapter(this, allitem);
        adapter.setSinceListener(new NoticeListener() {
            @Override
            public void setChecked(int position) {
                // Choosing a pickup point needs a delivery address; without one the tap is
                // ignored.
                if (TextUtils.isEmpty(address_id)) {
                    return;
                }
                // Remembered so onActivityResult knows which group receives the chosen pickup
                // point.
                myposition = position;
                intent = new Intent(ConfirmOrderNewActivity.this, Since.class);
                intent.putExtra("addrid", address_id);
                intent.putExtra("peids", ext_ids);
                intent.putExtra("nums", nums);
                intent.putExtra("suid", allitem.get(position).getSupply_id());
                // Only the first delivery entry of the group is used, here and in order().
                intent.putExtra("duid", allitem.get(position).getDelivery_list().get(0).getUid());
                startActivityForResult(intent, TAKE_PICTURE);
            }

            @Override
            public void setDelete(int position) {

            }

            @Override
            public void setEdit(int position) {

            }
        });
        //发票
        foot.invoiceRel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Two choices: index 0 clears invoiceBean and shows the bcbkfp label, and index 1
                // opens EnterInvoiceActivity, whose result is handled under TAKE_INVOICE.
                List<String> listData = new ArrayList<>();
                listData.add(getString(R.string.bcbkfp));
                listData.add(getString(R.string.kfp));
                SimpleListDialog dialog = new SimpleListDialog(ConfirmOrderNewActivity.this, "", listData);
                dialog.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        switch (position) {
                            case 0:
                                invoiceBean = null;
                                foot.invoiceType.setText(R.string.bcbkfp);
                                break;
                            case 1:
                                intent = new Intent(ConfirmOrderNewActivity.this, EnterInvoiceActivity.class);
                                startActivityForResult(intent, TAKE_INVOICE);
                                break;
                        }
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
        ((ActivityConfirmorderNewBinding) mBinding).listview.setAdapter(adapter);
    }

    @Override
    public void initData() {
        super.initData();
        // initEvent registers the observer first, then getData sends the first pricing request.
        initEvent();
        getData();
    }

    public void initEvent() {

        viewModel.getData().observe(this, data -> {
            // A status other than 1 shows data.info as a toast; a success with null data is
            // ignored for every tag.
            if (data.status == 1) {
                if (data.data == null) return;
                if (data.tag.equals("create_order")) {
                    if (data.data != null) {
                        // Repricing replaces the product groups, requests the coupon list for the
                        // new product total and drops any chosen coupon, since setdata rewrites
                        // the displayed total without a discount.
                        allitem.clear();
                        ConfirmOrderBean confirmOrderBean = (ConfirmOrderBean) data.data;
                        getQuanList(confirmOrderBean.getList().getSell_price_total());
                        allitem.addAll(confirmOrderBean.getList().getProducts());
                        ((ActivityConfirmorderNewBinding) mBinding).biaozhi.setText(getSymbolPrice(confirmOrderBean.getList()));
                        address_id = confirmOrderBean.getAddress_id();
                        quanId = "";
                        foot.tvQuanName.setText(R.string.no_user_quan);
                        setdata(confirmOrderBean.getList());
                        adapter.notifyDataSetChanged();
                        // A null address id from the server asks the user to open the address
                        // screen; its return is handled under TAKE_MOREN, which re-reads the
                        // default address and reprices. Otherwise the address details are fetched
                        // by id for the header.
                        if (address_id == null) {
                            final String msg = getString(R.string.noaddress);
                            MyAlertDialog dialog = new MyAlertDialog(ConfirmOrderNewActivity.this, msg);
                            dialog.show();
                            dialog.setonclick(new MyAlertDialog.Onclick() {
                                @Override
                                public void Yes() {
                                    dialog.dismiss();
                                    intent = ActivityRouter.getIntent(ConfirmOrderNewActivity.this, "com.app.my.Address");
                                    startActivityForResult(intent, TAKE_MOREN);
                                }

                                @Override
                                public void No() {
                                    dialog.dismiss();
                                }
                            });
                        } else {
                            addressdata();
                        }

                        // is_can_invoice of 0 hides the invoice row; any other value shows it.
                        if (confirmOrderBean.getIs_can_invoice() == 0) {
                            foot.invoiceRel.setVisibility(View.GONE);
                        } else {
                            foot.invoiceRel.setVisibility(View.VISIBLE);
                        }


                    } else {
                        finish();
                    }
                } else if (data.tag.equals("get_quanlist")) {
                    if (data.data != null) {
                        List<QuanBean> quanBeanList = (List<QuanBean>) data.data;
                        // The coupon row is shown only if the server returned at least one coupon.
                        if (quanBeanList != null && quanBeanList.size() > 0) {
                            foot.rlQuan.setVisibility(View.VISIBLE);
                        } else {
                            foot.rlQuan.setVisibility(View.GONE);
                        }
                        this.quanBeanList.clear();
                        this.quanBeanList.addAll(quanBeanList);


                        // Local entry with id -1 put first; choosing it leaves quanId empty, so no
                        // coupon is sent.
                        QuanBean quanBean = new QuanBean();
                        quanBean.setId(-1);
                        quanBean.setLimit_amount_str(getString(R.string.no_user_quan));
                        this.quanBeanList.add(0, quanBean);
                    }
                } else if (data.tag.equals("get_defaultaddr")) {
                    if (data.data != null) {
                        // A bean with a non-empty id fills the header and becomes address_id;
                        // anything else clears the header and address_id. In both cases the order
                        // is priced again with the new address_id.
                        if (data.data instanceof AddressBean && !TextUtils.isEmpty(((AddressBean) data.data).getId())) {
                            AddressBean bean = (AddressBean) data.data;
                            heand.namePhoneLayout.setVisibility(View.VISIBLE);
                            heand.name.setText(bean.getName());
                            heand.phone.setText(bean.getMobile());
                            heand.dizhi.setText(getString(R.string.order_rec_addr) + bean.getProvince() + "-" + bean.getCity() + "-" + bean.getCounty() + "-" + bean.getTown() + "-" + bean.getDetail());
                            address_id = bean.getId();
                        } else {
                            heand.namePhoneLayout.setVisibility(View.GONE);
                            heand.name.setText("");
                            heand.phone.setText("");
                            heand.dizhi.setText(getString(R.string.noaddress));
                            address_id = "";
                        }
                        getData();
                    }
                } else if (data.tag.equals("get_addrdata")) {
                    if (data.data != null) {
                        AddressBean addrData = (AddressBean) data.data;

                        // Only fills the header; address_id was already set from the
                        // "create_order" reply.
                        heand.namePhoneLayout.setVisibility(View.VISIBLE);
                        heand.name.setText(addrData.getName());
                        heand.phone.setText(addrData.getMobile());
                        heand.dizhi.setText(getString(R.string.order_rec_addr) + addrData.getProvince() + "-" + addrData.getCity() + "-" + addrData.getCounty() + "-" + addrData.getTown() + "-" + addrData.getDetail());
                        adapter.notifyDataSetChanged();
                    }
                } else if (data.tag.equals("submit_order")) {
                    // The reply carries the new order id; PaymentOptions gets it with the amount
                    // as currently shown, the integer-part text followed by the decimal-part text,
                    // e.g. "92" and ".50" give "92.50".
                    String orderId = (String) data.data;
                    if (orderId != null) {
                        intent = new Intent(ConfirmOrderNewActivity.this, PaymentOptions.class);
                        intent.putExtra(PaymentOptions.KEY_PARAMS_ID, orderId);
                        intent.putExtra(PaymentOptions.KEY_PARAMS_MONEY, ((ActivityConfirmorderNewBinding) mBinding).allmoney.getText().toString() + ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.getText().toString());

                        // noSendProduct is set only when at least one selected logistics id was
                        // "4" and none was anything else.
                        if (hasNoSendProduct.size() > 0 && senProduct.size() == 0) {
                            intent.putExtra("noSendProduct", true);
                        }
                        startActivity(intent);
                        // Finishing removes this screen from the back stack, so leaving payment
                        // does not show the submitted order again.
                        finish();
                    }

                }

            } else {
                ToastUtil.showToast(data.info);
            }

        });

    }

    private void getData() {
        // Sends both identification sets plus the current address_id; the reply's address_id then
        // decides whether the no-address prompt appears.
        viewModel.createOrder(type, ext, productid, address_id, nums, ext_ids);
    }

    /**
     * Returns the symbol_price of the first product in the first delivery entry of the first
     * group, or a single space when any step of that path is missing or empty.
     */
    private String getSymbolPrice(ConfirmOrderBean_list listBean) {
        String symbolPrice = " ";
        if (listBean == null
                || listBean.getProducts() == null
                || listBean.getProducts().size() == 0) {
            return " ";
        }

        ConfirmOrderBean_list_products productItem = listBean.getProducts().get(0);
        if (productItem != null
                && productItem.getDelivery_list() != null
                && productItem.getDelivery_list().size() > 0
                && productItem.getDelivery_list().get(0) != null
                && productItem.getDelivery_list().get(0).getProduct_list() != null
                && productItem.getDelivery_list().get(0).getProduct_list().size() > 0) {
            symbolPrice = productItem.getDelivery_list().get(0).getProduct_list().get(0).getSymbol_price();
        }


        return symbolPrice;
    }

    /**
     * 获取优惠券列表
     */
    void getQuanList(String totalPrice) {
        // Sends the product total together with ext_ids; the reply comes back tagged
        // "get_quanlist".
        viewModel.getQuanList(totalPrice, ext_ids);
    }

    private void setdata(ConfirmOrderBean_list list) {
        String sell_price_total = list.getSell_price_total();
        String yunfei_total = list.getYunfei_total();
        // Freight tax is passed as a fixed "0".
        String yunfei_tax = "0";
        scoreTotal = list.getScore_total();
        // PriceUtils.addAllNum gets the product total, the freight total and that "0"; the result
        // is kept for the coupon dialog.
        allSellPriceB = PriceUtils.addAllNum(new String[]{sell_price_total, yunfei_total, yunfei_tax});
        // The three returned strings go to biaozhi, allmoney and xiaoshu in that order; the
        // payment amount later joins the allmoney and xiaoshu text.
        String[] price = PriceUtils.getUnitPriceDemal("¥", allSellPriceB.toPlainString(), scoreTotal);
        ((ActivityConfirmorderNewBinding) mBinding).biaozhi.setText(price[0]);
        ((ActivityConfirmorderNewBinding) mBinding).allmoney.setText(price[1]);
        ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.setText(price[2]);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case TAKE_PICTURES:
                // -1 is Activity.RESULT_OK. An empty id clears the header and address_id without
                // repricing; any other id reprices the order with it.
                if (-1 == resultCode) {
                    Bundle address2 = data.getExtras();
                    String id = address2.getString("id");
                    if ("".equals(id)) {
                        heand.namePhoneLayout.setVisibility(View.GONE);
                        heand.name.setText("");
                        heand.phone.setText("");
                        heand.dizhi.setText(getString(R.string.noaddress));
                        address_id = "";
                    } else {
                        address_id = id;
                        getData();
                    }

                }
                break;
            // Runs for any result code, so the default address is re-read even if the user backed
            // out of the address screen.
            case TAKE_MOREN:
                getaddress();
                break;
            case TAKE_PICTURE:
                // A cancelled pickup screen clears that group's pickup point instead of keeping
                // the old one.
                if (-1 == resultCode) {
                    SinceBean mZitiBean = (SinceBean) data.getExtras().getSerializable("data");
                    allitem.get(myposition).setZiti(mZitiBean);
                } else {
                    allitem.get(myposition).setZiti(null);
                }
                adapter.notifyDataSetChanged();
                break;
            case TAKE_INVOICE:
                // With no invoice data returned, only the label is reset to bcbkfp; invoiceBean
                // keeps whatever it held.
                if (data == null || data.getSerializableExtra("data") == null) {
                    foot.invoiceType.setText(R.string.bcbkfp);
                } else {
                    invoiceBean = (InvoiceBean) data.getSerializableExtra("data");
                    foot.invoiceType.setText(R.string.kfp);
                }
                break;

        }
    }

    /**
     * 重获默认地址
     */
    private void getaddress() {
        // The reply arrives tagged "get_defaultaddr" and leads to getData again.
        viewModel.getDefaultAddr();
    }

    /**
     * 获取地址数据
     */
    private void addressdata() {
        // The reply arrives tagged "get_addrdata" and only updates the header.
        viewModel.getAddrData(address_id);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.go) {
            order();
        } else if (id == R.id.dizhionclick) {
            intent = new Intent(ConfirmOrderNewActivity.this, ChoiceAddress.class);
            intent.putExtra("selectAddressID", address_id);
            // The chosen address comes back under TAKE_PICTURES.
            startActivityForResult(intent, TAKE_PICTURES);
        } else if (id == R.id.is_private) {
            // A checkbox's click listener runs after it has toggled, so this reads the new state.
            if (foot.isPrivate.isChecked()) {
                is_private = "1";
            } else {
                is_private = "0";
            }
        } else if (id == R.id.rlQuan) {
            // quanBeanList is created in initView, so the dialog can open before coupons load,
            // with an empty list.
            if (this.quanBeanList==null)return;
            YouHuiQuanDialog.newInstance().showDialog(getSupportFragmentManager(), "quan").setList(quanBeanList).setChooseQuanListener(new YouHuiQuanDialog.ChooseQuanListener() {
                @Override
                public void choose(QuanBean quanBean) {
                    // The display is first reset to the undiscounted total, so switching coupons
                    // never stacks discounts.
                    String[] price = PriceUtils.getUnitPriceDemal("￥", allSellPriceB.toPlainString(), scoreTotal);
                    ((ActivityConfirmorderNewBinding) mBinding).allmoney.setText(price[1]);
                    ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.setText(price[2]);

                    Log.v("fsefsfsefs", quanBean.getId() + quanBean.getLimit_amount_str());
                    foot.tvQuanName.setText(quanBean.getLimit_amount_str());

                    quanId = "";
                    if (quanBean.getId() != -1) {
                        quanId = quanBean.getId() + "";
                        // Discount worked on the shown text: "112" and ".50" give 112.50, and a
                        // coupon amount of "20" leaves 92.50, split at the dot into "92" and
                        // ".50". A whole result such as "92" has no dot and gets ".00".
                        BigDecimal sum = new BigDecimal(((ActivityConfirmorderNewBinding) mBinding).allmoney.getText().toString() + ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.getText().toString());

                        sum = sum.subtract(new BigDecimal(quanBean.getAmount()));
                        String[] priceQuan = sum.toPlainString().split("\\.");
                        if (priceQuan != null && priceQuan.length == 2) {
                            ((ActivityConfirmorderNewBinding) mBinding).allmoney.setText(priceQuan[0]);
                            ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.setText("." + priceQuan[1]);
                        } else if (priceQuan != null && priceQuan.length == 1) {
                            ((ActivityConfirmorderNewBinding) mBinding).allmoney.setText(priceQuan[0]);
                            ((ActivityConfirmorderNewBinding) mBinding).xiaoshu.setText(".00");
                        }
                    }
                }
            });
        }
    }

    private void order() {
        // When FastClickUtils reports a fast click, the tap is ignored.
        if (FastClickUtils.isFastClick()) {
            return;
        }
        if (address_id != null && !"".equals(address_id)) {
            // Both strings are rebuilt from the groups actually shown, overwriting the values from
            // the intent.
            ext_ids = "";
            nums = "";
            Map<String, Map<String, String>> losatype_create = new HashMap<String, Map<String, String>>();
            Map<String, String> desc = new HashMap<String, String>();
            //门店自提
            Map<String, Map<String, String>> uid = new HashMap<String, Map<String, String>>();
            int size = allitem.size();
            for (int j = 0; j < size; j++) {
                // Only the first delivery entry of each group is read.
                List<ConfirmOrderBean_list_products_product_list> productList = allitem.get(j).getDelivery_list().get(0).getProduct_list();
                int productSize = productList.size();
                for (int i = 0; i < productSize; i++) {
                    // Each id and count is followed by a comma; the trailing one is cut off below,
                    // e.g. "11,12," becomes "11,12".
                    ext_ids += productList.get(i).getProduct_ext_id() + ",";
                    nums += productList.get(i).getTotal_num() + ",";
                }
                List<ConfirmOrderBean_list_products_wuliu> logis_type = allitem.get(j).getDelivery_list().get(0).getLogis_type();
                if (logis_type != null && logis_type.size() > 0) {
                    int logisSize = logis_type.size();
                    Map<String, String> typepost = null;
                    for (int i = 0; i < logisSize; i++) {
                        // For a selected logistics option, logtype maps the group's supply_id to a
                        // map of delivery uid to logis_id; a chosen pickup point also maps
                        // supply_id to delivery uid and pickup user id in uid. If several are
                        // selected, the last one wins for that supply_id.
                        if (logis_type.get(i).isselect()) {
                            typepost = new HashMap<String, String>();
                            typepost.put(allitem.get(j).getDelivery_list().get(0).getUid(), logis_type.get(i).getLogis_id());
                            losatype_create.put(allitem.get(j).getSupply_id(), typepost);
                            if (allitem.get(j).getZiti() != null) {
                                Map<String, String> od = new HashMap<String, String>();
                                od.put(allitem.get(j).getDelivery_list().get(0).getUid(), allitem.get(j).getZiti().getUser_id());
                                uid.put(allitem.get(j).getSupply_id(), od);
                            }

                            if (!TextUtils.isEmpty(logis_type.get(i).getLogis_id()) && "4".equals(logis_type.get(i).getLogis_id())) {
                                hasNoSendProduct.add(logis_type.get(i).getLogis_id());
                            } else
                                senProduct.add(logis_type.get(i).getLogis_id());
                        }

                    }
                }
                // The group's note, keyed by supply_id.
                desc.put(allitem.get(j).getSupply_id(), allitem.get(j).getDesc());


            }

            PayOrderBean bean = new PayOrderBean();
            // Types 0, 2 and 3 send the id and count lists; other types send order_name
            // "wholesale" with the product id and the parsed ext list as JSON.
            if (type == 0 || type == 2 || type == 3) {
                bean.op_ids = ext_ids.substring(0, ext_ids.length() - 1);
                bean.num = nums.substring(0, nums.length() - 1);
            } else {
                PushWholesale wholesale = new PushWholesale();
                wholesale.setExt(new Gson().fromJson(ext, new TypeToken<List<pushExt>>() {
                }.getType()));

                wholesale.setId(productid);
                bean.order_name = "wholesale";
                bean.wholesale_params = new Gson().toJson(wholesale);
            }

            // The video source is sent only for video_type 1 or 2.
            if (video_type == 1 || video_type == 2) {
                bean.video_type = video_type;
                bean.video_type_id = mRoomVideoId;
            }

            bean.buy_type = buy_type;

            bean.address_id = address_id;
            bean.logtype = losatype_create;
            // logtype_duid is set only when at least one group has a pickup point.
            if (uid.size() > 0) {
                bean.logtype_duid = uid;
            }
            bean.desc = desc;
            bean.is_private = is_private;

            // is_invoice is "1" with the invoice fields copied from invoiceBean, otherwise "0"
            // with no invoice fields.
            if (invoiceBean != null) {
                bean.is_invoice = "1";
            } else {
                bean.is_invoice = "0";
            }
            if (invoiceBean!=null) {
                bean.type= invoiceBean.type+"";
                bean.header=invoiceBean.header;
                bean.tax_no=invoiceBean.tax_no;
                bean.bank_name=invoiceBean.bank_name;
                bean.bank_account=invoiceBean.bank_account;
                bean.license_address=invoiceBean.license_address;
                bean.company_phone=invoiceBean.company_phone;
            }

            // An empty quanId, as left by the no-coupon entry, sends no coupon field.
            if (!TextUtils.isEmpty(quanId)) {
                bean.deduction_coupon_user_id = quanId;
            }
            // The bean becomes a parameter map for the submit request; the reply is handled under
            // "submit_order".
            Map<String, Object> params = HttpMethods.getInstance().convertToMap(bean);
            viewModel.submitOrder(params);
        } else {
            // Without an address, nothing is sent.
            ToastUtil.showToast(getString(R.string.noaddress));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
