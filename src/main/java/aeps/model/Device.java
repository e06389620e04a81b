/*
 * Name and image strings for one device, with value equality over both fields and a getter only
 * for the name.
 */
package aeps.model;

import kotlin.jvm.internal.Intrinsics;

public final class Device {
    public String deviceImage;
    public String deviceName;

    public final String getDeviceName() {
        return this.deviceName;
    }

    @Override
    public boolean equals(Object Obj) {
        if (this != Obj) {
            if (Obj instanceof Device) {
                Device device = (Device) Obj;
                if (Intrinsics.areEqual(this.deviceName, device.deviceName) && Intrinsics.areEqual(this.deviceImage, device.deviceImage)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.deviceName;
        // Folds the name and then the image with multiplier 31, and a null field adds 0. So a
        // device with only deviceImage set hashes to that string's hash alone.
        return ((str != null ? str.hashCode() : 0) * 31) + (this.deviceImage != null ? this.deviceImage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Device(device_name=" + this.deviceName + ", device_image=" + this.deviceImage + ")";
    }
}
