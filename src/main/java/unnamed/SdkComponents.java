package unnamed;

import android.content.Context;

/**
 * The SDK's parts that come and go: the UI controller is there while the SDK's screens are set up.
 */
public final class SdkComponents {
    private static volatile UiController uiController;

    private SdkComponents() {
    }

    public static UiController getUiController() {
        return uiController;
    }

    public static void setUiController(UiController controller) {
        uiController = controller;
    }

    public interface UiController {
        void onScreenOff(Context context);

        void onScreenUnlocked(Context context);

        void onLocaleChanged(Context context);

        void showSelectUserActivity(Context context);
    }
}
