// Stand-in for AMap search's walking route result (no walking routes are searched).
package com.amap.api.services.route;

public class WalkRouteResult {
}
