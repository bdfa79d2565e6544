/*
 * Checks the trip tab's working city and its rule links. Picking 广州 on CitiesActivity must update
 * both the shown tv_city and the stored "city" preference. The designated-driver rules link
 * carries the city of the picked destination. The rental rules screen loads a fixed page in its
 * WebView.
 */
package com.belvabex.xindi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.Test;

import com.belvabex.xindi.ui.activity.CitiesActivity;
import com.belvabex.xindi.ui.activity.MainActivity;
import com.belvabex.xindi.ui.activity.RentRulesActivity;
import com.belvabex.xindi.ui.activity.personal.settings.PromotionActivity;
import com.belvabex.xindi.util.SpUtils;

/** The trip tab's working city and its pricing rules. */
public class TripTabTest extends TripTestBase {

    @Test
    public void pickedCityBecomesTheTabsCity() throws Exception {
        register("13610000061", "pass01");
        MainActivity main = signIn("13610000061", "pass01");
        mode(main, R.id.rb_taxi_1);
        main.findViewById(R.id.tv_city).performClick();
        Activity cities = open(CitiesActivity.class, next(main, CitiesActivity.class));
        idle(1500);
        row(cities.getWindow().getDecorView(), "广州").performClick();
        idle(200);
        assertEquals("广州", ((TextView) main.findViewById(R.id.tv_city)).getText().toString());
        // Reading the preference, with "" as the default, shows that the pick was stored and not
        // only displayed.
        assertEquals("广州", SpUtils.get(main, "city", ""));
    }

    @Test
    public void pricingRulesOpenForTheCity() throws Exception {
        register("13610000062", "pass01");
        MainActivity main = signIn("13610000062", "pass01");
        View page = mode(main, R.id.rb_taxi_2);
        page.findViewById(R.id.ll_2).performClick();
        // 世界之窗 lies in 深圳市, and that is the city the rules link below carries as its Address.
        pick(main, "世界之窗");
        page.findViewById(R.id.fg_djleft_tv_rules).performClick();
        Intent rules = next(main, PromotionActivity.class);
        // The city is sent with its 市 suffix: Address=深圳市, not 深圳.
        assertEquals("http://www.driveapp.example/Drivin/ServicePrice.html?Address=深圳市", rules.getStringExtra("webUrl"));

        page = mode(main, R.id.rb_taxi_4);
        page.findViewById(R.id.tv_rules).performClick();
        Activity rent = open(RentRulesActivity.class, next(main, RentRulesActivity.class));
        // The rental rules URL carries no city, and Robolectric's WebView shadow reports the URL
        // that was last loaded.
        assertEquals("http://www.rideshare.example/H5/rent_regular.html", shadowOf((WebView) rent.findViewById(R.id.wb)).getLastLoadedUrl());
    }
}
