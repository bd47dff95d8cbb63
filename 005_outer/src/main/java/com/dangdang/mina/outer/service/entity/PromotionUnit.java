/*
 * Holds one promotion rule as a serializable bean: an int step, two maps from name to value, and a
 * map from each dimension name to a set of values. The getters return the stored maps themselves,
 * so changes made through them alter this object.
 */
package com.dangdang.mina.outer.service.entity;

import java.io.Serializable;
import java.util.Map;
import java.util.Set;

public class PromotionUnit implements Serializable {
    /**
     * The fixed version id keeps serialized copies readable while the field layout stays
     * compatible; writing succeeds only if every value held in the maps is itself serializable.
     */
    private static final long serialVersionUID = 1856763847767619997L;
    private int step;
    private Map<String, Object> Meets;
    private Map<String, Object> Enjoys;
    //下面的要动态定义
    private Map<String, Set<Object>> dimensions;

    public Map<String, Set<Object>> getDimensions() {
        return dimensions;
    }

    public void setDimensions(Map<String, Set<Object>> dimensions) {
        this.dimensions = dimensions;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public Map<String, Object> getMeets() {
        return Meets;
    }

    public void setMeets(Map<String, Object> meets) {
        Meets = meets;
    }

    public Map<String, Object> getEnjoys() {
        return Enjoys;
    }

    public void setEnjoys(Map<String, Object> enjoys) {
        Enjoys = enjoys;
    }

    @Override
    public String toString() {
        return "PromotionUnit [step=" + step + ", Meets=" + Meets + ", Enjoys=" + Enjoys + ", dimensions=" + dimensions
                + "]";
    }


}
