// Stands in for the push service's token issuer (Firebase Instance ID on Google Play services, not served here):
// FirebaseMessaging takes its registration token from this local component; no message is ever delivered.
package standin.push;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;

import java.util.Collections;
import java.util.List;

/** Registered in the manifest under ComponentDiscoveryService, as the library registrars are. */
public class PushTokenRegistrar implements ComponentRegistrar {

    public static final String TOKEN = "standin-push-token";

    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirebaseInstanceIdInternal.class).factory(container -> new LocalInstanceId()).build());
    }

    static final class LocalInstanceId implements FirebaseInstanceIdInternal {
        @Override
        public String getId() {
            return "standin-instance";
        }

        @Override
        public String getToken() {
            return TOKEN;
        }

        @Override
        public Task<String> getTokenTask() {
            return Tasks.forResult(TOKEN);
        }

        @Override
        public void deleteToken(String senderId, String scope) {
        }

        @Override
        public void addNewTokenListener(NewTokenListener listener) {
        }
    }
}
