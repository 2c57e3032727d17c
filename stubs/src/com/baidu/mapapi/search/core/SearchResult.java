// Stand-in for the Baidu Map SDK's SearchResult (not served by Maven Central): the error state
// every search answer carries.
package com.baidu.mapapi.search.core;

public class SearchResult {
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        /** The SDK was not initialised (SDKInitializer.initialize), so no search could run. */
        PERMISSION_UNFINISHED
    }

    public ERRORNO error = ERRORNO.NO_ERROR;
}
