/*
 * Serializes a Personal account-status object into an Android Parcel and back. After the int
 * identity, the write order is C2C visibility, forced phone verification, the active submission,
 * referral visibility, leaderboard visibility, identity verified, the support URL string, blocked,
 * unread count, identity-verification visibility and country support. The active submission goes
 * to SubmissionModel's helper with the shared ParcelIdentityMap. Read consumes exactly that
 * sequence and assigns the public fields directly, so a new field must go in at the same position
 * on both sides.
 */
package com.fenmenex.bounty.model.status;

import android.os.Parcelable;

import com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class Personal$$Parcelable implements Parcelable, ParcelWrapper<Personal>
{
  public Personal personal;
  public static final Parcelable.Creator<Personal$$Parcelable> CREATOR = new Parcelable.Creator<Personal$$Parcelable>() {
    @Override
    public Personal$$Parcelable createFromParcel(android.os.Parcel parcel)
    {
      return new Personal$$Parcelable(Personal$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public Personal$$Parcelable[] newArray(int size)
    {
      return new Personal$$Parcelable[size];
    }
  };

  public Personal$$Parcelable(Personal personal)
  {
    this.personal = personal;
  }

  @Override
  public void writeToParcel(android.os.Parcel parcel, int flags)
  {
    Personal$$Parcelable.write(personal, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(Personal personal, android.os.Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int identity = identityMap.getId(personal);
    if (identity != -1){
      parcel.writeInt(identity);
      return;
    }
    identityMap.instances.add(personal);
    int nextId = identityMap.instances.size() - 1;
    parcel.writeInt(nextId);
    // Each boolean goes out as 1 or 0 and comes back true only for 1.
    parcel.writeInt(personal.isC2CVisible() ? 1 : 0);
    parcel.writeInt(personal.isForcePhoneNumberVerification() ? 1 : 0);
    // The submission subtree sits between the forced-verification flag and the referral flag, so
    // the reader must consume its whole layout before reading the next flag.
    SubmissionModel$$Parcelable.write(personal.activeSubmission, parcel, flags, identityMap);
    parcel.writeInt(personal.isReferralFriendsVisible() ? 1 : 0);
    parcel.writeInt(personal.isLeaderboardVisible() ? 1 : 0);
    parcel.writeInt(personal.isIdentityVerified() ? 1 : 0);
    parcel.writeString(personal.getCountrySupportUrl());
    parcel.writeInt(personal.isBlocked() ? 1 : 0);
    parcel.writeInt(personal.getUnreadNotificationCount());
    parcel.writeInt(personal.isIdentityVerificationVisible() ? 1 : 0);
    parcel.writeInt(personal.isCountrySupport() ? 1 : 0);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public Personal getParcel()
  {
    return personal;
  }

  public static Personal read(android.os.Parcel parcel, ParcelIdentityMap identityMap)
  {
    Personal personal;
    int nextId;
    int identity = parcel.readInt();
    if (identityMap.hasId(identity)){
      if (identityMap.isLoop(identity)){
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (Personal)identityMap.getInstance(identity);
    }
    nextId = identityMap.nextId();
    personal = new Personal();
    // Registered under a new id before the submission subtree is read, so a back-reference to this
    // Personal from inside it resolves to this instance.
    identityMap.putInstance(nextId, personal);
    personal.isC2CVisible = parcel.readInt() == 1;
    personal.forcePhoneNumberVerification = parcel.readInt() == 1;
    personal.activeSubmission = SubmissionModel$$Parcelable.read(parcel, identityMap);
    personal.isReferralFriendsVisible = parcel.readInt() == 1;
    personal.isLeaderboardVisible = parcel.readInt() == 1;
    personal.isIdentityVerified = parcel.readInt() == 1;
    personal.countrySupportUrl = parcel.readString();
    personal.isBlocked = parcel.readInt() == 1;
    personal.unreadNotificationCount = parcel.readInt();
    personal.isIdentityVerificationVisible = parcel.readInt() == 1;
    personal.countrySupport = parcel.readInt() == 1;
    identityMap.putInstance(identity, personal);
    Personal result = personal;
    return result;
  }

}
