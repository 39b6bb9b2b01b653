/*
 * Holds one group of inputs, mapped by Gson from the id and inputs keys, and supplies the
 * converter that the parcel wrapper uses for the input list. The converter writes the list size
 * (or -1), then each InputModel wrapped as its own Parcelable, and reads them back in the same
 * order.
 */
package com.fenmenex.bounty.model.project.taskform;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.fenmenex.bounty.model.project.taskform.input.InputModel;

import java.util.ArrayList;
import java.util.List;

import unnamed.ParcelConverter;
import unnamed.Parcels;

public class InputGroupModel {

    @SerializedName("id")
    public Integer id;

    @SerializedName("inputs")
    public List<InputModel> inputModelList;


    /**
     * No-argument constructor used by the parcel reader, which then fills the fields through the
     * setters.
     */
    public InputGroupModel() {
    }

    public InputGroupModel(Integer id, List<InputModel> inputModelList) {
        this.id = id;
        this.inputModelList = inputModelList;
    }


    public Integer getId() {
        return id;
    }

    public List<InputModel> getInputModelList() {
        return inputModelList;
    }


    public void setId(Integer id) {
        this.id = id;
    }

    public void setInputModelList(List<InputModel> inputModelList) {
        this.inputModelList = inputModelList;
    }


    public static class ItemListParcelConverter implements ParcelConverter<List<InputModel>> {

        @Override
        public void toParcel(List<InputModel> input, Parcel parcel) {
            // a size of -1 marks a null list
            if (input == null) {
                parcel.writeInt(-1);
            } else {
                // An empty list writes size 0 and reads back as an empty list, distinct from null.
                parcel.writeInt(input.size());
                for (InputModel inputValue : input) {
                    // Each element is wrapped and written with writeParcelable, so it does not use
                    // the outer identity map, which the converter never receives.
                    parcel.writeParcelable(Parcels.wrap(inputValue), 0);
                }
            }
        }

        @Override
        public List<InputModel> fromParcel(Parcel parcel) {

            int size = parcel.readInt();

            if (size < 0) {
                return null;
            }

            // The capacity comes from the count just read; a negative count has already returned
            // null above.
            List<InputModel> inputList = new ArrayList<>(size);

            for (int i = 0; i < size; i++) {
                // The InputModel class loader is passed so the wrapped element's Parcelable class
                // can be found while unparcelling.
                Parcelable wrappedInput = parcel.readParcelable(InputModel.class.getClassLoader());
                inputList.add(Parcels.unwrap(wrappedInput));
            }
            return inputList;
        }
    }
}
