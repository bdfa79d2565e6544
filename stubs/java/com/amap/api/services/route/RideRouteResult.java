// Stand-in for AMap search's cycling route result (no cycling routes are searched).
package com.amap.api.services.route;

public class RideRouteResult {
}
