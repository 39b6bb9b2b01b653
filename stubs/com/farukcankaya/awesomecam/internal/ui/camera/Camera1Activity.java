// Stands in for the camera library's Camera1Activity (awesomecam, not served): the camera-API-1 screen, here the
// device-free capture of BaseCameraActivity.
package com.farukcankaya.awesomecam.internal.ui.camera;

import com.farukcankaya.awesomecam.internal.ui.BaseCameraActivity;

public class Camera1Activity extends BaseCameraActivity {
}
