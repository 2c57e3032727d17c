/*
 * Pairs a request path with its parameter map. The map is kept by reference, so later changes to
 * it show through.
 */
package common.app.pojo;

import java.util.Map;

/**
 * 合并请求中的一个子请求
 */
public class ExexAllBean {
    public String url;//接口路径
    public Map<String, Object> params;

    public ExexAllBean(String url, Map<String, Object> params) {
        this.url = url;
        this.params = params;
    }

}
