/*
 * Writes an ErrorReport into an Android Parcel and rebuilds it, numbering instances in a shared
 * identity map so a report seen twice is written once and then referred to by index. After the
 * identity come two nullable Integers, each as a marker int (-1 for null, or 1 then the value).
 * Then come four string lists and the description, where each list is written as its size, or -1
 * for null, followed by its items. The description sits between the voice and video lists, and
 * read must follow this exact order or every later field shifts.
 */
package com.fenmenex.bounty.model.rest.request;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelLoopException;
import unnamed.ParcelWrapper;

public class ErrorReportRequest$ErrorReport$$Parcelable implements Parcelable, ParcelWrapper<ErrorReportRequest.ErrorReport> {

    public ErrorReportRequest.ErrorReport errorReport;

    public ErrorReportRequest$ErrorReport$$Parcelable(ErrorReportRequest.ErrorReport errorReport) {
        this.errorReport = errorReport;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(errorReport, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * A getKey result of -1 means the report is new. Its identity is then its index in the value
     * list, so the first report in a fresh map is 0.
     */
    public static void write(ErrorReportRequest.ErrorReport errorReport, Parcel parcel, int flags, ParcelIdentityMap identityMap) {
        int identity = identityMap.getKey(errorReport);
        if (identity != -1) {
            // already written once, only its identity goes into the parcel
            parcel.writeInt(identity);
            return;
        }
        identityMap.values.add(errorReport);
        parcel.writeInt(identityMap.values.size() - 1);
        if (errorReport.getErrorSubjectId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(errorReport.getErrorSubjectId());
        }
        if (errorReport.getSubmissionId() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(1);
            parcel.writeInt(errorReport.getSubmissionId());
        }
        // A null list and an empty list differ in the parcel: null writes -1, while empty writes 0
        // with no items. Read restores each case as it was.
        if (errorReport.getLocalImageUrls() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(errorReport.getLocalImageUrls().size());
            for (String localImageUrl : errorReport.getLocalImageUrls()) {
                parcel.writeString(localImageUrl);
            }
        }
        if (errorReport.getLocalVoiceUrls() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(errorReport.getLocalVoiceUrls().size());
            for (String localVoiceUrl : errorReport.getLocalVoiceUrls()) {
                parcel.writeString(localVoiceUrl);
            }
        }
        parcel.writeString(errorReport.getDescription());
        if (errorReport.getLocalVideoUrls() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(errorReport.getLocalVideoUrls().size());
            for (String localVideoUrl : errorReport.getLocalVideoUrls()) {
                parcel.writeString(localVideoUrl);
            }
        }
        // Example: media urls with two items write 2 followed by both strings; read then loops
        // twice and builds a list of the same size.
        if (errorReport.getMediaUrls() == null) {
            parcel.writeInt(-1);
        } else {
            parcel.writeInt(errorReport.getMediaUrls().size());
            for (String mediaUrl : errorReport.getMediaUrls()) {
                parcel.writeString(mediaUrl);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public ErrorReportRequest.ErrorReport getParcel() {
        return errorReport;
    }

    public static final Parcelable.Creator<ErrorReportRequest$ErrorReport$$Parcelable> CREATOR = new Parcelable.Creator<ErrorReportRequest$ErrorReport$$Parcelable>() {
        @Override
        public ErrorReportRequest$ErrorReport$$Parcelable createFromParcel(Parcel parcel) {
            return new ErrorReportRequest$ErrorReport$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public ErrorReportRequest$ErrorReport$$Parcelable[] newArray(int size) {
            return new ErrorReportRequest$ErrorReport$$Parcelable[size];
        }
    };

    /**
     * For a known identity this returns the instance already built, so repeated references come
     * back as the same object.
     */
    public static ErrorReportRequest.ErrorReport read(Parcel parcel, ParcelIdentityMap identityMap) {
        int identity = parcel.readInt();
        if (identityMap.containsKey(identity)) {
            if (identityMap.isReserved(identity)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (ErrorReportRequest.ErrorReport) identityMap.get(identity);
        }
        // reserve a slot first so that a reference back to this instance is detected as a loop
        int reservation = identityMap.reserve();
        ErrorReportRequest.ErrorReport errorReport = new ErrorReportRequest.ErrorReport();
        identityMap.put(reservation, errorReport);
        // The first readInt is the marker and the second is the value. The value is read only when
        // the marker is not negative, because Java evaluates the condition before the chosen
        // branch.
        errorReport.setErrorSubjectId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        errorReport.setSubmissionId(parcel.readInt() < 0 ? null : Integer.valueOf(parcel.readInt()));
        ArrayList<String> localImageUrls;
        // size is reused for each of the four lists, and each list is read in full before the next
        // count.
        int size = parcel.readInt();
        if (size < 0) {
            localImageUrls = null;
        } else {
            // The ArrayList is sized to the count up front. Any negative count, not only -1, gives
            // null.
            localImageUrls = new ArrayList<String>(size);
            for (int index = 0; index < size; index++) {
                localImageUrls.add(parcel.readString());
            }
        }
        errorReport.setLocalImageUrls(localImageUrls);
        ArrayList<String> localVoiceUrls;
        size = parcel.readInt();
        if (size < 0) {
            localVoiceUrls = null;
        } else {
            localVoiceUrls = new ArrayList<String>(size);
            for (int index = 0; index < size; index++) {
                localVoiceUrls.add(parcel.readString());
            }
        }
        errorReport.setLocalVoiceUrls(localVoiceUrls);
        // Read between the voice and video lists to match where write placed it.
        errorReport.setDescription(parcel.readString());
        ArrayList<String> localVideoUrls;
        size = parcel.readInt();
        if (size < 0) {
            localVideoUrls = null;
        } else {
            localVideoUrls = new ArrayList<String>(size);
            for (int index = 0; index < size; index++) {
                localVideoUrls.add(parcel.readString());
            }
        }
        errorReport.setLocalVideoUrls(localVideoUrls);
        ArrayList<String> mediaUrls;
        size = parcel.readInt();
        if (size < 0) {
            mediaUrls = null;
        } else {
            mediaUrls = new ArrayList<String>(size);
            for (int index = 0; index < size; index++) {
                mediaUrls.add(parcel.readString());
            }
        }
        errorReport.setMediaUrls(mediaUrls);
        // The report is registered under its written identity only once all its fields are in
        // place.
        identityMap.put(identity, errorReport);
        return errorReport;
    }
}
