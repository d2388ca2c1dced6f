// Stand-in for libGDX's Android backend configuration (gdx-backend-android), which cannot run here:
// only the switches Launcher sets; the AndroidApplication stand-in reads useWakelock alone.
package com.badlogic.gdx.backends.android;

public class AndroidApplicationConfiguration {
    public boolean useAccelerometer = true;
    public boolean useCompass = true;
    public boolean useImmersiveMode = false;
    public boolean useWakelock = false;
}
