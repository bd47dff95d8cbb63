/*
 * One popup or banner entry made of nine Strings, including a picture type, picture, link, start
 * and end times, several flag-like strings and a group type. Nothing is parsed or checked, and
 * toString prints every field in quotes.
 */
package com.dangdang.mina.outer.service.entity;

public class PopAndBannerData {
    private String pictype;
    private String pic;
    private String link;
    /**
     * The times are raw text, and no code here compares them with the current time, so callers
     * parsing these values decide whether an entry is active.
     */
    private String start_time;
    private String end_time;
    /**
     * Held separately from if_uploadexcel, and no rule here makes one depend on the other.
     */
    private String excel_to_search;
    private String if_uploadexcel;
    /**
     * A String flag, so a check like "1".equals(getIs_show()) is null-safe, while
     * getIs_show().equals("1") throws when the field is unset.
     */
    private String is_show;
    private String grouptype;

    public String getPictype() {
        return pictype;
    }

    public String getPic() {
        return pic;
    }

    public String getLink() {
        return link;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExcel_to_search() {
        return excel_to_search;
    }

    public String getIf_uploadexcel() {
        return if_uploadexcel;
    }

    public String getIs_show() {
        return is_show;
    }

    public String getGrouptype() {
        return grouptype;
    }

    public void setPictype(String pictype) {
        this.pictype = pictype;
    }

    public void setPic(String pic) {
        this.pic = pic;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setStart_time(String start_time) {
        this.start_time = start_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExcel_to_search(String excel_to_search) {
        this.excel_to_search = excel_to_search;
    }

    public void setIf_uploadexcel(String if_uploadexcel) {
        this.if_uploadexcel = if_uploadexcel;
    }

    public void setIs_show(String is_show) {
        this.is_show = is_show;
    }

    public void setGrouptype(String grouptype) {
        this.grouptype = grouptype;
    }

    @Override
    public String toString() {
        // Every field is quoted, so an empty value prints '' and an unset one prints 'null'.
        return "PopAndBannerData{" +
                "pictype='" + pictype + '\'' +
                ", pic='" + pic + '\'' +
                ", link='" + link + '\'' +
                ", start_time='" + start_time + '\'' +
                ", end_time='" + end_time + '\'' +
                ", excel_to_search='" + excel_to_search + '\'' +
                ", if_uploadexcel='" + if_uploadexcel + '\'' +
                ", is_show='" + is_show + '\'' +
                ", grouptype='" + grouptype + '\'' +
                '}';
    }
}
