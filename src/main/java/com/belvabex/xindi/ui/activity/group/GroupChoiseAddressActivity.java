package com.belvabex.xindi.ui.activity.group;

import com.amap.api.maps.model.LatLng;
import com.belvabex.xindi.event.GroupChoiseAddressEvent;
import com.belvabex.xindi.event.GroupChoiseAddressEvent2;
import com.belvabex.xindi.ui.activity.MyMapActivity;

import de.greenrobot.event.EventBus;

/**
 * The map picker for a group's address. Group creation listens for GroupChoiseAddressEvent and the
 * group editor for GroupChoiseAddressEvent2, so the chosen point and its address go out as both.
 */
public class GroupChoiseAddressActivity extends MyMapActivity {

    @Override
    protected void onPicked(LatLng target) {
        EventBus.getDefault().post(new GroupChoiseAddressEvent(target, address));
        EventBus.getDefault().post(new GroupChoiseAddressEvent2(target, address));
    }
}
