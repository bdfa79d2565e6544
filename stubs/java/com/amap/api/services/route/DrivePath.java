// Stand-in for AMap search's driving path: one straight step from start to target.
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class DrivePath {
    private final List<DriveStep> steps;

    DrivePath(LatLonPoint from, LatLonPoint to) {
        steps = Collections.singletonList(new DriveStep(Arrays.asList(from, to)));
    }

    public List<DriveStep> getSteps() {
        return steps;
    }
}
