/*
 * Gets a single position fix from the AMap location client, spreads it through the app, then stops
 * itself. onCreate builds and configures the client once, and onStartCommand starts a request and
 * remembers the start id. onLocationChanged turns a successful fix into two separate LocationData
 * objects. One is broadcast with action intent_location_action and is kept in AppContext as its
 * location only when none is stored yet. The other always becomes AppContext's current location.
 * onDestroy stops and releases the client.
 */
package com.lordator.truck.custom.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.lordator.truck.custom.common.AppContext;
import com.lordator.truck.custom.common.utils.LogUtil;
import com.lordator.truck.custom.model.LocationData;

public class LocationService extends Service implements AMapLocationListener {


    public final static float LOCATION_UPDATE_MIN_DISTANCE = 5.f;

    public final static long LOCATION_UPDATE_MIN_TIME = 10000;
    /**
     * Start id of the latest start request; stopSelf with this id ends the service only if no
     * newer start arrived in the meantime.
     */
    private int mStartId;

    @Override
    public void onCreate() {
        super.onCreate();
        // The client is built once per service instance; onDestroy resets it to null.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            //声明mLocationOption对象
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // One fix per startLocation call, so each start request yields a single callback on
            // success.
            mLocationOption.setOnceLocation(true);
            mLocationOption.setInterval(2000);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // onCreate runs before this, so the client exists here, and each start triggers a fresh
        // one-shot request.
        mlocationClient.startLocation();
        mStartId = startId;
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * 定位回调函数
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // An error code of 0 marks a successful fix; any other code goes to the logging branch.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            Intent intent = new Intent();
            intent.setAction("intent_location_action");

            LocationData ld = new LocationData();
            ld.setLatitude(aMapLocation.getLatitude());
            ld.setLongitude(aMapLocation.getLongitude());
            ld.setProvince(aMapLocation.getProvince());
            ld.setAdcode(aMapLocation.getAdCode());
            ld.setRoad(aMapLocation.getRoad());
            ld.setCityCode(aMapLocation.getCityCode());
            ld.setCity(aMapLocation.getCity());
            ld.setDistrict(aMapLocation.getDistrict());
            ld.setAddress(aMapLocation.getAddress());
            // The parts are joined without separators: city A, district B, road C and POI D give
            // ABCD, and a null part appears as the text null.
            ld.setPoiAddress(aMapLocation.getCity() + aMapLocation.getDistrict()
                    + aMapLocation.getRoad() + aMapLocation.getPoiName());
            ld.setShortAddress(aMapLocation.getCity() + aMapLocation.getDistrict()
                    + aMapLocation.getRoad());
            intent.putExtra("intent_location_extra_data", ld);
            sendBroadcast(intent);

            ld.setChange(false);
            // Only the first successful fix is stored here; later fixes leave it unchanged and
            // update only the current location below.
            if (AppContext.getInstance().getLocationData() == null) {
                AppContext.getInstance().setLocationData(ld);
            }
            LogUtil.v("locdebug", "poiAddress:" + ld.getPoiAddress());

            // A separate object, so the stored first location and the current location never share
            // an instance.
            LocationData cd = new LocationData();
            cd.setLatitude(aMapLocation.getLatitude());
            cd.setLongitude(aMapLocation.getLongitude());
            cd.setProvince(aMapLocation.getProvince());
            cd.setAdcode(aMapLocation.getAdCode());
            cd.setRoad(aMapLocation.getRoad());
            cd.setCityCode(aMapLocation.getCityCode());
            cd.setCity(aMapLocation.getCity());
            cd.setDistrict(aMapLocation.getDistrict());
            cd.setAddress(aMapLocation.getAddress());
            cd.setPoiAddress(aMapLocation.getCity() + aMapLocation.getDistrict()
                    + aMapLocation.getRoad() + aMapLocation.getPoiName());
            cd.setShortAddress(aMapLocation.getCity() + aMapLocation.getDistrict()
                    + aMapLocation.getRoad());
            cd.setChange(false);
            AppContext.getInstance().setCurrentLocationData(cd);
            LogUtil.v("locdebug", "poiAddress:" + cd.getPoiAddress());
            // Ends the service after a successful fix; onDestroy then releases the client.
            stopSelf(mStartId);

        } else {
            // A failed fix is only logged, and the service keeps running without stopping itself.
            LogUtil.v("locdebug", aMapLocation.getErrorCode() + "--" + aMapLocation.getErrorInfo());
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mlocationClient != null) {
            mlocationClient.stopLocation();//停止定位后，本地定位服务并不会被销毁
            mlocationClient.onDestroy();//销毁定位客户端，同时销毁本地定位服务。
            mlocationClient = null;
        }
    }

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

}
