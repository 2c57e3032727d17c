// Stand-in for the Tiny image compression library's FileCallback (not served by Maven Central).
package com.zxy.tiny.callback;

public interface FileCallback {
    void callback(boolean isSuccess, String outfile, Throwable t);
}
