package androidx.core.app;

/**
 * JobIntentService that survives the SecurityException which dequeueWork can throw when the
 * system has already taken the job's work item back. It sits in this package because
 * dequeueWork is package-private.
 */
public abstract class BountySafeJobIntentService extends JobIntentService {

    @Override
    GenericWorkItem dequeueWork() {
        try {
            return super.dequeueWork();
        } catch (SecurityException ignored) {
            return null;
        }
    }
}
