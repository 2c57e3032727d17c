/*
 * Shows a list of saved accounts, one row each with the login user name, the avatar and a delete
 * icon. getView reuses recycled rows through a view holder kept in the row's tag. Tapping the
 * delete icon passes that row's Account to the login presenter's delAccount.
 */
package com.app.lg4e.ui.fragment.login.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.app.R;
import com.app.lg4e.ui.fragment.login.LoginContract;

import common.app.base.view.RoundImageView;
import common.app.im.utils.ShowImageUtils;
import common.app.lg4e.entity.Account;
import common.app.utils.LogUtil;

import java.util.List;

public class AccountAdapter extends BaseAdapter {
    private static final String TAG = "AccountAdapter";
    /**
     * The list is kept as given, not copied. It may be null, and getCount then reports an empty
     * list.
     */
    private List<Account> mAccounts;
    private LayoutInflater mLayoutInflater;
    private Context mContext;
    private LoginContract.Presenter mPresenter;

    public AccountAdapter(List<Account> accounts, Context context, LoginContract.Presenter p) {
        mAccounts = accounts;
        mContext = context;
        mPresenter = p;
        mLayoutInflater = LayoutInflater.from(context);

    }

    @Override
    public int getCount() {
        return mAccounts == null ? 0 : mAccounts.size();
    }

    @Override
    public Object getItem(int position) {
        // There is no null or range check here. Callers must pass a position from 0 to getCount()
        // - 1.
        return mAccounts.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids move when entries are inserted or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AccountViewHolder accountViewHolder;

        // Views are looked up only when a row is first inflated. The holder is then stored as the
        // tag so recycled rows skip findViewById.
        if (convertView == null) {
            accountViewHolder = new AccountViewHolder();
            convertView = mLayoutInflater.inflate(R.layout.account, null);
            accountViewHolder.mAccount = (TextView) convertView.findViewById(R.id.wx_account_list_item_account);
            accountViewHolder.mIco = (RoundImageView) convertView.findViewById(R.id.wx_account_list_item_ico);
            accountViewHolder.mDel = (ImageView) convertView.findViewById(R.id.wx_account_list_item_account_del);
            convertView.setTag(accountViewHolder);
        } else accountViewHolder = (AccountViewHolder) convertView.getTag();
        LogUtil.i(TAG, "==============");
        Account account = (Account) getItem(position);
        // The listener is replaced on every bind. A recycled row would otherwise keep the account
        // captured for its earlier position and delete the wrong one.
        accountViewHolder.mDel.setOnClickListener(v ->{
            LogUtil.i(TAG, "==============");
            mPresenter.delAccount(account);
        });

        accountViewHolder.mAccount.setText(account.loginUser);
        // The avatar is reloaded on each bind because a recycled row still shows the previous
        // account's image.
        ShowImageUtils.loadAvatar(mContext, account.ico, accountViewHolder.mIco);
        return convertView;
    }

    public static class AccountViewHolder {
        public ImageView mDel;
        public TextView mAccount;
        public RoundImageView mIco;

    }
}
