/*
 * Four boxed Integers describing one image entry, with plain getters and setters and no toString.
 */
package com.dangdang.mina.outer.service.entity;

/**
 * 拼团购物车接口响应实体类 图片版本信息
 */
public class PinTuanPageImageVersion {
    /**
     * All are Integer rather than int, so each is null until set, and unboxing an unset value
     * throws NullPointerException.
     */
    private Integer image_num;
    private Integer image_type;
    /**
     * Shares its name with PinTuanInfo.image_version, but the two are separate values with no link
     * in code.
     */
    private Integer image_version;
    private Integer image_id;

    public Integer getImage_num() {
        return image_num;
    }

    public Integer getImage_type() {
        return image_type;
    }

    public Integer getImage_version() {
        return image_version;
    }

    public Integer getImage_id() {
        return image_id;
    }

    public void setImage_num(Integer image_num) {
        this.image_num = image_num;
    }

    public void setImage_type(Integer image_type) {
        this.image_type = image_type;
    }

    public void setImage_version(Integer image_version) {
        this.image_version = image_version;
    }

    public void setImage_id(Integer image_id) {
        this.image_id = image_id;
    }
}
