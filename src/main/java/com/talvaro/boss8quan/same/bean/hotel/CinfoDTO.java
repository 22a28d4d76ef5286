/*
 * Holds a name, cpu, disk, gpu and ram descriptions, and a statusname, all as strings. There are
 * no setters, so the values come only from whatever fills the private fields directly.
 */
package com.talvaro.boss8quan.same.bean.hotel;

/**
 * A PC's hardware and the name of its state.
 */
public class CinfoDTO {
    private String name;
    private String cpu;
    private String disk;
    private String gpu;
    private String ram;
    private String statusname;

    public String getName() {
        return name;
    }

    public String getCpu() {
        return cpu;
    }

    public String getDisk() {
        return disk;
    }

    public String getGpu() {
        return gpu;
    }

    public String getRam() {
        return ram;
    }

    public String getStatusname() {
        return statusname;
    }
}
