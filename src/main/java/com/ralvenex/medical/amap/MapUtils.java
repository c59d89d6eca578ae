/*
 * Launches external map apps to navigate to a keyword, and formats the distance from the current
 * fix to a point. showNaviDialog builds a bottom dialog on the current activity and shows only the
 * buttons whose map app package is installed. Each button fires a view intent with the keyword
 * URL-encoded into that app's URI scheme. getDistance reads the fix stored by LocationTask and
 * measures the straight-line distance to the given coordinates.
 */
package com.ralvenex.medical.amap;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.CoordinateConverter;
import com.amap.api.location.DPoint;
import com.jess.arms.integration.AppManager;
import com.jess.arms.utils.ArmsUtils;
import com.ralvenex.medical.R;
import com.ralvenex.medical.widget.BaseDialog;

import me.common.log.CDLog;
import me.common.utils.RootUtils;

public class MapUtils {



    /**
     * 调起高德地图导航功能
     *
     * @param keyword 搜索关键字
     */
    public static void startAMapNavi(String keyword) {
        // 构造导航参数
        Intent intent = new Intent();
        // A view action with the default category lets the app that handles this URI scheme open
        // it.
        intent.setAction(Intent.ACTION_VIEW);
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        // 调用高德
        intent.setData(Uri.parse("androidamap://keywordNavi?sourceApplication=softname" + "&keyword=" + Uri.encode(keyword) + "&style=2"));
        ArmsUtils.startActivity(intent);
    }

    public static void startBaiduMapNavi(String keyword) {
        Intent intent = new Intent();
        // Only the URI is set, with the encoded keyword as the address to look up.
        intent.setData(Uri.parse("baidumap://map/geocoder?src=andr.baidu.openAPIdemo&address=" + Uri.encode(keyword)));
        ArmsUtils.startActivity(intent);
    }

    public static void showNaviDialog(String keyword) {
        Activity activity = AppManager.getAppManager().getCurrentActivity();
        // Without a current activity there is nothing to attach the dialog to, so the call does
        // nothing.
        if (activity == null) {
            return;
        }
        BaseDialog dialog = new BaseDialog.Builder(activity).setContentRes(R.layout.dialog_map_navi)
                .setGravity(Gravity.BOTTOM)
                .setAnimationGravity(Gravity.BOTTOM)
                .setInnerMargin(12, 12, 12, 12).create();
        final View btn_amap = dialog.getView(R.id.btn_amap);
        final View btn_baidu = dialog.getView(R.id.btn_baidu);
        dialog.getView(R.id.btn_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });
        // Both checks run before showing; if neither app is installed, both map buttons are
        // hidden.
        boolean isAmapInstall = isInstalled("com.autonavi.minimap");
        boolean isBaiduInstall = isInstalled("com.baidu.BaiduMap");

        btn_amap.setVisibility(isAmapInstall ? View.VISIBLE : View.GONE);
        btn_baidu.setVisibility(isBaiduInstall ? View.VISIBLE : View.GONE);
        // The map buttons leave the dialog open; only cancel dismisses it.
        btn_amap.setOnClickListener(v -> {
            startAMapNavi(keyword);
        });
        btn_baidu.setOnClickListener(v -> {
            startBaiduMapNavi(keyword);
        });
        dialog.toggle();
    }

    private static boolean isInstalled(String pkg) {
        // A missing package throws NameNotFoundException, leaving pkgInfo null, so false is
        // returned.
        PackageInfo pkgInfo = null;
        try {
            pkgInfo = RootUtils.getContext().getPackageManager().getPackageInfo(pkg, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pkgInfo == null) {
            return false;
        }
        return true;
    }


    /**
     * 获取指定坐标与当前位置的距离
     */
    public static String getDistance(double latitude, double longitude) {
        AMapLocation location = LocationTask.getInstance().getLocation();
        // No usable stored fix (null or a zero coordinate) means no distance can be given.
        if (!LocationTask.checkLocation(location)) {
            return "";
        }
        // Non-positive target coordinates are logged and rejected.
        if (latitude <= 0 || longitude <= 0) {
            CDLog.e("getDistance", " latitude: " + latitude + ", longitude: " + longitude);
            return "";
        }
        DPoint endDPoint = new DPoint(latitude, longitude);
        DPoint startDPoint = new DPoint(location.getLatitude(),
                location.getLongitude());
        //返回值单位为米
        float distance = CoordinateConverter.calculateLineDistance(startDPoint, endDPoint);

        // Up to 1000 metres, whole metres are returned with the fraction truncated, e.g. 845.7
        // becomes 845; larger distances are divided by 1000 before formatting.
        return distance > 1000 ? String.format("", distance / 1000f) : (int) distance + "";
    }
}
