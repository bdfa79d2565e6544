/*
 * Checks that one user's release is matched on another user's fellow-traveller screen. b is
 * certified on the stub server, and a release for b is posted straight through the app's HTTP
 * client. The release is signed with the fields stored at b's sign-in. a then opens the peer
 * screen with a nearby trip. The test reads the matched row's name, match, distance and button,
 * and checks that the row opens the release's details.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.DjDetailsActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.PeerActivity;
import com.belvabex.xindi.util.EncryUrl;
import com.belvabex.xindi.util.SpUtils;

import stubserver.SocialSeed;

/** Fellow travellers matched to a trip, as the trip screens' release button opens them. */
public class SocialPeerTest extends SocialTestBase {

    @Test
    public void nearbyReleaseOfAnotherUserIsMatched() throws Exception {
        String a = user(), b = user();
        // b is certified on the stub server before making the release.
        SocialSeed.certify(server, b);
        MainActivity signedB = signIn(b);
        Map<String, String> map = new HashMap<>();
        // Fuid and Fsbm come from the preferences that b's sign-in stored.
        map.put("Fuid", "" + SpUtils.get(signedB, "Fuid", 0));
        map.put("Fsbm", "" + SpUtils.get(signedB, "Fsbm", ""));
        map.put("OrderName", "文件");
        map.put("StartAddress", "福田");
        map.put("StartLat", "22.5430");
        map.put("StartLong", "114.0570");
        map.put("EndAddress", "南山");
        map.put("EndLat", "22.5330");
        map.put("EndLong", "113.9300");
        map.put("StartTime", "2026-12-20 09:00");
        // The signature is computed from the map as it is filled so far, so it is put in last.
        map.put("Sgin", EncryUrl.getEncryptionParams(map));
        assertTrue(MyApplication.httpUtils.consignRelease(map).execute().body().isSuccess());

        // Switches the current user to a before opening the peer screen.
        signIn(a);
        // a starts 0.001 degree of latitude north of b's start, and ends 0.003 degree of longitude
        // east of b's end.
        PeerActivity peers = open(PeerActivity.class, new Intent().putExtra("Type", 1)
                .putExtra("StartLat", 22.5440).putExtra("StartLong", 114.0570).putExtra("startAddress", "福田")
                .putExtra("EndLat", 22.5330).putExtra("EndLong", 113.9330).putExtra("endAddress", "南山")
                .putExtra("StartTime", "2026-12-20 09:00"));
        idle(800);
        RecyclerView rv = peers.findViewById(R.id.recyclerView);
        assertEquals("[" + nick(b) + "]", texts(rv, R.id.tv_name).toString());
        assertEquals("[90%]", texts(rv, R.id.tv_match).toString());
        // 0.001 degree of latitude is about 111 m, which the row shows as 0.1km.
        assertEquals("[0.1km]", texts(rv, R.id.tv_address_2).toString());
        assertEquals("[申请]", texts(rv, R.id.bt_apply).toString());
        View row = row(rv, 0);
        click(row.findViewById(R.id.rl));
        Intent details = next(peers);
        assertEquals(DjDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The details intent carries the release's id as otId, which is 1 for b's release here.
        assertEquals(1, details.getIntExtra("otId", 0));
    }
}
