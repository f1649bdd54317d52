// Stand-in for the map's web search service (AMap REST v3, which the served search SDK calls):
// POI keyword search, POI around search and reverse geocoding over the places table (places.json), and the
// live weather of the cities in the weather table (weather.json).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

/**
 * Answers /amap/v3/place/text, /amap/v3/place/around, /amap/v3/geocode/regeo and /amap/v3/weather/weatherInfo in
 * AMap's own JSON.
 */
class Places {
    private final Store store;

    Places(Store store) {
        this.store = store;
    }

    JsonObject answer(Req r) {
        if (r.path.endsWith("/geocode/regeo")) return regeo(r);
        if (r.path.endsWith("/weather/weatherInfo")) return weather(r);
        List<JsonObject> found = new ArrayList<>();
        double[] at = point(r.get("location"));
        int radius = r.getInt("radius", 3000);
        String keywords = r.get("keywords").trim();
        String city = r.get("city").replaceAll("0+$", "");
        for (JsonObject p : store.rows("places")) {
            if (!keywords.isEmpty() && !matches(p, keywords)) continue;
            if (!city.isEmpty() && !Store.str(p, "adcode").startsWith(city) && !Store.str(p, "cityname").startsWith(city)) continue;
            if (r.path.endsWith("/place/around") && (at == null || distance(p, at) > radius)) continue;
            found.add(p);
        }
        if (at != null) found.sort(Comparator.comparingDouble(p -> distance(p, at)));
        int size = Math.max(1, r.getInt("offset", 20));
        int page = Math.max(1, r.getInt("page", 1));
        JsonArray pois = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
            JsonObject p = found.get(i);
            JsonObject poi = new JsonObject();
            poi.addProperty("id", Store.str(p, "id"));
            poi.addProperty("name", Store.str(p, "name"));
            poi.addProperty("type", Store.str(p, "type"));
            poi.addProperty("typecode", Store.str(p, "typecode"));
            poi.addProperty("address", Store.str(p, "street") + Store.str(p, "number"));
            poi.addProperty("location", Store.str(p, "lng") + "," + Store.str(p, "lat"));
            poi.addProperty("pname", Store.str(p, "pname"));
            poi.addProperty("cityname", Store.str(p, "cityname"));
            poi.addProperty("adname", Store.str(p, "adname"));
            poi.addProperty("adcode", Store.str(p, "adcode"));
            if (at != null) poi.addProperty("distance", String.valueOf(Math.round(distance(p, at))));
            pois.add(poi);
        }
        JsonObject out = status();
        out.addProperty("count", String.valueOf(found.size()));
        out.add("pois", pois);
        return out;
    }

    /**
     * The address at a point: the nearest place within the radius, else the district of the nearest one; with
     * extensions=all also the places within the radius, nearest first (pois), and no areas of interest (aois).
     */
    private JsonObject regeo(Req r) {
        double[] at = point(r.get("location"));
        if (at == null) {
            JsonObject bad = new JsonObject();
            bad.addProperty("status", "0");
            bad.addProperty("info", "INVALID_PARAMS");
            bad.addProperty("infocode", "20000");
            return bad;
        }
        JsonObject nearest = null;
        for (JsonObject p : store.rows("places")) {
            if (nearest == null || distance(p, at) < distance(nearest, at)) nearest = p;
        }
        JsonObject component = new JsonObject();
        JsonObject street = new JsonObject();
        String formatted = "";
        if (nearest != null) {
            boolean near = distance(nearest, at) <= r.getInt("radius", 1000);
            component.addProperty("province", Store.str(nearest, "pname"));
            component.addProperty("city", Store.str(nearest, "cityname"));
            component.addProperty("district", Store.str(nearest, "adname"));
            component.addProperty("adcode", Store.str(nearest, "adcode"));
            formatted = Store.str(nearest, "pname") + Store.str(nearest, "cityname") + Store.str(nearest, "adname");
            if (near) {
                street.addProperty("street", Store.str(nearest, "street"));
                street.addProperty("number", Store.str(nearest, "number"));
                street.addProperty("location", Store.str(nearest, "lng") + "," + Store.str(nearest, "lat"));
                street.addProperty("distance", String.valueOf(Math.round(distance(nearest, at))));
                formatted += Store.str(nearest, "street") + Store.str(nearest, "number");
            }
        }
        component.add("streetNumber", street);
        JsonObject regeocode = new JsonObject();
        regeocode.addProperty("formatted_address", formatted);
        regeocode.add("addressComponent", component);
        if ("all".equals(r.get("extensions"))) {
            int radius = r.getInt("radius", 1000);
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject p : store.rows("places")) {
                if (distance(p, at) <= radius) near.add(p);
            }
            near.sort(Comparator.comparingDouble(p -> distance(p, at)));
            JsonArray pois = new JsonArray();
            for (JsonObject p : near) {
                JsonObject poi = new JsonObject();
                poi.addProperty("id", Store.str(p, "id"));
                poi.addProperty("name", Store.str(p, "name"));
                poi.addProperty("type", Store.str(p, "type"));
                poi.addProperty("address", Store.str(p, "street") + Store.str(p, "number"));
                poi.addProperty("location", Store.str(p, "lng") + "," + Store.str(p, "lat"));
                poi.addProperty("distance", String.valueOf(Math.round(distance(p, at))));
                pois.add(poi);
            }
            regeocode.add("pois", pois);
            regeocode.add("aois", new JsonArray());
        }
        JsonObject out = status();
        out.add("regeocode", regeocode);
        return out;
    }

    /** The live weather of the city named or coded: its record in lives, or no lives for a city without one. */
    private JsonObject weather(Req r) {
        String city = r.get("city");
        JsonArray lives = new JsonArray();
        for (JsonObject w : store.rows("weather")) {
            if (city.equals(Store.str(w, "city")) || city.equals(Store.str(w, "adcode"))) lives.add(w);
        }
        JsonObject out = status();
        out.addProperty("count", String.valueOf(lives.size()));
        if (lives.size() > 0) out.add("lives", lives);
        return out;
    }

    private static JsonObject status() {
        JsonObject out = new JsonObject();
        out.addProperty("status", "1");
        out.addProperty("info", "OK");
        out.addProperty("infocode", "10000");
        return out;
    }

    /** Every word of the keywords in the place's name, address or district. */
    private static boolean matches(JsonObject p, String keywords) {
        String text = Store.str(p, "name") + Store.str(p, "street") + Store.str(p, "number") + Store.str(p, "adname");
        for (String w : keywords.split("[\\s|]+")) {
            if (!text.contains(w)) return false;
        }
        return true;
    }

    /** "lng,lat" as {lng, lat}, or null. */
    private static double[] point(String location) {
        String[] s = location.split(",");
        try {
            return s.length == 2 ? new double[]{Double.parseDouble(s[0]), Double.parseDouble(s[1])} : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static double distance(JsonObject p, double[] at) {
        double lng = Double.parseDouble(Store.str(p, "lng")), lat = Double.parseDouble(Store.str(p, "lat"));
        double dx = Math.toRadians(lng - at[0]) * Math.cos(Math.toRadians((lat + at[1]) / 2)), dy = Math.toRadians(lat - at[1]);
        return 6371000 * Math.sqrt(dx * dx + dy * dy);
    }
}
