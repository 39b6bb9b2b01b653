/*
 * Encodes a YesNoModel into an Android Parcel and decodes it back, so the model can be passed
 * between components. The static write and read methods do the work, and the Parcelable entry
 * points each open a fresh ParcelIdentityMap. Nested parts such as the chosen option, constraints,
 * evaluation note, related inputs, option groups and media go to their own $$Parcelable classes
 * with that same map. Fields are read in the order they were written, so a field added to one
 * method must be added at the same position in the other.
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

public class YesNoModel$$Parcelable
    implements Parcelable, ParcelWrapper<YesNoModel>
{

  public YesNoModel yesNoModel;
  /**
   * Android looks up this static CREATOR to rebuild the wrapper. Each top-level read starts a new
   * identity map, so shared references are resolved only within one parcel.
   */
  public static final YesNoModel$$Parcelable.Creator<YesNoModel$$Parcelable> CREATOR = new YesNoModel$$Parcelable.Creator<YesNoModel$$Parcelable>()
  {


    public YesNoModel$$Parcelable createFromParcel(Parcel parcel)
    {
        return new YesNoModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    public YesNoModel$$Parcelable[] newArray(int size)
    {
        return new YesNoModel$$Parcelable[size];
    }
}
;

    public YesNoModel$$Parcelable(YesNoModel model)
    {
        yesNoModel = model;
    }

    public int describeContents()
    {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int flags)
    {
        write(yesNoModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * The first int is an identity index. A model already seen through this map writes only that
     * index. Otherwise the model is added to the map, and its index (for example 0 for the first
     * object) is followed by every field.
     */
    public static void write(YesNoModel model, Parcel parcel, int flags, ParcelIdentityMap identityMap)
    {
        int identity = identityMap.getKey(model);
        if (identity != -1)
        {
            parcel.writeInt(identity);
        } else
        {
            identityMap.values.add(model);
            parcel.writeInt(identityMap.values.size() - 1);
            // selectedPosition and choice come first, ahead of the fields shared with the other
            // input models, and read takes them back at the same position.
            parcel.writeInt(model.selectedPosition);
            OptionModel$$Parcelable.write(model.choice, parcel, flags, identityMap);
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
            // A null list is written as -1 and an empty one as 0, keeping the two cases distinct
            // after reading.
            if (model.inputRelationModelList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(model.inputRelationModelList.size());
                InputRelationModel inputRelationModel;
                // The element write runs in the loop's update clause, after the body has assigned
                // the element.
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
            // The id is written as -1 when null, or as 1 followed by the value; for example, id 12
            // writes 1 then 12.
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

    public YesNoModel getParcel()
    {
        return yesNoModel;
    }

    /**
     * Reads the identity index first. A known, completed index returns the earlier instance, so
     * repeated references become one object again. A reserved index that is not yet filled means a
     * self-reference during construction, and a ParcelLoopException is thrown.
     */
    public static YesNoModel read(Parcel parcel, ParcelIdentityMap identityMap)
    {
        int input = parcel.readInt();
        if (identityMap.containsKey(input))
        {
            if (identityMap.isReserved(input))
            {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (YesNoModel)identityMap.get(input);
        }
        // The blank model is registered before its fields are read, so nested readers that refer
        // back to it get this same instance.
        int identity = identityMap.reserve();
        YesNoModel model = new YesNoModel();
        identityMap.put(identity, model);
        model.selectedPosition = parcel.readInt();
        model.choice = OptionModel$$Parcelable.read(parcel, identityMap);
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
        // Any negative count yields null, matching the -1 written for a null list.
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
        // Reads the marker; only a non-negative marker is followed by the id itself.
        if (parcel.readInt() < 0)
        {
            id = null;
        } else
        {
            id = parcel.readInt();
        }
        model.id = id;
        model.isCompleted = parcel.readInt() == 1;
        // Records the completed model under the index read at the start, so later references to
        // that index resolve to it.
        identityMap.put(input, model);
        return model;
    }
}
