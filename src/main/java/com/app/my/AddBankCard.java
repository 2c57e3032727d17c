/*
 * Adds a bank card or account, or shows and updates an existing one. initParam reads an optional
 * card, an edit flag and whether to return a result. initView fills the form from that card or
 * from the login account's name. initData loads the bank list into data. The picker dialog and the
 * form share data, bank_id and cardid, and add validates the form through checkInput before
 * BankViewModel saves it.
 */
package com.app.my;

import android.app.Activity;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;

import com.app.R;
import com.app.databinding.ActivityAddbankcardBinding;
import com.app.my.adapter.YinHangKaAdapters;
import com.app.my.wallet.viewmodel.BankViewModel;
import com.app.pojo.Bank;

import common.app.AppApplication;
import common.app.RxBus;
import common.app.lg4e.entity.Account;
import common.app.mall.util.ToastUtil;
import common.app.mvvm.base.BaseActivity;
import common.app.my.RxNotice;
import common.app.my.interfaces.NoticeListener;
import common.app.my.view.AllDialog;
import common.app.pojo.BankCard;
import common.app.ui.view.TitleBarView;
import common.app.utils.FastClickUtils;
import common.app.utils.GlideUtil;
import common.app.utils.digest.EAICoderUtil;

import java.util.ArrayList;
import java.util.List;

public class AddBankCard extends BaseActivity<BankViewModel, ActivityAddbankcardBinding> {
	private List<Bank> data = new ArrayList<>();
	/**
	 * bank_id is the selected bank, set from an existing card or from the picker; cardid is the
	 * existing card's id, null for a new card and then sent as an empty string.
	 */
	private String bank_id = null,cardid=null;
	private BankCard.Card mCard;
	public static final String KEY_PARAMS_CARD = "card",KEY_RETURN_RESULT = "returnResult";
	boolean mSetResult = false;
	/**
	 * 1 shows the submit button. It stays 1 only when the intent carries no extras; with extras
	 * but no "edit" key it becomes 0 and the button is hidden.
	 */
	private int is_edit = 1;
	/**
	 * The account is read once, when the activity is built. checkInput falls back to it, when
	 * present, if the name field is empty.
	 */
	private Account mLoginAccount = AppApplication.getInstance().getAccount();

	@Override
	public void initParam() {
		super.initParam();
		if (getIntent() != null){
			Bundle bundle =  getIntent().getExtras();
			if (bundle != null){
				mCard = bundle.getParcelable(KEY_PARAMS_CARD);
				is_edit = bundle.getInt("edit",0);
			} 
			mSetResult = getIntent().getBooleanExtra(KEY_RETURN_RESULT,false);
		}
	}

	@Override
	public void initView(View view) {
		super.initView(view);

		mBinding.payPwdLayout.setVisibility(View.GONE);

		mBinding.yinhangleixing.setOnClickListener(v -> myDialog(bank_id));

		mBinding.add.setOnClickListener(v -> add());

		mBinding.titleBar.setOnTitleBarClickListener(new TitleBarView.TitleBarClickListener() {
			@Override
			public void rightClick() {
				myDialog(bank_id);
			}

			@Override
			public void leftClick() {
				finish();
			}
		});

		mBinding.bankDetil.setVisibility(View.GONE);
		mBinding.bangdingchikaren.setVisibility(View.VISIBLE);

		// An existing card switches to the detail layout, relabels the button as an update and
		// sets the input mode from its bank name; otherwise only the holder's name is prefilled.
		if (mCard != null){
			mBinding.bangdingchikaren.setVisibility(View.GONE);
			mBinding.bankDetil.setVisibility(View.VISIBLE);
			bank_id = mCard.getBank_id();
			cardid = mCard.getId();
			mBinding.bankname.setText(mCard.getBankname());
			mBinding.bankaddress.setText(mCard.getBankaddress());
			mBinding.bankcard.setText(mCard.getBankcard());

			mBinding.titleBar.setText(getString(R.string.bank_detail));
			mBinding.add.setText(getString(R.string.pwd_login_update));

			GlideUtil.showImg(this,mCard.getImage(),mBinding.bankImg);
			mBinding.bankDetilname.setText(mCard.getBankname());//银行名
			mBinding.bankcardname.setText(mCard.getBankuser());//姓名:
			initShowView(mCard.getBankname());
		}else {
			if (mLoginAccount != null){
				mBinding.bankcardname.setText(mLoginAccount.getName());
			}
		}

		if (is_edit == 1)
			mBinding.add.setVisibility(View.VISIBLE);
		else
			mBinding.add.setVisibility(View.GONE);
    }

