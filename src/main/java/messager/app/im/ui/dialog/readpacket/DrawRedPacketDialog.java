/*
 * Dialog that shows a received red packet and lets the user open it. getInstance packs the packet
 * info, packet id and group flag into the arguments, and getArgument unpacks them into fields.
 * initViews hides every view, creates the presenter and calls showInfo, which fills in the texts
 * and reveals the views that fit the packet's state. Tapping the avatar starts a frame animation
 * and asks the presenter to draw. The presenter answers through toDetial, which stops the
 * animation, dismisses the dialog and reports the outcome to the Draw callback. setDraw must be
 * called before the dialog is shown, because showInfo and the click handlers use mDraw without a
 * null check.
 */
package messager.app.im.ui.dialog.readpacket;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import common.app.base.base.BaseDialogFragment;
import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;

import messager.app.R;
import messager.app.im.pojo.redpacket.RedPacketInfo;

/**
 * 拆开红包
 */

public class DrawRedPacketDialog extends BaseDialogFragment<DrawRedPacketContract.Presenter> implements DrawRedPacketContract.View {

    private static final String PARAM_DATA = "";
    public static final String PARAM_GROUP = "PARAM_GROUP";
    public static final String PARAM_ID = "PARAM_ID";
    ImageView mOpenRedPacketClosed;
    RoundImageView mOpenRedPacketIco;
    TextView mOpenRedPacketName;
    TextView mOpenRedPacketType;
    TextView mOpenRedPacketGreet;
    ImageView mIvAvatar;
    TextView mOpenRedPacketSee;
    public Draw mDraw;
    private RedPacketInfo mRedPacketInfo;
    private boolean mIsGroup;
    String mId;
    private ImageView mAnimView;
    private AnimationDrawable mAnimViewDrawable;

    /**
     * fId is the packet id that is later passed unchanged to the presenter's draw.
     */
    public static DrawRedPacketDialog getInstance(String fId, RedPacketInfo info, boolean isGroup) {
        DrawRedPacketDialog r = new DrawRedPacketDialog();

        Bundle data = new Bundle();
        data.putParcelable(PARAM_DATA, info);
        data.putString(PARAM_ID, fId);
        data.putBoolean(PARAM_GROUP, isGroup);
        r.setArguments(data);
        return r;
    }


    @Override
    public void onStart() {
        super.onStart();
        // safety check
        Dialog dialog = getDialog();
        if (dialog != null) {
            DisplayMetrics metrics = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
            // The window takes 80% of the screen width and 60% of its height, so a 1080x1920
            // screen gives 864x1152 px.
            dialog.getWindow().setLayout((int) (metrics.widthPixels * 0.8), (int) (metrics.heightPixels * 0.6));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_rp_open_exclusive_packet, container, false);

        super.onCreateView(inflater, container, savedInstanceState);
        mOpenRedPacketClosed = (ImageView) view.findViewById(R.id.open_red_packet_closed);
        mOpenRedPacketIco = (RoundImageView) view.findViewById(R.id.open_red_packet_ico);
        mOpenRedPacketName = (TextView) view.findViewById(R.id.open_red_packet_name);
        mOpenRedPacketType = (TextView) view.findViewById(R.id.open_red_packet_type);
        mOpenRedPacketGreet = (TextView) view.findViewById(R.id.open_red_packet_greet);
        mIvAvatar = (ImageView) view.findViewById(R.id.iv_avatar);
        mOpenRedPacketSee = (TextView) view.findViewById(R.id.open_red_packet_see);
        return view;

    }

    @Override
    public void getArgument() {
        // No null check: the dialog must be created through getInstance, otherwise data is null
        // here.
        Bundle data = getArguments();
        mRedPacketInfo = (RedPacketInfo) data.getParcelable(PARAM_DATA);
        mIsGroup = data.getBoolean(PARAM_GROUP, false);
        mId = data.getString(PARAM_ID);
    }

    @Override
    protected void initViews() {
        // Every view starts hidden so that showInfo can reveal only those that suit the packet's
        // state.
        mOpenRedPacketClosed.setVisibility(View.INVISIBLE);
        mOpenRedPacketIco.setVisibility(View.INVISIBLE);
        mOpenRedPacketName.setVisibility(View.INVISIBLE);
        mOpenRedPacketType.setVisibility(View.INVISIBLE);
        mOpenRedPacketGreet.setVisibility(View.GONE);
        mIvAvatar.setVisibility(View.GONE);
        mOpenRedPacketSee.setVisibility(View.GONE);

        mIvAvatar.setVisibility(View.GONE);

        // The presenter passes itself to setPresenter in its constructor, which is how mPresenter,
        // used by the avatar click, gets set; the new object is not kept here.
        new DrawRedPacketPresenter(this);

        showInfo();
    }

