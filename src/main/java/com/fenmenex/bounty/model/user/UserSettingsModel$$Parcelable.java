/*
 * Writes a UserSettingsModel's three nullable settings into a Parcel and reads them back. It uses
 * the same identity-index scheme as the user wrapper, so a settings object reached twice within
 * one parcel is written once. UserModel$$Parcelable calls write and read directly with its own
 * identity map, while writeToParcel and CREATOR start a fresh map for a standalone parcel.
 */
package com.fenmenex.bounty.model.user;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class UserSettingsModel$$Parcelable
    implements Parcelable, ParcelWrapper<UserSettingsModel>
{

  public UserSettingsModel userSettingsModel;

  public UserSettingsModel$$Parcelable(UserSettingsModel model)
  {
    userSettingsModel = model;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public UserSettingsModel getParcel()
  {
    return userSettingsModel;
  }

  /**
   * Reads email status, push radius and push status in that order, matching write; an index that
   * is already completed returns the earlier instance.
   */
  public static UserSettingsModel read(Parcel parcel, ParcelIdentityMap identityMap)
  {
    int identity = parcel.readInt();
    if (identityMap.containsKey(identity))
    {
      if (identityMap.isReserved(identity))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      else
      {
        return (UserSettingsModel) identityMap.get(identity);
      }
    }
    else
    {
      UserSettingsModel model = new UserSettingsModel();
      int reservedKey = identityMap.reserve();
      identityMap.put(reservedKey, model);
      // Nullable values are preceded by a marker; a negative marker means null
      model.emailNotificationStatus = parcel.readInt() < 0 ? null : Boolean.valueOf(parcel.readInt() == 1);
      model.pushNotificationRadius = parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt());
      model.pushNotificationStatus = parcel.readInt() >= 0 ? Boolean.valueOf(parcel.readInt() == 1) : null;
      identityMap.put(identity, model);
      return model;
    }
  }

  public static void write(UserSettingsModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    int existingKey = identityMap.indexOf(model);
    if (existingKey != -1)
    {
      parcel.writeInt(existingKey);
    }
    else
    {
      identityMap.instances.add(model);
      parcel.writeInt(identityMap.instances.size() - 1);
      // Example: emailNotificationStatus false writes 1 then 0, while null writes just -1, which
      // read turns back into null rather than false.
      if (model.emailNotificationStatus == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.emailNotificationStatus.booleanValue() ? 1 : 0);
      }
      if (model.pushNotificationRadius == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.pushNotificationRadius);
      }
      if (model.pushNotificationStatus == null)
      {
        parcel.writeInt(-1);
      }
      else
      {
        parcel.writeInt(1);
        parcel.writeInt(model.pushNotificationStatus.booleanValue() ? 1 : 0);
      }
    }
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Fresh map, so indexes start at 0 for this settings object alone.
    write(userSettingsModel, parcel, flags, new ParcelIdentityMap());
  }


  public final static Parcelable.Creator<UserSettingsModel$$Parcelable> CREATOR = new Parcelable.Creator<UserSettingsModel$$Parcelable>() {


    @Override
    public UserSettingsModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new UserSettingsModel$$Parcelable(UserSettingsModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public UserSettingsModel$$Parcelable[] newArray(int size)
    {
      return new UserSettingsModel$$Parcelable[size];
    }

  }
;}
