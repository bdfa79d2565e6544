// Stand-in for AMap search's geocode result.
package com.amap.api.services.geocoder;

import java.util.List;

/**
 * Holds only the address list; AMap's result also gives back its query.
 */
public class GeocodeResult {
    private final List<GeocodeAddress> addresses;

    GeocodeResult(List<GeocodeAddress> addresses) {
        this.addresses = addresses;
    }

    public List<GeocodeAddress> getGeocodeAddressList() {
        return addresses;
    }
}
