/*
 * Shows the child areas of one parent code as a list and reports each tap to the hosting activity.
 * Levels other than LEVEL_TOWN read their children synchronously from the local City store through
 * CityImpl.queryChild while the view is built. LEVEL_TOWN fetches them through
 * CommonDataRepository.getAreaChild, with a progress dialog shown until the callback fills the
 * list. The fragment's list and its adapter hold the same List instance, so adding to list is what
 * changes the display. The parent code and level come in through the arguments set by newInstance,
 * and the host must implement OnFragmentInteractionListener or onAttach throws.
 */
package common.app.my;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import common.app.R;
import common.app.base.model.http.bean.Result;
import common.app.mall.db.City;
import common.app.mall.db.CityImpl;
import common.app.model.CommonDataRepository;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * A fragment listing the child areas of a parent area code.
 */
public class AreaFragment extends Fragment implements AdapterView.OnItemClickListener {

    private static final String ARG_PARAM1 = "parentCode";
    private static final String ARG_LEVEL = "level";
    private String mPid;
    private int mLevel;
    /**
     * Never reassigned, so it stays false; it is passed as the third argument of
     * onFragmentInteraction, which the activity reads as its search flag.
     */
    private boolean mStop = false;
    private OnFragmentInteractionListener mListener;
    private CommonDataRepository mRepository = CommonDataRepository.getInstance();
    ListView mRefreshListView;
    private AreaAdapter adapter;
    /**
     * Shared by reference with the adapter; items added here show up after the next layout or
     * notifyDataSetChanged.
     */
    private List<City> list = new ArrayList<>();
    private MyProgressDialog Progress;

    /**
     * Values go into the arguments Bundle rather than fields, so they are still there when the
     * system recreates the fragment.
     */
    public static AreaFragment newInstance(String pid, int level) {
        AreaFragment fragment = new AreaFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, pid);
        args.putInt(ARG_LEVEL, level);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Mandatory empty constructor for the fragment manager to instantiate the
     * fragment (e.g. upon screen orientation changes).
     */
    public AreaFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments mPid stays null and mLevel stays 0. Level 0 takes the local-database
        // branch, and the null code becomes "0" there.
        if (getArguments() != null) {
            mPid = getArguments().getString(ARG_PARAM1);
            mLevel = getArguments().getInt(ARG_LEVEL);
        }
    }
    public  void showResult(String msg) {

        Toast.makeText(this.getContext(), msg, Toast.LENGTH_SHORT).show();
    }
    public  void showErrorResult(Result error) {

        // A null error is dropped silently; otherwise its info text is shown as a short toast.
        if(error!=null) {
            showResult(error.getInfo());
        }
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_area, container, false);
        mRefreshListView = view.findViewById(R.id.refresh_list_view);
        mRefreshListView.setOnItemClickListener(this);
        Progress=new MyProgressDialog(getContext(),getContext().getString(R.string.hold_on));
        // Set the adapter

        list.clear();
        adapter = new AreaAdapter(getContext(),list);
        mRefreshListView.setAdapter(adapter);
        if(mLevel!= AreaSelectActivity.LEVEL_TOWN) {
            // Provinces, cities and counties come from the local database
            CityImpl cityImpl = new CityImpl();
            // An empty or null parent means the top level. For example, the activity's DEFAULT_PID
            // "" becomes "0", and the children of "0" are queried.
            if(TextUtils.isEmpty(mPid))
                mPid="0";

            // Filled after setAdapter but before the view is returned, so the first layout already
            // shows these rows without a notify call.
            list.addAll(cityImpl.queryChild(mPid));
        }
        else {
            // Towns are loaded from the server
            Consumer consumer = (Consumer<Result>) (result)->{
                Progress.dismiss();
                if(result!=null) {
                    if(result.isSuccess()) {
                        // Assumes getData is a List of City, since getView casts each element to
                        // City.
                        if( (((List) result.getData())).size()>0) {
                            list.addAll((List)result.getData());
                            adapter.notifyDataSetChanged();
                        }
                    }
                    else
                        showErrorResult(result);

                }
            };
            // The dialog is shown before the request starts, so the dismiss in the callback always
            // comes after it.
            Progress.show();
            mRepository.getAreaChild(mPid,String.valueOf(mLevel),consumer);
        }

        return view;
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast at attach time, so onItemClick can rely on a listener while attached.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that a tap arriving after detach reaches no activity; onItemClick checks for
        // null.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }



    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        // Read through the adapter, which returns the same object as list at that position.
        City town = (City) parent.getAdapter().getItem(position);
        if (town == null)
            return;

        if(mListener!=null)
            mListener.onFragmentInteraction(town,mLevel, mStop);
    }



    class AreaAdapter extends BaseAdapter {

        private List list;
        /**
         * Starts at 0 and holds the last bound position; it drives the scroll-in animation.
         */
        private int lastPosition;
        public AreaAdapter(Context context,List<City> list) {
            super();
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
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                // Inflates with the fragment's context; the context given to the constructor is
                // not kept.
                LayoutInflater inflater= LayoutInflater.from(getContext());
                convertView=inflater.inflate(R.layout.area_list_item,parent,false);
                ViewHolder holder = new ViewHolder();
                holder.textView=convertView.findViewById(android.R.id.text1);
                convertView.setTag(holder);
            }
            ViewHolder holder = (ViewHolder) convertView.getTag();
            City item = (City) list.get(position);
            holder.textView.setText(item.getName());

            // Slide in rows that appear while scrolling down
            if (lastPosition<position&&lastPosition!=0) {
                // Starts twice the row height below and slides to 0. A freshly inflated view that
                // has not been laid out yet reports height 0, so it gets no offset.
                ObjectAnimator animator = ObjectAnimator.ofFloat(convertView,"translationY",new float[]{convertView.getHeight()*2,0});
                animator.setDuration(500).start();
            }

            lastPosition=position;
            return convertView;
        }

        class ViewHolder{
            TextView textView;
        }
    }



    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity and potentially other fragments contained in that
     * activity.
     * <p/>
     * See the Android Training lesson <a href=
     * "http://developer.android.com/training/basics/fragments/communicating.html"
     * >Communicating with Other Fragments</a> for more information.
     */
    public interface OnFragmentInteractionListener {
        /**
         * Gets the tapped City, this fragment's level and its mStop flag.
         */
        void onFragmentInteraction(City item, int level,boolean next);
    }

}
