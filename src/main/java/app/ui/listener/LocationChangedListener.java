/*
 * Receives AMap location updates for the basic-data screen and copies the area code, latitude and
 * longitude onto the activity, with the coordinates kept as strings. Once an update carries a
 * non-empty area code, the location client is stopped and destroyed.
 */
package app.ui.listener;

import android.text.TextUtils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.obvetor.changshua.merchants.ui.activity.BasicDataActivity;
import app.ui.helper.LogUtils;

public final class LocationChangedListener implements AMapLocationListener {
    public final BasicDataActivity activity;

    public LocationChangedListener(BasicDataActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocationChanged(AMapLocation aMapLocation) {
        activity.adCode = aMapLocation.getAdCode();
        activity.latitude = String.valueOf(aMapLocation.getLatitude());
        activity.longitude = String.valueOf(aMapLocation.getLongitude());
        LogUtils.debug("位置 " + activity.latitude + "  " + activity.longitude + " " + aMapLocation.getAdCode());

        // An update without an area code keeps the client running, and its values still overwrite
        // the fields above.
        if (!TextUtils.isEmpty(activity.adCode)) {
            // 停止定位
            if (activity.locationClient != null) {
                activity.locationClient.stopLocation();
                activity.locationClient.onDestroy();
            }
        }
    }
}
