// Stand-in for AMap search's reverse-geocode result.
package com.amap.api.services.geocoder;

/**
 * Holds only the address; AMap's result also gives back its query.
 */
public class RegeocodeResult {
    private final RegeocodeAddress address;

    RegeocodeResult(RegeocodeAddress address) {
        this.address = address;
    }

    public RegeocodeAddress getRegeocodeAddress() {
        return address;
    }
}
