/*
 * Describes one main-screen tab: its title, its icon resource id, the Fragment it shows, and
 * whether the user must be logged in to open it.
 */
package common.app.pojo;

import androidx.fragment.app.Fragment;

public class MainTabBean {

    private String tabTitle;
    private int tabLogo;
    private Fragment fragment;
    private boolean needLogin;

    public MainTabBean( String tabTitle, int tabLogo, Fragment fragment, boolean needLogin) {
        this.tabTitle = tabTitle;
        this.tabLogo = tabLogo;
        this.fragment = fragment;
        this.needLogin = needLogin;
    }
    /**
     * This shorter form leaves tabLogo at 0 and needLogin false, so such a tab has no icon
     * resource and is open without login.
     */
    public MainTabBean(String name, Fragment fragment) {
        this.tabTitle = name;
        this.fragment = fragment;
    }
    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    public int getTabLogo() {
        return tabLogo;
    }

    public void setTabLogo(int tabLogo) {
        this.tabLogo = tabLogo;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }
}
