// Stand-in for the AMap location SDK's fix: a Location with the address parts the client fills in.
package com.amap.api.location;

import android.location.Location;

public class AMapLocation extends Location {
    String country = "", province = "", city = "", district = "", street = "", streetNum = "",
            cityCode = "", adCode = "", aoiName = "", address = "";

    AMapLocation() {
        super("lbs");
    }

    /**
     * Fixed at 0 (no error) in this stub, where the AMap SDK reports each fix's actual error code.
     */
    public int getErrorCode() {
        return 0;
    }

    public String getErrorInfo() {
        return "success";
    }

    public int getLocationType() {
        return 1;
    }

    public String getCountry() {
        return country;
    }

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getDistrict() {
        return district;
    }

    public String getStreet() {
        return street;
    }

    public String getStreetNum() {
        return streetNum;
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getAdCode() {
        return adCode;
    }

    public String getAoiName() {
        return aoiName;
    }

    public String getAddress() {
        return address;
    }
}
