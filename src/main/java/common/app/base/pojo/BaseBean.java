/*
 * Empty base class for API data objects, with no fields or behaviour.
 */
package common.app.base.pojo;

/**
 * 接口数据的基类
 */
public class BaseBean {

    public BaseBean() {
    }

}