    @Override
    protected void initEvents() {
        mOpenRedPacketClosed.setOnClickListener(v -> {
            dismiss();
        });

        mOpenRedPacketSee.setOnClickListener(v -> {
            // This link is shown only for group packets. It reports false to the caller without
            // drawing anything.
            mDraw.draw(false);
            dismiss();
        });

        mIvAvatar.setOnClickListener(v -> {

            // Disabled before the request so that further taps cannot send more draw requests;
            // nothing here enables it again.
            mIvAvatar.setEnabled(false);
            mAnimView = mIvAvatar;

            mAnimView.setImageResource(R.drawable.rp_anim_draw);

            // The cast only works if rp_anim_draw is a frame-animation drawable. The drawable is
            // kept so that toDetial can stop it.
            mAnimViewDrawable = (AnimationDrawable) mAnimView.getDrawable();

            mAnimViewDrawable.start();

            // The result comes back through toDetial.
            mPresenter.draw(mId, mIsGroup);
        });
    }


    public void showInfo() {


        ShowImageUtils.loadAvatar(mActivity, mRedPacketInfo.mIco, mOpenRedPacketIco);

        mOpenRedPacketName.setText(mRedPacketInfo.mNickname);

        if (mIsGroup) {
            // In a group, type 2 shows the average (拼手气) label and any other type shows the
            // normal label.
            mOpenRedPacketType.setText(mRedPacketInfo.mPacketType == 2 ? R.string.red_packet_avage : R.string.red_packet_normal);
        } else {
            mOpenRedPacketType.setText(R.string.red_packet_single);
        }
        mOpenRedPacketGreet.setText(mRedPacketInfo.mBlessing);

        mOpenRedPacketSee.setVisibility(mIsGroup ? View.VISIBLE : View.GONE);

        // There are three cases. If mIsRec is 1, the full packet and the avatar to tap are shown.
        // Otherwise, if mReceived is 1, the caller is told draw(false) at once and every view
        // stays hidden. Otherwise the packet is finished, and mPacketStaus picks the message. For
        // example, mIsRec 0 with mReceived 1 calls mDraw from initViews, before any tap.
        if (mRedPacketInfo.mIsRec == 1) {
            mOpenRedPacketClosed.setVisibility(View.VISIBLE);
            mOpenRedPacketIco.setVisibility(View.VISIBLE);
            mOpenRedPacketName.setVisibility(View.VISIBLE);
            mOpenRedPacketType.setVisibility(View.VISIBLE);
            mOpenRedPacketGreet.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
            mIvAvatar.setVisibility(View.VISIBLE);
        } else if (1 == mRedPacketInfo.mReceived) {
            mDraw.draw(false);
        } else {// 已经被抢完或已经过期
            // INVISIBLE rather than GONE, so the avatar keeps its space in the layout but cannot
            // be tapped.
            mIvAvatar.setVisibility(View.INVISIBLE);
            mOpenRedPacketGreet.setVisibility(View.VISIBLE);
            int packetState = mRedPacketInfo.mPacketStaus;
            switch (packetState) {
                // Status 2 shows the sender with the red_packet_no text, and status 3 shows
                // red_packet_invalid. Status 1 and any other value change nothing, so the greeting
                // stays visible with the blessing text.
                case 2:
                    mOpenRedPacketIco.setVisibility(View.VISIBLE);
                    mOpenRedPacketName.setVisibility(View.VISIBLE);
                    mOpenRedPacketName.setText(mRedPacketInfo.mNickname);
                    ShowImageUtils.loadAvatar(mActivity, mRedPacketInfo.mIco, mOpenRedPacketIco);
                    mOpenRedPacketGreet.setText(R.string.red_packet_no);
                    break;
                case 3:
                    mOpenRedPacketGreet.setText(R.string.red_packet_invalid);
                    break;
                case 1:

                default:
                    break;
            }


        }
    }

    @Override
    public void toDetial(boolean openSuc) {
        // The animation is stopped and the dialog dismissed before the caller is notified. An
        // exception from any step, for example a null mDraw, is caught and printed, and the
        // remaining steps are skipped.
        try {
            mAnimViewDrawable.stop();
            dismiss();
            mDraw.draw(openSuc);

        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    public interface Draw {
        /**
         * openSuc is true only when the presenter reports a successful draw. It is false for the
         * see link, an already received packet, or a failed request.
         */
        void draw(boolean openSuc);
    }

    public void setDraw(Draw mDraw) {
        this.mDraw = mDraw;
    }
}
