/*
 * Declares an empty public class with no members.
 */
package messager.app.im.utils;

public class ShowNameUtils {
}
