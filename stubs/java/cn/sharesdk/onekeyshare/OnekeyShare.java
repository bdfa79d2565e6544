/*
 * The setters only fill an ordered map that show() logs; disableSSOWhenAuthorize does nothing,
 * whereas ShareSDK makes authorization use its web page instead of the installed client.
 */
package cn.sharesdk.onekeyshare;

import android.content.Context;
import android.util.Log;
import android.view.View;

import java.util.LinkedHashMap;
import java.util.Map;

// Stand-in for ShareSDK's one-key share panel: sharing is a service that isn't here, so show() only logs what
// would be shared.
public class OnekeyShare {
    private final Map<String, Object> params = new LinkedHashMap<>();

    public void disableSSOWhenAuthorize() {
    }

    public void setTitle(String title) {
        params.put("title", title);
    }

    public void setTitleUrl(String titleUrl) {
        params.put("titleUrl", titleUrl);
    }

    public void setText(String text) {
        params.put("text", text);
    }

    public void setImagePath(String imagePath) {
        params.put("imagePath", imagePath);
    }

    public void setUrl(String url) {
        params.put("url", url);
    }

    public void setComment(String comment) {
        params.put("comment", comment);
    }

    public void setSite(String site) {
        params.put("site", site);
    }

    public void setSiteUrl(String siteUrl) {
        params.put("siteUrl", siteUrl);
    }

    public void setViewToShare(View view) {
        params.put("viewToShare", view);
    }

    public void show(Context context) {
        Log.i("OnekeyShare", "share " + params);
    }
}
