// Place list behind the AMap stand-ins: search answers, location address defaults and great-circle distances.
package amapstub;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Search answers and positions come only from the fixed rows below, across three cities, whereas
 * AMap's search and location services ask its online service; a place outside these rows is never
 * found.
 */
public final class Place {
    // first four adcode digits|province|city|citycode
    private static final String[] CITIES = {
            "4403|广东省|深圳市|0755", "4401|广东省|广州市|020", "1101|北京市|北京市|010"};
    // adcode|district|name|street|number|lat|lon; the first row is the default device position
    private static final String[] ROWS = {
            "440305|南山区|深圳湾科技生态园|科技南路|16号|22.5311|113.9530",
            "440305|南山区|腾讯滨海大厦|海天二路|33号|22.5224|113.9354",
            "440305|南山区|海岸城|文心五路|33号|22.5172|113.9366",
            "440305|南山区|深圳大学|南海大道|3688号|22.5335|113.9365",
            "440305|南山区|世界之窗|深南大道|9037号|22.5364|113.9735",
            "440305|南山区|深圳湾公园|滨海大道|2000号|22.5107|113.9542",
            "440304|福田区|星河COCO Park|福华三路|268号|22.5335|114.0553",
            "440304|福田区|深圳市民中心|福中三路|2012号|22.5431|114.0594",
            "440304|福田区|福田站|益田路|6001号|22.5376|114.0574",
            "440304|福田区|华强北商业街|华强北路|1002号|22.5470|114.0860",
            "440304|福田区|莲花山公园|红荔路|6030号|22.5560|114.0570",
            "440303|罗湖区|深圳站|建设路|1003号|22.5316|114.1178",
            "440303|罗湖区|东门步行街|解放路|2002号|22.5460|114.1220",
            "440303|罗湖区|地王大厦|深南东路|5002号|22.5418|114.1074",
            "440306|宝安区|深圳宝安国际机场|机场道|1011号|22.6393|113.8107",
            "440306|宝安区|宝安体育馆|创业一路|1号|22.5613|113.8820",
            "440309|龙华区|深圳北站|致远中路|28号|22.6093|114.0290",
            "440106|天河区|天河城|天河路|208号|23.1320|113.3240",
            "440106|天河区|广州东站|林和中路|1号|23.1510|113.3250",
            "440106|天河区|花城广场|花城大道|85号|23.1190|113.3260",
            "440105|海珠区|广州塔|阅江西路|222号|23.1066|113.3245",
            "440104|越秀区|北京路步行街|北京路|198号|23.1250|113.2690",
            "440104|越秀区|越秀公园|解放北路|988号|23.1390|113.2660",
            "440104|越秀区|广州火车站|环市西路|159号|23.1490|113.2580",
            "440111|白云区|广州白云国际机场|机场路|282号|23.3924|113.2988",
            "110101|东城区|天安门|东长安街|1号|39.9087|116.3975",
            "110101|东城区|北京站|毛家湾胡同|甲13号|39.9029|116.4270",
            "110101|东城区|王府井步行街|王府井大街|255号|39.9140|116.4110",
            "110105|朝阳区|国贸商城|建国门外大街|1号|39.9088|116.4600",
            "110105|朝阳区|三里屯太古里|三里屯路|19号|39.9360|116.4550",
            "110108|海淀区|中关村广场|中关村大街|27号|39.9830|116.3160",
            "110106|丰台区|北京西站|莲花池东路|118号|39.8950|116.3220"};
    public static final List<Place> ALL = new ArrayList<>();

    static {
        for (String row : ROWS) {
            String[] r = row.split("\\|");
            for (String city : CITIES) {
                String[] c = city.split("\\|");
                if (r[0].startsWith(c[0])) {
                    ALL.add(new Place(r, c));
                }
            }
        }
    }

    public final String adCode, district, name, street, number, province, city, cityCode;
    public final double lat, lon;

    private Place(String[] r, String[] c) {
        adCode = r[0];
        district = r[1];
        name = r[2];
        street = r[3];
        number = r[4];
        lat = Double.parseDouble(r[5]);
        lon = Double.parseDouble(r[6]);
        province = c[1];
        city = c[2];
        cityCode = c[3];
    }

    public String area() {
        return province + (city.equals(province) ? "" : city) + district;
    }

    public String formatAddress() {
        return area() + street + number + name;
    }

    public static double distance(double lat1, double lon1, double lat2, double lon2) {
        double a = Math.pow(Math.sin(Math.toRadians(lat2 - lat1) / 2), 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(Math.toRadians(lon2 - lon1) / 2), 2);
        return 2 * 6371008.8 * Math.asin(Math.sqrt(a));
    }

    public double distanceTo(double la, double lo) {
        return distance(lat, lon, la, lo);
    }

    public static Place nearest(final double la, final double lo) {
        return Collections.min(ALL, Comparator.comparingDouble(p -> p.distanceTo(la, lo)));
    }

    private boolean inCity(String c) {
        c = c == null ? "" : c.trim().replaceAll("市$", "");
        return c.isEmpty() || city.startsWith(c) || province.startsWith(c) || c.equals(cityCode) || c.equals(adCode);
    }

    private int score(String q) {
        return q.isEmpty() ? 1 : name.contains(q) ? 3 : q.contains(name) ? 2 : (area() + street + number).contains(q) ? 1 : 0;
    }

    // Places matching the text (empty text matches all), those of the city first, best match first.
    public static List<Place> find(String text, final String city, boolean cityOnly) {
        final String q = text == null ? "" : text.trim();
        List<Place> found = new ArrayList<>();
        for (Place p : ALL) {
            if (p.score(q) > 0 && (!cityOnly || p.inCity(city))) {
                found.add(p);
            }
        }
        Collections.sort(found, Comparator.comparingInt(p -> -p.score(q) - (p.inCity(city) ? 10 : 0)));
        return found;
    }

    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}
