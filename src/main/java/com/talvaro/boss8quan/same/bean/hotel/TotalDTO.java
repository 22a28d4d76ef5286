package com.talvaro.boss8quan.same.bean.hotel;

/**
 * Mutable holder of three int counters, named guanji, yichang and kaiji. Each counter is 0 until
 * its setter is called, and none of the setters check the value.
 */
public class TotalDTO {

    private int guanji;
    private int yichang;
    private int kaiji;

    public int getGuanji() {
        return guanji;
    }

    public int getYichang() {
        return yichang;
    }

    public int getKaiji() {
        return kaiji;
    }

    public void setGuanji(int guanji) {
        this.guanji = guanji;
    }

    public void setYichang(int yichang) {
        this.yichang = yichang;
    }

    public void setKaiji(int kaiji) {
        this.kaiji = kaiji;
    }
}
