/*
 * Stand-in for the maker's com.dangdang.payment.framework.soa.standard.dto.RequestData: a signed
 * request, serialised by Gson as {partner, data, sign}. data is the JSON of the payload and sign
 * is the hex MD5 of (data + partner key); the key itself is not carried.
 */
package com.dangdang.payment.framework.soa.standard.dto;

public class RequestData {

    private String partner;
    private String data;
    private String sign;

    public RequestData(String partner, String data, String sign) {
        this.partner = partner;
        this.data = data;
        this.sign = sign;
    }

    public String getPartner() {
        return partner;
    }

    public String getData() {
        return data;
    }

    public String getSign() {
        return sign;
    }
}
