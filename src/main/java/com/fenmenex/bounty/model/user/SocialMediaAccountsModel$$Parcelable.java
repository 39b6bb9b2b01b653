/*
 * Sends a SocialMediaAccountsModel through an Android Parcel as its three link strings. write
 * emits an identity int, and adds the fields only the first time the shared ParcelIdentityMap sees
 * the instance. read returns the instance already built for a repeated identity; otherwise it
 * builds a new one from the strings. writeToParcel and createFromParcel each start a new map. A
 * wrapper that writes a larger object can pass its own map into these static methods instead.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

/**
 * Parcel layout: identity int, then the facebook, twitter and instagram links.
 */
public class SocialMediaAccountsModel$$Parcelable implements Parcelable, ParcelWrapper<SocialMediaAccountsModel> {

    public SocialMediaAccountsModel socialMediaAccountsModel$$0;

    public SocialMediaAccountsModel$$Parcelable(SocialMediaAccountsModel socialMediaAccountsModel) {
        this.socialMediaAccountsModel$$0 = socialMediaAccountsModel;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int flags) {
        write(socialMediaAccountsModel$$0, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * Sharing the caller's map means several references to one accounts model in the same parcel
     * are stored as one copy plus identity ints.
     */
    public static void write(SocialMediaAccountsModel socialMediaAccountsModel, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(socialMediaAccountsModel);
        if (identity != -1) {
            parcel.writeInt(identity);
        } else {
            // The identity is the index the instance takes in values. If two objects were written
            // before, this one is written as 2.
            identity = identityMap.values.size();
            identityMap.values.add(socialMediaAccountsModel);
            parcel.writeInt(identity);
            // Parcel.writeString accepts null. A link left null by a missing JSON key is therefore
            // written as null, and readString returns null for it.
            parcel.writeString(socialMediaAccountsModel.facebookLink);
            parcel.writeString(socialMediaAccountsModel.twitterLink);
            parcel.writeString(socialMediaAccountsModel.instagramLink);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public SocialMediaAccountsModel getParcel() {
        return socialMediaAccountsModel$$0;
    }

    public static final Parcelable.Creator<SocialMediaAccountsModel$$Parcelable> CREATOR = new Parcelable.Creator<SocialMediaAccountsModel$$Parcelable>() {

        @Override
        public SocialMediaAccountsModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new SocialMediaAccountsModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public SocialMediaAccountsModel$$Parcelable[] newArray(int size) {
            return new SocialMediaAccountsModel$$Parcelable[size];
        }
    };

    /**
     * The three strings must be read in the order write emitted them. Swapping two reads raises no
     * error; it only moves one link into another field, for example the twitter link into
     * facebookLink.
     */
    public static SocialMediaAccountsModel read(android.os.Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (SocialMediaAccountsModel) identityMap.get(identity);
        }
        int reservation = identityMap.reserve();
        SocialMediaAccountsModel socialMediaAccountsModel = new SocialMediaAccountsModel();
        // The instance goes into the map under the reservation before its fields are read.
        identityMap.put(reservation, socialMediaAccountsModel);
        socialMediaAccountsModel.facebookLink = parcel.readString();
        socialMediaAccountsModel.twitterLink = parcel.readString();
        socialMediaAccountsModel.instagramLink = parcel.readString();
        // Storing the instance again under the identity read from the parcel lets a later
        // reference to that number return this object rather than a copy.
        identityMap.put(identity, socialMediaAccountsModel);
        return socialMediaAccountsModel;
    }
}
