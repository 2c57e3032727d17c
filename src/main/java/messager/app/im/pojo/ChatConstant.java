/*
 * Shared string keys for the special list items and the account-removed state, exposed as
 * interface constants.
 */
package messager.app.im.pojo;

public interface ChatConstant {
    public static final String NEW_FRIENDS_USERNAME = "item_new_friends";
    public static final String GROUP_USERNAME = "item_groups";
    public static final String ACCOUNT_REMOVED = "account_removed";
}
