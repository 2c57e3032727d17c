/*
 * Shows one after-sale refund to the merchant and lets them act on it. initData reads the refund
 * id from the launching intent, getData posts it to the refund-detail endpoint, and
 * OnMessageResponse parses the reply into data and hands it to setUI. setUI fills the order and
 * refund fields and builds action buttons from the refund, order and customer-service states. Each
 * button, created by addBt, either confirms and posts a request whose success closes the screen
 * with RESULT_OK, or opens another screen for result, whose return reloads the details through
 * getData. Evidence images are gathered into checkedItems, up to three, from the camera, a picker
 * or the gallery, and are uploaded before the evidence is submitted.
 */
package com.shop.app.merchants.merchants.ui;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.shop.app.merchants.R;
import com.shop.app.merchants.api.Common;
import com.shop.app.merchants.merchants.adapter.PublishGridAdapter;
import com.shop.app.merchants.merchants.beans.AuditingBean;
import com.shop.app.merchants.merchants.view.TuikuanDialog;

import common.app.ActivityRouter;
import common.app.base.base.PermissionListener;
import common.app.base.them.Eyes;
import common.app.im.event.Chat;
import common.app.im.utils.ImagePicker;
import common.app.mall.BaseActivity;
import common.app.mall.util.ToastUtil;
import common.app.model.net.okhttps.BusinessResponse;
import common.app.model.net.okhttps.OkHttps;
import common.app.my.localalbum.bean.LocalFile;
import common.app.my.view.MyAlertDialog;
import common.app.ui.view.NewCallDialog;
import common.app.ui.view.NoScrollGridView;
import common.app.utils.AllUtils;
import common.app.utils.FileUtils;
import common.app.utils.GlideUtil;
import common.app.utils.oss.FileUploadCallBack;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 退货流程申请退货
 */
public class Auditing extends BaseActivity implements View.OnClickListener, BusinessResponse {
    private NoScrollGridView noScrollgridview;
    /**
     * Built in initData over checkedItems, so the adapter and this activity share one list; every
     * change to checkedItems must be followed by notifyDataSetChanged or the grid shows stale
     * cells.
     */
    private PublishGridAdapter adapter = null;
    /**
     * Created anew by each pop() call and null before the first one; btn1, btn2 and btn_cancel,
     * whose handlers dismiss it, exist only inside its view.
     */
    private PopupWindow popupWindow;

