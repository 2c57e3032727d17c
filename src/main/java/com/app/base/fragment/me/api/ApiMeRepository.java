/*
 * A lazily created singleton that issues the HTTP requests for user info, order counts, logistics
 * and wallet data through the inherited toRequestApi. Each result is reported on a MeBusData that
 * the caller supplies. Every method follows one pattern: build a params map, name an endpoint
 * path, and supply an ApiNetResponse. Its success branch calls postData with status 1 and the
 * parsed body. Its failure and error branches call postSingleData with only a message. As a
 * result, successes are stored under their MeApiEvent tag and replayed to later observers, while
 * failures are never written to that map.
 */
package com.app.base.fragment.me.api;

import com.app.my.beans.MeLogisticsBean;
import com.app.pojo.WalletInfo;

import common.app.base.model.EventData;
import common.app.base.model.http.HttpDataRepositoryBase;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.im.pojo.UserInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ApiMeRepository extends HttpDataRepositoryBase {

	private static ApiMeRepository mDataRepository;

	private ApiMeRepository() {
	}

	public static ApiMeRepository getInstance() {
		// The outer check skips the lock once the instance exists. The inner check stops two
		// threads that both saw null from each creating an instance.
		if (mDataRepository == null) {
			synchronized (ApiMeRepository.class) {
				if (mDataRepository == null) {
					mDataRepository = new ApiMeRepository();
				}
			}
		}
		return mDataRepository;
	}

	private int limit = 10;

	public void getUserinfo(MeBusData<EventData> event) {
		Map<String, Object> params = new HashMap<>();
		toRequestApi("user/user/getUserInfo", params, new ApiNetResponse<UserInfo>(null) {
			@Override
			public void onSuccess(UserInfo data) {
				// Status 1 with the typed body marks success. The failure branches use the
				// two-argument EventData constructor, which leaves status at 0 and data null.
				event.postData(new EventData(MeApiEvent.EVENT_USERINFO, 1, data));
			}
			@Override
			public void onFaile(String message, UserInfo data, Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_USERINFO, message));
			}
			@Override
			public void onError(Throwable oe) {
				// getMessage may return null, in which case the event's info is null.
				event.postSingleData(new EventData(MeApiEvent.EVENT_USERINFO, oe.getMessage()));
			}
		});
	}

	public void getOrderNum(MeBusData<EventData> event, String statusId) {
		Map<String, Object> params = new HashMap<>();
		// The status id is sent as the "status" parameter. The response body is parsed as a list
		// of numbers.
		params.put("status", statusId);
		toRequestApi("buyer/order/GetStatusCount", params, new ApiNetResponse<List<Number>>(null) {
			@Override
			public void onSuccess(List<Number> data) {
				event.postData(new EventData(MeApiEvent.EVENT_ORDERINFO, 1, data));
			}
			@Override
			public void onFaile(String message, List<Number> data, Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_ORDERINFO, message));
			}
			@Override
			public void onError(Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_ORDERINFO, oe.getMessage()));
			}
		});
	}

	public void getLogistics(MeBusData<EventData> event) {
		Map<String, Object> params = new HashMap<>();
		toRequestApi("buyer/order/ExpressCur", params, new ApiNetResponse<List<MeLogisticsBean>>(null) {
			@Override
			public void onSuccess(List<MeLogisticsBean> data) {
				event.postData(new EventData(MeApiEvent.EVENT_LOGISTICS, 1, data));
			}
			@Override
			public void onFaile(String message, List<MeLogisticsBean> data, Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_LOGISTICS, message));
			}
			@Override
			public void onError(Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_LOGISTICS, oe.getMessage()));
			}
		});
	}

	public void getWalletInfo(MeBusData<EventData> event) {
		Map<String, Object> params = new HashMap<>();
		toRequestApi("user/money/Wallet", params, new ApiNetResponse<WalletInfo>(null) {
			@Override
			public void onSuccess(WalletInfo data) {
				event.postData(new EventData(MeApiEvent.EVENT_WALLETINFO, 1, data));
			}

			@Override
			public void onFaile(String message, WalletInfo data, Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_WALLETINFO, message));
			}

			@Override
			public void onError(Throwable oe) {
				event.postSingleData(new EventData(MeApiEvent.EVENT_WALLETINFO, oe.getMessage()));
			}
		});
	}

}
