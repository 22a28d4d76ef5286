/*
 * Mutable holder of an int count and a list of ChannelDTO entries. The count is set separately and
 * is not derived from the list's size.
 */
package com.talvaro.boss8quan.same.bean.hotel;

import java.util.List;

public class ZhuFangOrderBean {

    private int count;
    private List<ChannelDTO> channel;

    public int getCount() {
        return count;
    }

    public List<ChannelDTO> getChannel() {
        return channel;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setChannel(List<ChannelDTO> channel) {
        this.channel = channel;
    }
}
