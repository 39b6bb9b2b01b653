/*
 * Static helpers with no state. Two of them read one generated-Parcelable model from a parcel into
 * a list and return an advanced index. The others inflate a layout, set a string resource as a
 * TextView's text, and build strings by formatting or concatenation.
 */
package com.android.tools.r8;

import android.os.Parcel;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenmenex.bounty.model.project.taskform.input.InputRelationModel;
import com.fenmenex.bounty.model.project.taskform.input.InputRelationModel$$Parcelable;
import com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel;
import com.fenmenex.bounty.model.project.taskform.input.OptionGroupModel$$Parcelable;

import java.util.ArrayList;

import unnamed.ParcelIdentityMap;

/** Small helpers that the app's code shares: list reads of the generated Parcelables, inflation, text. */
public final class a_2 {

    private a_2() {
    }

    /** Reads one InputRelationModel into the list, and returns the next index. */
    public static int a(Parcel parcel, ParcelIdentityMap identityMap, ArrayList<InputRelationModel> list, int i, int step) {
        list.add(InputRelationModel$$Parcelable.read(parcel, identityMap));
        // The caller's index only moves forward by step, so with i = 3 and step = 1 the result is
        // 4. The list grows by one item per call.
        return i + step;
    }

    /** Reads one OptionGroupModel into the list, and returns the next index. */
    public static int b(Parcel parcel, ParcelIdentityMap identityMap, ArrayList<OptionGroupModel> list, int i, int step) {
        list.add(OptionGroupModel$$Parcelable.read(parcel, identityMap));
        return i + step;
    }

    /**
     * The inflater comes from parent's context, while root and attachToRoot pass straight to
     * inflate. The view is added to root only when attachToRoot is true and root is not null.
     */
    public static View a(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    public static void a(View view, int stringRes, TextView textView) {
        textView.setText(view.getContext().getString(stringRes));
    }

    public static StringBuilder a(String text) {
        return new StringBuilder(text);
    }

    /**
     * Appends the formatted text to the given builder and returns the builder's whole content.
     * With builder "Total: ", format "%d km" and args {5}, the result is "Total: 5 km", and the
     * builder keeps that text.
     */
    public static String a(String format, Object[] args, StringBuilder builder) {
        return builder.append(String.format(format, args)).toString();
    }

    /**
     * Follows Java string concatenation, so a null argument becomes the text "null".
     */
    public static String b(String first, String second) {
        return first + second;
    }

    public static String a(String first, String second, String third) {
        return first + second + third;
    }
}