    /**
     * Request codes for startActivityForResult: PHOTO is the gallery preview, SHUAXIN the camera,
     * TAKE_PICTURES the picker, and TAKE_TIAOZHUAN any sub-screen whose return triggers a details
     * reload.
     */
    private final int PHOTO = 6;
    private final int SHUAXIN = 4;
    private final int TAKE_PICTURES = 2;
    private final int TAKE_TIAOZHUAN = 3;
    /**
     * Both permissions are requested together before the add-image popup can open.
     */
    private String[] VIDEO_PERMISSION = {"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Read once from the launch intent; it is the refund_id parameter of every request and the id
     * passed to each sub-screen.
     */
    private String refundid;
    private OkHttps httpclient;
    private EditText miaoshuEditText;
    /**
     * Null until the first detail response is parsed; onClick does nothing while it is null, and
     * setUI and the button handlers read it directly.
     */
    private AuditingBean data;
    private ImageView imgImageView;
    private List<LocalFile> checkedItems = new ArrayList<>();
    /**
     * Shared and overwritten by several flows (gallery, history, sub-screens), so it holds only
     * the most recently built intent.
     */
    private Intent intent;
    /**
     * Set by setUI before the reject button is added and sent to Refuse as has_goods_return: true
     * in the waitAgree state, false in waitConfirm.
     */
    private boolean jujue = true;
    private TextView moneyTextView;
    private TextView numTextView;
    private TextView maijiaTextView;
    private TextView dingdanbianhaoTextView;

    private TextView chengjiaoshijianTextView;
    private LinearLayout timeLinearLayout;
    private ImageView shizhongImageView;
    private TextView alltimeTextView;
    private LinearLayout btLinearLayout;
    private TextView tishiTextView;//提示
    private LinearLayout tuihuoLinearLayout;
    /**
     * Built once in initView; confirming it calls fahuo, which opens the delivery screen.
     */
    TuikuanDialog tuikuanDialog;

    private TextView kuaidiTextView;
    private LinearLayout tuikuanLinearLayout;
    private TextView tuikuanjineTextView;
    private TextView tuikuanbianhaoTextView;
    private TextView tuikuanleixingTextView;
    private TextView huowuzhuangtaiTextView;
    private TextView tuikuanxianjinTextView;
    private TextView shenqingshijianTextView;
    private TextView tuikuanyuanyinTextView;
    private TextView tuikuanshuomingTextView;
    private TextView descTextView;
    private LinearLayout caozuoLinearLayout;
    private TextView titleTextView;
    private View imgview;
    private TextView biaotiTextView;

    @Override
    public int setView() {
        return R.layout.activity_auditing;
    }

    /**
     * Binds every view and click listener; it must run before initData and setUI, which write into
     * these views.
     */
    @Override
    protected void initView() {
        super.initView();
        // On every API level except 22 the status bar is made translucent and top_view is padded
        // by the status bar height so it is not drawn beneath it.
        if (Build.VERSION.SDK_INT != 22) {
            Eyes.setTranslucent(this);
            // 获取状态栏高度
            int statusBarHeight = Eyes.getStatusBarHeight(this);
            findViewById(R.id.top_view).setPadding(0, statusBarHeight, 0, 0);
        }
        noScrollgridview = (NoScrollGridView) findViewById(R.id.gridviewimg);
        findViewById(R.id.lishiLinearLayout).setOnClickListener(this);
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        biaotiTextView = (TextView) findViewById(R.id.biaotiTextView);
        alltimeTextView = (TextView) findViewById(R.id.alltimeTextView);
        imgImageView = (ImageView) findViewById(R.id.imgImageView);
        titleTextView = (TextView) findViewById(R.id.titleTextView);
        moneyTextView = (TextView) findViewById(R.id.moneyTextView);
        numTextView = (TextView) findViewById(R.id.numTextView);
        maijiaTextView = (TextView) findViewById(R.id.maijiaTextView);
        dingdanbianhaoTextView = (TextView) findViewById(R.id.dingdanbianhaoTextView);
        chengjiaoshijianTextView = (TextView) findViewById(R.id.chengjiaoshijianTextView);
        timeLinearLayout = (LinearLayout) findViewById(R.id.timeLinearLayout);
        findViewById(R.id.lianximaijiaLinearLayout).setOnClickListener(this);
        findViewById(R.id.dianhuaLinearLayout).setOnClickListener(this);
        imgview = findViewById(R.id.imgview);
        btLinearLayout = (LinearLayout) findViewById(R.id.btLinearLayout);
        tishiTextView = (TextView) findViewById(R.id.tishiTextView);
        tuikuanbianhaoTextView = (TextView) findViewById(R.id.tuikuanbianhaoTextView);
        tuikuanleixingTextView = (TextView) findViewById(R.id.tuikuanleixingTextView);
        huowuzhuangtaiTextView = (TextView) findViewById(R.id.huowuzhuangtaiTextView);
        tuikuanxianjinTextView = (TextView) findViewById(R.id.tuikuanxianjinTextView);
        shenqingshijianTextView = (TextView) findViewById(R.id.shenqingshijianTextView);
        tuikuanyuanyinTextView = (TextView) findViewById(R.id.tuikuanyuanyinTextView);
        tuikuanshuomingTextView = (TextView) findViewById(R.id.tuikuanshuomingTextView);
        descTextView = (TextView) findViewById(R.id.descTextView);
        findViewById(R.id.fuzhiTextView1).setOnClickListener(this);
        findViewById(R.id.fuzhiTextView2).setOnClickListener(this);
        miaoshuEditText = (EditText) findViewById(R.id.miaoshuEditText);
        tuihuoLinearLayout = (LinearLayout) findViewById(R.id.tuihuoLinearLayout);
        tuikuanLinearLayout = (LinearLayout) findViewById(R.id.tuikuanLinearLayout);
        caozuoLinearLayout = (LinearLayout) findViewById(R.id.caozuoLinearLayout);
        shizhongImageView = (ImageView) findViewById(R.id.shizhongImageView);
        tuikuanjineTextView = (TextView) findViewById(R.id.tuikuanjineTextView);
        kuaidiTextView = (TextView) findViewById(R.id.kuaidiTextView);
        tuikuanDialog = new TuikuanDialog(this);
        tuikuanDialog.setOnClick(new TuikuanDialog.Click() {
            @Override
            public void onClick() {
                fahuo();
            }
        });
    }

    /**
     * Requires a non-empty refundid extra; without one the screen closes at once, before the
     * adapter or HTTP client exist, so nothing else here may run.
     */
    @Override
    protected void initData() {
        super.initData();
        intent = getIntent();
        refundid = intent.getStringExtra("refundid");
        if (TextUtils.isEmpty(refundid)) {
            finish();
            return;
        }
        adapter = new PublishGridAdapter(this, checkedItems);
        noScrollgridview.setAdapter(adapter);
        noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A click at index checkedItems.size(), one past the last chosen file, starts the
                // add flow; any lower index opens the gallery screen on that file, which returns
                // the edited list under PHOTO.
                if (position == checkedItems.size()) {
                    requestRuntimePermisssions( VIDEO_PERMISSION, new PermissionListener() {
                        @Override
                        public void onGranted() {
                            // Three images is the cap: with 3 already chosen the size is above 2
                            // and a toast appears instead of the popup.
                            if (checkedItems.size() > 2) {
                                ToastUtil.showToast(getString(R.string.bussiness_morethree));
                            } else {
                                pop();
                            }
                        }

                        @Override
                        public void onDenied(List<String> deniedPermission) {

                        }
                    });
                } else {
                    intent = ActivityRouter.getIntent(Auditing.this, "common.app.my.GalleryActivity");
                    intent.putExtra("position", "1");
                    intent.putExtra("ID", position);
                    Bundle bundle = new Bundle();
                    // The list is passed whole; the PHOTO branch of onActivityResult replaces
                    // checkedItems with whatever list comes back.
                    bundle.putSerializable("list", (Serializable) checkedItems);
                    intent.putExtras(bundle);
                    startActivityForResult(intent, PHOTO);
                }
            }
        });
        // The activity registers itself as listener, so every httppost result arrives in
        // OnMessageResponse tagged with the int given at the call.
        httpclient = new OkHttps(this);
        httpclient.addResponseListener(this);
        getData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Picker results: each selected item becomes a LocalFile with its original path
            // resolved through ImagePicker and its compressed path as thumbnail, appended after
            // existing files.
            case TAKE_PICTURES:// 相册选图
                if (data != null) {
                    List<LocalMedia> selectList = PictureSelector.obtainSelectorList(data);
                    for (int i = 0; i < selectList.size(); i++) {
                        LocalFile file = new LocalFile();
                        file.setOriginalUri(ImagePicker.getPicAddress(selectList.get(i).getPath()));
                        file.setThumbnailUri(selectList.get(i).getCompressPath());
                        checkedItems.add(file);
                    }
                    adapter.notifyDataSetChanged();
                }
                break;
            case SHUAXIN:// 拍照
                // The camera returns a thumbnail bitmap in the "data" extra; it is saved under the
                // current millisecond timestamp, so its path is FileUtils.SDPATH plus that number
                // plus ".jpg", and the file length is stored as its size.
                if (checkedItems.size() <= 3 && resultCode == RESULT_OK) {
                    String str = String.valueOf(System.currentTimeMillis());
                    Bundle extras = data.getExtras();
                    Bitmap bitmap = (Bitmap) extras.get("data");
                    FileUtils.saveBitmap(bitmap, str);
                    LocalFile file = new LocalFile();
                    file.setOriginalUri(FileUtils.SDPATH + str + ".jpg");
                    file.setIshttp(false);
                    file.setSize(String.valueOf(new File(file.getOriginalUri()).length()));
                    checkedItems.add(file);
                    adapter.notifyDataSetChanged();
                }
                break;
            case PHOTO:
                // -1 is the value of RESULT_OK; on success the gallery's returned list replaces
                // checkedItems entirely, so removals made there take effect here.
                if (-1 == resultCode) {
                    checkedItems.clear();
                    checkedItems.addAll((List<LocalFile>) data.getSerializableExtra("list"));
                    adapter.notifyDataSetChanged();
                }
                break;
            // Any sub-screen opened with TAKE_TIAOZHUAN reloads the details whatever its result,
            // so the buttons reflect the new refund state.
            case TAKE_TIAOZHUAN:
                getData();
                break;
        }

    }

    @Override
    public void onClick(View v) {
        // Every click, popup buttons included, is ignored until the detail response has filled
        // data.
        if (data==null){
            return;
        }
        int id = v.getId();
        // Camera button: opens the system capture intent under SHUAXIN only while fewer than three
        // images are chosen.
        if (id == R.id.btn1) {
            if (checkedItems.size() > 2) {
                ToastUtil.showToast(getString(R.string.bussiness_morethree));
            } else {
                //拍照
                Intent openCameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(openCameraIntent, SHUAXIN);
                popupWindow.dismiss();
            }
        } else if (id == R.id.btn2) {
            // Picker button: with three or more images it only toasts and leaves the popup open;
            // otherwise the popup is dismissed first.
            if (checkedItems.size() >= 3) {
                toast(getString(R.string.merchants_string_1));
                return;
            }
            popupWindow.dismiss();
            if (checkedItems.size() > 2) {
                ToastUtil.showToast(getString(R.string.bussiness_morethree));
            } else {
                // The first argument equals TAKE_PICTURES, whose branch reads the picker result;
                // the second is the room left under the cap, e.g. one chosen image gives 3 - 1 =
                // 2.
                ImagePicker.from(this).getMatisseLocal(2, 3 - checkedItems.size());
            }
        } else if (id == R.id.btn_cancel) {
            popupWindow.dismiss();
        } else if (id == R.id.lishiLinearLayout) {
            intent = new Intent(this, RetreatHistory.class);
            intent.putExtra("id", refundid);
            startActivity(intent);
        } else if (id == R.id.lianximaijiaLinearLayout) {
            // Opens the chat screen by class name through ActivityRouter, addressed by the buyer's
            // id and name from data.
            ActivityRouter.startPContentActivity(Auditing.this, "messager.app.im.ui.fragment.conversion.ConversionFragment",
                    new Chat(0, data.getBuyer_id(), data.getBuyer_name(), true));
        } else if (id == R.id.dianhuaLinearLayout) {
            new NewCallDialog(this,data.getBuyer_tel()).show();
        } else if (id == R.id.fuzhiTextView1) {//订单编号
            // Copies the displayed order number, as last written by setUI, to the clipboard; the
            // next branch does the same for the refund number.
            ClipboardManager cmb1 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb1.setText(dingdanbianhaoTextView.getText().toString());
            toast(getString(R.string.app_string_255));
        } else if (id == R.id.fuzhiTextView2) {//退款编号
            ClipboardManager cmb2 = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb2.setText(tuikuanbianhaoTextView.getText().toString());
            toast(getString(R.string.app_string_256));
        }
    }


    /**
     * Resets the button row, then chooses title, countdown, hint text and buttons by
     * refund_status_en, and last fills the product, order and refund fields shared by all states.
     */
    private void setUI() {
        // Needed because setUI runs again after each reload; without clearing, every return from a
        // sub-screen would append a second set of buttons.
        btLinearLayout.removeAllViews();
        //是否能发起留言
        if ("1".equals(data.getCan_guestbook())) {
            addBt(getString(R.string.app_string_257), 7);
        }

        String refund_status = data.getRefund_status_en();
        String order_status_en = data.getOrder_status_en();
        boolean has_goods_return = data.getHas_goods_return();//商品是否需要退货
        // A switch on a String throws on null, so the response must carry refund_status_en; an
        // unknown value matches no case and only the shared fields below are filled.
        switch (refund_status) {
            case "waitAgree"://商家处理退款
                caozuoLinearLayout.setVisibility(View.VISIBLE);
                timeLinearLayout.setVisibility(View.VISIBLE);
                alltimeTextView.setText(getString(R.string.app_string_258) + data.getFormat_remain_time());
                biaotiTextView.setText(getString(R.string.app_string_259));
                //发货
                if ("waitSend".equals(order_status_en)){//待发货
                    tishiTextView.setText(Html.fromHtml("*如果未发货，请点击同意退款给买家" + "<br/>"
                            + "*如果实际已发货，请主动与买家联系" + "<br/>" + "*如果您预期未响应申请，视作同意买家申请，系统会自动退款给买家"));
                    addBt(getString(R.string.app_string_261), 1);
                    addBt(getString(R.string.app_string_260), 0);
                }else if("waitConfirm".equals(order_status_en)||"success".equals(order_status_en)){//待收货
                    if (has_goods_return) {
                        tishiTextView.setText(Html.fromHtml("*如果您同意，请点击'同意退货'，将正确退货地址给买家" + "<br/>"
                                + "*如果您拒绝，买家可以申请客服介入处理" + "<br/>" + "*如果您预期未响应申请，视作同意买家申请，系统会自动将当期交易的退货地址发给买家"));
                        addBt(getString(R.string.app_string_262), 5);
                    } else {
                        tishiTextView.setText(Html.fromHtml("*如果您同意，将直接退款给买家" + "<br/>"
                                + "*如果您拒绝，买家可以申请客服介入处理" + "<br/>" + "*如果您预期未响应申请，视作同意买家申请，系统会自动退款给买家"));
                        addBt(getString(R.string.app_string_263), 0);
                    }
                    jujue = true;
                    addBt(getString(R.string.app_string_264), 2);//拒绝
                }

                break;
            // Waiting for the buyer to send goods back: only the confirm-receipt-and-refund button
            // (type 6) is offered.
            case "waitBack"://等待买家退货
                caozuoLinearLayout.setVisibility(View.VISIBLE);
                biaotiTextView.setText(getString(R.string.app_string_273));
                timeLinearLayout.setVisibility(View.VISIBLE);
                alltimeTextView.setText(getString(R.string.app_string_274) + data.getFormat_remain_time());
                tishiTextView.setText(Html.fromHtml("*收到买家退货时，请验货后同意退款" + "<br/>"
                        + "*如果买家在超时结束前未退货，退货申请将自动关闭"));
                addBt(getString(R.string.app_string_275), 6);
                break;
            // Goods sent back: the courier line needs a non-null logistics object; buttons are
            // view logistics (4), confirm and refund (6) and reject (2) with jujue false.
            case "waitConfirm"://等待商家收货
                caozuoLinearLayout.setVisibility(View.VISIBLE);
                biaotiTextView.setText(getString(R.string.app_string_276));

                tishiTextView.setText(Html.fromHtml("*买家已退货，收到买家退货时，请验收后同意退款" + "<br/>"
                                + "*如果拒绝退款，买家可以申请客服介入处理" + "<br/>" + "*如果您逾期未处理，将自动退款给买家" + "<br/>"
                                + "*同意退款后退款将立即返还买家账户"));

                timeLinearLayout.setVisibility(View.VISIBLE);
                alltimeTextView.setText(getString(R.string.app_string_277) + data.getFormat_remain_time());
                tuihuoLinearLayout.setVisibility(View.VISIBLE);
                kuaidiTextView.setText(data.getLogistics().getLogistics_com() + "("
                        + data.getLogistics().getLogistics_no() + ")");
                addBt(getString(R.string.app_string_278), 4);
                addBt(getString(R.string.app_string_279), 6);
                jujue = false;
                addBt(getString(R.string.app_string_280), 2);
                break;
            // After the merchant refused, the customer-service state picks the case:
            // cs_wait_seller_say shows the evidence grid and a submit button (3), cs_wait_judge
            // hides the countdown, and any other value shows the waiting-for-buyer text; all three
            // offer agree-return or agree-refund depending on has_goods_return.
            case "refuseApply"://商家拒绝退款
                timeLinearLayout.setVisibility(View.VISIBLE);
                caozuoLinearLayout.setVisibility(View.VISIBLE);
                alltimeTextView.setText(getString(R.string.app_string_265) + data.getFormat_remain_time());
                if ("cs_wait_seller_say".equals(data.getCs_status_en())) {
                    imgview.setVisibility(View.VISIBLE);
                    biaotiTextView.setText("买家已申请客服介入，请提供凭证");
                    tishiTextView.setText(Html.fromHtml("*请上传凭证：【商品影响完好的实物图片聊天或记录截图】<br/>*上传完成后，请点击'举证并提交'，客服将根据您的凭证做出处理<br/>*逾期未提交，淘宝将作出退货退款处理"));
                    if (has_goods_return) {
                        addBt(getString(R.string.app_string_266), 5);
                    } else {
                        addBt(getString(R.string.app_string_267), 0);
                    }
                    addBt(getString(R.string.app_string_268), 3);
                } else if ("cs_wait_judge".equals(data.getCs_status_en())) {
                    timeLinearLayout.setVisibility(View.GONE);
                    biaotiTextView.setText("买家已申请客服介入，请等待客服处理！");
                    tishiTextView.setText(Html.fromHtml("*客服正在审核凭证，大约在4-6个工作日内给出处理意见，请耐心等待"));
                    if (has_goods_return) {
                        addBt(getString(R.string.app_string_269), 5);
                    } else {
                        addBt(getString(R.string.app_string_270), 0);
                    }

                } else {
                    biaotiTextView.setText("已拒绝退款申请，请等待买家响应！");
                    tishiTextView.setText(Html.fromHtml("*如果买家超时未响应，退款申请将自动关闭"));
                    if (has_goods_return) {
                        addBt(getString(R.string.app_string_271), 5);
                    } else {
                        addBt(getString(R.string.app_string_272), 0);
                    }
                }
                break;
            case "refuseConfirm"://商家拒绝收货

                caozuoLinearLayout.setVisibility(View.VISIBLE);
                // Also a String switch, so cs_status_en must be non-null here; a value outside the
                // three cases leaves only the operation block visible and adds no buttons.
                switch (data.getCs_status_en()) {
                    case "cs_not_need"://没有申请客服介入
                        biaotiTextView.setText(getString(R.string.app_string_285));
                        timeLinearLayout.setVisibility(View.VISIBLE);
                        alltimeTextView.setText(getString(R.string.app_string_286) + data.getFormat_remain_time());
                        tuihuoLinearLayout.setVisibility(View.VISIBLE);
                        kuaidiTextView.setText(data.getLogistics().getLogistics_com() + "("
                                + data.getLogistics().getLogistics_no() + ")");
                        tishiTextView.setText(Html.fromHtml("*如果买家超时未响应，退款申请将自动关闭"));
                        addBt(getString(R.string.app_string_287), 4);
                        addBt(getString(R.string.app_string_288), 0);
                        break;
                    case "cs_wait_seller_say"://申请客服介入
                        biaotiTextView.setText("买家已申请客服介入，请提供凭证");
                        timeLinearLayout.setVisibility(View.VISIBLE);
                        alltimeTextView.setText(getString(R.string.app_string_281) + data.getFormat_remain_time());
                        imgview.setVisibility(View.VISIBLE);
                        biaotiTextView.setText("买家已申请客服介入，请提供凭证");
                        tishiTextView.setText(Html.fromHtml("*请上传凭证：【商品影响完好的实物图片聊天或记录截图】<br/>*上传完成后，请点击'举证并提交'，客服将根据您的凭证做出处理<br/>*逾期未提交，淘宝将作出退货退款处理"));
                        if (has_goods_return) {
                            addBt(getString(R.string.app_string_282), 6);
                        }
                        addBt(getString(R.string.app_string_283), 3);
                        break;
                    case "cs_wait_judge"://客服介入处理中
                        timeLinearLayout.setVisibility(View.GONE);
                        biaotiTextView.setText("买家已申请客服介入，请等待客服处理！");
                        tishiTextView.setText(Html.fromHtml("*客服正在审核凭证，大约在4-6个工作日内给出处理意见，请耐心等待"));
                        if (has_goods_return) {
                            addBt(getString(R.string.app_string_284), 6);
                        }
                        break;
                }

                break;
            // Both here and in the shared fields below, refund_fee must hold at least one entry,
            // since get(0) is read.
            case "success"://退款成功
                biaotiTextView.setText(getString(R.string.app_string_290));
                shizhongImageView.setImageResource(R.mipmap.tuikuan_success);
                tuikuanLinearLayout.setVisibility(View.VISIBLE);
                tuikuanjineTextView.setText(data.getRefund_fee().get(0).getAmount());
                break;
            // Closed refunds show the close time in place of a countdown; with no close reason the
            // operation block is hidden and the method returns, so the product and order fields
            // below stay unfilled.
            case "closed"://申请退款关闭
                biaotiTextView.setText(getString(R.string.app_string_289));
                timeLinearLayout.setVisibility(View.VISIBLE);
                shizhongImageView.setVisibility(View.GONE);
                alltimeTextView.setText(data.getClose_time());
                if (TextUtils.isEmpty(data.getClose_reason_en())){
                    caozuoLinearLayout.setVisibility(View.GONE);
                    return;
                }else{
                    // With a reason, only the button row is hidden and the hint names the reason;
                    // an unlisted reason leaves the hint unchanged.
                    btLinearLayout.setVisibility(View.GONE);
                    switch (data.getClose_reason_en()) {
                        case "closed_by_cancel":
                            tishiTextView.setText(Html.fromHtml("*买家撤销了退款申请"));
                            break;
                        case "closed_by_confirm":
                            tishiTextView.setText(Html.fromHtml("*买家确认收货，退款申请关闭"));
                            break;
                        case "closed_by_pay":
                            tishiTextView.setText(Html.fromHtml("*买家支付预售商品订单的尾款，退款申请关闭"));
                            break;
                        case "closed_by_timeout":
                            tishiTextView.setText(Html.fromHtml("*因为买家超时未处理，退款申请关闭"));
                            break;
                        case "closed_by_cs":
                            tishiTextView.setText(Html.fromHtml("*客服审核关闭了买家的退款申请"));
                            break;
                        case "closed_by_send":
                            tishiTextView.setText(Html.fromHtml("*因为卖家发货，退款申请关闭"));
                            break;
                    }

                }
                break;
        }


        // Shared fields filled for every state that reaches this point; the amount shown is the
        // first refund_fee entry.
        GlideUtil.showImg( this, data.getImage(), imgImageView);
        titleTextView.setText(data.getProduct_name());
        moneyTextView.setText("¥" + data.getSell_price());
        numTextView.setText("x" + data.getProduct_num());
        descTextView.setText(data.getSpec_name());
        maijiaTextView.setText(data.getBuyer_name());
        dingdanbianhaoTextView.setText(data.getOrder_no());
        chengjiaoshijianTextView.setText(data.getPay_time());
        tuikuanbianhaoTextView.setText(data.getRefund_no());
        tuikuanleixingTextView.setText(data.getRefund_type());
        huowuzhuangtaiTextView.setText(data.getGoods_status_cn());
        tuikuanxianjinTextView.setText(data.getRefund_fee().get(0).getAmount());
        shenqingshijianTextView.setText(data.getW_time());
        tuikuanyuanyinTextView.setText(data.getRefund_reason_cn());
        tuikuanshuomingTextView.setText(data.getRefund_reason_desc());

    }

    @Override
    public void OnMessageResponse(int type, String responseString) {
        switch (type) {
            // Tag 1 comes from getData; the parsed bean replaces data and the whole screen is
            // rebuilt.
            case 1://售后详情
                if (!TextUtils.isEmpty(responseString)) {
                    data = (AuditingBean) httpclient.getGson().fromJson(responseString, new TypeToken<AuditingBean>() {
                    }.getType());
                    setUI();
                }
                break;
            case 2:
                if (!TextUtils.isEmpty(responseString)) {
                    addPingZheng(responseString);
                }
                break;
            // Tags 3, 4 and 5 come from addPingZheng, setTuiKuan and setTuiKuan1; each success
            // closes the screen.
            case 3://举证并提交
                if (!TextUtils.isEmpty(responseString)) {
                    toast(getString(R.string.caozuo_success));
                    // RetreatList reloads its rows on RESULT_OK
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 4://同意退款
                if (!TextUtils.isEmpty(responseString)) {
                    toast(getString(R.string.caozuo_success));
                    // RetreatList reloads its rows on RESULT_OK
                    setResult(RESULT_OK);
                    finish();
                }
                break;
            case 5://确认收货并退款
                if (!TextUtils.isEmpty(responseString)) {
                    toast(getString(R.string.caozuo_success));
                    // RetreatList reloads its rows on RESULT_OK
                    setResult(RESULT_OK);
                    finish();
                }
                break;
        }
    }

    /**
     * Posts the refund id to the detail endpoint under tag 1; getCanshuPaixu pairs key i with
     * value i from the two parallel arrays.
     */
    private void getData() {
        String[] key = {"refund_id"};
        String[] values = {refundid};
        String canshu = httpclient.getCanshuPaixu(key, values);
        httpclient.httppost(Common.REFUNDVIEW, canshu, true, 1);
    }

    /**
     * 添加凭证
     */
    private void addImage() {
        // Asks for confirmation, then uploads every chosen image's original path and submits the
        // returned addresses as evidence; with no images it submits at once with an empty pics
        // value.
        final MyAlertDialog myAlertDialog = new MyAlertDialog(this, "确定提交？");
        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                myAlertDialog.dismiss();
                List<String> imgs = new ArrayList<>();
                for (int i = 0; i < checkedItems.size(); i++) {
                    imgs.add(checkedItems.get(i).getOriginalUri());
                }
                if (imgs.size() > 0) {
                    FileUtils.fileUpload(Auditing.this, "reject", imgs, new FileUploadCallBack() {
                        @Override
                        public void success(List<String> imgs) {
                            // When the upload callback brings a null or empty list, nothing is
                            // submitted and the screen stays open.
                            if (imgs != null && imgs.size() > 0) {
                                // The uploaded addresses are sent as one JSON array string in the
                                // pics parameter.
                                addPingZheng(new GsonBuilder().create().toJson(imgs));
                            }
                        }
                    });
                } else {
                    addPingZheng("");
                }

            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();

    }

    /**
     * Submits evidence under tag 3 with the refund id, the pics string as given and the trimmed
     * description text, which may be empty.
     */
    private void addPingZheng(String imgs) {
        String[] key = {"refund_id", "pics", "remark"};
        String[] values = {refundid, imgs, miaoshuEditText.getText().toString().trim()};
        String canshu = httpclient.getCanshuPaixu(key, values);
        httpclient.httppost(Common.SELLERSAY, canshu, true, 3);
    }

    //同意退款
    private void setTuiKuan() {
        // Confirms, then posts the refund id to the agree-refund endpoint under tag 4; choosing No
        // only closes the dialog.
        final MyAlertDialog myAlertDialog = new MyAlertDialog(this, "确定退款？");
        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                myAlertDialog.dismiss();
                String[] key = {"refund_id"};
                String[] values = {refundid};
                String canshu = httpclient.getCanshuPaixu(key, values);
                httpclient.httppost(Common.AGREEONLYREFUND, canshu, true, 4);

            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();
    }

    //确认收货并退款
    private void setTuiKuan1() {
        // Confirms, then posts the refund id to the confirm endpoint under tag 5, whose success
        // finishes the screen.
        final MyAlertDialog myAlertDialog = new MyAlertDialog(this, "确定收货并退款？");
        myAlertDialog.setonclick(new MyAlertDialog.Onclick() {
            @Override
            public void Yes() {
                myAlertDialog.dismiss();
                String[] key = {"refund_id"};
                String[] values = {refundid};
                String canshu = httpclient.getCanshuPaixu(key, values);
                httpclient.httppost(Common.CONFIRM, canshu, true, 5);

            }

            @Override
            public void No() {
                myAlertDialog.dismiss();
            }
        });
        myAlertDialog.show();
    }

    /*
        type 意义
        0	同意退款
        1	拒绝退款
        2	拒绝
        3	举证并提交
        4	查看物流
        5	同意退货
        6	确认收货
        7	留言
     */
    private TextView addBt(String name, final int type) {
        // Builds one button in btLinearLayout, styled by type and wired to that type's action;
        // buttons appear left to right in call order.
        TextView textView = new TextView(this);
        textView.setText(name);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(getResources().getColor(R.color.default_text_color));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        textView.setBackgroundResource(R.drawable.lin_blue_bg3);
        textView.setTextColor(getResources().getColor(R.color.default_stress_color));
        // Type 0 alone gets the filled background and white text; every other type keeps the
        // outlined style set above.
        if (type == 0) {
            textView.setBackgroundResource(R.drawable.lin_blue_bg2);
            textView.setTextColor(getResources().getColor(R.color.white));
        }

        btLinearLayout.addView(textView);
        // The params exist only after addView, and the cast holds because a LinearLayout parent
        // generates LinearLayout.LayoutParams; each button is 80 by 32 dp with a 10 dp right
        // margin.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView
                .getLayoutParams();
        layoutParams.setMargins(0, 0, AllUtils.dp2px(this, 10), 0);
        layoutParams.width = AllUtils.dp2px(this, 80);
        layoutParams.height = AllUtils.dp2px(this, 32);
        textView.setLayoutParams(layoutParams);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (type) {
                    case 0://0	同意退款
                        setTuiKuan();
                        break;
                    case 1://1	拒绝退款
                        // Shows the dialog built in initView, whose confirm runs fahuo.
                        tuikuanDialog.show();
                        break;
                    case 2://2	拒绝
                        // Opens the reject screen; jujue carries the value setUI chose for the
                        // current state.
                        intent = new Intent(Auditing.this, Refuse.class);
                        intent.putExtra("refundid", refundid);
                        intent.putExtra("has_goods_return", jujue);
                        startActivityForResult(intent, TAKE_TIAOZHUAN);
                        break;
                    case 3://3	举证并提交
                        addImage();
                        break;
                    case 4://4	查看物流
                        intent = ActivityRouter.getIntent(Auditing.this, "com.shop.app.my.Logistics");
                        // The refund id is sent under the orderId key, with product count and
                        // image from data.
                        intent.putExtra("orderId", refundid);
                        intent.putExtra("productNum", data.getProduct_num());
                        intent.putExtra("productImg", data.getImage());
                        startActivityForResult(intent, TAKE_TIAOZHUAN);
                        break;
                    case 5://5	同意退货
                        intent = new Intent(Auditing.this, Return.class);
                        intent.putExtra("refundid", refundid);
                        startActivityForResult(intent, TAKE_TIAOZHUAN);
                        break;
                    case 6://6	确认收货
                        setTuiKuan1();
                        break;
                    case 7://7	留言
                        intent = new Intent(Auditing.this, StayWord.class);
                        intent.putExtra("refundid", refundid);
                        startActivityForResult(intent, TAKE_TIAOZHUAN);
                        break;
                }

            }
        });
        return textView;
    }

    //发货
    private void fahuo() {
        // Opens the delivery screen for the order id in data; its return under TAKE_TIAOZHUAN
        // reloads the details.
        Intent intent = new Intent(this, DeliverGoods.class);
        intent.putExtra("id", data.getOrder_id());
        startActivityForResult(intent, TAKE_TIAOZHUAN);
    }

    //拍照弹窗
    private void pop() {
        // Inflates the camera, picker and cancel popup with this activity as their click listener,
        // so their clicks land in onClick.
        View popupWindow_view = LayoutInflater.from(this).inflate(R.layout.personaldata_pop, null, false);
        popupWindow_view.findViewById(R.id.btn1).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.btn2).setOnClickListener(this);
        popupWindow_view.findViewById(R.id.btn_cancel).setOnClickListener(this);
        popupWindow = new PopupWindow(popupWindow_view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.style.dialogAnim);
        // A fully transparent background lets the popup be dismissed by touches outside it.
        ColorDrawable cd = new ColorDrawable(Color.parseColor("#00000000"));
        popupWindow.setBackgroundDrawable(cd);
        // Dims the window to half opacity while shown; the dismiss listener below restores full
        // opacity, whatever closed the popup.
        AllUtils.backgroundAlpha(0.5f, getWindow());
        popupWindow.showAtLocation(popupWindow_view, Gravity.BOTTOM, 0, 0);
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                AllUtils.backgroundAlpha(1f, getWindow());
            }
        });
    }
}
