/*
 * Converts an OrderModel to and from an Android Parcel, including its option list, constraint,
 * evaluation note, input relations, option groups and media. Each nested type's static write and
 * read is called with the same ParcelIdentityMap. Because buildAnswer and setDefaultAnswer put
 * option-group instances into optionModelList, one OptionModel can be reached twice; the shared
 * map lets a writer emit it once and refer to it by index afterwards. read must take the parcel in
 * exactly the order write produced it, or every later value shifts.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OrderModel$$Parcelable
    implements Parcelable, ParcelWrapper<com.fenmenex.bounty.model.project.taskform.input.OrderModel>
{

  public com.fenmenex.bounty.model.project.taskform.input.OrderModel orderModel$$0;

  public OrderModel$$Parcelable(com.fenmenex.bounty.model.project.taskform.input.OrderModel
      orderModel$$2)
  {
    orderModel$$0 = orderModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags)
  {
    write(orderModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  public static void write(
      com.fenmenex.bounty.model.project.taskform.input.OrderModel orderModel$$1, Parcel parcel$$1,
      int flags, ParcelIdentityMap identityMap$$0)
  {
    // -1 means this order model is new to the map; otherwise only its index is written as a
    // back-reference.
    int identity$$0 = identityMap$$0.getKey(orderModel$$1);
    if (identity$$0 != -1)
    {
      parcel$$1.writeInt(identity$$0);
    } else
    {
      // The identity is the index the model takes in values, for example 0 when it is the first
      // object written with this map.
      identityMap$$0.values.add(orderModel$$1);
      parcel$$1.writeInt(identityMap$$0.values.size() - 1);
      // Lists are written as their size, or -1 for null, followed by each element in iteration
      // order.
      if (orderModel$$1.optionModelList == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(orderModel$$1.optionModelList.size());
        java.util.Iterator i$$1 = orderModel$$1.optionModelList.iterator();
        com.fenmenex.bounty.model.project.taskform.input.OptionModel temp$$0 = null;
        while (i$$1.hasNext())
        {
          temp$$0 = ((com.fenmenex.bounty.model.project.taskform.input.OptionModel) i$$1.next());
          // Each option goes through OptionModel$$Parcelable.write with the shared map, so it is
          // either written in full or as the index of an earlier copy.
          com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable.write(temp$$0, parcel$$1, flags, identityMap$$0);
        }
      }
      parcel$$1.writeInt(orderModel$$1.isLockableInformationShown ? 1 : 0);
      // Nested models are handed to their own writers with no presence marker here; whatever those
      // writers emit, the matching read call must take at the same position.
      com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable.write(orderModel$$1.constraintModel, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(orderModel$$1.isInteractionBlocked ? 1 : 0);
      parcel$$1.writeInt(orderModel$$1.isLockable ? 1 : 0);
      parcel$$1.writeString(orderModel$$1.validationMessage);
      parcel$$1.writeString(orderModel$$1.description);
      parcel$$1.writeString(orderModel$$1.label);
      parcel$$1.writeInt(orderModel$$1.isVisible ? 1 : 0);
      parcel$$1.writeInt(orderModel$$1.isSeen ? 1 : 0);
      com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.write(orderModel$$1.evaluationNote, parcel$$1, flags, identityMap$$0);
      parcel$$1.writeInt(orderModel$$1.questionNumber);
      parcel$$1.writeInt(orderModel$$1.isRandom ? 1 : 0);
      // Same size-then-elements layout as the option list: an empty list writes 0 and no elements,
      // which read keeps distinct from null's -1.
      if (orderModel$$1.inputRelationModelList == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(orderModel$$1.inputRelationModelList.size());
        java.util.Iterator i$$2 = orderModel$$1.inputRelationModelList.iterator();
        com.fenmenex.bounty.model.project.taskform.input.InputRelationModel temp$$1 = null;
        while (i$$2.hasNext())
        {
          temp$$1 = ((com.fenmenex.bounty.model.project.taskform.input.InputRelationModel) i$$2.next());
          com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable.write(temp$$1, parcel$$1, flags, identityMap$$0);
        }
      }
      if (orderModel$$1.optionGroupModel == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(orderModel$$1.optionGroupModel.size());
        java.util.Iterator i$$3 = orderModel$$1.optionGroupModel.iterator();
        com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel temp$$2 = null;
        while (i$$3.hasNext())
        {
          temp$$2 = ((com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel) i$$3.next());
          com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel$$Parcelable.write(temp$$2, parcel$$1, flags, identityMap$$0);
        }
      }
      com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable.write(orderModel$$1.mediaModel, parcel$$1, flags, identityMap$$0);
      // The id uses the nullable Integer layout: -1, or 1 followed by the value.
      if (orderModel$$1.id == null)
      {
        parcel$$1.writeInt(-1);
      } else
      {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(orderModel$$1.id);
      }
      parcel$$1.writeInt(orderModel$$1.isCompleted ? 1 : 0);
    }
  }

  @Override
  public int describeContents()
  {
    // 0 means the parcel holds no file descriptors or other special objects.
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.project.taskform.input.OrderModel getParcel()
  {
    return orderModel$$0;
  }

  /**
   * Android finds this static CREATOR by name when unmarshalling the wrapper.
   */
  public static final android.os.Parcelable.Creator<com.fenmenex.bounty.model.project.taskform.input.OrderModel$$Parcelable> CREATOR
      = new ParcelCreator();
  public static class ParcelCreator
      implements Parcelable.Creator<OrderModel$$Parcelable>
  {


    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OrderModel$$Parcelable createFromParcel(
        Parcel parcel$$3)
    {
      // A new identity map for each top-level read, mirroring writeToParcel.
      return new com.fenmenex.bounty.model.project.taskform.input.OrderModel$$Parcelable(read(parcel$$3, new ParcelIdentityMap()));
    }

    @Override
    public com.fenmenex.bounty.model.project.taskform.input.OrderModel$$Parcelable[] newArray(
        int size)
    {
      return new com.fenmenex.bounty.model.project.taskform.input.OrderModel$$Parcelable[size];
    }

  }

  public static com.fenmenex.bounty.model.project.taskform.input.OrderModel read(
      Parcel parcel$$4, ParcelIdentityMap identityMap$$1)
  {
    int identity$$1 = parcel$$4.readInt();
    // A known identity returns the instance already built. If that identity is only reserved, the
    // model is still being read, so a ParcelLoopException is thrown instead.
    if (identityMap$$1.containsKey(identity$$1))
    {
      if (identityMap$$1.isReserved(identity$$1))
      {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return (com.fenmenex.bounty.model.project.taskform.input.OrderModel) identityMap$$1.get(identity$$1);
    } else
    {
      // Registering the blank model under a reserved key before reading lets nested reads that
      // share the map detect a reference back to it.
      int key$$2 = identityMap$$1.reserve();
      com.fenmenex.bounty.model.project.taskform.input.OrderModel obj$$0 = new com.fenmenex.bounty.model.project.taskform.input.OrderModel();
      identityMap$$1.put(key$$2, obj$$0);

      java.util.List<com.fenmenex.bounty.model.project.taskform.input.OptionModel> list$$4;
      int size$$3 = parcel$$4.readInt();
      // A negative size restores null, while 0 yields an empty ArrayList, keeping the two cases
      // apart.
      if (size$$3 < 0)
      {
        list$$4 = null;
      } else
      {
        list$$4 = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionModel>(size$$3);
        for (int i$$5 = 0; i$$5 < size$$3; i$$5 += 1)
        {
          com.fenmenex.bounty.model.project.taskform.input.OptionModel temp$$4;
          // An option read may return an instance created earlier in this parcel when its identity
          // was already seen.
          temp$$4 = com.fenmenex.bounty.model.project.taskform.input.OptionModel$$Parcelable.read(parcel$$4, identityMap$$1);
          list$$4.add(temp$$4);
        }
      }
      obj$$0.optionModelList = list$$4;
      obj$$0.isLockableInformationShown = parcel$$4.readInt() == 1;
      // Nested reads run in the same order as their writes, so each one starts at the right
      // position in the parcel.
      obj$$0.constraintModel = com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable.read(parcel$$4, identityMap$$1);
      obj$$0.isInteractionBlocked = parcel$$4.readInt() == 1;
      obj$$0.isLockable = parcel$$4.readInt() == 1;
      obj$$0.validationMessage = parcel$$4.readString();
      obj$$0.description = parcel$$4.readString();
      obj$$0.label = parcel$$4.readString();
      obj$$0.isVisible = parcel$$4.readInt() == 1;
      obj$$0.isSeen = parcel$$4.readInt() == 1;
      obj$$0.evaluationNote = com.fenmenex.bounty.model.project.taskform.input.EvaluationNotesResponseModel$$Parcelable.read(parcel$$4, identityMap$$1);
      obj$$0.questionNumber = parcel$$4.readInt();
      obj$$0.isRandom = parcel$$4.readInt() == 1;
      java.util.List<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel> list$$5;
      int size$$4 = parcel$$4.readInt();
      if (size$$4 < 0)
      {
        list$$5 = null;
      } else
      {
        list$$5 = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.InputRelationModel>(size$$4);
        for (int i$$6 = 0; i$$6 < size$$4; i$$6 += 1)
        {
          com.fenmenex.bounty.model.project.taskform.input.InputRelationModel temp$$5;
          temp$$5 = com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable.read(parcel$$4, identityMap$$1);
          list$$5.add(temp$$5);
        }
      }
      obj$$0.inputRelationModelList = list$$5;
      java.util.List<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel> list$$6;
      int size$$5 = parcel$$4.readInt();
      if (size$$5 < 0)
      {
        list$$6 = null;
      } else
      {
        list$$6 = new ArrayList<com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel>(size$$5);
        for (int i$$7 = 0; i$$7 < size$$5; i$$7 += 1)
        {
          com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel temp$$6;
          // OptionGroupModel$$Parcelable.read gets the same map, which already holds the options
          // read into optionModelList above.
          temp$$6 = com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel$$Parcelable.read(parcel$$4, identityMap$$1);
          list$$6.add(temp$$6);
        }
      }
      obj$$0.optionGroupModel = list$$6;
      obj$$0.mediaModel = com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable.read(parcel$$4, identityMap$$1);
      // The marker is read first, and the value only when the marker is not negative.
      obj$$0.id = parcel$$4.readInt() < 0 ? null : parcel$$4.readInt();
      obj$$0.isCompleted = parcel$$4.readInt() == 1;
      // Storing the finished model under its parcel identity lets later back-references return it.
      identityMap$$1.put(identity$$1, obj$$0);
      return obj$$0;
    }
  }

}
