/*
 * Lazily creates one shared instance that maps each API call to a fixed relative endpoint path and
 * passes the caller's parameter map and typed callback to the inherited toRequestApi. The one
 * exception, the configuration fetch, hands a caller-supplied URL to toGetApi instead. Callers get
 * the instance through getInstance, and results arrive through the ApiNetResponse callback rather
 * than as return values.
 */
package common.app.base.model.http;

import common.app.base.fragment.mall.model.VersionBean;
import common.app.base.model.http.callback.ApiNetResponse;
import common.app.lg4e.entity.Account;
import common.app.pojo.AliOssInfo;
import common.app.pojo.XsyConfigBean;
import common.app.pojo.XsyOssInfo;

import java.util.HashMap;
import java.util.Map;

public class CommonApiRepository extends HttpDataRepositoryBase {

    private final String TAG = "ApiDataRepository";

    private static CommonApiRepository mDataRepository;

    String ALI_OSS_INFO = "user/oss/GetAliOssStsInfo";
    String GET_IMG_CODE = "user/register/CaptchaSrc";
    String GET_XIEYI = "user/user/GetAgreement";

    /**
     * Private so that instances come only from getInstance.
     */
    private CommonApiRepository() {
    }

    public static CommonApiRepository getInstance() {
        // The outer check skips locking once the instance exists; the inner check stops two
        // threads that both passed the first check from each building an instance.
        if (mDataRepository == null) {
            //双重校验锁单例模式
            synchronized (CommonApiRepository.class) {
                if (mDataRepository == null) {
                    mDataRepository = new CommonApiRepository();
                }
            }
        }
        return mDataRepository;
    }

    public void getAliOssInfo(Map map, ApiNetResponse<AliOssInfo> callback) {
        toRequestApi(ALI_OSS_INFO, map, callback);
    }

    public void getXsyOssInfo(Map map, ApiNetResponse<XsyOssInfo> callback) {
        toRequestApi("user/oss/GetOssUploadConf", map, callback);
    }

    public void getUserInfo(Map map, ApiNetResponse<Account> callback) {
        toRequestApi("user/user/GetUserInfo", map, callback);
    }

    public void setFollow(Map map, ApiNetResponse<Object> callback) {
        toRequestApi("user/fans/Follow", map, callback);
    }

    /**
     * Sends no parameter map.
     */
    public void getImgCode(ApiNetResponse<String> callback) {
        toRequestApi(GET_IMG_CODE, null, callback);
    }

    public void getVersion(Map map, ApiNetResponse<VersionBean> callback) {
        toRequestApi("basic/version/GetVersion", map, callback);
    }

    /**
     * Wraps the single key under "type", so keys "privacy" gives {type=privacy}.
     */
    public void getXieYi(String  keys, ApiNetResponse<String> callback) {
        Map map = new HashMap();
        map.put("type",keys);
        toRequestApi(GET_XIEYI, map, callback);
    }


    /**
     * Uses the caller's URL instead of a fixed path, with no parameters.
     */
    public void getXsyConfig(String url, ApiNetResponse<XsyConfigBean> callback) {
        toGetApi(url,null, callback);
    }

}
