/*
 * Computes geodesic values for map coordinates: the area of a polygon on a sphere, and the
 * distance between two points. getArea visits every vertex with its two neighbours and measures
 * the angle at that vertex on the tangent plane. It sums those angles and turns the spherical
 * excess into square metres with a radius of 6378137. getDistance rebuilds both points as
 * MyLocation and delegates to the Tencent location utilities.
 */
package com.dalnevia.cmldy.utils.map;

import com.tencent.map.geolocation.TencentLocationUtils;
import com.tencent.tencentmap.mapsdk.maps.model.LatLng;

import java.util.List;

public class MyNeedUtils2 {

    public static Double getArea(List<LatLng> datas) {
        int mycount = 0;
        double pi = 3.1415926535897932384626;
        double mylng2 = 0;
        double mylng1 = 0;
        double mylat1 = 0;
        double mylat2 = 0;
        double mylng3 = 0;
        double mylat3 = 0;
        double totalLonAngle0 = 0;
        double totalAngle1 = 0;
        int bArrow = 0;
        // Fewer than three vertices cannot enclose an area, so 0.0 is returned.
        if (datas.size() < 3) {
            return 0.0;
        }
        // Neighbours wrap around the ends: vertex 0 pairs with the last and second points, and the
        // last vertex pairs with the one before it and point 0.
        for (int i = 0; i <datas.size(); i++) {
            if (i == 0) {
                mylng1 = datas.get(datas.size() - 1).getLongitude() * pi / 180;
                mylat1 = datas.get(datas.size() - 1).getLatitude() * pi / 180;
                mylng2 = datas.get(0).getLongitude() * pi / 180;
                mylat2 = datas.get(0).getLatitude() * pi / 180;
                mylng3 = datas.get(1).getLongitude() * pi / 180;
                mylat3 = datas.get(1).getLatitude() * pi / 180;
            } else if (i == datas.size() - 1) {
                mylng1 = datas.get(datas.size() - 2).getLongitude() * pi / 180;
                mylat1 = datas.get(datas.size() - 2).getLatitude() * pi / 180;
                mylng2 = datas.get(datas.size() - 1).getLongitude() * pi / 180;
                mylat2 = datas.get(datas.size() - 1).getLatitude() * pi / 180;
                mylng3 = datas.get(0).getLongitude() * pi / 180;
                mylat3 = datas.get(0).getLatitude() * pi / 180;
            } else {
                mylng1 = datas.get(i - 1).getLongitude() * pi / 180;
                mylat1 = datas.get(i - 1).getLatitude() * pi / 180;
                mylng2 = datas.get(i).getLongitude() * pi / 180;
                mylat2 = datas.get(i).getLatitude() * pi / 180;
                mylng3 = datas.get(i + 1).getLongitude() * pi / 180;
                mylat3 = datas.get(i + 1).getLatitude() * pi / 180;
            }
            double angle;
            // 这里的x,y已经是弧度不是经纬度了
            double oX = Math.cos(mylat2) * Math.cos(mylng2);
            double oY = Math.cos(mylat2) * Math.sin(mylng2);
            double oZ = Math.sin(mylat2);

            // 变换后的坐标, A(X1,Y1,Z1),B(X2,Y2,Z2),C(X3,Y3,Z3)
            double aX = Math.cos(mylat1) * Math.cos(mylng1);
            double aY = Math.cos(mylat1) * Math.sin(mylng1);
            double aZ = Math.sin(mylat1);
            double bX = Math.cos(mylat3) * Math.cos(mylng3);
            double bY = Math.cos(mylat3) * Math.sin(mylng3);
            double bZ = Math.sin(mylat3);
            // 将A、B投影到过O点的切平面上
            double oo = oX * oX + oY * oY + oZ * oZ;
            // Scaling A by ka puts it on the plane tangent at O, because its dot product with O
            // then equals oo; subtracting O afterwards leaves a direction within that plane.
            double ka = oo / (oX * aX + oY * aY + oZ * aZ);
            double kb = oo / (oX * bX + oY * bY + oZ * bZ);
            // 角AOB
            double x0 = aX * ka - oX;
            double y0 = aY * ka - oY;
            double z0 = aZ * ka - oZ;
            double x1 = bX * kb - oX;
            double y1 = bY * kb - oY;
            double z1 = bZ * kb - oZ;
            // The angle at O between the two projected directions, in the range 0 to π.
            angle = Math.acos((x0 * x1 + y0 * y1 + z0 * z1) / (Math.sqrt(x0 * x0 + y0 * y0 + z0 * z0) * Math.sqrt(x1 * x1 + y1 * y1 + z1 * z1)));
            // 叉积在O方向上的符号，判断转向
            double jiao = oX != 0 ? (y1 * z0 - z1 * y0) / oX : oY != 0 ? -(z0 * x1 - z1 * x0) / oY : (x1 * y0 - y1 * x0) / oZ;
            if (jiao > 0) {
                totalLonAngle0 = totalLonAngle0 + angle;
                mycount++;
            } else {
                totalAngle1 = totalAngle1 + angle;
                bArrow++;
            }
        }

        // Two candidate angle sums: one takes the measured angle as interior at positive-sign
        // vertices and 2π minus it at the others, and the second does the reverse.
        double totalAngleYk = bArrow * pi * 2 - totalAngle1 + totalLonAngle0;
        double totalLonAngle = mycount * pi * 2 - totalLonAngle0 + totalAngle1;

        double totalAngle;
        // Prefer the candidate whose excess over (n-2)π is under one radian, trying first the one
        // suggested by which group's raw angles add up to more.
        if (totalLonAngle0 > totalAngle1) {
            if (totalAngleYk - pi * (datas.size() - 2) < 1)
                totalAngle = totalAngleYk;
            else
                totalAngle = totalLonAngle;
        } else {
            if (totalLonAngle - pi * (datas.size() - 2) < 1)
                totalAngle = totalLonAngle;
            else
                totalAngle = totalAngleYk;
        }

        // Area is the spherical excess times the radius squared; for example, an excess of 1e-6
        // rad gives about 4.068e7 m².
        double wgArea = (totalAngle - pi * (datas.size() - 2)) * 6378137 * 6378137;

        // Floored to whole square metres before being returned as a Double.
        double mianji= Math.floor(wgArea);

        return mianji;

    }

    public static double getDistance(LatLng point1,LatLng point2){

        // Only latitude and longitude are carried into the locations that are measured.
        MyLocation l1 = new MyLocation(point1.getLatitude(), point1.getLongitude());
        MyLocation l2 = new MyLocation(point2.getLatitude(), point2.getLongitude());
        return TencentLocationUtils.distanceBetween(l1, l2);

    }
}
