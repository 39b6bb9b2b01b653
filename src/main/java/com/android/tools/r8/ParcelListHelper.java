/*
 * Gives a_2's two list reads descriptive names: each method passes its arguments unchanged to
 * a_2.a or a_2.b and returns that method's result.
 */
package com.android.tools.r8;

import android.os.Parcel;

import com.fenmenex.bounty.model.project.taskform.input.InputRelationModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;

/** The two list reads of {@link a_2} under their names. */
public final class ParcelListHelper {

    private ParcelListHelper() {
    }

    /**
     * Adds one InputRelationModel read from the parcel and returns i plus step; addOptionGroup
     * does the same for OptionGroupModel.
     */
    public static int addRelation(Parcel parcel, ParcelIdentityMap identityMap, ArrayList<InputRelationModel> list, int i, int step) {
        return a_2.a(parcel, identityMap, list, i, step);
    }

    public static int addOptionGroup(Parcel parcel, ParcelIdentityMap identityMap, ArrayList<OptionGroupModel> list, int i, int step) {
        return a_2.b(parcel, identityMap, list, i, step);
    }
}
