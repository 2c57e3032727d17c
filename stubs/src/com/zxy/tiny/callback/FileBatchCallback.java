// Stand-in for the Tiny image compression library's FileBatchCallback (not served by Maven
// Central). On failure outfile still has one (null) slot per source.
package com.zxy.tiny.callback;

public interface FileBatchCallback {
    void callback(boolean isSuccess, String[] outfile, Throwable t);
}
