/*
 * Converts a RadioModel to and from an Android Parcel one field at a time, and wraps one instance
 * for the platform's Parcelable contract. writeToParcel and CREATOR.createFromParcel each create a
 * ParcelIdentityMap and pass it through the static write and read and into every nested converter,
 * so an object seen again in one pass is sent only as its id. The record starts with
 * selectedPosition and the chosen option, then continues with the common input fields. read has to
 * consume them in the same order write emits them.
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

public class RadioModel$$Parcelable
    implements Parcelable, ParcelWrapper<RadioModel>
{

    /**
     * Stores the given model reference, which getParcel later returns.
     */
    public RadioModel$$Parcelable(RadioModel radiomodel)
    {
        radioModel = radiomodel;
    }

    /**
     * The leading int is the instance id. A known id returns the earlier object, and an unknown
     * one means a full record follows.
     */
    public static RadioModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        if(parcelidentitymap.containsId(i))
        {
            // A known id whose object is still under construction means a reference cycle, so
            // reading aborts with ParcelLoopException.
            if(parcelidentitymap.isInProgress(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (RadioModel)parcelidentitymap.getObject(i);
        } else
        {
            // Registering the empty object before reading its fields lets nested reads that point
            // back to it find it.
            int j = parcelidentitymap.reserveId();
            RadioModel radiomodel = new RadioModel();
            parcelidentitymap.put(j, radiomodel);
            radiomodel.selectedPosition = parcel.readInt();
            // The choice is read with the same identity map as the rest of the record.
            radiomodel.choice = OptionModel$$Parcelable.read(parcel, parcelidentitymap);
            boolean flag;
            ArrayList<InputRelationModel> arraylist;
            ArrayList<OptionGroupModel> arraylist1;
            Integer integer;
            boolean flag1;
            // Only 1 reads as true; 0 or any other int gives false.
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            radiomodel.isLockableInformationShown = flag;
            radiomodel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);
            if(parcel.readInt() == 1)
                flag1 = true;
            else
                flag1 = false;
            radiomodel.isInteractionBlocked = flag1;
            radiomodel.isLockable = parcel.readInt() == 1;
            radiomodel.validationMessage = parcel.readString();
            radiomodel.description = parcel.readString();
            radiomodel.label = parcel.readString();
            radiomodel.isVisible = parcel.readInt() == 1;
            radiomodel.isSeen = parcel.readInt() == 1;
            radiomodel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
            radiomodel.questionNumber = parcel.readInt();
            radiomodel.isRandom = parcel.readInt() == 1;
            // A negative size restores a null list and 0 restores an empty one. For example, a
            // size of 2 reads two entries.
            int k = parcel.readInt();
            if(k < 0)
            {
                arraylist = null;
            } else
            {
                arraylist = new ArrayList<>(k);
                // The index takes each call's return value instead of being incremented in the
                // loop header.
                for(int l = 0; l < k; l = a_2.a(parcel, parcelidentitymap, arraylist, l, 1));
            }
            radiomodel.inputRelationModelList = arraylist;
            int i1 = parcel.readInt();
            if(i1 < 0)
            {
                arraylist1 = null;
            } else
            {
                arraylist1 = new ArrayList<>(i1);
                for(int j1 = 0; j1 < i1; j1 = a_2.b(parcel, parcelidentitymap, arraylist1, j1, 1));
            }
            radiomodel.optionGroupModel = arraylist1;
            radiomodel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
            // A negative marker means a null id. Otherwise the id int follows the marker.
            if(parcel.readInt() < 0)
                integer = null;
            else
                integer = Integer.valueOf(parcel.readInt());
            radiomodel.id = integer;
            radiomodel.isCompleted = parcel.readInt() == 1;
            // Also stored under the id read from the parcel, so later references to that id in
            // this pass return this object.
            parcelidentitymap.put(i, radiomodel);
            return radiomodel;
        }
    }

    /**
     * An object already in the map is written as its id alone. A new one gets an id and then its
     * full field list, with flags i forwarded to every nested write.
     */
    public static void write(RadioModel radiomodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getIdOf(radiomodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The id is the list size before adding, so it matches the object's index in the list;
            // an empty map gives id 0.
            int k = (1 + parcelidentitymap.instances.size()) - 1;
            parcelidentitymap.instances.add(radiomodel);
            parcel.writeInt(k);
            parcel.writeInt(radiomodel.selectedPosition);
            OptionModel$$Parcelable.write(radiomodel.choice, parcel, i, parcelidentitymap);
            int l;
            int i1;
            int j1;
            int k1;
            int l1;
            // Each boolean is written as 1 or 0 to match the reads, in the same order.
            if(radiomodel.isLockableInformationShown)
                l = 1;
            else
                l = 0;
            parcel.writeInt(l);
            ConstraintModel$$Parcelable.write(radiomodel.constraintModel, parcel, i, parcelidentitymap);
            if(radiomodel.isInteractionBlocked)
                i1 = 1;
            else
                i1 = 0;
            parcel.writeInt(i1);
            if(radiomodel.isLockable)
                j1 = 1;
            else
                j1 = 0;
            parcel.writeInt(j1);
            parcel.writeString(radiomodel.validationMessage);
            parcel.writeString(radiomodel.description);
            parcel.writeString(radiomodel.label);
            if(radiomodel.isVisible)
                k1 = 1;
            else
                k1 = 0;
            parcel.writeInt(k1);
            char c;
            // The chars 1 and 0 widen to ints, the same encoding as the other flags.
            if(radiomodel.isSeen)
                c = '\001';
            else
                c = '\0';
            parcel.writeInt(c);
            EvaluationNotesResponseModel$$Parcelable.write(radiomodel.evaluationNote, parcel, i, parcelidentitymap);
            parcel.writeInt(radiomodel.questionNumber);
            char c1;
            if(radiomodel.isRandom)
                c1 = '\001';
            else
                c1 = '\0';
            parcel.writeInt(c1);
            // A null list is written as -1 alone, and otherwise as its size followed by each
            // element.
            if(radiomodel.inputRelationModelList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(radiomodel.inputRelationModelList.size());
                InputRelationModel inputrelationmodel;
                for(Iterator iterator = radiomodel.inputRelationModelList.iterator(); iterator.hasNext(); InputRelationModel$$Parcelable.write(inputrelationmodel, parcel, i, parcelidentitymap))
                    inputrelationmodel = (InputRelationModel)iterator.next();

            }
            if(radiomodel.optionGroupModel == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(radiomodel.optionGroupModel.size());
                OptionGroupModel optiongroupmodel;
                for(Iterator iterator1 = radiomodel.optionGroupModel.iterator(); iterator1.hasNext(); OptionGroupModel$$Parcelable.write(optiongroupmodel, parcel, i, parcelidentitymap))
                    optiongroupmodel = (OptionGroupModel)iterator1.next();

            }
            MediaModel$$Parcelable.write(radiomodel.mediaModel, parcel, i, parcelidentitymap);
            // Null id writes -1, while a present id writes the marker 1 and then the value.
            if(radiomodel.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(radiomodel.id.intValue());
            }
            if(radiomodel.isCompleted)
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
    public RadioModel getParcel()
    {
        return radioModel;
    }

    /**
     * Each call uses a new identity map, so back-references never reach across separate writes.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(radioModel, parcel, i, new ParcelIdentityMap());
    }

    /**
     * Platform entry point that rebuilds the wrapper, giving read a fresh map.
     */
    public static final Parcelable.Creator<RadioModel$$Parcelable> CREATOR = new Parcelable.Creator<RadioModel$$Parcelable>() {

        @Override
        public RadioModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new RadioModel$$Parcelable(RadioModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public RadioModel$$Parcelable[] newArray(int i)
        {
            // Array factory the Parcelable contract requires; its elements start as null.
            return new RadioModel$$Parcelable[i];
        }

    };
    /**
     * The wrapped model serialized by writeToParcel and returned by getParcel.
     */
    public RadioModel radioModel;

}
