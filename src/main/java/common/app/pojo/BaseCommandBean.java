package common.app.pojo;

/**
 * 评论分页列表
 */
public class BaseCommandBean extends ResultList<CommandEntity> {
}
