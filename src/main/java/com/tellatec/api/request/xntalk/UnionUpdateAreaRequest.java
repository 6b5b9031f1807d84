/*
 * Holds an area as three separate names: country, province and city.
 */
package com.tellatec.api.request.xntalk;

import com.tellatec.api.XiniuRequest;
import com.tellatec.api.response.xntalk.UnionUpdateAreaResponse;

/**
 * Request of the API method UnionUpdateArea.
 */
public class UnionUpdateAreaRequest extends XiniuRequest<UnionUpdateAreaResponse> {
    /**
     * The three names are independent strings. Nothing here checks that the city lies in the
     * province or the province in the country, and any of them may be null.
     */
    private String countryName;
    private String provinceName;
    private String cityName;

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }
}
