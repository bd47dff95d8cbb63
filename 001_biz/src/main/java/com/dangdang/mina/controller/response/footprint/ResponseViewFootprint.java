/*
 * Wraps the items built by ViewFootprintBusiness.list, in the order of the cached or database
 * footprint list.
 */
package com.dangdang.mina.controller.response.footprint;

import java.util.List;

public class ResponseViewFootprint {
    private List<ViewFootprintItem> footprints;

    public List<ViewFootprintItem> getFootprints() {
        return footprints;
    }

    public void setFootprints(List<ViewFootprintItem> footprints) {
        this.footprints = footprints;
    }
}
