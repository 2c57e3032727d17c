package common.app.im.model.entity;

import common.app.pojo.ResultList;

/**
 * 我的群（分页）
 */
public class BaseImGroup extends ResultList<ImGroup> {
}
