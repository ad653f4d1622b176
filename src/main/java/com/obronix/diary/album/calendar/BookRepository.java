/*
 * Parses assets/books.json on first use and keeps the parsed object for later calls. getAll turns
 * each book entry into a DataModel with a title, an image path and content. getImages turns each
 * number listed under a category into an image path. Both methods read the same cached JsonObject.
 */
package com.obronix.diary.album.calendar;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obronix.diary.album.entity.DataModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Books and category images from assets/books.json: {"b":[[title, image, html], ...],
 * "i":{category:[image, ...]}}; an image N is assets/img/pN.png.
 */
public class BookRepository {
    private static JsonObject data;

    /**
     * Synchronized so that two threads calling at the same time do not both parse the file on
     * first use.
     */
    private static synchronized JsonObject data() {
        if (data == null) {
            data = JsonParser.parseString(CalendarUtils.readFile("books.json")).getAsJsonObject();
        }
        return data;
    }

    private static String image(JsonElement n) {
        // The number becomes an asset path: 12 gives a path ending in img/p12.png.
        return "file:///android_asset/img/p" + n.getAsInt() + ".png";
    }

    public static List<DataModel> getAll() {
        List<DataModel> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("b")) {
            JsonArray a = e.getAsJsonArray();
            // Positions 0, 1 and 2 of each entry hold the title, the image number and the content
            // string.
            list.add(new DataModel().setTitle(a.get(0).getAsString()).setImg(image(a.get(1))).setContent(a.get(2).getAsString()));
        }
        return list;
    }

    /**
     * The image source goes in both img (grid) and content (banner, preview).
     */
    public static List<DataModel> getImages(String category) {
        List<DataModel> list = new ArrayList<>();
        for (JsonElement e : data().getAsJsonObject("i").getAsJsonArray(category)) {
            String src = image(e);
            list.add(new DataModel().setImg(src).setContent(src));
        }
        return list;
    }
}
