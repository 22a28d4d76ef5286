// Stand-in for the TTLock SDK: hotel settings written into a hotel lock when it is initialised.
package com.ttlock.bl.sdk.entity;

public class HotelData {
    public String hotelInfo;
    public int buildingNumber;
    public int floorNumber;

    public void setHotelInfo(String hotelInfo) { this.hotelInfo = hotelInfo; }

    public void setBuildingNumber(int buildingNumber) { this.buildingNumber = buildingNumber; }

    public void setFloorNumber(int floorNumber) { this.floorNumber = floorNumber; }
}
