package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an object of the app in its generated {@code X$$Parcelable} class, and unwraps it again. Strings, boxed
 * values, enums and lists, which have no generated class, travel in {@link ValueParcelable}.
 */
public final class Parcels {

    private Parcels() {
    }

    public static Parcelable wrap(Object input) {
        if (input == null) {
            return null;
        }
        if (input instanceof List || input instanceof Enum || isPlainValue(input)) {
            return new ValueParcelable(input);
        }
        for (Class<?> type = input.getClass(); type != null; type = type.getSuperclass()) {
            try {
                Class<?> wrapper = Class.forName(type.getName() + "$$Parcelable", true, type.getClassLoader());
                for (Constructor<?> constructor : wrapper.getConstructors()) {
                    Class<?>[] parameters = constructor.getParameterTypes();
                    if (parameters.length == 1 && parameters[0].isInstance(input)) {
                        return (Parcelable) constructor.newInstance(input);
                    }
                }
            } catch (ClassNotFoundException e) {
                // no generated class for this type: try its superclass
            } catch (ReflectiveOperationException e) {
                throw new ParcelLoopException("Unable to create the Parcelable of " + type.getName() + ": " + e);
            }
        }
        throw new ParcelLoopException("Unable to find generated Parcelable class for " + input.getClass().getName());
    }

    @SuppressWarnings("unchecked")
    public static <T> T unwrap(Parcelable input) {
        if (input == null) {
            return null;
        }
        return ((ParcelWrapper<T>) input).getParcel();
    }

    private static boolean isPlainValue(Object input) {
        return input instanceof String || input instanceof Number || input instanceof Boolean
                || input instanceof Character;
    }

    /** Carries a String, boxed value, enum or list (each element wrapped in turn). */
    public static class ValueParcelable implements Parcelable, ParcelWrapper<Object> {
        private static final int VALUE = 0;
        private static final int ENUM = 1;
        private static final int LIST = 2;

        private final Object value;

        public ValueParcelable(Object value) {
            this.value = value;
        }

        @Override
        public Object getParcel() {
            return value;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            if (value instanceof List) {
                List<?> items = (List<?>) value;
                parcel.writeInt(LIST);
                parcel.writeInt(items.size());
                for (Object item : items) {
                    parcel.writeParcelable(wrap(item), flags);
                }
            } else if (value instanceof Enum) {
                parcel.writeInt(ENUM);
                parcel.writeString(((Enum<?>) value).getDeclaringClass().getName());
                parcel.writeString(((Enum<?>) value).name());
            } else {
                parcel.writeInt(VALUE);
                parcel.writeValue(value);
            }
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        static Object read(Parcel parcel) {
            ClassLoader loader = Parcels.class.getClassLoader();
            switch (parcel.readInt()) {
                case LIST:
                    int size = parcel.readInt();
                    List<Object> items = new ArrayList<>(size);
                    for (int i = 0; i < size; i++) {
                        items.add(unwrap(parcel.readParcelable(loader)));
                    }
                    return items;
                case ENUM:
                    try {
                        Class type = Class.forName(parcel.readString(), true, loader);
                        return Enum.valueOf(type, parcel.readString());
                    } catch (ClassNotFoundException e) {
                        throw new ParcelLoopException("Unknown enum in parcel: " + e.getMessage());
                    }
                default:
                    return parcel.readValue(loader);
            }
        }

        public static final Creator<ValueParcelable> CREATOR = new Creator<ValueParcelable>() {
            @Override
            public ValueParcelable createFromParcel(Parcel parcel) {
                return new ValueParcelable(read(parcel));
            }

            @Override
            public ValueParcelable[] newArray(int size) {
                return new ValueParcelable[size];
            }
        };
    }
}
