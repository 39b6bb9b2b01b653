package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The identity map that the app's generated {@code $$Parcelable} classes share while they write or read one object
 * graph: slot i holds the i-th instance met, so an instance met again is written and read as its index only. A slot
 * taken by {@link #reserve()} and not yet filled belongs to an instance that is still being read.
 * The generated code calls each operation under several names; all of them are kept here. A null
 * instance always has the key {@link #NULL_KEY}, so a null field is written as that key and read back as null.
 */
public class ParcelIdentityMap {

    private static final Object RESERVED = new Object();
    public static final int NULL_KEY = -2;

    public final List<Object> values = new ArrayList<>();
    public final List<Object> instances = values;
    public final List<Object> objects = values;
    public final List<Object> list = values;

    /** Index of this very instance, or -1. */
    public int getKey(Object instance) {
        if (instance == null) {
            return NULL_KEY;
        }
        for (int i = 0; i < values.size(); i++) {
            if (values.get(i) == instance) {
                return i;
            }
        }
        return -1;
    }

    public int getId(Object instance) { return getKey(instance); }
    public int getIndex(Object instance) { return getKey(instance); }
    public int indexOf(Object instance) { return getKey(instance); }
    public int idOf(Object instance) { return getKey(instance); }
    public int keyOf(Object instance) { return getKey(instance); }
    public int getHandle(Object instance) { return getKey(instance); }
    public int getIdOf(Object instance) { return getKey(instance); }

    public boolean containsKey(int id) {
        return id == NULL_KEY || (id >= 0 && id < values.size());
    }

    public boolean contains(int id) { return containsKey(id); }
    public boolean containsId(int id) { return containsKey(id); }
    public boolean hasId(int id) { return containsKey(id); }
    public boolean containsHandle(int id) { return containsKey(id); }
    public boolean containsReservedId(int id) { return containsKey(id); }

    /** True while the instance of this slot is still being read. */
    public boolean isReserved(int id) {
        return id != NULL_KEY && values.get(id) == RESERVED;
    }

    public boolean isInProgress(int id) { return isReserved(id); }
    public boolean isBeingRead(int id) { return isReserved(id); }
    public boolean isBeingConstructed(int id) { return isReserved(id); }
    public boolean isLoop(int id) { return isReserved(id); }
    public boolean isInLoop(int id) { return isReserved(id); }
    public boolean isPlaceHolder(int id) { return isReserved(id); }

    public Object get(int id) {
        return id == NULL_KEY ? null : values.get(id);
    }

    public Object getObject(int id) { return get(id); }
    public Object getInstance(int id) { return get(id); }
    public Object getValue(int id) { return get(id); }
    public Object getReservedInstance(int id) { return get(id); }

    /** Takes the next slot for an instance that is being read, and returns its index. */
    public int reserve() {
        values.add(RESERVED);
        return values.size() - 1;
    }

    public int reserveId() { return reserve(); }
    public int nextId() { return reserve(); }
    public int nextKey() { return reserve(); }
    public int reserveHandle() { return reserve(); }

    public void put(int id, Object instance) {
        while (values.size() <= id) {
            values.add(RESERVED);
        }
        values.set(id, instance);
    }

    public void putInstance(int id, Object instance) { put(id, instance); }

    /** Adds an instance in the next slot, and returns its index. */
    public int put(Object instance) {
        values.add(instance);
        return values.size() - 1;
    }
}
