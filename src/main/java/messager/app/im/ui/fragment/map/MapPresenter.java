/*
 * Does no work: it registers with the view on construction and drops the view reference in
 * unsubscribe.
 */
package messager.app.im.ui.fragment.map;

/**
 * map presenter
 */
public class MapPresenter implements MapContract.Presenter {

  private MapContract.View mView;

  public MapPresenter(MapContract.View mView) {
    this.mView = mView;
    mView.setPresenter(this);
  }

  @Override
  public void subscribe() {
  }

  @Override
  public void unsubscribe() {
    mView = null;
  }
}
