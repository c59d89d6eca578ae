/*
 * Wraps one AMap location client as a lazily created app-wide singleton. Callers start a single
 * fix, optionally with a proxy listener, or start continuous updates. Every callback goes through
 * the internal listener, which hides the loading dialog, stores a successful fix as the current
 * location and address, and forwards it to the proxy. Failures go to the crash reporter with error
 * code, info and coordinates, and never reach the proxy. onDestroy releases the client and clears
 * the singleton, so the next getInstance builds a fresh task.
 */
package com.ralvenex.medical.amap;

import android.Manifest;
import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ralvenex.medical.app.AppLifecyclesImpl;
import com.ralvenex.medical.app.LoadingDialog;
import com.tencent.bugly.crashreport.CrashReport;

import me.common.annotation.aspect.Permission;
import me.common.widget.RxToast;

public class LocationTask {

  private AMapLocationClient mLocationClient;
  private static LocationTask mLocationTask;
  /**
   * Shared option object: the single and continuous start methods change its once-location flag in
   * place and then reapply it, so options replaced through setOptions are what later starts
   * modify.
   */
  private AMapLocationClientOption mDefaultOptions = new AMapLocationClientOption();
  private String mAddress;
  /**
   * Receives only successful fixes; the no-argument single locate resets it to null so an earlier
   * caller is not notified again.
   */
  private AMapLocationListener proxyListener;
  private AMapLocation aMapLocation;

  private AMapLocationListener aMapLocationListener = new AMapLocationListener() {
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      LoadingDialog.get().hideLoading();
      // Error code 0 counts as success; only then is the fix stored and forwarded.
      if (aMapLocation.getErrorCode() == 0) {
        setMapLocation(aMapLocation);
        if (proxyListener != null) {
          proxyListener.onLocationChanged(aMapLocation);
        }
      } else {
        // 如果定位失败
        CrashReport.postCatchedException(
                new Throwable("" + aMapLocation.getErrorCode() + ", info: " + aMapLocation
                        .getErrorInfo()
                        + "" + aMapLocation.getLatitude() + ", " + aMapLocation.getLongitude()));
        RxToast.info("");
      }
    }
  };

  private LocationTask(Context context) {
    initLocation(context);
  }

  private void initLocation(Context context) {
    mLocationClient = new AMapLocationClient(context);
    mLocationClient.setLocationOption(initDefaultOptions());
    mLocationClient.setLocationListener(aMapLocationListener);
  }

  private AMapLocationClientOption initDefaultOptions() {
    mDefaultOptions
            .setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    return mDefaultOptions;
  }

  /**
   * Double-checked lazy creation under the class lock; the client is built with the application
   * context.
   */
  public static LocationTask getInstance() {
    if (mLocationTask == null) {
      synchronized (LocationTask.class) {
        if (mLocationTask == null) {
          mLocationTask = new LocationTask(AppLifecyclesImpl.getApp());
        }
      }
    }
    return mLocationTask;
  }

  @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
  public void startSingleLocate() {
    setProxyListener(null);
    LoadingDialog.get().showLoading();
    // Reapplies the shared options with the once flag set, so the client delivers one fix; the
    // dialog shown just before is hidden by the internal listener on both success and failure.
    mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(true));
    mLocationClient.startLocation();
  }

  @Permission(Manifest.permission.ACCESS_FINE_LOCATION)
  public void startSingleLocate(AMapLocationListener listener) {
    setProxyListener(listener);
    LoadingDialog.get().showLoading();
    mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(true));
    mLocationClient.startLocation();
  }

  public void startLocate() {
    // Clears the once flag on the shared options, so updates repeat until stopLocate; no loading
    // dialog is shown and the current proxy listener is kept.
    mLocationClient.setLocationOption(mDefaultOptions.setOnceLocation(false));
    mLocationClient.startLocation();
  }

  public void startLocate(AMapLocationClientOption option) {
    // Applies the caller's options directly, leaving the shared defaults untouched.
    mLocationClient.setLocationOption(option);
    mLocationClient.startLocation();
  }

  public void stopLocate() {
    mLocationClient.stopLocation();
  }

  /**
   * Must be the last call on this instance: the client field is nulled, so any later start or stop
   * call on it throws; getInstance afterwards creates a new task.
   */
  public void onDestroy() {
    mLocationClient.onDestroy();
    mLocationClient = null;
    mLocationTask = null;
    mDefaultOptions = null;
  }

  public AMapLocationClientOption getOptions() {
    return mDefaultOptions;
  }

  public void setOptions(AMapLocationClientOption option) {
    mDefaultOptions = option;
  }

  public AMapLocation getLocation() {
    return aMapLocation;
  }

  public void setAddress(String address) {
    mAddress = address;
  }

  public String getAddress() {
    return mAddress;
  }

  public String getCity() {
    // Before any successful fix has been stored there is no location to read a city from.
    return aMapLocation == null ? "" : aMapLocation.getCity();
  }

  public void setMapLocation(AMapLocation aMapLocation) {
    this.aMapLocation = aMapLocation;
    setAddress(aMapLocation.getAddress());
  }

  public void setProxyListener(AMapLocationListener listener) {
    proxyListener = listener;
  }

  public AMapLocationListener getProxyListener() {
    return proxyListener;
  }


  /**
   * Null or a coordinate of exactly zero counts as unusable, e.g. latitude 31.2 with longitude 0
   * fails.
   */
  public static boolean checkLocation(AMapLocation location) {
    return location != null && location.getLatitude() != 0 && location.getLongitude() != 0;
  }

}
