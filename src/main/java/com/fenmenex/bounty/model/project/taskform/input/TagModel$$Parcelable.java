/*
 * Converts a TagModel to and from an Android Parcel by writing each field as ints, strings and
 * nested model records in a fixed order, then reading them back in that same order. The static
 * write and read methods do the work. writeToParcel and the CREATOR each start them with a fresh
 * ParcelIdentityMap. The nested OptionModel, ConstraintModel, EvaluationNotesResponseModel,
 * InputRelationModel, OptionGroupModel and MediaModel readers and writers share that map, so an
 * instance met twice in one pass is written once and afterwards referred to by its index. Any
 * change to the field order in one method must be made in the other.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TagModel$$Parcelable
    implements Parcelable, ParcelWrapper<TagModel>
{

    /**
     * Android looks up this static field by the name CREATOR to rebuild the wrapper from a parcel;
     * each call reads with its own new identity map, so shared references are only resolved within
     * one parcel.
     */
    public static final Parcelable.Creator<TagModel$$Parcelable> CREATOR = new Parcelable.Creator<TagModel$$Parcelable>() {
        @Override
        public TagModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new TagModel$$Parcelable(TagModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public TagModel$$Parcelable[] newArray(int i) {
            return new TagModel$$Parcelable[i];
        }
    }
;
    /**
     * The wrapped model that writeToParcel serializes and that getParcel returns after a read.
     */
    public TagModel tagModel$$0;

    public TagModel$$Parcelable(TagModel tagmodel) {
        tagModel$$0 = tagmodel;
    }

    /**
     * Reads one TagModel in exactly the order write emits its fields. The leading int is the
     * instance index that write produced. If the map already contains that index and reports it in
     * progress, a ParcelLoopException is thrown; otherwise the earlier instance is returned, so a
     * model referenced twice comes back as one object.
     */
    public static TagModel read(android.os.Parcel parcel, ParcelIdentityMap parcelidentitymap) {
        int i = parcel.readInt();
        if (parcelidentitymap.contains(i)) {
            if (parcelidentitymap.isInProgress(i)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TagModel)parcelidentitymap.get(i);
            }
        }
        // The empty instance goes into the map under a reserved id before any nested read runs,
        // and is stored again under index i once every field is set.
        int j = parcelidentitymap.reserveId();
		TagModel tagModel = new TagModel();
		parcelidentitymap.put(j, tagModel);
        // A negative count marks a null list, and zero or more gives a list of that many
        // OptionModel records read in turn, e.g. -1 gives null, 0 an empty list, and 2 two nested
        // reads.
        int k = parcel.readInt();
        java.util.ArrayList<OptionModel> arraylist$$2;
        if (k < 0) {
            arraylist$$2 = null;
        } else {
            arraylist$$2 = new java.util.ArrayList<OptionModel>(k);
            for (int l = 0; l < k; l++) {
                arraylist$$2.add(OptionModel$$Parcelable.read(parcel, parcelidentitymap));
            }
        }
        tagModel.choice = arraylist$$2;
        // Booleans travel as ints: only 1 reads as true, so 0 or any other value gives false.
        int i1 = parcel.readInt();
        boolean flag = false;
        if (i1 == 1) {
            flag = true;
        } else {
            flag = false;
        }
        tagModel.isLockableInformationShown = flag;
        // Nested models share this map, so one of them that was already read earlier in the same
        // parcel resolves to that same instance.
        tagModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);
        boolean flag1 = false;
        if (parcel.readInt() == 1) {
            flag1 = true;
        } else {
            flag1 = false;
        }
        tagModel.isInteractionBlocked = flag1;
        boolean flag2 = false;
        if (parcel.readInt() == 1) {
            flag2 = true;
        } else {
            flag2 = false;
        }
        tagModel.isLockable = flag2;
		// The three strings are read back in the order validationMessage, description, label;
		// Parcel.readString returns null where writeString was given null.
		tagModel.validationMessage = parcel.readString();
		tagModel.description = parcel.readString();
		tagModel.label = parcel.readString();

        boolean flag7 = false;
        if (parcel.readInt() == 1) {
            flag7 = true;
        } else {
            flag7 = false;
        }
        tagModel.isVisible = flag7;

        boolean flag9 = false;
        if (parcel.readInt() == 1) {
            flag9 = true;
        } else {
            flag9 = false;
        }
        tagModel.isSeen = flag9;

		tagModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
		// questionNumber is a primitive int with no null marker, unlike id below.
		tagModel.questionNumber = parcel.readInt();

        boolean flag10 = false;
        if (parcel.readInt() == 1) {
            flag10 = true;
        } else {
            flag10 = false;
        }
        tagModel.isRandom = flag10;

        int k2 = parcel.readInt();
        java.util.ArrayList<InputRelationModel> arraylist$$11;
        if (k2 < 0) {
            arraylist$$11 = null;
        } else {
            arraylist$$11 = new java.util.ArrayList<InputRelationModel>(k2);
            for (int l2 = 0; l2 < k2; l2++) {
                arraylist$$11.add(InputRelationModel$$Parcelable.read(parcel, parcelidentitymap));
            }
        }
        tagModel.inputRelationModelList = arraylist$$11;
        int i3 = parcel.readInt();
        java.util.ArrayList<OptionGroupModel> arraylist$$12;
        if (i3 < 0) {
            arraylist$$12 = null;
        } else {
            arraylist$$12 = new java.util.ArrayList<OptionGroupModel>(i3);
            for (int j3 = 0; j3 < i3; j3++) {
                arraylist$$12.add(OptionGroupModel$$Parcelable.read(parcel, parcelidentitymap));
            }
        }
        tagModel.optionGroupModel = arraylist$$12;
		tagModel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
        // id uses a presence flag: a negative int means null, and otherwise the next int is the
        // value, e.g. 1 then 42 gives 42.
        java.lang.Integer integer2 = null;
        if (parcel.readInt() < 0) {
            integer2 = null;
        } else {
            integer2 = Integer.valueOf(parcel.readInt());
        }
		tagModel.id = integer2;

        boolean flag12 = false;
        if (parcel.readInt() == 1) {
            flag12 = true;
        } else {
            flag12 = false;
        }
        tagModel.isCompleted = flag12;

        // Stores the finished model under the index read at the start, which is the key that the
        // contains check at the top of read tests.
        parcelidentitymap.put(i, tagModel);
        return tagModel;
    }

    /**
     * Writes tagmodel into parcel, passing the flags i unchanged to every nested writer. If
     * indexOf finds the instance already in the map, only that index is written and no fields
     * follow, which read turns back into the same object.
     */
    public static void write(TagModel tagmodel, android.os.Parcel parcel, int i, ParcelIdentityMap parcelidentitymap) {
        int j = parcelidentitymap.indexOf(tagmodel);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            // The model is appended before any field is written, and its index (size minus one)
            // goes out first, e.g. the first model in a fresh map gets 0; a nested writer that
            // meets this same model again therefore writes only that index.
            parcelidentitymap.instances.add(tagmodel);
            parcel.writeInt(-1 + parcelidentitymap.instances.size());
            // A null list writes -1 with no elements; otherwise the size is written, then each
            // OptionModel, matching the count check in read.
            if (tagmodel.choice == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tagmodel.choice.size());
                for (OptionModel optionModel : tagmodel.choice) {
                    OptionModel$$Parcelable.write(optionModel, parcel, i, parcelidentitymap);
                }
            }
            int k1;
            // true is written as 1 and false as 0; read treats only 1 as true.
            if (tagmodel.isLockableInformationShown) {
                k1 = 1;
            } else {
                k1 = 0;
            }
            parcel.writeInt(k1);
            ConstraintModel$$Parcelable.write(tagmodel.constraintModel, parcel, i, parcelidentitymap);
            int l1;
            if (tagmodel.isInteractionBlocked) {
                l1 = 1;
            } else {
                l1 = 0;
            }
            parcel.writeInt(l1);
            int i2;
            if (tagmodel.isLockable) {
                i2 = 1;
            } else {
                i2 = 0;
            }
            parcel.writeInt(i2);
            // Written in the same order read expects: validationMessage, description, label.
            parcel.writeString(tagmodel.validationMessage);
            parcel.writeString(tagmodel.description);
            parcel.writeString( tagmodel.label);
            int k2;
            if (tagmodel.isVisible) {
                k2 = 1;
            } else {
                k2 = 0;
            }
            parcel.writeInt(k2);

            int l2;
            if (tagmodel.isSeen) {
                l2 = 1;
            } else {
                l2 = 0;
            }
            parcel.writeInt(l2);
            EvaluationNotesResponseModel$$Parcelable.write(tagmodel.evaluationNote, parcel, i, parcelidentitymap);
            parcel.writeInt(tagmodel.questionNumber);
            int i3;
            if (tagmodel.isRandom) {
                i3 = 1;
            } else {
                i3 = 0;
            }
            parcel.writeInt(i3);
            if (tagmodel.inputRelationModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tagmodel.inputRelationModelList.size());
                for (InputRelationModel inputRelationModel : tagmodel.inputRelationModelList) {
                    InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, parcelidentitymap);
                }
            }
            if (tagmodel.optionGroupModel == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(tagmodel.optionGroupModel.size());
                for (OptionGroupModel optionGroupModel : tagmodel.optionGroupModel) {
                    OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, parcelidentitymap);
                }
            }
            MediaModel$$Parcelable.write(tagmodel.mediaModel, parcel, i, parcelidentitymap);
            // Writes the presence flag 1 followed by the value, or -1 alone for null; read checks
            // only the sign of that flag.
            if (tagmodel.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(tagmodel.id);
            }
            int j2;
            if (tagmodel.isCompleted) {
                j2 = 1;
            } else {
                j2 = 0;
            }
            parcel.writeInt(j2);
        }
    }

    /**
     * 0 declares that the parcel contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TagModel getParcel() {
        return tagModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        write(tagModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
