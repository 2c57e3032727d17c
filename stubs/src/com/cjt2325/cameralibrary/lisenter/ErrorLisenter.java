// Stand-in for the cjt2325 camera library's ErrorLisenter (not served by Maven Central).
package com.cjt2325.cameralibrary.lisenter;

public interface ErrorLisenter {
    void onError();

    void AudioPermissionError();
}
