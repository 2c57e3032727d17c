/*
 * Mutable parameter bag whose public map the getRequest helpers fill.
 */
package common.app.base.model.http.bean;

import java.util.Map;
import java.util.TreeMap;

/**
 * 一次请求的表单参数，按键名排序
 */
public class Request {
    public Map<String, Object> map = new TreeMap<>();
}
