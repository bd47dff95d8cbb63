/*
 * Asks an external account-relation HTTP endpoint for a customer's merged-account relation and
 * turns the JSON reply into a map. getCombineRelation sends the customer id with a fixed
 * request-source value and parses the body into the nested CombineRelation holder using one shared
 * Gson instance. It returns the parent id and, when present, the first child id, and any failure
 * ends in null rather than an exception.
 */
package com.dangdang.mina.outer.service.impl;

import com.dangdang.mina.outer.service.ICombineRelationProxyService;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * 根据外部的服务接口里，获取该账户的一些基本信息
 */
public class CombineRelationProxyService extends BaseProxyService implements ICombineRelationProxyService {
    /** 初始化账户合并专用 */
    private final static Logger LOGGER            = LoggerFactory.getLogger("initAccountMerge");
    /** ehcache日志 */
    private final static Logger EHCACHE_LOGGER    = LoggerFactory.getLogger("ehcacheLog");

    /**
     * Created once in the constructor and used both to parse the reply and to re-serialise it for
     * the log.
     */
    private Gson                gson;

    public CombineRelationProxyService() {
        gson = new Gson();
    }

    @Override
    public Map<String, Long> getCombineRelation(Long custId) {
        try {
            Map<String, String> props = new HashMap<String, String>();
            props.put("custid", custId.toString());
            props.put("req_from", "bd");
            String jsonStr = fectchContentFromUrlWithOutBuildUri(outerUrl.getCombineRelationUrl(), props);
            // A null or empty body returns null before anything is logged.
            if (!StringUtils.isNotEmpty(jsonStr)) {
                return null;
            }

            LOGGER.info("Invoke API 从账户关系接口中获取信息 custId={} jsonStr={}", custId, jsonStr);

            CombineRelation combineRelation = gson.fromJson(jsonStr, CombineRelation.class);
            if (combineRelation == null) {
                LOGGER.error("Error Invoke API 从账户关系接口中获取的信息不能解析 custId={}", custId);
                return null;
            }

            LOGGER.info("Invoke API 从账户关系接口中获取信息 解析后的信息 custId={} combineRelation={}", custId,
                         gson.toJson(combineRelation));

            Map<String, Long> resultMap = new HashMap<String, Long>();
            // custid_parent must parse as a long; a missing or non-numeric value throws
            // NumberFormatException, which the catch turns into a null result, not a map holding
            // only the child.
            resultMap.put("parentCustId", Long.parseLong(combineRelation.getCustidParent()));
            if (!CollectionUtils.isEmpty(combineRelation.getCustidChildList())) {
                // Only the first child is kept, so a reply with custid_child ["11","12"] yields
                // childCustId 11; with no children the key is absent.
                resultMap.put("childCustId", Long.parseLong(combineRelation.getCustidChildList().get(0)));
            }

            return resultMap;
        } catch (Exception e) {
            LOGGER.error("Invoke API 从账户关系接口中获取信息 出现异常={}", e);
        }

        return null;
    }

    /**
     * Gson binding target for the snake_case reply keys; return_code and return_msg are parsed but
     * getCombineRelation never checks them.
     */
    private static class CombineRelation {
        @SerializedName("return_code")
        private String      returnCode;

        @SerializedName("return_msg")
        private String      returnMsg;

        @SerializedName("custid_parent")
        private String      custidParent;

        @SerializedName("custid_child")
        private List<String> custidChildList;

        public String getReturnCode() {
            return returnCode;
        }

        public String getReturnMsg() {
            return returnMsg;
        }

        public String getCustidParent() {
            return custidParent;
        }

        public List<String> getCustidChildList() {
            return custidChildList;
        }

        public void setReturnCode(String returnCode) {
            this.returnCode = returnCode;
        }

        public void setReturnMsg(String returnMsg) {
            this.returnMsg = returnMsg;
        }

        public void setCustidParent(String custidParent) {
            this.custidParent = custidParent;
        }

        public void setCustidChildList(List<String> custidChildList) {
            this.custidChildList = custidChildList;
        }

    }
}
