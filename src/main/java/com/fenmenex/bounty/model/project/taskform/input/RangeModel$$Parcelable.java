/*
 * Converts a RangeModel to and from an Android Parcel, using the same field layout as the radio
 * converter, since RangeModel declares no fields of its own. writeToParcel and
 * CREATOR.createFromParcel each build a ParcelIdentityMap and pass it through the static write and
 * read and into the nested converters, so repeated objects in one pass are sent as ids. read
 * creates a RangeModel rather than its parent type, so the concrete type survives the trip. read
 * must take values in exactly the order write emits them.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import com.android.tools.r8.a_2;
import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import java.util.ArrayList;
import java.util.Iterator;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class RangeModel$$Parcelable
    implements Parcelable, ParcelWrapper<RangeModel>
{

    /**
     * Keeps the given model reference, which getParcel returns.
     */
    public RangeModel$$Parcelable(RangeModel rangemodel)
    {
        rangeModel = rangemodel;
    }

    /**
     * The first int is the instance id. A known id yields the object built earlier, and a new one
     * is followed by all fields.
     */
    public static RangeModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        if(parcelidentitymap.containsId(i))
        {
            // A known id whose object is not finished yet is a reference loop, which ends reading
            // with ParcelLoopException.
            if(parcelidentitymap.isInProgress(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RangeModel)parcelidentitymap.getObject(i);
        } else
        {
            // The object is put in the map before its fields are read, so nested reads pointing
            // back to it resolve.
            int j = parcelidentitymap.reserveId();
            RangeModel rangemodel = new RangeModel();
            parcelidentitymap.put(j, rangemodel);
            // selectedPosition and the choice lead the record, matching the order in write.
            rangemodel.selectedPosition = parcel.readInt();
            rangemodel.choice = OptionModel$$Parcelable.read(parcel, parcelidentitymap);
            boolean flag;
            ArrayList<InputRelationModel> arraylist;
            ArrayList<OptionGroupModel> arraylist1;
            Integer integer;
            boolean flag1;
            // An int of 1 means true and anything else false.
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            rangemodel.isLockableInformationShown = flag;
            rangemodel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);
            if(parcel.readInt() == 1)
                flag1 = true;
            else
                flag1 = false;
            rangemodel.isInteractionBlocked = flag1;
            rangemodel.isLockable = parcel.readInt() == 1;
            rangemodel.validationMessage = parcel.readString();
            rangemodel.description = parcel.readString();
            rangemodel.label = parcel.readString();
            rangemodel.isVisible = parcel.readInt() == 1;
            rangemodel.isSeen = parcel.readInt() == 1;
            rangemodel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
            rangemodel.questionNumber = parcel.readInt();
            rangemodel.isRandom = parcel.readInt() == 1;
            // A negative size gives null and 0 gives an empty list, so the two stay distinct. For
            // example, a size of 4 reads four entries.
            int k = parcel.readInt();
            if(k < 0)
            {
                arraylist = null;
            } else
            {
                arraylist = new ArrayList<>(k);
                // The index is set from each call's return value instead of a plain increment.
                for(int l = 0; l < k; l = a_2.a(parcel, parcelidentitymap, arraylist, l, 1));
            }
            rangemodel.inputRelationModelList = arraylist;
            int i1 = parcel.readInt();
            if(i1 < 0)
            {
                arraylist1 = null;
            } else
            {
                arraylist1 = new ArrayList<>(i1);
                for(int j1 = 0; j1 < i1; j1 = a_2.b(parcel, parcelidentitymap, arraylist1, j1, 1));
            }
            rangemodel.optionGroupModel = arraylist1;
            rangemodel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
            // A negative marker means the id is null. Otherwise the value follows the marker.
            if(parcel.readInt() < 0)
                integer = null;
            else
                integer = Integer.valueOf(parcel.readInt());
            rangemodel.id = integer;
            rangemodel.isCompleted = parcel.readInt() == 1;
            // Also registered under the parcel's id, so later references to it within this read
            // return this object.
            parcelidentitymap.put(i, rangemodel);
            return rangemodel;
        }
    }

    /**
     * An object already in the map is written as its id only. A new one is recorded first and then
     * written in full, with flags i handed to each nested write.
     */
    public static void write(RangeModel rangemodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getIdOf(rangemodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The id is the list size before the add, which is the index the object takes; with
            // five stored it gets id 5.
            int k = (1 + parcelidentitymap.instances.size()) - 1;
            parcelidentitymap.instances.add(rangemodel);
            parcel.writeInt(k);
            parcel.writeInt(rangemodel.selectedPosition);
            OptionModel$$Parcelable.write(rangemodel.choice, parcel, i, parcelidentitymap);
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            // Booleans are written as 1 or 0, in the same order read takes them.
            if(rangemodel.isLockableInformationShown)
                l = 1;
            else
                l = 0;
            parcel.writeInt(l);
            ConstraintModel$$Parcelable.write(rangemodel.constraintModel, parcel, i, parcelidentitymap);
            if(rangemodel.isInteractionBlocked)
                i1 = 1;
            else
                i1 = 0;
            parcel.writeInt(i1);
            if(rangemodel.isLockable)
                j1 = 1;
            else
                j1 = 0;
            parcel.writeInt(j1);
            parcel.writeString(rangemodel.validationMessage);
            parcel.writeString(rangemodel.description);
            parcel.writeString(rangemodel.label);
            if(rangemodel.isVisible)
                k1 = 1;
            else
                k1 = 0;
            parcel.writeInt(k1);
            char c;
            // The chars 1 and 0 widen to the ints read expects.
            if(rangemodel.isSeen)
                c = '\001';
            else
                c = '\0';
            parcel.writeInt(c);
            EvaluationNotesResponseModel$$Parcelable.write(rangemodel.evaluationNote, parcel, i, parcelidentitymap);
            parcel.writeInt(rangemodel.questionNumber);
            char c1;
            if(rangemodel.isRandom)
                c1 = '\001';
            else
                c1 = '\0';
            parcel.writeInt(c1);
            // Null is written as -1 alone. Otherwise the size comes first and then each element
            // through its converter.
            if(rangemodel.inputRelationModelList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(rangemodel.inputRelationModelList.size());
                InputRelationModel inputrelationmodel;
                for(Iterator iterator = rangemodel.inputRelationModelList.iterator(); iterator.hasNext(); InputRelationModel$$Parcelable.write(inputrelationmodel, parcel, i, parcelidentitymap))
                    inputrelationmodel = (InputRelationModel)iterator.next();

            }
            if(rangemodel.optionGroupModel == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(rangemodel.optionGroupModel.size());
                OptionGroupModel optiongroupmodel;
                for(Iterator iterator1 = rangemodel.optionGroupModel.iterator(); iterator1.hasNext(); OptionGroupModel$$Parcelable.write(optiongroupmodel, parcel, i, parcelidentitymap))
                    optiongroupmodel = (OptionGroupModel)iterator1.next();

            }
            MediaModel$$Parcelable.write(rangemodel.mediaModel, parcel, i, parcelidentitymap);
            // Marker -1 stands for a null id, and marker 1 is followed by the value.
            if(rangemodel.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(rangemodel.id.intValue());
            }
            if(rangemodel.isCompleted)
                l1 = 1;
            else
                l1 = 0;
            parcel.writeInt(l1);
        }
    }

    /**
     * Returning 0 reports no special contents such as file descriptors.
     */
    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public RangeModel getParcel()
    {
        return rangeModel;
    }

    /**
     * A fresh identity map per call keeps back-references within this one write.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(rangeModel, parcel, i, new ParcelIdentityMap());
    }

    /**
     * Platform entry point that rebuilds the wrapper, giving read its own map.
     */
    public static final Parcelable.Creator<RangeModel$$Parcelable> CREATOR = new Parcelable.Creator<RangeModel$$Parcelable>() {

        @Override
        public RangeModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RangeModel$$Parcelable(RangeModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public RangeModel$$Parcelable[] newArray(int i)
        {
            // Array factory the Parcelable contract requires; its elements start as null.
            return new RangeModel$$Parcelable[i];
        }

    };
    /**
     * The wrapped model that writeToParcel serializes and getParcel returns.
     */
    public RangeModel rangeModel;

}
