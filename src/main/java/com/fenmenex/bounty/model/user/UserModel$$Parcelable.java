/*
 * Copies a UserModel into an Android Parcel and rebuilds it, keeping object identity within one
 * parcel. The static write and read walk the same fields in the same order. Nested models go to
 * their own parcel helpers, which share one ParcelIdentityMap, so an object met twice is written
 * once and comes back as one instance. writeToParcel and CREATOR are the entry points the platform
 * calls, and each starts a fresh identity map, so back-references never cross parcels.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.LocationModel$$Parcelable;
import com.fenmenex.bounty.model.project.SubmissionModel$$Parcelable;

import java.util.Date;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserModel>
{

  /**
   * The wrapped model, set by the constructor: from the caller's object before writing, or from
   * read when CREATOR rebuilds it.
   */
  public UserModel userModel;

  public UserModel$$Parcelable(UserModel model)
  {
    userModel = model;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public UserModel getParcel()
  {
    return userModel;
  }

  /**
   * Reads one UserModel that write produced, consuming exactly the ints, strings and nested
   * records it wrote. The leading int is an instance index; if that index is already completed in
   * identityMap, the same object is returned, so two references to one user come back as one
   * instance, not two copies.
   */
  public static UserModel read(Parcel parcel, ParcelIdentityMap identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      // A key that is still only reserved belongs to an object that is being built right now;
      // reading stops with ParcelLoopException instead of handing out a half-filled instance.
      if (identityMap.isReserved(identity))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (UserModel) identityMap.get(identity);
      }
    }
    else
    {
      UserModel model = new UserModel();
      // The new instance is registered under a reserved key before any field is read; it is put
      // under its parcel index only after the last field.
      int reservedKey = identityMap.reserve();
      identityMap.put(reservedKey, model);
      // Fields are read strictly in the order write emits them; adding, moving or removing one on
      // only one side shifts every later read and corrupts the model.
      model.personalNote = parcel.readString();
      model.lastName = parcel.readString();
      model.birthdate = (Date) parcel.readSerializable();
      model.gender = parcel.readString();
      model.facebookUserId = parcel.readString();
      model.city = parcel.readString();
      // Nullable values are preceded by a marker; a negative marker means null
      model.inProgressSubmissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.uploadingSubmissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.locale = parcel.readString();
      model.countryId = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.ssn = parcel.readString();
      model.photoURL = parcel.readString();
      // createdAt is the one nullable long: after a non-negative marker it reads eight bytes with
      // readLong, matching writeLong in write.
      model.createdAt = parcel.readInt() < 0 ? null : Long.valueOf(parcel.readLong());
      model.score = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.emailAddress = parcel.readString();
      model.password = parcel.readString();
      model.allTimeScore = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      // Nested models are read inline at this exact position with the same identity map, so
      // instances they share resolve to one object.
      model.balance = BalanceModel$$Parcelable.read(parcel, identityMap);
      model.submittedSubmissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.countryCode = parcel.readString();
      model.lastWeekScore = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      // A plain boolean with no null marker: 1 gives true, and any other int, such as the 0 write
      // emits, gives false.
      model.isIdentityVerified = parcel.readInt() == 1;
      model.referralCode = parcel.readString();
      model.rank = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.thisWeekScore = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.id = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.locationModel = LocationModel$$Parcelable.read(parcel, identityMap);
      model.ses = parcel.readString();
      model.rejectedSubmissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.submissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.accessToken = parcel.readString();
      model.facebookAccessToken = parcel.readString();
      model.firstName = parcel.readString();
      model.withdrawnSubmissionCount = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.phoneNumber = parcel.readString();
      model.userSettings = UserSettingsModel$$Parcelable.read(parcel, identityMap);
      model.activeSubmission = SubmissionModel$$Parcelable.read(parcel, identityMap);
      model.newPhoneNumber = parcel.readString();
      model.district = parcel.readString();
      // Same marker rule as the other counts with the condition inverted: a marker of 0 or more
      // reads the value.
      model.acceptedSubmissionCount = parcel.readInt() >= 0 ? Integer.valueOf(parcel.readInt()) : null;
      model.deviceModel = DeviceModel$$Parcelable.read(parcel, identityMap);
      model.countryModel = CountryModel$$Parcelable.read(parcel, identityMap);
      model.region = parcel.readString();
      // Once every field is filled, the model is stored under its parcel index, and later
      // back-references to that index return it directly.
      identityMap.put(identity, model);
      return model;
    }
  }

  /**
   * Writes model as its instance index, followed by all its fields the first time it is seen.
   * indexOf returning -1 means this map has not met the object yet.
   */
  public static void write(UserModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int existingKey = identityMap.indexOf(model);
    if (existingKey != -1)
    {
      // Already written in this parcel, so only its index goes out; read returns the earlier
      // instance for it.
      parcel.writeInt(existingKey);
    }
    else
    {
      // Appending before the fields gives the model the index size minus one: 0 for the first
      // object in a fresh map, 1 for the next new one. Nested writes below then see this model as
      // already written.
      identityMap.instances.add(model);
      parcel.writeInt(identityMap.instances.size() - 1);
      parcel.writeString(model.personalNote);
      parcel.writeString(model.lastName);
      parcel.writeSerializable(model.birthdate);
      parcel.writeString(model.gender);
      parcel.writeString(model.facebookUserId);
      parcel.writeString(model.city);
      // Each nullable number writes a marker first, and the null check comes before writeInt
      // unboxes the Integer, which would throw on null. Example: score 42 emits 1 then 42; a null
      // score emits only -1, so read consumes one int and leaves the field null.
      if (model.inProgressSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.inProgressSubmissionCount);
      }
      if (model.uploadingSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.uploadingSubmissionCount);
      }
      parcel.writeString(model.locale);
      if (model.countryId == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.countryId);
      }
      parcel.writeString(model.ssn);
      parcel.writeString(model.photoURL);
      if (model.createdAt == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeLong(model.createdAt);
      }
      if (model.score == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.score);
      }
      parcel.writeString(model.emailAddress);
      parcel.writeString(model.password);
      if (model.allTimeScore == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.allTimeScore);
      }
      // The nested model gets the same flags and identity map, and its bytes sit here between
      // allTimeScore and submittedSubmissionCount, matching the read order.
      BalanceModel$$Parcelable.write(model.balance, parcel, flags, identityMap);
      if (model.submittedSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.submittedSubmissionCount);
      }
      parcel.writeString(model.countryCode);
      if (model.lastWeekScore == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.lastWeekScore);
      }
      parcel.writeInt(model.isIdentityVerified ? 1 : 0);
      parcel.writeString(model.referralCode);
      if (model.rank == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.rank);
      }
      if (model.thisWeekScore == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.thisWeekScore);
      }
      if (model.id == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.id);
      }
      LocationModel$$Parcelable.write(model.locationModel, parcel, flags, identityMap);
      parcel.writeString(model.ses);
      if (model.rejectedSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.rejectedSubmissionCount);
      }
      if (model.submissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.submissionCount);
      }
      parcel.writeString(model.accessToken);
      parcel.writeString(model.facebookAccessToken);
      parcel.writeString(model.firstName);
      if (model.withdrawnSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.withdrawnSubmissionCount);
      }
      parcel.writeString(model.phoneNumber);
      UserSettingsModel$$Parcelable.write(model.userSettings, parcel, flags, identityMap);
      SubmissionModel$$Parcelable.write(model.activeSubmission, parcel, flags, identityMap);
      parcel.writeString(model.newPhoneNumber);
      parcel.writeString(model.district);
      if (model.acceptedSubmissionCount == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.acceptedSubmissionCount);
      }
      DeviceModel$$Parcelable.write(model.deviceModel, parcel, flags, identityMap);
      CountryModel$$Parcelable.write(model.countryModel, parcel, flags, identityMap);
      parcel.writeString(model.region);
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // A new identity map per call makes indexes start at 0 for this top-level model, and they mean
    // something only within this parcel.
    write(userModel, parcel, flags, new ParcelIdentityMap());
  }


  public final static Parcelable.Creator<UserModel$$Parcelable> CREATOR = new Parcelable.Creator<UserModel$$Parcelable>() {


    @Override
    public UserModel$$Parcelable createFromParcel(Parcel parcel)
    {
      // Reads with its own fresh map, mirroring writeToParcel, then wraps the result so getParcel
      // returns the rebuilt UserModel.
      return new UserModel$$Parcelable(UserModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public UserModel$$Parcelable[] newArray(int size)
    {
      return new UserModel$$Parcelable[size];
    }

  }
;}
