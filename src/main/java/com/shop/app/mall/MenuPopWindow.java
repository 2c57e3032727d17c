/*
 * A popup menu with four rows, each of which reports a fixed index to a single registered
 * listener. The constructor inflates the layout, sizes the window to 120 dp wide and to its
 * content's height, makes it focusable and closable by outside touches, and wires up the rows.
 * showPopupWindow toggles the popup below an anchor view. setItemListener can be called before or
 * after the popup is shown, because each click reads the listener at the moment it happens.
 */
package com.shop.app.mall;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.shop.app.R;

import common.app.utils.AllUtils;

/**
 * 商品详情右上角菜单
 */
public class MenuPopWindow extends PopupWindow {

    private Context context;
    private View conentView;
    private IOnItemSelectListener mItemSelectListener;

    /* 回首页*/
    LinearLayout productGohome;

    /*进购物车*/
    LinearLayout gouwuche;

    /*商品二维码*/
    LinearLayout productQrCode;

    /*商品分享*/
    LinearLayout productShare;



    public MenuPopWindow(Context context) {
        this.context = context;

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.commditydetails_top_pop, null);
        this.setContentView(conentView);

        this.setWidth(AllUtils.dip2px(context, 120)); //设置宽度
        this.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);   //设置高度
        this.setFocusable(true);//设置焦点
        this.setOutsideTouchable(true);//设置允许点击PopWindow外部区域
        this.update();
        // The window background is a fully transparent ColorDrawable (color value 0).
        this.setBackgroundDrawable(new ColorDrawable(0));
        this.setAnimationStyle(R.style.AnimationPreview); /*设置动画*/


        productGohome = (LinearLayout) conentView.findViewById(R.id.product_gohome);
        gouwuche = (LinearLayout) conentView.findViewById(R.id.gouwuche);
        productQrCode = (LinearLayout) conentView.findViewById(R.id.product_qr_code);
        productShare = (LinearLayout) conentView.findViewById(R.id.product_share);


        // The indices are 0 for the home row, 1 for the cart row, 2 for the QR code row and 3 for
        // the share row; clicks are ignored while no listener is set.
        productGohome.setOnClickListener((v)->{
            if (mItemSelectListener!=null){
                mItemSelectListener.choose(0);
            }
        });
        gouwuche.setOnClickListener((v)->{
            if (mItemSelectListener!=null){
                mItemSelectListener.choose(1);
            }
        });
        productQrCode.setOnClickListener((v)->{
            if (mItemSelectListener!=null){
                mItemSelectListener.choose(2);
            }
        });
        productShare.setOnClickListener((v)->{
            if (mItemSelectListener!=null){
                mItemSelectListener.choose(3);
            }
        });
    }


    public void setItemListener(IOnItemSelectListener listener) {
        mItemSelectListener = listener;
    }

    public void showPopupWindow(View parent) {
        if (!this.isShowing()) {
            // The popup is offset 80 dp to the left and 20 pixels up from the anchor's bottom-left
            // corner.
            this.showAsDropDown(parent, -AllUtils.dip2px(context, 80), -20);
        } else {
            // A second call while the popup is showing closes it, so a single button can toggle
            // the menu.
            this.dismiss();
        }
    }


    /**
     * Receives the row index, 0 to 3, that the constructor assigns.
     */
    public interface IOnItemSelectListener {
        public void choose(int pos);
    }

}
