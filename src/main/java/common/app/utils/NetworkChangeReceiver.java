/*
 * An empty class with no fields or methods; it holds no state.
 */
package common.app.utils;

public class NetworkChangeReceiver {
}
