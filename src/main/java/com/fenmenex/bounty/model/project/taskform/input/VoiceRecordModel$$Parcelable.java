/*
 * Flattens a VoiceRecordModel into an Android Parcel and rebuilds it, field by field, so the model
 * can be passed between components. The static write and read methods do the encoding.
 * writeToParcel and CREATOR.createFromParcel each start them with a fresh ParcelIdentityMap.
 * Nested models go to their own $$Parcelable classes with that same map, so an object met twice is
 * written once and afterwards referenced by its index. read must consume exactly the sequence
 * write produced, so the two field lists have to stay in the same order.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class VoiceRecordModel$$Parcelable
    implements Parcelable, ParcelWrapper<VoiceRecordModel>
{

  public VoiceRecordModel voiceRecordModel;
  /**
   * Android looks up this static CREATOR to rebuild the wrapper. Each top-level read gets its own
   * identity map, so shared references are resolved only within one parcel.
   */
  public static final VoiceRecordModel$$Parcelable.Creator<VoiceRecordModel$$Parcelable> CREATOR = new VoiceRecordModel$$Parcelable.Creator<VoiceRecordModel$$Parcelable>()
  {


    public VoiceRecordModel$$Parcelable createFromParcel(Parcel parcel)
    {
        return new VoiceRecordModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    public VoiceRecordModel$$Parcelable[] newArray(int size)
    {
        return new VoiceRecordModel$$Parcelable[size];
    }
}
;

    public VoiceRecordModel$$Parcelable(VoiceRecordModel model)
    {
        voiceRecordModel = model;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(voiceRecordModel, parcel, flags, new ParcelIdentityMap());
    }


    /**
     * Writes an identity index first. If this map already holds the model, only its existing index
     * is emitted. Otherwise the model is appended to the map's values, and its new index (size
     * minus one, so 0 for the first object) precedes the full field list. Passing the same map to
     * the nested writers keeps indexes consistent across the whole object graph.
     */
    public static void write(VoiceRecordModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap)
    {
        int identity = identityMap.getKey(model);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // A null list is encoded as -1 and an empty list as 0, so read can restore null and
            // empty as distinct values.
            if (model.localPathList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(model.localPathList.size());
                VoiceModel voiceModel;
                // The write call sits in the loop's update clause, so it runs after the body has
                // fetched each element into voiceModel.
                for (Iterator iterator = model.localPathList.iterator(); iterator.hasNext(); VoiceModel$$Parcelable.write(voiceModel, parcel, flags, identityMap))
                {
                    voiceModel = (VoiceModel)iterator.next();
                }

            }
            parcel.writeString(model.localPath);


            // Booleans travel as the ints 1 or 0, and read treats only 1 as true.
            parcel.writeInt(model.isLockableInformationShown ? 1 : 0);
            ConstraintModel$$Parcelable.write(model.constraintModel, parcel, flags, identityMap);
            parcel.writeInt(model.isInteractionBlocked ? 1 : 0);
            parcel.writeInt(model.isLockable ? 1 : 0);
            parcel.writeString(model.validationMessage);
            parcel.writeString(model.description);
            parcel.writeString(model.label);
            parcel.writeInt(model.isVisible ? 1 : 0);
            parcel.writeInt(model.isSeen ? 1 : 0);
            EvaluationNotesResponseModel$$Parcelable.write(model.evaluationNote, parcel, flags, identityMap);
            parcel.writeInt(model.questionNumber);


            parcel.writeInt(model.isRandom ? 1 : 0);
            if (model.inputRelationModelList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(model.inputRelationModelList.size());
                InputRelationModel inputRelationModel;
                for (Iterator iterator = model.inputRelationModelList.iterator(); iterator.hasNext(); InputRelationModel$$Parcelable.write(inputRelationModel, parcel, flags, identityMap))
                {
                    inputRelationModel = (InputRelationModel)iterator.next();
                }

            }
            if (model.optionGroupModel == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(model.optionGroupModel.size());
                OptionGroupModel optionGroupModel;
                for (Iterator iterator = model.optionGroupModel.iterator(); iterator.hasNext(); OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, flags, identityMap))
                {
                    optionGroupModel = (OptionGroupModel)iterator.next();
                }

            }
            MediaModel$$Parcelable.write(model.mediaModel, parcel, flags, identityMap);
            // The nullable id uses a marker: -1 for null, or 1 followed by the value, so id 7
            // writes 1 then 7.
            if (model.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(model.id.intValue());
            }
            parcel.writeInt(model.isCompleted ? 1 : 0);
        }
    }
    public VoiceRecordModel getParcel()
    {
        return voiceRecordModel;
    }


    /**
     * Rebuilds the model by reading its index first. An index already in the map returns the
     * instance built earlier, which is how a repeated reference comes back as the same object. A
     * reserved but unfinished index means the object refers back to itself while it is still being
     * built, and a ParcelLoopException is thrown.
     */
    public static VoiceRecordModel read(Parcel parcel, ParcelIdentityMap identityMap)
    {
        int input = parcel.readInt();
        if (identityMap.containsKey(input))
        {
            if (identityMap.isReserved(input))
            {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (VoiceRecordModel)identityMap.get(input);
        }
        // The empty model is registered before its fields are read, so nested readers that point
        // back to it resolve to this instance.
        int identity = identityMap.reserve();
        VoiceRecordModel model = new VoiceRecordModel();
        identityMap.put(identity, model);

        ArrayList<VoiceModel> localPathList;
        int localPathSize = parcel.readInt();
        // Any negative count restores null, mirroring the -1 that write emits for a null list.
        if (localPathSize < 0)
        {
            localPathList = null;
        } else
        {
            localPathList = new ArrayList<VoiceModel>(localPathSize);
            for (int i = 0; i < localPathSize; i++)
            {
                localPathList.add(VoiceModel$$Parcelable.read(parcel, identityMap));
            }

        }
        model.localPathList = localPathList;
        model.localPath = parcel.readString();

        model.isLockableInformationShown = parcel.readInt() == 1;
        model.constraintModel = ConstraintModel$$Parcelable.read(parcel, identityMap);
        model.isInteractionBlocked = parcel.readInt() == 1;
        model.isLockable = parcel.readInt() == 1;
        model.validationMessage = parcel.readString();
        model.description = parcel.readString();
        model.label = parcel.readString();
        model.isVisible = parcel.readInt() == 1;
        model.isSeen = parcel.readInt() == 1;
        model.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, identityMap);
        model.questionNumber = parcel.readInt();
        model.isRandom = parcel.readInt() == 1;
        ArrayList<InputRelationModel> inputRelationModelList;
        int inputRelationSize = parcel.readInt();
        if (inputRelationSize < 0)
        {
            inputRelationModelList = null;
        } else
        {
            inputRelationModelList = new ArrayList<InputRelationModel>(inputRelationSize);
            for (int i = 0; i < inputRelationSize; i++)
            {
                inputRelationModelList.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
            }

        }
        model.inputRelationModelList = inputRelationModelList;
        ArrayList<OptionGroupModel> optionGroupList;
        int optionGroupSize = parcel.readInt();
        if (optionGroupSize < 0)
        {
            optionGroupList = null;
        } else
        {
            optionGroupList = new ArrayList<OptionGroupModel>(optionGroupSize);
            for (int i = 0; i < optionGroupSize; i++)
            {
                optionGroupList.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
            }

        }
        model.optionGroupModel = optionGroupList;
        model.mediaModel = MediaModel$$Parcelable.read(parcel, identityMap);
        Integer id;
        // Consumes the marker int; only a non-negative marker is followed by the id value.
        if (parcel.readInt() < 0)
        {
            id = null;
        } else
        {
            id = parcel.readInt();
        }
        model.id = id;
        model.isCompleted = parcel.readInt() == 1;
        // Stores the finished model under the index read from the parcel, so later references to
        // that index return this object.
        identityMap.put(input, model);

        return model;
    }
}
