/*
 * Wraps one AnswerResponseModel so it can travel through an Android Parcel by writing its fields
 * in a fixed order and reading them back in that same order. The static write and read methods
 * share a ParcelIdentityMap with any enclosing serializer. The first time an instance is seen, it
 * is recorded and its index is written. Each later reference writes only that index, so a shared
 * instance comes back as a single object. Each nullable Integer is encoded as a -1 marker, or as 1
 * followed by the value.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class AnswerResponseModel$$Parcelable
    implements Parcelable, ParcelWrapper<AnswerResponseModel>
{

  /**
   * The wrapped model, handed back by getParcel after a round trip.
   */
  public AnswerResponseModel answerResponseModel$$0;

  /**
   * Each createFromParcel starts a fresh identity map, so identity indices only mean something
   * within one parcel.
   */
  public final static Parcelable.Creator<AnswerResponseModel$$Parcelable> CREATOR = new Parcelable.Creator<AnswerResponseModel$$Parcelable>()
  {
    @Override
    public AnswerResponseModel$$Parcelable createFromParcel(Parcel parcel)
    {
      return new AnswerResponseModel$$Parcelable(AnswerResponseModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public AnswerResponseModel$$Parcelable[] newArray(int count)
    {
      return new AnswerResponseModel$$Parcelable[count];
    }
  };

  public AnswerResponseModel$$Parcelable(AnswerResponseModel answerResponseModel$$1)
  {
    answerResponseModel$$0 = answerResponseModel$$1;
  }

  public int describeContents()
  {
    // Zero flags no special contents such as file descriptors.
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags)
  {
    AnswerResponseModel$$Parcelable.write(answerResponseModel$$0, parcel, flags, new ParcelIdentityMap());
  }

  public static void write(AnswerResponseModel answerResponseModel, Parcel parcel, int flags, ParcelIdentityMap identityMap)
  {
    // getId returns -1 for an instance not yet recorded; a repeat reference writes only its stored
    // index and nothing else.
    int identity = identityMap.getId(answerResponseModel);
    if (identity != -1)
    {
      parcel.writeInt(identity);
      return;
    }
    identityMap.values.add(answerResponseModel);
    // The new index is the list size after the add, so the first object in a map gets 0, the next
    // gets 1.
    parcel.writeInt(identityMap.values.size() - 1);
    // read checks the marker with "< 0", so the -1 here is what brings a null back; 1 means the
    // value follows.
    if (answerResponseModel.questionOptionId == null)
     {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      parcel.writeInt(answerResponseModel.questionOptionId.intValue());
    }
    if (answerResponseModel.questionId == null)
     {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      parcel.writeInt(answerResponseModel.questionId.intValue());
    }
    if (answerResponseModel.id == null)
     {
      parcel.writeInt(-1);
    } else
    {
      parcel.writeInt(1);
      parcel.writeInt(answerResponseModel.id.intValue());
    }
    // The two strings are written directly; the pair must stay in this order to match read.
    parcel.writeString(answerResponseModel.value);
    parcel.writeString(answerResponseModel.extraPayload);
  }

  public AnswerResponseModel getParcel()
  {
    return answerResponseModel$$0;
  }

  public static AnswerResponseModel read(Parcel parcel, ParcelIdentityMap identityMap)
  {
    // This is the index written by write, either for a new object or as a back-reference.
    int identity = parcel.readInt();
    if(identityMap.containsId(identity))
    {
      // A known index whose object is still being built means a reference loop that this reader
      // cannot resolve.
      if(identityMap.isInProgress(identity))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (AnswerResponseModel) identityMap.getObject(identity);
    }
    // The empty model is registered under a reserved slot before its fields are read.
    int reservation = identityMap.reserve();
    AnswerResponseModel answerResponseModel;
    answerResponseModel = new AnswerResponseModel();
    identityMap.put(reservation, answerResponseModel);
    // The conditional reads the marker first and reads a second int only when the marker is not
    // negative, which mirrors the two-int or one-int shape that write produced.
    answerResponseModel.questionOptionId = (parcel.readInt() < 0
        ?  null : parcel.readInt());
    answerResponseModel.questionId = (parcel.readInt() < 0
        ?  null : parcel.readInt());
    answerResponseModel.id = (parcel.readInt() < 0
        ?  null : parcel.readInt());
    answerResponseModel.value = parcel.readString();
    answerResponseModel.extraPayload = parcel.readString();
    // Also stores the finished object under the index read from the stream, so later
    // back-references to that index return it.
    identityMap.put(identity, answerResponseModel);
    return answerResponseModel;
  }
}
