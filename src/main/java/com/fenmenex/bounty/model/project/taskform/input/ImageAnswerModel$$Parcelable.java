/*
 * Parcels an ImageAnswerModel for Android. The static write and read share a ParcelIdentityMap
 * with callers, so one instance written twice in a parcel is restored as one object. writeToParcel
 * and CREATOR start a new map for a standalone parcel. After the identity int, the fields are
 * answerId as a flagged nullable int, isDestroy as 1 or 0, then localUri and remoteUrl as strings.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class ImageAnswerModel$$Parcelable implements Parcelable, ParcelWrapper<ImageAnswerModel>
{
  public ImageAnswerModel imageAnswerModel$$0;
  public static final Creator<ImageAnswerModel$$Parcelable> CREATOR = new Creator<ImageAnswerModel$$Parcelable>()
  {
    @Override
    public ImageAnswerModel$$Parcelable createFromParcel(Parcel parcel$$0)
    {
      return new ImageAnswerModel$$Parcelable(ImageAnswerModel$$Parcelable.read(parcel$$0, new ParcelIdentityMap()));
    }
    
    @Override
    public ImageAnswerModel$$Parcelable[] newArray(int size)
    {
      return new ImageAnswerModel$$Parcelable[size];
    }
  };
  
  public ImageAnswerModel$$Parcelable(ImageAnswerModel imageAnswerModel$$2)
  {
    this.imageAnswerModel$$0 = imageAnswerModel$$2;
  }
  
  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(this.imageAnswerModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }
  
  /**
   * A repeat instance writes only its existing map index; a new one gets index objects.size() - 1
   * followed by its fields.
   */
  public static void write(ImageAnswerModel imageAnswerModel$$1, Parcel parcel$$1, int flags, ParcelIdentityMap identityMap$$1)
  {
    int identity = identityMap$$1.indexOf(imageAnswerModel$$1);
    if (identity != -1)
    {
      parcel$$1.writeInt(identity);
    }
    else
    {
      identityMap$$1.objects.add(imageAnswerModel$$1);
      parcel$$1.writeInt(identityMap$$1.objects.size() - 1);
      // -1 stands for a null answerId; otherwise a 1 flag precedes the id.
      if (imageAnswerModel$$1.answerId == null)
      {
        parcel$$1.writeInt(-1);
      }
      else
      {
        parcel$$1.writeInt(1);
        
        parcel$$1.writeInt(imageAnswerModel$$1.answerId.intValue());
      }
      // Read restores true only for the value 1.
      parcel$$1.writeInt(imageAnswerModel$$1.isDestroy ? 1 : 0);
      parcel$$1.writeString(imageAnswerModel$$1.localUri);
      parcel$$1.writeString(imageAnswerModel$$1.remoteUrl);
    }
  }
  
  @Override
  public int describeContents()
  {
    return 0;
  }
  
  @Override
  public ImageAnswerModel getParcel()
  {
    return this.imageAnswerModel$$0;
  }
  
  /**
   * A known identity returns the mapped instance, or throws ParcelLoopException while it is in
   * progress. Otherwise a new model is built with the no-argument constructor and filled in
   * write's order.
   */
  public static ImageAnswerModel read(Parcel parcel$$3, ParcelIdentityMap identityMap$$2)
  {
    int identity = parcel$$3.readInt();
    if (identityMap$$2.containsId(identity)) {
      if (identityMap$$2.isInProgress(identity)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      ImageAnswerModel imageAnswerModel$$1 = (ImageAnswerModel)identityMap$$2.getObject(identity);
      
      return imageAnswerModel$$1;
    }
    int reservedIdentity = identityMap$$2.reserveId();
    

    ImageAnswerModel imageAnswerModel$$0 = new ImageAnswerModel();
    identityMap$$2.put(reservedIdentity, imageAnswerModel$$0);
    // A negative flag gives null without reading a value.
    if (parcel$$3.readInt() < 0) {
      imageAnswerModel$$0.answerId = null;
    } else {
      imageAnswerModel$$0.answerId = Integer.valueOf(parcel$$3.readInt());
    }
    boolean equal$$8 = parcel$$3.readInt() == 1;
    imageAnswerModel$$0.isDestroy = equal$$8;
    imageAnswerModel$$0.localUri = parcel$$3.readString();
    imageAnswerModel$$0.remoteUrl = parcel$$3.readString();
    identityMap$$2.put(identity, imageAnswerModel$$0);
    return imageAnswerModel$$0;
  }
}
