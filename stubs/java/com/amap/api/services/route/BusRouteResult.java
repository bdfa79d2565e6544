// Stand-in for AMap search's bus route result (no bus routes are searched).
package com.amap.api.services.route;

public class BusRouteResult {
}
