/*
 * A no-op TinyCallBack, so callers override only the overload they need.
 */
package common.app.utils;

public class TinyCallBackImpl implements TinyCallBack {
    @Override
    public void OnSuccess(String[] outfile) {

    }

    @Override
    public void OnSuccess(String outfile) {

    }
}
