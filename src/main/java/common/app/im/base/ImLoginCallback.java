package common.app.im.base;

public interface ImLoginCallback {
    int IM_LOGIN_ING = 0;
    int  IM_LOGIN_SUCCESS = 1;
    /**
     * IM_LOGIN_FAILE has its own value, distinct from IM_LOGIN_SUCCESS, so callers can tell the two apart
     * by code alone.
     */
    int  IM_LOGIN_FAILE = 2;
   void onLogin(final int code, String msg);
}
