/*
 * Holds one province name with its list of CityBean entries.
 */
package com.online.main.bean;

import java.io.Serializable;
import java.util.List;

public class ProvinceBean implements Serializable{
    private String province;//省名
    private List<CityBean> city_Bean_list;//保存有市Bean的list
    /**
     * The accessors expose the list under the bean property name city_list, not under the field
     * name city_Bean_list.
     */
    public List<CityBean> getCity_list() {
        return city_Bean_list;
    }

    public String getProvince() {
        return province;
    }
    public void setCity_list(List<CityBean> city_list) {
        this.city_Bean_list = city_list;
    }
    public void setProvince(String province) {
        this.province = province;
    }
}
