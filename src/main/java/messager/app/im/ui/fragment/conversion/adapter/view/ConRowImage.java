/*
 * Chat row for image messages: it picks the received or sent picture layout, sizes the image view
 * within pixel bounds set in onFindViewById, and loads the URL given by CommonUtil.getImgUrl. For
 * received Yhjf messages, the image stays faded at 0.2 alpha until a first read time exists. After
 * that it is fully opaque, and the adapter's remaining time is shown as a countdown while it is
 * positive. When the message carries imageWidth and imageHeight attributes, the view is sized
 * before loading; otherwise it is sized from the bitmap once Glide delivers it.
 */
package messager.app.im.ui.fragment.conversion.adapter.view;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import common.app.utils.AllUtils;
import common.app.utils.GlideUtil;

import java.math.BigDecimal;

import messager.app.R;
import messager.app.im.ui.fragment.conversion.ConversionUtils;
import messager.app.im.ui.fragment.conversion.adapter.ConversionAdapter;
import messager.app.im.ui.view.bubble.BubbleLayout;
import messager.app.im.utils.CommonUtil;

import org.tigase.messenger.chat.MessageBody;
import org.tigase.messenger.chat.XsyMessage;

public class ConRowImage extends BaseConRow {
    private ImageView mContent;
    private MessageBody mImageMessageBody;

    private int pic_max_hei;
    private int pic_min_hei;
    private int pic_max_width;
    private int pic_min_width;

    public ConRowImage(Fragment context, XsyMessage message, int position, ConversionAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onInflateView() {
        mInflater.inflate(
                ConversionUtils.isReceive(mEMMessage)
                        ? R.layout.row_received_picture
                        : R.layout.row_sent_picture,
                this);
    }

    @Override
    protected void onFindViewById() {

        // The minimum side and the maximum height come from 80 and 200 passed through
        // AllUtils.dip2px; the maximum width is the display width minus the converted 100.
        pic_min_hei = pic_min_width = AllUtils.dip2px(mActivity, 80);
        pic_max_hei = AllUtils.dip2px(mActivity, 200);
        pic_max_width = AllUtils.getDisplayMetricsWidth(mActivity.getWindowManager()) - AllUtils.dip2px(mActivity, 100);
        mContent = (ImageView) findViewById(R.id.con_chat_picture);
        mBubble = (BubbleLayout) findViewById(R.id.img_bubble);

    }

    @Override
    protected void onUpdateView() {
        mAdapter.refershMessage();
    }

    @Override
    protected void onSetUpView() {
        mImageMessageBody = mEMMessage.getBody();

        //处理阅后即焚的消息展示
        //1. 判断是否为阅后即焚消息,并且是接收方
        if (ConversionUtils.isReceive(mEMMessage) && ConversionUtils.isYhjfMsg(mEMMessage)) {
            //2. 判断是否是否已读过消息_如果未读过,显示透明图片
            long firstRead = ConversionUtils.getYhjfFirsReadTime(mEMMessage);
            // A zero first-read time marks an unread message: the image is faded and the countdown
            // is hidden.
            if (firstRead == 0) {
                //未阅读过
                mContent.setAlpha(0.2f);
                if (null != mYhjfTimeDown) {
                    mYhjfTimeDown.setVisibility(GONE);
                }
            } else {
                //已阅读过
                // 如果已读,获得剩余时间并展示倒计时
                mAdapter.lookYhjfMsg(mEMMessage, mYhjfTimeDown);
                mContent.setAlpha(1.0f);
                if (null != mYhjfTimeDown) {
                    long remainTmp = mAdapter.getYhjfRemainTime(mEMMessage);
                    //计算是否超过时间,如果已超过时间则不展示时间
                    if (remainTmp > 0) {
                        mYhjfTimeDown.setVisibility(VISIBLE);
                        mYhjfTimeDown.setText(remainTmp + "");
                    } else {
                        mYhjfTimeDown.setVisibility(GONE);
                    }
                }


            }

        } else {
            mContent.setAlpha(1.0f);
        }

        String imgFile = CommonUtil.getImgUrl(mEMMessage);
        showPic(imgFile);
    }

    private void showPic(String imgFile) {
        String width = mEMMessage.getStringAttribute("imageWidth", "");
        String height = mEMMessage.getStringAttribute("imageHeight", "");
        if (TextUtils.isEmpty(width) || TextUtils.isEmpty(height)) {
            show(imgFile);
        } else {
            // BigDecimal accepts decimal strings such as "1080.0", and intValue drops the
            // fraction.
            change(new BigDecimal(width).intValue(), new BigDecimal(height).intValue());
            // Remote http URLs go through show(), whose bitmap callback resizes the view again
            // with the real dimensions; other paths are loaded through GlideUtil.showImgSD.
            if (imgFile.startsWith("http")) {
                show(imgFile);
            } else {
                GlideUtil.showImgSD(mContext, imgFile, mContent);
            }
        }
    }

    private void show(String file) {
        Glide.with(mContext)
                .asBitmap()
                .load(file)
                .centerCrop()
                .placeholder(R.drawable.default_image)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        int width = resource.getWidth();
                        int height = resource.getHeight();
                        change(width, height);
                        mContent.setImageBitmap(resource);
                    }
                });
    }

    /**
     * Scales down to the height limit first, then to the width limit, keeping the aspect ratio,
     * and then raises each side separately to the minimum. Example with a 600 max height, 780 max
     * width and 240 minimum: 1000x2000 gives a percent of about 3.33, so it becomes about 300x600,
     * which fits the width. A 100x50 image is enlarged to 240x240, so small images lose their
     * aspect ratio.
     */
    private void change(int width, int height) {
        int temp_hei = height, temp_wid = width;
        if (temp_hei > pic_max_hei) {
            float percent = temp_hei / (float) pic_max_hei;
            temp_hei = (int) (temp_hei / percent);
            temp_wid = (int) (temp_wid / percent);
        }
        if (temp_wid > pic_max_width) {
            float percent = temp_wid / (float) pic_max_width;
            temp_hei = (int) (temp_hei / percent);
            temp_wid = (int) (temp_wid / percent);
        }
        int wid, hei;
        wid = temp_wid < pic_min_width ? pic_min_width : temp_wid;
        hei = temp_hei < pic_min_hei ? pic_min_hei : temp_hei;
        RelativeLayout.LayoutParams para = (RelativeLayout.LayoutParams) mContent.getLayoutParams();
        para.width = wid;
        para.height = hei;
        mContent.setLayoutParams(para);
    }

    @Override
    protected void onBubbleClick() {

    }


}
