/*
 * Pairs the collections list view, which is handed each loaded list, with its presenter, which
 * loads either every collection or a keyword or filter search.
 */
package messager.app.im.ui.fragment.collect;

import common.app.base.base.BaseFragmentView;
import common.app.base.base.BasePresenter;
import common.app.im.model.entity.ImCollectList;

import java.util.List;

public interface MyCollectsContract {
    interface View extends BaseFragmentView<Presenter> {
        void showCollects(List<ImCollectList> collectList);
    }

    interface Presenter extends BasePresenter {
        void getCollects(String key, String filte) ;
        void getCollects() ;
    }
}
