// Stand-in for the TTLock SDK: a lock or gateway found by a Bluetooth scan.
package com.ttlock.bl.sdk.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.ttlock.bl.sdk.entity.HotelData;

public class ExtendedBluetoothDevice implements Parcelable {
    private final String address, name;
    private final int rssi;
    private final boolean settingMode;
    private long date;
    private HotelData hotelData;

    public ExtendedBluetoothDevice(String address, String name, int rssi, boolean settingMode) {
        this.address = address;
        this.name = name;
        this.rssi = rssi;
        this.settingMode = settingMode;
        this.date = System.currentTimeMillis();
    }

    public String getAddress() { return address; }

    public String getName() { return name; }

    public int getRssi() { return rssi; }

    /** True while the device is unbound and can be initialised. */
    public boolean isSettingMode() { return settingMode; }

    public long getDate() { return date; }

    public void setDate(long date) { this.date = date; }

    public HotelData getHotelData() { return hotelData; }

    public void setHotelData(HotelData hotelData) { this.hotelData = hotelData; }

    @Override
    public String toString() {
        return "ExtendedBluetoothDevice{name=" + name + ", address=" + address + ", rssi=" + rssi + ", settingMode=" + settingMode + "}";
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address);
        dest.writeString(name);
        dest.writeInt(rssi);
        dest.writeInt(settingMode ? 1 : 0);
        dest.writeLong(date);
    }

    public static final Creator<ExtendedBluetoothDevice> CREATOR = new Creator<ExtendedBluetoothDevice>() {
        @Override
        public ExtendedBluetoothDevice createFromParcel(Parcel in) {
            ExtendedBluetoothDevice d = new ExtendedBluetoothDevice(in.readString(), in.readString(), in.readInt(), in.readInt() == 1);
            d.date = in.readLong();
            return d;
        }

        @Override
        public ExtendedBluetoothDevice[] newArray(int size) { return new ExtendedBluetoothDevice[size]; }
    };
}
