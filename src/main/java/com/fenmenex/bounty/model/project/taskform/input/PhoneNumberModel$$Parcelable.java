/*
 * Converts a PhoneNumberModel to and from an Android Parcel one field at a time, and wraps a
 * single instance so the platform can pass it through the Parcelable contract. writeToParcel and
 * CREATOR.createFromParcel each start a fresh ParcelIdentityMap. They hand it to the static write
 * and read, which pass it on to the nested converters for constraints, evaluation notes,
 * relations, option groups and media. An object met twice in one pass is therefore written in full
 * once and referenced by id after that. read must consume values in exactly the order write emits
 * them, so any field added, removed or reordered on one side must be mirrored on the other.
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

public class PhoneNumberModel$$Parcelable
    implements Parcelable, ParcelWrapper<PhoneNumberModel>
{

    /**
     * Keeps the given reference as is, so getParcel hands back this same object.
     */
    public PhoneNumberModel$$Parcelable(PhoneNumberModel phonenumbermodel)
    {
        phoneNumberModel = phonenumbermodel;
    }

    /**
     * Reads the instance id first. An id the map already knows yields the earlier object, so
     * shared references survive the round trip. An unknown id means the full field list follows,
     * in the order write produced it.
     */
    public static PhoneNumberModel read(Parcel parcel, ParcelIdentityMap parcelidentitymap)
    {
        int i = parcel.readInt();
        if(parcelidentitymap.containsId(i))
        {
            // An id that is known but still being built is a cycle that cannot be resolved here,
            // so reading stops with ParcelLoopException instead of returning a half-filled object.
            if(parcelidentitymap.isInProgress(i))
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            else
                return (PhoneNumberModel)parcelidentitymap.getObject(i);
        } else
        {
            // The new object is registered under a reserved id before any field is read, so nested
            // reads that refer back to it can find it.
            int j = parcelidentitymap.reserveId();
            PhoneNumberModel phonenumbermodel = new PhoneNumberModel();
            parcelidentitymap.put(j, phonenumbermodel);
            Integer integer;
            ArrayList<InputRelationModel> arraylist;
            ArrayList<OptionGroupModel> arraylist1;
            boolean flag;
            Integer integer1;
            boolean flag1;
            // Nullable integers use a marker int: a negative marker means null and no value
            // follows, and any other marker is followed by the value. write emits -1 or 1 to
            // match.
            if(parcel.readInt() < 0)
                integer1 = null;
            else
                integer1 = Integer.valueOf(parcel.readInt());
            phonenumbermodel.answerId = integer1;
            phonenumbermodel.response = parcel.readString();
            // Booleans travel as ints and only 1 reads as true, so 0 or any other value gives
            // false.
            if(parcel.readInt() == 1)
                flag = true;
            else
                flag = false;
            phonenumbermodel.isLockableInformationShown = flag;
            phonenumbermodel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);
            if(parcel.readInt() == 1)
                flag1 = true;
            else
                flag1 = false;
            phonenumbermodel.isInteractionBlocked = flag1;
            phonenumbermodel.isLockable = parcel.readInt() == 1;
            phonenumbermodel.validationMessage = parcel.readString();
            phonenumbermodel.description = parcel.readString();
            phonenumbermodel.label = parcel.readString();
            phonenumbermodel.isVisible = parcel.readInt() == 1;
            phonenumbermodel.isSeen = parcel.readInt() == 1;
            phonenumbermodel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
            phonenumbermodel.questionNumber = parcel.readInt();
            phonenumbermodel.isRandom = parcel.readInt() == 1;
            // A list is stored as its size followed by its elements. A negative size restores
            // null, while 0 restores an empty list, so null and empty stay distinct. For example,
            // size 3 reads three relation entries into a list of capacity 3.
            int k = parcel.readInt();
            if(k < 0)
            {
                arraylist = null;
            } else
            {
                arraylist = new ArrayList<>(k);
                // The index is replaced by each call's return value rather than incremented in the
                // loop header.
                for(int l = 0; l < k; l = a_2.a(parcel, parcelidentitymap, arraylist, l, 1));
            }
            phonenumbermodel.inputRelationModelList = arraylist;
            int i1 = parcel.readInt();
            if(i1 < 0)
            {
                arraylist1 = null;
            } else
            {
                arraylist1 = new ArrayList<>(i1);
                for(int j1 = 0; j1 < i1; j1 = a_2.b(parcel, parcelidentitymap, arraylist1, j1, 1));
            }
            phonenumbermodel.optionGroupModel = arraylist1;
            phonenumbermodel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
            // id uses the same marker scheme as answerId, so a null id round-trips as null.
            if(parcel.readInt() < 0)
                integer = null;
            else
                integer = Integer.valueOf(parcel.readInt());
            phonenumbermodel.id = integer;
            phonenumbermodel.isCompleted = parcel.readInt() == 1;
            // The object is also stored under the id read from the parcel, so later occurrences of
            // that id in the same pass resolve to it.
            parcelidentitymap.put(i, phonenumbermodel);
            return phonenumbermodel;
        }
    }

    /**
     * Writes either a back-reference or a full record: an object already in the map costs one int,
     * its earlier id, and nothing else. The flags value i is passed unchanged to every nested
     * write.
     */
    public static void write(PhoneNumberModel phonenumbermodel, Parcel parcel, int i, ParcelIdentityMap parcelidentitymap)
    {
        int j = parcelidentitymap.getIdOf(phonenumbermodel);
        if(j != -1)
        {
            parcel.writeInt(j);
        } else
        {
            // The new id equals the list size before the add, which is the index the object then
            // occupies; with three instances already stored it gets id 3.
            int k = (1 + parcelidentitymap.instances.size()) - 1;
            parcelidentitymap.instances.add(phonenumbermodel);
            parcel.writeInt(k);
            // Null writes -1 alone, while a value writes 1 and then the int, which is the shape
            // read expects.
            if(phonenumbermodel.answerId == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(phonenumbermodel.answerId.intValue());
            }
            parcel.writeString(phonenumbermodel.response);
            int l;
            int i1;
            int j1;
            int k1;
            int k2;
            // Each boolean becomes 1 or 0, and these writes must stay in step with the reads in
            // read.
            if(phonenumbermodel.isLockableInformationShown)
                l = 1;
            else
                l = 0;
            parcel.writeInt(l);
            ConstraintModel$$Parcelable.write(phonenumbermodel.constraintModel, parcel, i, parcelidentitymap);
            if(phonenumbermodel.isInteractionBlocked)
                i1 = 1;
            else
                i1 = 0;
            parcel.writeInt(i1);
            if(phonenumbermodel.isLockable)
                j1 = 1;
            else
                j1 = 0;
            parcel.writeInt(j1);
            parcel.writeString(phonenumbermodel.validationMessage);
            parcel.writeString(phonenumbermodel.description);
            parcel.writeString(phonenumbermodel.label);
            if(phonenumbermodel.isVisible)
                k1 = 1;
            else
                k1 = 0;
            parcel.writeInt(k1);
            char c;
            // The char values 1 and 0 widen to the same ints as the other flags, so read treats
            // isSeen like the other booleans.
            if(phonenumbermodel.isSeen)
                c = '\001';
            else
                c = '\0';
            parcel.writeInt(c);
            EvaluationNotesResponseModel$$Parcelable.write(phonenumbermodel.evaluationNote, parcel, i, parcelidentitymap);
            parcel.writeInt(phonenumbermodel.questionNumber);
            char c1;
            if(phonenumbermodel.isRandom)
                c1 = '\001';
            else
                c1 = '\0';
            parcel.writeInt(c1);
            // A null list writes only -1. Otherwise the size is followed by each element through
            // its own converter, which shares the identity map.
            if(phonenumbermodel.inputRelationModelList == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(phonenumbermodel.inputRelationModelList.size());
                InputRelationModel inputrelationmodel;
                for(Iterator iterator = phonenumbermodel.inputRelationModelList.iterator(); iterator.hasNext(); InputRelationModel$$Parcelable.write(inputrelationmodel, parcel, i, parcelidentitymap))
                    inputrelationmodel = (InputRelationModel)iterator.next();

            }
            if(phonenumbermodel.optionGroupModel == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(phonenumbermodel.optionGroupModel.size());
                OptionGroupModel optiongroupmodel;
                for(Iterator iterator1 = phonenumbermodel.optionGroupModel.iterator(); iterator1.hasNext(); OptionGroupModel$$Parcelable.write(optiongroupmodel, parcel, i, parcelidentitymap))
                    optiongroupmodel = (OptionGroupModel)iterator1.next();

            }
            MediaModel$$Parcelable.write(phonenumbermodel.mediaModel, parcel, i, parcelidentitymap);
            if(phonenumbermodel.id == null)
            {
                parcel.writeInt(-1);
            } else
            {
                parcel.writeInt(1);
                parcel.writeInt(phonenumbermodel.id.intValue());
            }
            if(phonenumbermodel.isCompleted)
                k2 = 1;
            else
                k2 = 0;
            parcel.writeInt(k2);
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
    public PhoneNumberModel getParcel()
    {
        return phoneNumberModel;
    }

    /**
     * A new identity map per call means back-references only span this one write, matching
     * createFromParcel, which also starts fresh.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i)
    {
        write(phoneNumberModel, parcel, i, new ParcelIdentityMap());
    }

    /**
     * Platform entry point that rebuilds the wrapper from a parcel, giving read a map of its own.
     */
    public static final Parcelable.Creator<PhoneNumberModel$$Parcelable> CREATOR = new Parcelable.Creator<PhoneNumberModel$$Parcelable>() {

        @Override
        public PhoneNumberModel$$Parcelable createFromParcel(Parcel parcel)
        {
            return new PhoneNumberModel$$Parcelable(PhoneNumberModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public PhoneNumberModel$$Parcelable[] newArray(int i)
        {
            // Array factory the Parcelable contract requires; its elements start as null.
            return new PhoneNumberModel$$Parcelable[i];
        }

    };
    /**
     * The wrapped model that writeToParcel serializes and getParcel returns.
     */
    public PhoneNumberModel phoneNumberModel;

}
