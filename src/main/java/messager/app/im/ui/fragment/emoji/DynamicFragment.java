/*
 * Placeholder page that only prints the integer type it was created with into a TextView.
 * newInstance stores the type under EMOTION_MAP_TYPE in the arguments Bundle, and initView reads
 * it back from there.
 */
package messager.app.im.ui.fragment.emoji;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import common.app.base.base.BaseFragment;

import messager.app.R;

public class DynamicFragment extends BaseFragment {

    public static final String EMOTION_MAP_TYPE = "EMOTION_MAP_TYPE";


    /**
     * The type travels in the arguments Bundle rather than a field, so it is still there when the
     * fragment is recreated from its arguments.
     */
    public static DynamicFragment newInstance(int emotionMapType) {
        DynamicFragment dynamicFragment = new DynamicFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(EMOTION_MAP_TYPE, emotionMapType);
        dynamicFragment.setArguments(bundle);
        return dynamicFragment;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView(View mainView) {
        super.initView(mainView);
        TextView show = mainView.findViewById(R.id.tv_show);
        Bundle bundle = getArguments();

        // With no arguments the text view keeps its layout text; with arguments but no key, getInt
        // returns 0, giving "fragment0".
        if (bundle != null) {
            int types = bundle.getInt(EMOTION_MAP_TYPE);
            show.setText("fragment" + types);
        }

    }

}
