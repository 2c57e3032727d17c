/*
 * Shows a group's avatar, name and QR code, and offers a bottom sheet for saving the code. The
 * group arrives as parameter data in getBundleData, and initView needs it: initView creates the
 * GroupQRPresenter, which attaches itself as mPresenter, then asks it for the code, which comes
 * back through showQrCode. The title bar's right icon opens the sheet built at the end of
 * initView. Sheet choices go to the presenter, whose save or share results come back as a message
 * or through sharQrPath. Two static helpers format dates a number of days ahead.
 */
package messager.app.im.ui.fragment.detial.group.qr;

import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;

import com.cocosw.bottomsheet.BottomSheet;

import common.app.base.base.BaseFragment;
import common.app.im.model.entity.ImGroup;
import common.app.im.utils.ShowImageUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

import messager.app.R;
import messager.app.databinding.FragmentGroupQrBinding;
import messager.app.im.ui.fragment.conversion.forward.ForwardFragment;

public class GroupQRFragment extends BaseFragment<GroupQRContract.Presenter, FragmentGroupQrBinding>
        implements GroupQRContract.View {

    private ImGroup mGroup;
    private BottomSheet.Builder mBuilder;

    private static final int CODE_SAVE_LOCAL = 1;
    private static final int CODE_SHARE = 2;
    private static final int CODE_CANCEL = 3;

    @Override
    protected void getBundleData(boolean isNewInstance) {
        super.getBundleData(true);
        // Parameter data that is not an ImGroup leaves mGroup null, and initView then closes the
        // activity.
        if (mParamData instanceof ImGroup) {
            mGroup = (ImGroup) mParamData;
        }
    }

    @Override
    public void showQrCode(Bitmap bitmap) {

        mBinding.groupQrContent.setImageBitmap(bitmap);

    }

    @Override
    public void sharQrPath(String path) {
        // The path comes from the presenter's save step, so the image is already written when the
        // share intent is built.
        Intent intent=ForwardFragment.getImgShareIntent(mActivity,path);
        mActivity.startActivity(intent);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Without a group there is nothing to show, so the activity closes before any field of
        // mGroup is read.
        if (mGroup == null) {
            mActivity.finish();
            return;
        }

        ShowImageUtils.loadAvatar(mActivity, mGroup.groupLogo, mBinding.groupQrIco);
        mBinding.groupQrName.setText(mGroup.getGroupName());

        mBinding.groupQr.setLeftTv(v -> {
            mActivity.finish();

        }).setMiddleTv(R.string.group_invitate_title, R.color.default_text_color).setRighterDrawableListener(

                R.drawable.im_share_ico, R.color.default_text_color, v -> {

                    // mBuilder is assigned further down in initView; a tap can only arrive after
                    // initView returns, so the builder is set by then.
                    mBuilder.build().show();

                });

        // The presenter constructor calls setPresenter on this view, and the next line relies on
        // mPresenter being filled by that call.
        new GroupQRPresenter(this);
        mPresenter.getQrCode(mGroup.getGroupId());


        // Each sheet item id is one of the CODE_ constants and reaches the listener as which; only
        // the save and cancel items are added to this sheet.
        mBuilder = new BottomSheet.Builder(mActivity, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog).sheet(CODE_SAVE_LOCAL, getString(R.string.code_save_local)).sheet(CODE_CANCEL, getString(R.string.cancel)).listener((dialog, which) -> {

            switch (which) {

                case CODE_SAVE_LOCAL:
                    mPresenter.saveQrCode(mGroup.getGroupId());
                    return;
                case CODE_SHARE:
                    mPresenter.shareQrCode(mGroup.getGroupId());
                    return;
                case CODE_CANCEL:
                    dialog.dismiss();
                    return;

            }
        });

    }

    //获取日期
    public static String getFetureDate() {
        Calendar calendar = Calendar.getInstance();
        // Calendar is lenient by default, so a day of year past the year's end rolls into the next
        // year; for example, December 28 plus 7 days formats as "01-04".
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR) + 7);
        Date currentTime_2 = calendar.getTime();
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd");
        return formatter.format(currentTime_2);
    }
    public static String getSevendate(){
        int i;
        Calendar cal = Calendar.getInstance();

        // Switching the zone after creation makes the field reads below use GMT+8 instead of the
        // device zone.
        cal.setTimeZone(TimeZone.getTimeZone("GMT+8:00"));
        String year,month,day;
        String date = null;
        // Each pass overwrites date, so only the last pass (i = 6) counts: the date six days
        // ahead, rolling into the next month when needed.
        for(i=0;i<7;i++){
            if (i > 0) cal.add(Calendar.DAY_OF_MONTH, 1);
            year = String.valueOf(cal.get(Calendar.YEAR));
             month = String.valueOf(cal.get(Calendar.MONTH)+1);
             day  = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
             date = month+"月"+day+"日";
        }
        return date;
    }

}
