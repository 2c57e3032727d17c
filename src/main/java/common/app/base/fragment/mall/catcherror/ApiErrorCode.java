/*
 * Integer error codes shared as interface constants; the values 5 through 9 are not assigned here.
 */
package common.app.base.fragment.mall.catcherror;

public interface ApiErrorCode {
    int ERROR_CLIENT_AUTHORIZED = 1;
    int ERROR_USER_AUTHORIZED = 2;
    int ERROR_REQUEST_PARAM = 3;
    int ERROR_PARAM_CHECK = 4;
    int ERROR_OTHER = 10;
    int ERROR_NO_INTERNET = 11;
}
