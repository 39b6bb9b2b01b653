/*
 * Moves a DeviceModel across an Android Parcel by hand, field by field. writeToParcel and CREATOR
 * each start a fresh ParcelIdentityMap and hand off to the static write and read, which other
 * callers can also use with a shared map. Each record opens with an int identity key, and an
 * instance already in the map is written as that key alone and read back as the same object. The
 * thirteen fields then follow in one fixed order that write and read must both keep, since a
 * Parcel carries no field names.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class DeviceModel$$Parcelable implements Parcelable, ParcelWrapper<DeviceModel> {
    /**
     * Each createFromParcel uses a new map, so shared instances are only recognised within a
     * single parcel read.
     */
    public static final Parcelable.Creator<DeviceModel$$Parcelable> CREATOR = new Parcelable.Creator<DeviceModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public DeviceModel$$Parcelable createFromParcel(Parcel parcel) {
            return new DeviceModel$$Parcelable(DeviceModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public DeviceModel$$Parcelable[] newArray(int i) {
            return new DeviceModel$$Parcelable[i];
        }
    };
    public DeviceModel deviceModel$$0;

    public DeviceModel$$Parcelable(DeviceModel deviceModel) {
        this.deviceModel$$0 = deviceModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.deviceModel$$0, parcel, i, new ParcelIdentityMap());
    }

    public static void write(DeviceModel deviceModel, Parcel parcel, int i, ParcelIdentityMap parcelIdentityMap) {
        // A key other than -1 means this exact instance was already written through this map, so
        // only the key goes out.
        int key = parcelIdentityMap.getKey(deviceModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.instances.add(deviceModel);
        // The key is the instance's index in the list: the first model added gets 0, the second
        // gets 1.
        parcel.writeInt(parcelIdentityMap.instances.size() - 1);
        parcel.writeString(deviceModel.appVersion);
        parcel.writeString(deviceModel.language);
        parcel.writeString(deviceModel.screenDimensions);
        parcel.writeString(deviceModel.platform);
        // The nullable Boolean uses a marker int: null writes -1 alone, true writes 1 then 1, and
        // false writes 1 then 0.
        if (deviceModel.isRooted == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(deviceModel.isRooted.booleanValue() ? 1 : 0);
        }
        parcel.writeString(deviceModel.advertiserId);
        parcel.writeString(deviceModel.firebaseToken);
        parcel.writeString(deviceModel.osVersion);
        parcel.writeString(deviceModel.vendor);
        parcel.writeString(deviceModel.simOperator);
        parcel.writeString(deviceModel.model);
        parcel.writeString(deviceModel.screenDensity);
        parcel.writeString(deviceModel.id);
    }

    public static DeviceModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        Boolean bool;
        int readInt = parcel.readInt();
        if (parcelIdentityMap.contains(readInt)) {
            if (parcelIdentityMap.isInProgress(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (DeviceModel) parcelIdentityMap.getInstance(readInt);
        }
        // The new instance is registered under a reserved id before its fields are read, and again
        // under the key from the parcel once they are all set.
        int reserveId = parcelIdentityMap.reserveId();
        DeviceModel deviceModel = new DeviceModel();
        parcelIdentityMap.put(reserveId, deviceModel);
        deviceModel.appVersion = parcel.readString();
        deviceModel.language = parcel.readString();
        deviceModel.screenDimensions = parcel.readString();
        deviceModel.platform = parcel.readString();
        // Mirrors write: a negative marker means null and no second int is read; otherwise only a
        // value of exactly 1 gives true.
        if (parcel.readInt() < 0) {
            bool = null;
        } else {
            bool = Boolean.valueOf(parcel.readInt() == 1);
        }
        deviceModel.isRooted = bool;
        deviceModel.advertiserId = parcel.readString();
        deviceModel.firebaseToken = parcel.readString();
        deviceModel.osVersion = parcel.readString();
        deviceModel.vendor = parcel.readString();
        deviceModel.simOperator = parcel.readString();
        deviceModel.model = parcel.readString();
        deviceModel.screenDensity = parcel.readString();
        deviceModel.id = parcel.readString();
        parcelIdentityMap.put(readInt, deviceModel);
        return deviceModel;
    }

    @Override // unnamed.ParcelWrapper
    public DeviceModel getParcel() {
        return this.deviceModel$$0;
    }
}
