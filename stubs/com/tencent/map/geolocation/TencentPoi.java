// Stand-in for the Tencent location SDK's TencentPoi (a point of interest near a fix); fixes here carry none.
package com.tencent.map.geolocation;

public interface TencentPoi {
}
