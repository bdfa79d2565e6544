/*
 * Carries a chosen map location as a coordinate pair plus its address text.
 */
package com.belvabex.xindi.event

import com.amap.api.maps.model.LatLng

data class GroupChoiseAddressEvent2(
    var target: LatLng = LatLng(.01, 22.1), // 地址的经纬度
    var address: String = ""    // 地址
)
