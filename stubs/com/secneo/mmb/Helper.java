// Stand-in for the app packer's loader (com.secneo.mmb.Helper), which unpacks a protected build at start.
// Nothing is packed here, so install does nothing.
package com.secneo.mmb;

import android.app.Application;

public class Helper {
    public static void install(final Application app) {
    }
}
