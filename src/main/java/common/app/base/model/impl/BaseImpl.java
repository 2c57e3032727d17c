/*
 * Base for API implementation classes: builds form parameters through the shared HttpMethods and
 * gives subclasses its main and chat Retrofits.
 */
package common.app.base.model.impl;

import common.app.base.model.http.bean.Request;
import common.app.base.model.http.config.HttpMethods;

import retrofit2.Retrofit;

/**
 * 接口实现基类：mRetrofit 指向主接口地址，mImRetrofit 指向聊天接口地址；getRequest 组装表单参数。
 */
public class BaseImpl {

    /**
     * Read at construction, so creating any subclass instance also builds both Retrofits if they
     * do not exist yet.
     */
    protected Retrofit mRetrofit = HttpMethods.getInstance().getRetrofit();
    protected Retrofit mImRetrofit = HttpMethods.getInstance().getIMRetrofit();

    /**
     * keys 与 values 按位置配对，null 值作空串；两者都为 null 时参数为空
     */
    public Request getRequest(String[] keys, String[] values) {
        Request request = new Request();
        request.map.putAll(HttpMethods.getInstance().convertToMap(keys, values));
        return request;
    }

    /**
     * 参数来自 Map 或对象的字段
     */
    public Request getRequest(Object params) {
        Request request = new Request();
        request.map.putAll(HttpMethods.getInstance().convertToMap(params));
        return request;
    }
}
