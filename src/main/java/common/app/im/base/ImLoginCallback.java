package common.app.im.base;

public interface ImLoginCallback {
    int IM_LOGIN_ING = 0;
    int  IM_LOGIN_SUCCESS = 1;
    /**
     * IM_LOGIN_FAILE has the same value as IM_LOGIN_SUCCESS, so callers cannot tell the two apart
     * by code alone.
     */
    int  IM_LOGIN_FAILE = 1;
   void onLogin(final int code, String msg);
}
