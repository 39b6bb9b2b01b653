/*
 * Flattens an OptionGroupModel into a Parcel and rebuilds it, writing its other-option flag, its
 * option list and its nullable id in that order and reading them back the same way. A
 * ParcelIdentityMap, new for each parcel and shared with the option writers and readers, replaces
 * a repeated instance with its index. So a group referenced from several inputs in one parcel is
 * written only once.
 */
package com.fenmenex.bounty.model.project.taskform.input;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;
import unnamed.ParcelWrapper;
import unnamed.ParcelLoopException;

public class OptionGroupModel$$Parcelable implements Parcelable, ParcelWrapper<OptionGroupModel> {
    public OptionGroupModel optionGroupModel;

    public OptionGroupModel$$Parcelable(OptionGroupModel model) {
        optionGroupModel = model;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        write(optionGroupModel, parcel, flags, new ParcelIdentityMap());
    }

    /**
     * A group already in the map becomes a single index. A new group is first added to the map,
     * then written as flag, list and id, and read depends on exactly that order.
     */
    public static void write(OptionGroupModel model, Parcel parcel, int flags, ParcelIdentityMap identity) {
        int key = identity.getKey(model);
        if (key != -1) {
            // Already written: store only its index
            parcel.writeInt(key);
        } else {
            identity.values.add(model);
            parcel.writeInt(identity.values.size() - 1);
            parcel.writeInt(model.isIncludeOtherOption ? 1 : 0);
            // -1 marks a null option list; otherwise the size comes before the options, each
            // written through OptionModel$$Parcelable with the same map.
            if (model.optionModelList == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(model.optionModelList.size());
                for (OptionModel optionModel : model.optionModelList) {
                    OptionModel$$Parcelable.write(optionModel, parcel, flags, identity);
                }
            }
            // Nullable id: -1 for null, else 1 followed by the value.
            if (model.id == null) {
                parcel.writeInt(-1);
            } else {
                parcel.writeInt(1);
                parcel.writeInt(model.id);
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public OptionGroupModel getParcel() {
        return optionGroupModel;
    }

    public static final Creator<OptionGroupModel$$Parcelable> CREATOR = new Creator<OptionGroupModel$$Parcelable>() {
        @Override

        public OptionGroupModel$$Parcelable createFromParcel(Parcel parcel) {
            return new OptionGroupModel$$Parcelable(read(parcel, new ParcelIdentityMap()));
        }

        @Override
        public OptionGroupModel$$Parcelable[] newArray(int size) {
            return new OptionGroupModel$$Parcelable[size];
        }
    };

    /**
     * A known index returns the earlier group, and ParcelLoopException is thrown if isInProgress
     * reports it. Otherwise a new group is registered and then filled in the order write used.
     */
    public static OptionGroupModel read(Parcel parcel, ParcelIdentityMap identity) {
        int key = parcel.readInt();
        if (identity.containsKey(key)) {
            // Back-reference to an instance read earlier
            if (identity.isInProgress(key)) {
                throw new ParcelLoopException("An instance loop was detected whild building Parcelable and deseralization cannot continue.  This error is most likely due to using @ParcelConstructor or @ParcelFactory.");
            }
            return (OptionGroupModel) identity.get(key);
        }
        int reservedKey = identity.reserve();
        OptionGroupModel model = new OptionGroupModel();
        identity.put(reservedKey, model);
        model.isIncludeOtherOption = parcel.readInt() == 1;
        final ArrayList optionList;
        int optionCount = parcel.readInt();
        if (optionCount < 0) {
            optionList = null;
        } else {
            optionList = new ArrayList<OptionModel>(optionCount);
            for (int index = 0; index < optionCount; index++) {
                OptionModel optionModel = OptionModel$$Parcelable.read(parcel, identity);
                optionList.add(optionModel);
            }
        }
        model.optionModelList = optionList;
        // The second readInt runs only when the flag is non-negative: (-1) yields null and (1, 5)
        // yields 5.
        model.id = parcel.readInt() < 0 ? null : parcel.readInt();
        // Stores the group under the stream's index so that later references to it resolve here.
        identity.put(key, model);
        return model;
    }
}
