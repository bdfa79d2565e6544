package com.vilyever.resource;

import android.app.ActivityThread;
import android.content.res.Resources;

// Stand-in for the vilyever resource helper: the running application's resources.
public class Resource {
    public static Resources getResources() {
        return ActivityThread.currentApplication().getResources();
    }
}
