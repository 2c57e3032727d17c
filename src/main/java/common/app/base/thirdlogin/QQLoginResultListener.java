/*
 * Callbacks for the outcome of a QQ login attempt.
 */
package common.app.base.thirdlogin;

import org.json.JSONObject;

public interface QQLoginResultListener {
    void onSuccess(JSONObject o);
    void onError(String msg);
    void onCancel();
}
