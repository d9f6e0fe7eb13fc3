/*
 * Builds Province, City and County lists for address pickers from a bundled JSON asset of
 * provinces, each holding cities, each holding counties. provinceNodes parses the asset into the
 * shared provinces array under the class lock on first use. Every public method walks that array
 * and copies the matching nodes into beans through the shared Gson. getCities looks up a province
 * by id, while getCounties searches the cities of every province.
 */
package app.util;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.velreza.auction.application.IkanApplication;
import com.velreza.auction.bean.address.City;
import com.velreza.auction.bean.address.County;
import com.velreza.auction.bean.address.Province;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Province, city and county lists from the bundled assets/address.json:
 * [{"id", "name", "cities": [{"id", "name", "counties": [{"id", "name"}]}]}].
 * The file is read once; without it every list is empty.
 */
public class AddressDataLoader {

    private static final String FILE = "address.json";
    private static final Gson GSON = new Gson();
    private static JsonArray provinces;

    /**
     * The empty array is assigned before reading, so a missing or malformed asset leaves provinces
     * empty but non-null. The read is then not retried, and every lookup returns an empty list.
     */
    private static synchronized JsonArray provinceNodes() {
        if (provinces == null) {
            provinces = new JsonArray();
            try {
                Reader reader = new InputStreamReader(IkanApplication.getAppContext().getAssets().open(FILE), "UTF-8");
                try {
                    provinces = new JsonParser().parse(reader).getAsJsonArray();
                } finally {
                    reader.close();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return provinces;
    }

    /**
     * A missing key, or one that does not hold an array, gives an empty array, so the callers'
     * loops run zero times instead of throwing.
     */
    private static JsonArray children(JsonElement node, String key) {
        JsonElement list = node.getAsJsonObject().get(key);
        return list != null && list.isJsonArray() ? list.getAsJsonArray() : new JsonArray();
    }

    private static int id(JsonElement node) {
        JsonElement id = node.getAsJsonObject().get("id");
        // A node without an id yields -1, so only a lookup for -1 can match it.
        return id == null ? -1 : id.getAsInt();
    }

    public static List<Province> getProvinces() {
        List<Province> result = new ArrayList<>();
        for (JsonElement node : provinceNodes()) {
            result.add(GSON.fromJson(node, Province.class));
        }
        return result;
    }

    /** The cities of the province with this id. */
    public static List<City> getCities(int provinceId) {
        List<City> result = new ArrayList<>();
        for (JsonElement province : provinceNodes()) {
            if (id(province) == provinceId) {
                for (JsonElement city : children(province, "cities")) {
                    result.add(GSON.fromJson(city, City.class));
                }
                // Only the first province with this id is used. Later provinces with the same id
                // are skipped.
                break;
            }
        }
        return result;
    }

    /** The counties of the city with this id. */
    public static List<County> getCounties(int cityId) {
        List<County> result = new ArrayList<>();
        for (JsonElement province : provinceNodes()) {
            for (JsonElement city : children(province, "cities")) {
                if (id(city) == cityId) {
                    for (JsonElement county : children(city, "counties")) {
                        result.add(GSON.fromJson(county, County.class));
                    }
                    // The search returns at the first city with this id in any province, so city
                    // ids are treated as unique across the whole tree.
                    return result;
                }
            }
        }
        return result;
    }
}
