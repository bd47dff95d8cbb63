/*
 * Carries the settings for one pop-up rule: a name, an integer rule value, an image, a page name
 * and a page URL. They are exposed through plain getters and setters that do no checks.
 */
package com.dangdang.mina.biz.bean.indexpoprule;

public class IndexPopRuleConfigBean {

    /**
     * popName and pageName start as empty strings, while popRule, popImage and pageUrl start as
     * null; a setter can still store null in any of them.
     */
    private String popName = "";
    private Integer popRule;
    private String popImage;
    private String pageName = "";
    private String pageUrl;


    @Override
    public String toString() {
        return "IndexPopRuleConfigBean{" +
                "popName='" + popName + '\'' +
                ", popRule=" + popRule +
                ", popImage='" + popImage + '\'' +
                ", pageName='" + pageName + '\'' +
                ", pageUrl='" + pageUrl + '\'' +
                '}';
    }

    public String getPopName() {
        return popName;
    }

    public Integer getPopRule() {
        return popRule;
    }

    public String getPopImage() {
        return popImage;
    }

    public String getPageName() {
        return pageName;
    }

    public String getPageUrl() {
        return pageUrl;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public void setPopRule(Integer popRule) {
        this.popRule = popRule;
    }

    public void setPopImage(String popImage) {
        this.popImage = popImage;
    }

    public void setPageName(String pageName) {
        this.pageName = pageName;
    }

    public void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }
}
