/*
 * Shows a bottom-anchored list of strings, rendered by CalendarDialogAdapter, inside a Dialog.
 * Everything is built in the constructor, so show and dismiss only toggle that Dialog. Item clicks
 * go to whatever listener setOnItemClickListener last stored, and setListener is the single place
 * that pushes it to the ListView. A close button in the layout dismisses the dialog.
 */
package common.app.ui.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;

import common.app.R;
import common.app.ui.adapter.CalendarDialogAdapter;

import java.util.List;

public class CalendarYearMonthDialog {
    private List<String>         mItems;
    private CalendarDialogAdapter mAdapter;
    private Context              mContext;
    private ListView             mListview;
    private AdapterView.OnItemClickListener mItemClickListener;
    private LayoutInflater mLayoutInflater;
    /**
     * Created once in the constructor and reused for every show and dismiss call.
     */
    private Dialog mContentDialog;//对话框

    public CalendarYearMonthDialog(Context context, List<String> strings) {
        mContext = context;
        mItems = strings;
        mContentDialog = new Dialog(mContext);
        mContentDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLayoutInflater = LayoutInflater.from(context);
        mAdapter = new CalendarDialogAdapter(mContext, mItems);
        View for_AuctionSetRulesDialog = mLayoutInflater.inflate(R.layout.calendar_dialog, null, false);
        mListview = for_AuctionSetRulesDialog.findViewById(R.id.listview);
        mListview.setAdapter(mAdapter);
        mContentDialog.setContentView(for_AuctionSetRulesDialog, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Window window = mContentDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundColor(0);
        WindowManager.LayoutParams lp = window.getAttributes();//重置Window属性
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//如果需要宽为屏幕
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高也一样

        lp.gravity = Gravity.BOTTOM;

        lp.windowAnimations = R.style.dialogAnim;
        window.setAttributes(lp);//设置

        for_AuctionSetRulesDialog.findViewById(R.id.close).setOnClickListener(view -> {
            mContentDialog.dismiss();
        });
        // At this point mItemClickListener is still null, so rows do nothing when clicked until
        // setOnItemClickListener is called.
        setListener();

    }

    /**
     * The listener can be set or replaced at any time, because each call re-installs it on the
     * already built ListView.
     */
    public void setOnItemClickListener(AdapterView.OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
        setListener();
    }


    /**
     * Only shows the dialog built in the constructor; the list content is whatever the constructor
     * received.
     */
    public void show(String text) {
        mContentDialog.show();
    }


    /**
     * Hands the current listener, possibly null, to the ListView. A null listener clears any
     * earlier one.
     */
    private void setListener() {
        if (mListview != null) {
            mListview.setOnItemClickListener(mItemClickListener);
        }
    }

    public void dismiss() {
        mContentDialog.dismiss();
    }
}
