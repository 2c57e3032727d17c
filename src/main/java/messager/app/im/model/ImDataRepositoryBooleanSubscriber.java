/*
 * A NextSubscriber for Boolean results that keeps an ImDataRepository reference and does nothing
 * with any value passed to dealData.
 */
package messager.app.im.model;

import common.app.im.base.NextSubscriber;

class ImDataRepositoryBooleanSubscriber extends NextSubscriber<Boolean> {

    private final ImDataRepository repository;

    ImDataRepositoryBooleanSubscriber(ImDataRepository repository) {
        this.repository = repository;
    }

    @Override
    public void dealData(Boolean aBoolean) {
        // 结果无需处理
    }
}