	/**
	 * Picks the form mode by whether the bank name contains either of two string resources. That
	 * mode hides the branch fields and relabels the number as an account; the other mode shows
	 * them and limits the number to numeric input. checkInput later reads the zhanghao label to
	 * tell which mode is active.
	 */
	private void initShowView(String bankname){
		if (bankname.indexOf(getString(R.string.app_string_377)) != -1 || bankname.indexOf(getString(R.string.app_string_378)) != -1){
			mBinding.kaihuhang.setVisibility(View.GONE);
			mBinding.zhihangdizhi.setVisibility(View.GONE);
			mBinding.zhanghao.setText(getString(R.string.account));
			mBinding.bankcardnameTips.setText(R.string.bankcardname_tips_wechat);
			mBinding.bankcard.setHint(getString(R.string.your_account));
			mBinding.bankDetilstatus.setVisibility(View.GONE);
		}else {
			mBinding.kaihuhang.setVisibility(View.VISIBLE);
			mBinding.zhihangdizhi.setVisibility(View.VISIBLE);
			mBinding.zhanghao.setText(getString(R.string.bank_account));
			mBinding.bankcardnameTips.setText(R.string.bankcardname_tips_bank);
			mBinding.bankcard.setHint(getString(R.string.your_bank_card));
			mBinding.bankcard.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
		}
	}
	
	@Override
	public void initData() {
		super.initData();
		// On a successful save, posts an RxNotice of type 1 on RxBus, returns RESULT_OK only if
		// the caller asked for a result, then closes.
		viewModel.observe(viewModel.addBankCard, success -> {
			RxBus.getInstance().post(new RxNotice(1));
			if (mSetResult) setResult(Activity.RESULT_OK);
			finish();
		});
		viewModel.observe(viewModel.getBankList, list -> {//银行列表
			if (list != null && list.size() > 0) {
				// The list is appended to data without clearing it. The name matching bank_id is
				// then shown, so an existing card displays its bank.
				data.addAll(list);
				if (!TextUtils.isEmpty(bank_id)){
					String name = null;
					for (Bank bank:data){
						if (bank.getId().equals(bank_id)){
							name = bank.getName();
							break;
						}
					}
					if (!TextUtils.isEmpty(name)){
						mBinding.bank.setText(name);
					}
				}
			}
		});
		viewModel.getBankList(true);
	}

	private void add() {
		if (FastClickUtils.isFastClick())
			return;

		BankCard.Card card = checkInput();
		if (card != null){
			viewModel.addBankCard(card,true);
		}
	}

	private BankCard.Card checkInput(){
		String bankName = mBinding.bankname.getText().toString().trim();//银行名称
		String bankAddress = mBinding.bankaddress.getText().toString().trim();//开户行
		String bankCardNumber = mBinding.bankcard.getText().toString().trim();//银行卡号
		String payPwd = mBinding.payPwd.getText().toString().trim();//支付密码
		// Unlike the other fields, the name is not trimmed. When it is empty, it falls back to the
		// login account's name if there is one.
		String bankuser = mBinding.bankcardname.getText().toString();//姓名

		if (TextUtils.isEmpty(bankuser) && mLoginAccount != null){
			bankuser = mLoginAccount.getName();
		}

		// In account mode the typed bank name is ignored, and both the name and the address become
		// the picked bank's name.
		if (getString(R.string.account).equals(mBinding.zhanghao.getText().toString().trim())){
			bankName = mBinding.bank.getText().toString().trim();
			bankAddress = bankName;
		}

		// Length is checked before emptiness. With an ordinary bank name, a number under 16
		// characters (e.g. 15 digits, or an empty field) gets the card error first. Names
		// containing either mode string skip this check.
		if (bankName.indexOf(getString(R.string.app_string_377)) == -1 && bankName.indexOf(getString(R.string.app_string_378)) == -1 && bankCardNumber.length() < 16){
			ToastUtil.showToast("银行卡卡号错误");
			return null;
		}

		// A bank must have been picked, or loaded from the card, because an empty bank_id also
		// fails here.
		if (TextUtils.isEmpty(bankName) || TextUtils.isEmpty(bankAddress) || TextUtils.isEmpty(bankCardNumber) || TextUtils.isEmpty(bank_id)) {
			showToast(getString(R.string.bank_check_error));
			return null;
		}

		BankCard.Card card = new BankCard.Card();
		card.setBankname(bankName);
		card.setBankaddress(bankAddress);
		card.setTruename(bankuser);
		card.setBankcard(bankCardNumber);
		card.setBank_id(bank_id);
		card.setId(cardid == null ? "" : cardid);
		// The pay password is RSA-encoded only when entered; initView hides its layout, so it is
		// normally left unset.
		if (!TextUtils.isEmpty(payPwd)) {
			card.setPaypwd(EAICoderUtil.getRSAPublicCode(payPwd));
		}
		return card;
	}

	private void myDialog(String bank) {// 银行列表对话框
		final View layout = LayoutInflater.from(this).inflate(R.layout.yinhangkalist, null);
		AllDialog mDialog = new AllDialog(this, layout,"");
		mDialog.show();
		ListView listView = layout.findViewById(R.id.listview);
		// The adapter gets the current bank_id and the shared data list, which stays empty until
		// the bank list arrives.
		YinHangKaAdapters adapters = new YinHangKaAdapters(this, data,bank);
		adapters.setNotice(new NoticeListener() {
			@Override
			public void setChecked(int position) {
				String name = data.get(position).getName();
				initShowView(name);
				mBinding.bank.setText(name);
				bank_id = data.get(position).getId();
				mDialog.dismiss();
			}

			@Override
			public void setDelete(int i) {

			}

			@Override
			public void setEdit(int i) {

			}
		});
		listView.setAdapter(adapters);
	}
}
