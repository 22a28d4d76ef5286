/*
 * Wraps the consumption rows that ExpendDetailsActivity decodes from the response to request 199
 * and passes to its list adapter.
 */
package com.talvaro.boss8quan.same.bean;

import java.util.List;

public class ExpendDetailsBean {
    private List<ConsumeListDTO> consume_list;

    public List<ConsumeListDTO> getConsume_list() {
        return consume_list;
    }

    public void setConsume_list(List<ConsumeListDTO> consume_list) {
        this.consume_list = consume_list;
    }
}
