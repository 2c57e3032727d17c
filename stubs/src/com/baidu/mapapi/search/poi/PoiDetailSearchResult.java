// Stand-in for the Baidu Map SDK's PoiDetailSearchResult (not served by Maven Central): named by
// OnGetPoiSearchResultListener; the stand-in's searches never answer with it.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailSearchResult extends SearchResult {
}
