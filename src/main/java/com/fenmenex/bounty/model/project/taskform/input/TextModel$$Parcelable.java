/*
 * Converts a TextModel to and from an Android Parcel through static read and write methods that
 * must visit the fields in the same order. The layout begins with a presence-flagged answerId and
 * the response string, then continues with the input fields shared with the other input wrappers:
 * flags, constraint, strings, evaluation note, question number, relation and option-group lists,
 * media, id and completion. writeToParcel and the CREATOR each start a pass with a fresh
 * ParcelIdentityMap that every nested reader or writer shares, so an instance seen twice is
 * written in full once and later only by its index.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcelable;

import com.fenmenex.bounty.model.project.taskform.MediaModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.constraints.ConstraintModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class TextModel$$Parcelable
    implements Parcelable, ParcelWrapper<TextModel>
{

    /**
     * Android requires this static field under the name CREATOR; each parcel is read with its own
     * new identity map.
     */
    public static final Parcelable.Creator<TextModel$$Parcelable> CREATOR = new Parcelable.Creator<TextModel$$Parcelable>() {
        @Override
        public TextModel$$Parcelable createFromParcel(android.os.Parcel parcel) {
            return new TextModel$$Parcelable(TextModel$$Parcelable.read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public TextModel$$Parcelable[] newArray(int i) {
            return new TextModel$$Parcelable[i];
        }
    }
;
    /**
     * The wrapped model that writeToParcel writes and getParcel returns.
     */
    public TextModel textModel$$0;

    public TextModel$$Parcelable(TextModel textmodel) {
        textModel$$0 = textmodel;
    }

    /**
     * The leading int is the instance index from write: an index the map already contains returns
     * that same instance, unless the map marks it in progress, in which case a ParcelLoopException
     * stops the read.
     */
    public static TextModel read(android.os.Parcel parcel, ParcelIdentityMap parcelidentitymap) {
        int i = parcel.readInt();
        if (parcelidentitymap.contains(i)) {
            if (parcelidentitymap.isInProgress(i)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            } else {
                return (TextModel)parcelidentitymap.get(i);
            }
        }
        // Putting the empty model in the map before the nested reads lets them use the map while
        // this model's fields are still being filled; it is put again under index i at the end.
        int j = parcelidentitymap.reserveId();
		TextModel textModel = new TextModel();
		parcelidentitymap.put(j, textModel);

        // answerId has a presence flag, e.g. -1 gives null and 1 then 5 gives 5; read only tests
        // whether the flag is negative.
        if(parcel.readInt() < 0) {
            textModel.answerId = null;
        } else {
            textModel.answerId = parcel.readInt();
        }
		// The response string comes second, right after answerId, matching write.
		textModel.response = parcel.readString();
        boolean flag = false;
        // Only the int 1 becomes true; any other value becomes false.
        if (parcel.readInt() == 1) {
            flag = true;
        } else {
            flag = false;
        }
        textModel.isLockableInformationShown = flag;
		textModel.constraintModel = ConstraintModel$$Parcelable.read(parcel, parcelidentitymap);

        boolean flag1 = false;
        if (parcel.readInt() == 1) {
            flag1 = true;
        } else {
            flag1 = false;
        }
        textModel.isInteractionBlocked = flag1;

        boolean flag2 = false;
        if (parcel.readInt() == 1) {
            flag2 = true;
        } else {
            flag2 = false;
        }
        textModel.isLockable = flag2;
		textModel.validationMessage = parcel.readString();
		textModel.description = parcel.readString();
		textModel.label = parcel.readString();

        boolean flag7 = false;
        if (parcel.readInt() == 1) {
            flag7 = true;
        } else {
            flag7 = false;
        }
        textModel.isVisible = flag7;

        boolean flag9 = false;
        if (parcel.readInt() == 1) {
            flag9 = true;
        } else {
            flag9 = false;
        }
        textModel.isSeen = flag9;
		textModel.evaluationNote = EvaluationNotesResponseModel$$Parcelable.read(parcel, parcelidentitymap);
		// A plain int with no null marker, so it is always read as exactly one int.
		textModel.questionNumber = parcel.readInt();

        boolean flag10 = false;
        if (parcel.readInt() == 1) {
            flag10 = true;
        } else {
            flag10 = false;
        }
        textModel.isRandom = flag10;

        // A negative count restores a null list, and otherwise that many InputRelationModel
        // records are read, e.g. 0 gives an empty list.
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
        textModel.inputRelationModelList = arraylist$$11;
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
        textModel.optionGroupModel = arraylist$$12;
		textModel.mediaModel = MediaModel$$Parcelable.read(parcel, parcelidentitymap);
        // Same presence-flag format as answerId: a negative flag means null, otherwise one more
        // int holds the value.
        java.lang.Integer integer2 = null;
        if (parcel.readInt() < 0) {
            integer2 = null;
        } else {
            integer2 = Integer.valueOf(parcel.readInt());
        }
		textModel.id = integer2;
		boolean flag11 = false;
        if (parcel.readInt() == 1) {
            flag11 = true;
        } else {
            flag11 = false;
        }
        textModel.isCompleted = flag11;
        // Registers the finished model under the index read at the top, so the contains check at
        // the start of read can match that index.
        parcelidentitymap.put(i, textModel);
        return textModel;
    }

    /**
     * Writes textmodel with flags i passed unchanged to every nested writer. If the model already
     * has an index in the map, only that index is written, which read maps back to the same
     * object.
     */
    public static void write(TextModel textmodel, android.os.Parcel parcel, int i, ParcelIdentityMap parcelidentitymap) {
        int j = parcelidentitymap.indexOf(textmodel);
        if (j != -1) {
            parcel.writeInt(j);
        } else {
            // The model is appended and its new index (size minus one) is written before any
            // field, so a nested writer that meets the same model again emits only that index.
            parcelidentitymap.instances.add(textmodel);
            parcel.writeInt(-1 + parcelidentitymap.instances.size());
            // A null answerId writes -1 alone; otherwise 1, then the value.
            if (textmodel.answerId == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(textmodel.answerId);
            }
			parcel.writeString(textmodel.response);

            int i2;
            // Booleans are written as 1 or 0, the pair read expects.
            if (textmodel.isLockableInformationShown) {
                i2 = 1;
            } else {
                i2 = 0;
            }
			parcel.writeInt(i2);
			ConstraintModel$$Parcelable.write(textmodel.constraintModel, parcel, i, parcelidentitymap);
            int i3;
            if (textmodel.isInteractionBlocked) {
                i3 = 1;
            } else {
                i3 = 0;
            }
			parcel.writeInt(i3);
            int i4;
            if (textmodel.isLockable) {
                i4 = 1;
            } else {
                i4 = 0;
            }
			parcel.writeInt(i4);
			// These three strings must stay in this order to line up with read.
			parcel.writeString(textmodel.validationMessage);
			parcel.writeString(textmodel.description);
			parcel.writeString(textmodel.label);
            int k1;
            if (textmodel.isVisible) {
                k1 = 1;
            } else {
                k1 = 0;
            }
			parcel.writeInt(k1);

            int j2;
            if (textmodel.isSeen) {
                j2 = 1;
            } else {
                j2 = 0;
            }
			parcel.writeInt(j2 );
			EvaluationNotesResponseModel$$Parcelable.write(textmodel.evaluationNote, parcel, i, parcelidentitymap);
			parcel.writeInt(textmodel.questionNumber);
            int k3;
            if (textmodel.isRandom) {
                k3 = 1;
            } else {
                k3 = 0;
            }
			parcel.writeInt(k3);
            // A null list writes -1, and otherwise the size followed by each element, so an empty
            // list writes just 0.
            if (textmodel.inputRelationModelList == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(textmodel.inputRelationModelList.size());
                for (InputRelationModel inputRelationModel : textmodel.inputRelationModelList) {
                    InputRelationModel$$Parcelable.write(inputRelationModel, parcel, i, parcelidentitymap);
                }
            }
            if (textmodel.optionGroupModel == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(textmodel.optionGroupModel.size());
                for (OptionGroupModel optionGroupModel : textmodel.optionGroupModel) {
                    OptionGroupModel$$Parcelable.write(optionGroupModel, parcel, i, parcelidentitymap);
                }
            }
			MediaModel$$Parcelable.write(textmodel.mediaModel, parcel, i, parcelidentitymap);
            // id uses the same presence-flag format as answerId.
            if (textmodel.id == null) {
                parcel.writeInt(-1);
            } else {
				parcel.writeInt(1);
				parcel.writeInt(textmodel.id);
            }
            int l2;
            if (textmodel.isCompleted) {
                l2 = 1;
            } else {
                l2 = 0;
            }
			parcel.writeInt(l2);
        }
    }

    /**
     * 0 means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public TextModel getParcel() {
        return textModel$$0;
    }

    @Override
    public void writeToParcel(android.os.Parcel parcel, int i) {
        write(textModel$$0, parcel, i, new ParcelIdentityMap());
    }

}
