/*
 * Declares whether content can currently be pulled down or up.
 */
package common.app.mall;

public interface Pullable {
	boolean canPullDown();

	boolean canPullUp();
}
