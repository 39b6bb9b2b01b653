/*
 * Moves a ProfileVerificationModel across an Android Parcel with the same identity-keyed scheme as
 * the other wrappers in this package: an int key first, then the fields, or the key alone for an
 * instance already written through the same ParcelIdentityMap. The JSON form goes through
 * JSONObjectParcelConverter and the type as a plain string, and read takes them back in that same
 * order. writeToParcel and CREATOR each start a fresh map.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.rest.JSONObjectParcelConverter;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ProfileVerificationModel$$Parcelable implements Parcelable, ParcelWrapper<ProfileVerificationModel> {
    public static final Parcelable.Creator<ProfileVerificationModel$$Parcelable> CREATOR = new Parcelable.Creator<ProfileVerificationModel$$Parcelable>() {
        @Override // android.os.Parcelable.Creator
        public ProfileVerificationModel$$Parcelable createFromParcel(Parcel parcel) {
            return new ProfileVerificationModel$$Parcelable(ProfileVerificationModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override // android.os.Parcelable.Creator
        public ProfileVerificationModel$$Parcelable[] newArray(int i) {
            return new ProfileVerificationModel$$Parcelable[i];
        }
    };
    public ProfileVerificationModel profileVerificationModel$$0;

    public ProfileVerificationModel$$Parcelable(ProfileVerificationModel profileVerificationModel) {
        this.profileVerificationModel$$0 = profileVerificationModel;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        write(this.profileVerificationModel$$0, parcel, i, new ParcelIdentityMap());
    }

    /**
     * Static and taking the map as an argument, so a caller writing several models into one parcel
     * can share one map and have repeated instances collapse to their key.
     */
    public static void write(ProfileVerificationModel profileVerificationModel, Parcel parcel, int i, ParcelIdentityMap parcelIdentityMap) {
        int key = parcelIdentityMap.getKey(profileVerificationModel);
        if (key != -1) {
            parcel.writeInt(key);
            return;
        }
        parcelIdentityMap.instances.add(profileVerificationModel);
        parcel.writeInt(parcelIdentityMap.instances.size() - 1);
        // A new converter is created on each call; the form is written before the type string, and
        // read must take them in that order.
        new JSONObjectParcelConverter().toParcel(profileVerificationModel.profileVerificationForm, parcel);
        parcel.writeString(profileVerificationModel.profileVerificationType);
    }

    public static ProfileVerificationModel read(Parcel parcel, ParcelIdentityMap parcelIdentityMap) {
        int readInt = parcel.readInt();
        if (parcelIdentityMap.contains(readInt)) {
            // When the map reports the key as still in progress, read stops with
            // ParcelLoopException instead of returning a half-built object.
            if (parcelIdentityMap.isInProgress(readInt)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ProfileVerificationModel) parcelIdentityMap.getInstance(readInt);
        }
        int reserveId = parcelIdentityMap.reserveId();
        ProfileVerificationModel profileVerificationModel = new ProfileVerificationModel();
        // Registered before the form is read and again under the parcel key at the end, matching
        // the other read methods.
        parcelIdentityMap.put(reserveId, profileVerificationModel);
        profileVerificationModel.profileVerificationForm = new JSONObjectParcelConverter().fromParcel(parcel);
        profileVerificationModel.profileVerificationType = parcel.readString();
        parcelIdentityMap.put(readInt, profileVerificationModel);
        return profileVerificationModel;
    }

    @Override // unnamed.ParcelWrapper
    public ProfileVerificationModel getParcel() {
        return this.profileVerificationModel$$0;
    }
}
