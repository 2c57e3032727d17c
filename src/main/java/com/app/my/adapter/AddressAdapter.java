/*
 * Binds a caller-owned list of Address rows, each showing name, mobile, area and detail, a default
 * checkbox, and edit and delete buttons. Edit opens NewAddress with the address as a parcelable
 * "addr" extra. Delete asks for confirmation, deletes the address through DataRepository under a
 * progress dialog, and then removes it from the list. Ticking the checkbox asks the server to make
 * that address the default. Both server paths change the shared list in place and refresh the
 * rows, and delete also tells the optional AdressDelListener.
 */
package com.app.my.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.app.R;
import com.app.model.DataRepository;
import com.app.my.NewAddress;

import common.app.base.model.http.bean.Result;
import common.app.my.view.MyAlertDialog;
import common.app.pojo.Address;
import common.app.ui.view.MyProgressDialog;

import io.reactivex.functions.Consumer;

import java.util.List;

/**
 * 
 * @Description: 管理收货地址adapter
 */
public class AddressAdapter extends BaseAdapter {

	private Context context;
	private List<Address> list;
	private Intent intent;
	private MyProgressDialog Progress;
	/**
	 * Optional; when it is null, deletions notify no one outside the adapter.
	 */
	private AdressDelListener mAdressDelListener;

	public void setDelListener(AdressDelListener listener) {
		this.mAdressDelListener = listener;
	}

	public AddressAdapter(Context context, List<Address> list) {
		this.list = list;
		this.context = context;

		// The one dialog created here is shown for every delete request and dismissed in that
		// request's callback.
		Progress = new MyProgressDialog(context,
				context.getString(R.string.hold_on));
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
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder;
		// Rows are recycled, so views are looked up once and kept in the tag, and every field
		// below is rewritten for each position.
		if (convertView == null) {
			viewholder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(
					R.layout.address_item, parent, false);
			viewholder.name = (TextView) convertView.findViewById(R.id.name);
			viewholder.mobile = (TextView) convertView.findViewById(R.id.mobile);
			viewholder.area = (TextView) convertView.findViewById(R.id.area);
			viewholder.default_adrr = (CheckBox) convertView
					.findViewById(R.id.default_adrr);
			viewholder.delete = (TextView) convertView.findViewById(R.id.delete);
			viewholder.edit = (TextView) convertView.findViewById(R.id.edit);
			convertView.setTag(viewholder);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}

		Address addr = list.get(position);
		viewholder.name.setText(addr.getName());
		viewholder.mobile.setText(addr.getMobile());
		// Area and detail are combined as area(detail).
		viewholder.area.setText(addr.getArea() + "(" + addr.getDetail() + ")");
		// The double negation makes the box checked exactly when is_default is 1. For example, 1
		// gives isdefalut false and setChecked(true), while 0 or any other value leaves the box
		// unchecked.
		boolean isdefalut = !(addr.getIs_default() == 1);
		viewholder.default_adrr.setChecked(!isdefalut);

		// Each button carries its current position as a tag, so a recycled view's listener reads
		// the row it now shows rather than the row it was built for.
		viewholder.edit.setTag(position);
		viewholder.edit.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int) v.getTag();
				edit(list.get(index));
			}
		});

		viewholder.delete.setTag(position);
		viewholder.delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				int index = (int) v.getTag();
				del(list.get(index));
			}
		});

		viewholder.default_adrr.setTag(position);
		viewholder.default_adrr.setOnClickListener(v -> {
            if (v instanceof CompoundButton){
                CompoundButton c= (CompoundButton) v;
                int index = (int) v.getTag();
                Address ad = list.get(index);
                // isChecked already holds the state after the click has toggled it.
                boolean checked = c.isChecked();
                // Only ticking a non-default address calls the server, and the list is not changed
                // until that call succeeds.
                if (checked&& ad.getIs_default()!=1){
					setDeafultAddr(list.get(index));
                }else if (!checked&& ad.getIs_default()==1){
                    // The default cannot be cleared by unticking it: the box is set back to
                    // checked, and a new default is chosen by ticking another row.
                    c.setChecked(true);
                }
            }
        });

		return convertView;
	}


	private class ViewHolder {
		private TextView name;
		private TextView mobile;
		private TextView area;
		private CheckBox default_adrr;
		private TextView delete;
		private TextView edit;
	}

	private void edit(Address addr) {
		Intent intent = new Intent(context, NewAddress.class);
		Bundle bundle = new Bundle();
		bundle.putParcelable("addr", addr);
		intent.putExtras(bundle);
		context.startActivity(intent);
	}

	private void del(final Address address) {
		// Nothing is deleted unless the user confirms with Yes; No only closes the dialog.
		final MyAlertDialog dialog = new MyAlertDialog(context, context.getString(R.string.addr_del_dialog_msg));
		dialog.setonclick(new MyAlertDialog.Onclick() {
			@Override
			public void Yes() {
				dialog.dismiss();
				doDel(address);
			}

			@Override
			public void No() {
				dialog.dismiss();
			}
		});
		dialog.show();
	}
	private void doDel(final Address addr){

		DataRepository dataRepository= DataRepository.getInstance();
		Consumer<Result<Address>> consumer=result -> {
            // The dialog is dismissed before the result is checked, so it closes on success, on
            // failure and on a null result alike.
            Progress.dismiss();
            if (result!=null){
                if (result.isSuccess()){
                    // Removes the same Address object the row was bound to. Because the list is
                    // shared with the caller, the caller's list shrinks too.
                    list.remove(addr);
                    notifyDataSetChanged();
                    showResult(context.getString(R.string.addr_del_success));
                    if(mAdressDelListener!=null) {
                        mAdressDelListener.onAddrDel();
                    }
                }else{
                    showResult(result.getInfo());
                }
            }
        };
		Progress.show();
		dataRepository.delAddr(addr.getId(),consumer);
	}

	private void showResult(String str){
		Toast.makeText(context,str,Toast.LENGTH_SHORT).show();
	}

	private void setDeafultAddr(final Address address){
		DataRepository dataRepository= DataRepository.getInstance();
		Consumer<Result<String>> consumer=result -> {
            if (result!=null){
                if (result.isSuccess()){
                    // Clearing every flag and then setting this one keeps exactly one default in
                    // the local list, matching the server's change without a reload.
                    for (Address item:list){
                        item.setIs_default(0);
                    }
                    address.setIs_default(1);
                    notifyDataSetChanged();
                    showResult(context.getString(R.string.addr_set_default_success));
                }else{
                    showResult(result.getInfo());
                }
            }
        };
		dataRepository.setDeafultAddr(address.getId(),consumer);
	}

	/**
	 * Called only after the server confirms a delete and the row has been removed from the list.
	 */
	public interface AdressDelListener {
		void onAddrDel();
	}
}
