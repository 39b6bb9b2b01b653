// Stands in for the camera library's Camera2Activity (awesomecam, not served): the camera2-API screen, here the
// device-free capture of BaseCameraActivity.
package com.farukcankaya.awesomecam.internal.ui.camera2;

import com.farukcankaya.awesomecam.internal.ui.BaseCameraActivity;

public class Camera2Activity extends BaseCameraActivity {
}
