/*
 * Holds one fang record as the fid, fname and fxing strings plus its list of ComputerDTO entries.
 * Every method is a plain getter or setter with no logic.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class FangDTO {
    private List<ComputerDTO> computer;
    private String fid;
    private String fname;
    private String fxing;
    /**
     * This field is public and has no accessor, unlike the other fields. It starts false and
     * changes only when code writes to it directly.
     */
    public boolean isChoose;

    public List<ComputerDTO> getComputer() {
        return computer;
    }

    public String getFid() {
        return fid;
    }

    public String getFname() {
        return fname;
    }

    public String getFxing() {
        return fxing;
    }

    public void setComputer(List<ComputerDTO> computer) {
        this.computer = computer;
    }

    public void setFid(String fid) {
        this.fid = fid;
    }

    public void setFname(String fname) {
        this.fname = fname;
    }

    public void setFxing(String fxing) {
        this.fxing = fxing;
    }
}
