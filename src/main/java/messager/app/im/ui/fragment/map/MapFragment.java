/*
 * Shows a map screen in one of two modes, chosen by whether the MapInfo it receives already has
 * coordinates. Without them, it tracks the device location, fills MapInfo from the first usable
 * fix and shows a send button that returns MapInfo as the activity result under PARAM_MAP_INFO.
 * With them, it marks the point and offers navigation in an installed external map app, using a
 * bottom sheet when more than one app is installed. The location client is registered in initView,
 * stopped in onStop and restarted in onStart.
 */
package messager.app.im.ui.fragment.map;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.cocosw.bottomsheet.BottomSheet;

import common.app.base.base.BaseFragment;
import common.app.im.pojo.MapInfo;
import common.app.im.ui.fragment.map.utils.OpenLocalMapUtil;
import common.app.utils.BLocation;
import common.app.utils.LogUtil;

import java.net.URISyntaxException;

import messager.app.R;
import messager.app.databinding.FragmentMapBinding;

/**
 * 地图界面
 */
public class MapFragment extends BaseFragment<MapContract.Presenter, FragmentMapBinding>
    implements MapContract.View {

  public static final String PARAM_MAP_INFO = "PARAM_MAP_INFO";

  /**
   * These codes serve as the bottom-sheet item ids, and initListener switches on them to build the
   * intent.
   */
  private static final int CODE_BAIDU_MAP = 0;

  private static final int CODE_GD_MAP = 2;

  private static final int CODE_GOOGLE_MAP = 5;

  private static final String TAG = "MapFragment";

  private MapInfo mMapInfo;
  private BLocation locationService;
  private BaiduMap mBaiduMap;
  /**
   * These three install checks run once, when the fragment is constructed; getGuideIntent checks
   * again each time it is called.
   */
  private boolean isInstallBaidu = OpenLocalMapUtil.isBaiduMapInstalled();
  private boolean isInstallGoogle = OpenLocalMapUtil.isGoogelMapInstalled();
  private boolean isInstallGD = OpenLocalMapUtil.isGdMapInstalled();
  private BDLocation mLastLocation = null;
  /**
   * Set only by onStop, so onStart restarts location only after a stop and not on the first start,
   * which initView already handled.
   */
  private boolean mLocationStopped = false;
  /**
   * Only the first usable fix is taken: once it sets mMapInfo.mLatLng, every later callback
   * returns at that check.
   */
  private BDLocationListener mListener = new BDLocationListener() {

    @Override
    public void onReceiveLocation(BDLocation location) {
      if (location == null) {
        return;
      }
      if (location.getLocType() == BDLocation.TypeServerError) {
        return;
      }
      // Once a position is known, either passed in or from an earlier fix, the map stays where it
      // is.
      if (mMapInfo.mLatLng != null) {
        return;
      }

      if (mLastLocation != null && mLastLocation.getLatitude() == location.getLatitude()
          && mLastLocation.getLongitude() == location.getLongitude()) {
        LogUtil.i("map", "same location, skip refresh");
        return;
      }
      mLastLocation = location;
      // Old overlays are removed before showMap adds the new marker.
      mBaiduMap.clear();
      mMapInfo.mLatLng = new LatLng(mLastLocation.getLatitude(), mLastLocation.getLongitude());
      mMapInfo.address = location.getAddrStr();
      mActivity.runOnUiThread(() -> showMap(mLastLocation.getLatitude(),
          mLastLocation.getLongitude()));
    }
  };

  public static Intent getEmptyIntent(Context context) {
    return getEmptyIntent(context, MapFragment.class.getName());
  }

  public static Intent getIntent(Context context, MapInfo mapInfo) {
    return getParIntent(context, mapInfo, MapFragment.class.getName());
  }

  @Override
  protected void getBundleData(boolean isOnLoadMode) {
    // The base class always gets false here, whatever isOnLoadMode is.
    super.getBundleData(false);
    if (mParamData instanceof MapInfo) {
      mMapInfo = (MapInfo) mParamData;
    } else {
      // With no MapInfo passed, an empty one is used, so mLatLng is null and the fragment starts
      // in send mode.
      mMapInfo = new MapInfo();
    }
  }

  @Override
  protected void initView(View mFragmentView) {
    super.initView(mFragmentView);
    mBaiduMap = mBinding.baiduMap.getMap();
    mBaiduMap.setMapType(BaiduMap.MAP_TYPE_NORMAL);
    // The map starts at zoom 15; showMap later animates to zoom 17 when it centres on a point.
    mBaiduMap.setMapStatus(MapStatusUpdateFactory.zoomTo(15f));
    locationService = new BLocation(getActivity().getApplicationContext());
    LocationClientOption mOption = new LocationClientOption();
    mOption.setOpenGps(true);
    locationService.registerListener(mListener);
    locationService.start();

    // The presenter's constructor registers it with this view.
    MapContract.Presenter mPresenter = new MapPresenter(this);
    mBinding.mapTopbar
        .setLeftTv(v -> mActivity.finish())
        .setMiddleTv(R.string.map_title, R.color.default_titlebar_title_color);
    LogUtil.i(TAG, mMapInfo.mLatLng + "\t" + mMapInfo.mLatLng);
    if (mMapInfo.mLatLng == null) {
      mBinding.mapTopbar.setRighterTvTextOnclick(R.string.map_send,
          R.color.default_titlebar_right_color,
          v -> {
            // The result goes back on the activity's own launching intent; if no fix has arrived
            // yet, the MapInfo sent back has no coordinates.
            Intent intent = mActivity.getIntent();
            Bundle bundle = new Bundle();
            bundle.putParcelable(PARAM_MAP_INFO, mMapInfo);
            intent.putExtras(bundle);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
          });
    } else {
      LatLng mLatLng = mMapInfo.mLatLng;
      showMap(mLatLng.latitude, mLatLng.longitude);
      mBinding.mapTopbar.setRighterTvTextOnclick(R.string.map_guide,
          R.color.default_titlebar_right_color,
          v -> {
            // Counts the installed map apps: Baidu and Google installed gives 2, so a chooser
            // sheet opens; with one, that app's intent starts directly; with none, the direct path
            // runs and the guide tips message is shown afterwards.
            int mapNum = 0;
            boolean[] isInstallArr = new boolean[]{isInstallBaidu, isInstallGD, isInstallGoogle};
            for (boolean anIsInstallArr : isInstallArr) {
              if (anIsInstallArr) {
                mapNum++;
              }
            }

            if (mapNum > 1) {
              chooseOpenMap(mLatLng.latitude, mLatLng.longitude);
            } else {
              try {
                startActivity(getGuideIntent(mLatLng));
              } catch (Exception e) {
                showMsg(R.string.open_map_error);
              }
            }
            if (mapNum == 0) {
              showMsg(R.string.guide_tips);
            }
          });

    }
  }

  /**
   * Prefers Baidu, then Gaode, then Google, checking installation again each call; returns null
   * when none is installed.
   */
  private Intent getGuideIntent(LatLng mLatLng) throws URISyntaxException {
    if (OpenLocalMapUtil.isBaiduMapInstalled()) {
      return OpenLocalMapUtil.openBaiduMap(mLatLng.latitude, mLatLng.longitude);
    } else if (OpenLocalMapUtil.isGdMapInstalled()) {
      return OpenLocalMapUtil.openGaoDeMap(mLatLng.latitude, mLatLng.longitude);
    } else if (OpenLocalMapUtil.isGoogelMapInstalled()) {
      return OpenLocalMapUtil.openGoogleDeMap(mLatLng.latitude, mLatLng.longitude);
    } else {
      return null;
    }
  }

  /**
   * Only installed apps are listed, each under its CODE_ constant as the sheet item id.
   */
  private void chooseOpenMap(double latitude, double longitude) {
    BottomSheet.Builder builder =
        new BottomSheet.Builder(mActivity, com.cocosw.bottomsheet.R.style.BottomSheet_Dialog)
            .title(getString(R.string.map_choice));
    if (isInstallBaidu) {
      builder.sheet(CODE_BAIDU_MAP, getString(R.string.map_baidu));
    }
    if (isInstallGD) {
      builder.sheet(CODE_GD_MAP, getString(R.string.map_gaode));
    }
    if (isInstallGoogle) {
      builder.sheet(CODE_GOOGLE_MAP, getString(R.string.map_google));
    }
    // which is the id of the sheet item chosen, and initListener turns it into that app's intent.
    builder.listener((dialog, which) -> {
      try {
        startActivity(initListener(latitude, longitude, which));
      } catch (URISyntaxException e) {
        showMsg(R.string.open_map_error);
      }
    }).build().show();
  }

  private Intent initListener(double latitude, double longitude, int which)
      throws URISyntaxException {
    Intent intent = null;
    // A which that matches no case leaves the intent null.
    switch (which) {
      case CODE_BAIDU_MAP:

        intent = OpenLocalMapUtil.openBaiduMap(latitude, longitude);
        break;
      case CODE_GD_MAP:

        intent = OpenLocalMapUtil.openGaoDeMap(latitude, longitude);

        break;
      case CODE_GOOGLE_MAP:

        intent = OpenLocalMapUtil.openGoogleDeMap(latitude, longitude);

        break;
    }
    return intent;
  }

  @Override
  public void onStart() {
    super.onStart();
    // Location is restarted only if onStop stopped it before.
    if (mLocationStopped) {
      mLocationStopped = false;
      locationService.registerListener(mListener);
      locationService.start();
    }
  }

  @Override
  public void onStop() {
    super.onStop();
    // The listener is removed and location stopped on every onStop, and both are restarted in
    // onStart.
    locationService.unregisterListener(mListener);
    locationService.stop();
    mLocationStopped = true;
  }

  /**
   * Adds a draggable marker at the point and animates the camera to it at zoom 17; earlier markers
   * are cleared only by the location listener before it calls this.
   */
  private void showMap(double latitude, double longitude) {
    //设定中心点坐标
    LatLng cenpt = new LatLng(latitude, longitude);
    //定义Maker坐标点
    LatLng point = new LatLng(latitude, longitude);
    //构建Marker图标
    BitmapDescriptor bitmap = BitmapDescriptorFactory
        .fromResource(R.drawable.icon_openmap_focuse_mark);
    //构建MarkerOption，用于在地图上添加Marker
    OverlayOptions option = new MarkerOptions()
        .position(point)
        .icon(bitmap)
        .zIndex(4).draggable(true);
    //在地图上添加Marker，并显示
    mBaiduMap.addOverlay(option);
    MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(cenpt, 17);
    mBaiduMap.animateMapStatus(mMapStatusUpdate);
  }
}
