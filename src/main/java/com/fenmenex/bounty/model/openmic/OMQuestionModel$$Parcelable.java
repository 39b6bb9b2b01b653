/*
 * Flattens an OMQuestionModel into a Parcel and rebuilds it. Each choice is handed to
 * OMChoiceModel$$Parcelable and the user to UserModel$$Parcelable, and one ParcelIdentityMap is
 * passed through every call. Because that map is shared, an object reachable twice, such as one
 * choice placed in both lists, is written in full once and afterwards only as its identity number,
 * and it is read back as a single instance. write and read must visit the fields in exactly the
 * same order: duration, choicesAttributes, submission count, startedAt, id, label, title, choices,
 * question type, user, status.
 */
package com.fenmenex.bounty.model.openmic;

import android.os.Parcel;
import android.os.Parcelable;

import com.fenmenex.bounty.model.user.UserModel$$Parcelable;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OMQuestionModel$$Parcelable
    implements Parcelable, ParcelWrapper<OMQuestionModel>
{

  /**
   * Android uses this entry point to rebuild the wrapper. A new identity map is made for each
   * parcel, so identity numbers never carry over between parcels.
   */
  public static final android.os.Parcelable.Creator<OMQuestionModel$$Parcelable> CREATOR = new Creator<OMQuestionModel$$Parcelable>() {


    @Override
    public OMQuestionModel$$Parcelable createFromParcel(Parcel parcel) {
      return new OMQuestionModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
    }

    @Override
    public OMQuestionModel$$Parcelable[] newArray(int size) {
      return new OMQuestionModel$$Parcelable[size] ;
    }

  }
  ;
  public OMQuestionModel oMQuestionModel$$0;

  public OMQuestionModel$$Parcelable(com.fenmenex.bounty.model.openmic.OMQuestionModel omQuestionModel$$2) {
    oMQuestionModel$$0 = omQuestionModel$$2;
  }

  @Override
  public void writeToParcel(Parcel parcel$$0, int flags) {
    write(oMQuestionModel$$0, parcel$$0, flags, new ParcelIdentityMap());
  }

  /**
   * The question takes its identity before any of its children, so the children get later numbers.
   * For example, with choicesAttributes [a] and choices [a, b], the question is 0 and a is written
   * in full as 1. Because choicesAttributes come first, the a in choices is written only as 1, and
   * b becomes 2.
   */
  public static void write(com.fenmenex.bounty.model.openmic.OMQuestionModel omQuestionModel$$1, Parcel parcel$$1, int flags$$0, ParcelIdentityMap identityMap$$0) {
    int identity$$0 = identityMap$$0.getKey(omQuestionModel$$1);
    if (identity$$0 != -1) {
      // Already written: only its identity goes into the parcel
      parcel$$1.writeInt(identity$$0);
    } else {
      identityMap$$0.values.add(omQuestionModel$$1);
      parcel$$1.writeInt(identityMap$$0.values.size() - 1);
      if (omQuestionModel$$1.getDuration() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(((int) omQuestionModel$$1.getDuration()));
      }
      // A list's size serves as its marker: -1 means null, 0 means an empty list with no elements
      // after it, and otherwise the size is followed by each element.
      if (omQuestionModel$$1.getChoicesAttributes() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(omQuestionModel$$1.getChoicesAttributes().size());
        for (com.fenmenex.bounty.model.openmic.OMChoiceModel omChoiceModel$$46: omQuestionModel$$1.getChoicesAttributes()) {
          OMChoiceModel$$Parcelable.write(omChoiceModel$$46, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      if (omQuestionModel$$1.getSubmissionCount() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(((int) omQuestionModel$$1.getSubmissionCount()));
      }
      // startedAt goes through Java serialization, and read casts the result back to Date.
      parcel$$1.writeSerializable(omQuestionModel$$1.getStartedAt());
      if (omQuestionModel$$1.getId() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(1);
        parcel$$1.writeInt(((int) omQuestionModel$$1.getId()));
      }
      parcel$$1.writeString (omQuestionModel$$1.getLabel());
      parcel$$1.writeString (omQuestionModel$$1.title);
      if (omQuestionModel$$1.getChoices() == null) {
        parcel$$1.writeInt(-1);
      } else {
        parcel$$1.writeInt(omQuestionModel$$1.getChoices().size());
        for (com.fenmenex.bounty.model.openmic.OMChoiceModel omChoiceModel$$47: omQuestionModel$$1.getChoices()) {
          OMChoiceModel$$Parcelable.write(omChoiceModel$$47, parcel$$1, flags$$0, identityMap$$0);
        }
      }
      // Enums travel as their constant name, not as their JSON SerializedName value, and a null
      // enum becomes a null string. read turns the name back with Enum.valueOf, which throws
      // IllegalArgumentException for a name that is not a constant of that enum.
      parcel$$1.writeString (omQuestionModel$$1.questionType == null ? null : (omQuestionModel$$1.questionType.name()));
      // The user goes through the same identity map, so a user object already written earlier in
      // this parcel is stored by its identity only.
      UserModel$$Parcelable.write(omQuestionModel$$1.user, parcel$$1, flags$$0, identityMap$$0);
      parcel$$1.writeString (omQuestionModel$$1.status == null ? null : (omQuestionModel$$1.status.name()));
    }
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public com.fenmenex.bounty.model.openmic.OMQuestionModel getParcel() {
    return oMQuestionModel$$0;
  }

  public static com.fenmenex.bounty.model.openmic.OMQuestionModel read(Parcel parcel$$2, ParcelIdentityMap identityMap$$1) {
    int identity$$1 = parcel$$2.readInt();
    if (identityMap$$1.containsKey(identity$$1)) {
      if (identityMap$$1.isReserved(identity$$1)) {
        throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
      }
      return ((com.fenmenex.bounty.model.openmic.OMQuestionModel) identityMap$$1.get(identity$$1));
    }
    // While the choices and the user are being read, the new question sits only under a reserved
    // key.
    int identity$$2 = identityMap$$1.reserve();
    com.fenmenex.bounty.model.openmic.OMQuestionModel omQuestionModel$$1 = new com.fenmenex.bounty.model.openmic.OMQuestionModel();
    identityMap$$1.put(identity$$2, omQuestionModel$$1);
    omQuestionModel$$1.setDuration(parcel$$2.readInt() < 0? null: parcel$$2.readInt());
    int length$$2 = parcel$$2.readInt();
    if (length$$2 < 0) {
      omQuestionModel$$1.setChoicesAttributes(null);
    } else {
      java.util.ArrayList<OMChoiceModel> list$$2 = new java.util.ArrayList<OMChoiceModel>(Math.max(0, length$$2));
      for (int i$$2 = 0; i$$2 < length$$2; i$$2++) {
        list$$2.add(OMChoiceModel$$Parcelable.read(parcel$$2, identityMap$$1));
      }
      omQuestionModel$$1.setChoicesAttributes(list$$2);
    }
    omQuestionModel$$1.setSubmissionCount(parcel$$2.readInt() < 0? null: parcel$$2.readInt());
    omQuestionModel$$1.setStartedAt(((java.util.Date) parcel$$2.readSerializable()));
    omQuestionModel$$1.setId(parcel$$2.readInt() < 0? null: parcel$$2.readInt());
    omQuestionModel$$1.setLabel(parcel$$2.readString());
    omQuestionModel$$1.title = parcel$$2.readString();
    int length$$3 = parcel$$2.readInt();
    if (length$$3 < 0) {
      omQuestionModel$$1.setChoices(null);
    } else {
      java.util.ArrayList<OMChoiceModel> list$$3 = new java.util.ArrayList<OMChoiceModel>(Math.max(0, length$$3));
      for (int i$$3 = 0; i$$3 < length$$3; i$$3++) {
        list$$3.add(OMChoiceModel$$Parcelable.read(parcel$$2, identityMap$$1));
      }
      omQuestionModel$$1.setChoices(list$$3);
    }
    String questionType$$0 = parcel$$2.readString();
    omQuestionModel$$1.questionType = (questionType$$0 == null ? null : Enum.valueOf(OMQuestionModel.QuestionType.class, questionType$$0));
    omQuestionModel$$1.user = UserModel$$Parcelable.read(parcel$$2, identityMap$$1);
    String status$$0 = parcel$$2.readString();
    omQuestionModel$$1.status = (status$$0 == null ? null : Enum.valueOf(OMQuestionModel.Status.class, status$$0));
    // The question is stored under the identity from the parcel only after every field, including
    // user and status, has been set. From then on, later references to that identity in the same
    // map return the finished object.
    identityMap$$1.put(identity$$1, omQuestionModel$$1);
    return omQuestionModel$$1;
  }

}
