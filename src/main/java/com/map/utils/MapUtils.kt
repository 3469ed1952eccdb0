package com.map.utils

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.widget.Toast

import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.LocationSource
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.MyLocationStyle

/**
 * Map helpers. addLocationIcon needs an instance, while the jump to the Gaode app is static in the
 * companion.
 */
class MapUtils {

    /**
     * 自定义系统定位小蓝点
     * @param locationSource
     * @param aMap
     * @param imgId:定位开关按钮图标
     */
    fun addLocationIcon(locationSource: LocationSource, aMap: AMap, imgId: Int) {
        //初始化定位蓝点样式类
        val myLocationStyle: MyLocationStyle = MyLocationStyle()
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(imgId))//设置小蓝点的图标
        myLocationStyle.strokeColor(Color.BLACK)//设置圆形的边框颜色
        // An alpha of 100 out of 255 makes the accuracy circle about 39% opaque, so the map stays
        // visible under it.
        myLocationStyle.radiusFillColor(Color.argb(100, 0, 0, 180))//设置圆形的填充颜色
        myLocationStyle.strokeWidth(1.0f);//设置圆形的边框粗细
        aMap.setMyLocationStyle(myLocationStyle)

        //设置定位资源
        aMap.setLocationSource(locationSource)
        //获取地图UI设置
        val uiSettings = aMap.uiSettings
        //显示定位按钮
        uiSettings.isMyLocationButtonEnabled = true
        //isMyLocationEnabled设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位
        aMap.isMyLocationEnabled = true
    }

    companion object {

        /**
         * 导航软件跳转高德地图
         * @param context
         */
        public fun  goToGaoDeApplication(context: Context) {
            // If the package manager does not list the app, only a toast is shown and no activity
            // is started.
            if (isInstallByread(context, "com.autonavi.minimap")) {
                val intent = Intent(Intent.ACTION_VIEW,
                    Uri.parse("androidamap://showTraffic?sourceApplication=softname&poiid=BGVIS1&lat=36.2&lon=116.1&level=10&dev=0"))
                // Pinning the package means the intent can only go to that app, not to another
                // handler of the scheme.
                intent.setPackage("com.autonavi.minimap")
                context.startActivity(intent)
            } else { //未安装
                Toast.makeText(context, "未安装该应用", Toast.LENGTH_LONG).show()
            }
        }

        //通过已安装的应用列表判断应用是否已安装
        private fun isInstallByread(context: Context, packageName: String): Boolean {
            // Other apps' data directories are hidden from this process, so the package manager's
            // list is asked instead.
            return context.packageManager.getInstalledPackages(0).any { it.packageName == packageName }
        }
    }

}
