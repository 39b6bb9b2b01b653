/*
 * Converts a TextareaModel to and from an Android Parcel with static read and write methods that
 * walk the fields in one fixed order. The layout matches the TextModel wrapper field for field:
 * answerId and response first, then the shared input fields through to isCompleted. Because read
 * constructs a TextareaModel, the subtype survives the round trip. writeToParcel and the CREATOR
 * each start a pass with a fresh ParcelIdentityMap, which the nested model readers and writers
 * share so that a repeated instance is written once and later only by its index.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TextareaModel$$Parcelable
    implements Parcelable, ParcelWrapper<TextareaModel>
{

    /**
     * Android looks up this static field by the name CREATOR; a new identity map is used for each
     * parcel read.
     */
    public static final Parcelable.Creator<TextareaModel$$Parcelable> CREATOR = new Parcelable.Creator<TextareaModel$$Parcelable>() {
        @Override
        public TextareaModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new TextareaModel$$Parcelable(TextareaModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public TextareaModel$$Parcelable[] newArray(int i) {
            return new TextareaModel$$Parcelable[i];
        }
    }
;
    /**
     * The wrapped model that writeToParcel serializes and getParcel returns.
     */
    public TextareaModel textareaModel$$0;

    public TextareaModel$$Parcelable(TextareaModel textareamodel) {
        textareaModel$$0 = textareamodel;
    }

    /**
     * The first int is the instance index from write. If the map contains it and reports it in
     * progress, a ParcelLoopException is thrown; if it is merely contained, the stored
     * TextareaModel is returned instead of a second copy.
     */
    public static TextareaModel read(android.os.Parcel parcel, ParcelIdentityMap parcelidentitymap) {
        int i = parcel.readInt();
        if (parcelidentitymap.contains(i)) {
            if (parcelidentitymap.isInProgress(i)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TextareaModel)parcelidentitymap.get(i);
            }
        }
        // The empty model is registered under a reserved id before nested reads begin, and again
        // under index i once all fields are set.
        int j = parcelidentitymap.reserveId();
		TextareaModel textareaModel = new TextareaModel();
		parcelidentitymap.put(j, textareaModel);

        // A negative flag restores a null answerId; otherwise the next int is the value, e.g. 1
        // then 9 gives 9.
        if(parcel.readInt() < 0) {
			textareaModel.answerId = null;
        } else {
			textareaModel.answerId = parcel.readInt();
        }
		// response is read right after answerId, in the order write put them.
		textareaModel.response = parcel.readString();
        boolean flag = false;
        // Only 1 decodes as true; 0 and any other value give false.
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
		textareaModel.isLockableInformationShown = flag;
		textareaModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);

        boolean flag1 = false;
        if (parcel.readInt() == 1) {
            flag1 = true;
        } else {
            flag1 = false;
        }
		textareaModel.isInteractionBlocked = flag1;

        boolean flag2 = false;
        if (parcel.readInt() == 1) {
            flag2 = true;
        } else {
            flag2 = false;
        }
		textareaModel.isLockable = flag2;
		textareaModel.validationMessage = parcel.readString();
		textareaModel.description = parcel.readString();
		textareaModel.label = parcel.readString();

        boolean flag7 = false;
        if (parcel.readInt() == 1) {
            flag7 = true;
        } else {
            flag7 = false;
        }
		textareaModel.isVisible = flag7;

        boolean flag9 = false;
        if (parcel.readInt() == 1) {
            flag9 = true;
        } else {
            flag9 = false;
        }
		textareaModel.isSeen = flag9;
		// The evaluation note and media model are read through their own wrappers, using this same
		// identity map.
		textareaModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
		// A bare int with no null marker.
		textareaModel.questionNumber = parcel.readInt();

        boolean flag10 = false;
        if (parcel.readInt() == 1) {
            flag10 = true;
        } else {
            flag10 = false;
        }
		textareaModel.isRandom = flag10;

        // A negative count means the list was null, and otherwise exactly that many
        // InputRelationModel records follow, e.g. 3 gives three nested reads.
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
		textareaModel.inputRelationModelList = arraylist$$11;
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
		textareaModel.optionGroupModel = arraylist$$12;
		textareaModel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
        // Presence flag then value, as for answerId.
        java.lang.Integer integer2 = null;
        if (parcel.readInt() < 0) {
            integer2 = null;
        } else {
            integer2 = Integer.valueOf(parcel.readInt());
        }
		textareaModel.id = integer2;
		boolean flag11 = false;
        if (parcel.readInt() == 1) {
            flag11 = true;
        } else {
            flag11 = false;
        }
		textareaModel.isCompleted = flag11;
        // The finished model is stored under the index read first, the key that the contains check
        // at the top of read tests.
        parcelidentitymap.put(i, textareaModel);
        return textareaModel;
    }

    /**
     * Writes textareamodel, forwarding flags i to every nested writer. A model the map already
     * indexes is written as its index alone, and read resolves that back to the same object.
     */
    public static void write(TextareaModel textareamodel, android.os.Parcel parcel, int i, ParcelIdentityMap parcelidentitymap) {
        int j = parcelidentitymap.indexOf(textareamodel);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            // The model is appended and its index (size minus one) is written before any field,
            // e.g. 0 for the first model in a fresh map; a nested writer that meets it again
            // writes only that index.
            parcelidentitymap.instances.add(textareamodel);
            parcel.writeInt(-1 + parcelidentitymap.instances.size());
            // -1 alone stands for null; otherwise 1 and then the value, which keeps read's sign
            // check working.
            if (textareamodel.answerId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
				parcel.writeInt(textareamodel.answerId);
            }
			parcel.writeString(textareamodel.response);

            int i2;
            // Booleans are written as 1 for true and 0 for false.
            if (textareamodel.isLockableInformationShown) {
                i2 = 1;
            } else {
                i2 = 0;
            }
			parcel.writeInt(i2);
			ConstraintModel$$Parcelable.write(textareamodel.constraintModel, parcel, i, parcelidentitymap);
            int i3;
            if (textareamodel.isInteractionBlocked) {
                i3 = 1;
            } else {
                i3 = 0;
            }
			parcel.writeInt(i3);
            int i4;
            if (textareamodel.isLockable) {
                i4 = 1;
            } else {
                i4 = 0;
            }
			parcel.writeInt(i4);
			// The order validationMessage, description, label must match read.
			parcel.writeString(textareamodel.validationMessage);
			parcel.writeString(textareamodel.description);
			parcel.writeString(textareamodel.label);
            int k1;
            if (textareamodel.isVisible) {
                k1 = 1;
            } else {
                k1 = 0;
            }
			parcel.writeInt(k1);

            int j2;
            if (textareamodel.isSeen) {
                j2 = 1;
            } else {
                j2 = 0;
            }
			parcel.writeInt(j2 );
			EvaluationNotesResponseModel$$Parcelable.write(textareamodel.evaluationNote, parcel, i, parcelidentitymap);
			parcel.writeInt(textareamodel.questionNumber);
            int k3;
            if (textareamodel.isRandom) {
                k3 = 1;
            } else {
                k3 = 0;
            }
			parcel.writeInt(k3);
            // A null list writes -1, and otherwise its size followed by each element; an empty
            // list writes just 0.
            if (textareamodel.inputRelationModelList == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(textareamodel.inputRelationModelList.size());
                for (InputRelationModel inputRelationModel : textareamodel.inputRelationModelList) {
                    InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, parcelidentitymap);
                }
            }
            if (textareamodel.optionGroupModel == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(textareamodel.optionGroupModel.size());
                for (OptionGroupModel optionGroupModel : textareamodel.optionGroupModel) {
                    OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, parcelidentitymap);
                }
            }
			MediaModel$$Parcelable.write(textareamodel.mediaModel, parcel, i, parcelidentitymap);
            // Same presence-flag format as answerId.
            if (textareamodel.id == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(1);
				parcel.writeInt(textareamodel.id);
            }
            int l2;
            if (textareamodel.isCompleted) {
                l2 = 1;
            } else {
                l2 = 0;
            }
			parcel.writeInt(l2);
        }
    }

    /**
     * 0 means no file descriptors are in the parcel contents.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TextareaModel getParcel() {
        return textareaModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        write(textareaModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
