/*
 * Hooks for showing and hiding a loading indicator and setting its title text.
 */
package common.app.im.base;

public interface Loading {
    void showLoading();

    void hindeLoading();

    void setTitle(String title);

}
