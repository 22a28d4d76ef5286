/*
 * Joins one HeadDTOX summary with a ZhuTypeDTO list. HeadDTOX supplies the numeric int and float
 * figures, and both parts are null until set.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class IncomeSaleDTO {
    private HeadDTOX head;
    private List<ZhuTypeDTO> zhu_type;

    public HeadDTOX getHead() {
        return head;
    }

    public List<ZhuTypeDTO> getZhu_type() {
        return zhu_type;
    }

    public void setHead(HeadDTOX head) {
        this.head = head;
    }

    public void setZhu_type(List<ZhuTypeDTO> zhu_type) {
        this.zhu_type = zhu_type;
    }
}
