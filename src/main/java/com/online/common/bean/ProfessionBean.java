/*
 * Groups a list of ProfessionTitleBean entries under a type string; the list is read from and
 * written to the title_list key, while type keeps its own name.
 */
package com.online.common.bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class ProfessionBean {
    private List<ProfessionTitleBean> titleList;
    private String type;


    @JSONField(name = "title_list")
    public List<ProfessionTitleBean> getTitleList() {
        return titleList;
    }

    public String getType() {
        return type;
    }

    @JSONField(name = "title_list")
    public void setTitleList(List<ProfessionTitleBean> titleList) {
        this.titleList = titleList;
    }

    public void setType(String type) {
        this.type = type;
    }

}
