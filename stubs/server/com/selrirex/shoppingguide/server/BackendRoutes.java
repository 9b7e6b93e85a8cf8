/*
 * The route dispatcher of the backend stand-in (see BackendServer): answers each route from the
 * data of data.json, filtering, ordering and paging it for the request. Answers carry status
 * (0 is good), msg and data.
 */
package com.selrirex.shoppingguide.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

class BackendRoutes {
    private final JsonObject data;
    private final Map<String, String> users = new HashMap<>();
    private final Map<String, List<String>> favourites = new HashMap<>();

    BackendRoutes(JsonObject data) {
        this.data = data;
    }

    JsonElement dispatch(String route, Map<String, String> params) {
        if (route == null) {
            return null;
        }
        switch (route) {
            case "home/agg-class":
                return ok(data.get("categories"));
            case "goods/detail":
                JsonObject goods = goodsById(params.get("id"));
                return goods == null ? fail("商品不存在") : ok(goods);
            case "goods/detail-pic":
                return detailPictures(params.get("data"));
            case "search/hot":
                return ok(searchWords());
            case "search/goods":
                String keyword = params.getOrDefault("keyword", "");
                return ok(page(goods(g -> !keyword.isEmpty() && g.get("title").getAsString().contains(keyword)), params));
            case "discount/cats":
                return ok(data.get("discount_categories"));
            case "discount/goods":
                int discountCid = Integer.parseInt(params.get("cid"));
                return ok(page(sorted(goods(g -> inCategory(g, discountCid) && g.get("coupon_value").getAsDouble() >= 5),
                        "coupon_value", false), params));
            case "ddq/rounds":
                return ok(rounds());
            case "ddq/goods":
                return roundGoods(params.get("round"));
            case "rank/cats":
                return ok(data.get("rank_categories"));
            case "rank/goods":
                int rankCid = Integer.parseInt(params.get("cid"));
                return ok(page(sorted(goods(g -> inCategory(g, rankCid)), "sell_num", false), params));
            case "pin/cats":
                return ok(data.get("pin_categories"));
            case "pin/goods":
                int pinCid = Integer.parseInt(params.get("cid"));
                return ok(page(goods(g -> inCategory(g, pinCid) && g.has("group_price")), params));
            case "nine/nav":
                return ok(data.get("nine_navigation"));
            case "nine/cats":
                return ok(data.get("nine_categories"));
            case "nine/goods":
                int nineCid = Integer.parseInt(params.get("cid"));
                return ok(page(sorted(goods(g -> inCategory(g, nineCid) && g.get("price").getAsDouble() <= 9.9),
                        "price", true), params));
            case "home/goods":
                int homeCid = Integer.parseInt(params.get("cid"));
                String sort = params.getOrDefault("sort", "");
                JsonArray homeGoods = goods(g -> inCategory(g, homeCid));
                return ok(page(sort.isEmpty() ? homeGoods : sorted(homeGoods, sort, sort.equals("price")), params));
            case "home/modules":
                return ok(modules());
            case "home/coupon-times":
                return couponTimes();
            case "home/float-ad":
                return ok(data.get("float_ad"));
            case "app/version":
                return ok(data.get("version"));
            case "app/pages":
                return ok(data.get("function_pages"));
            case "user/login":
                return login(params.getOrDefault("phone", ""), params.getOrDefault("code", ""));
            default:
                return userRoute(route, params.getOrDefault("token", ""), params);
        }
    }

    /**
     * The picks modules, each data item's goods_ids resolved into its goods_list.
     */
    private JsonArray modules() {
        JsonArray modules = data.getAsJsonArray("home_modules").deepCopy();
        for (JsonElement module : modules) {
            for (JsonElement item : module.getAsJsonObject().getAsJsonArray("module_data")) {
                JsonArray goods = new JsonArray();
                for (JsonElement id : item.getAsJsonObject().remove("goods_ids").getAsJsonArray()) {
                    goods.add(goodsById(id.getAsString()));
                }
                item.getAsJsonObject().add("goods_list", goods);
            }
        }
        return modules;
    }

    /**
     * The money the coupons have saved: for each category, coupon value times sales of its goods.
     */
    private JsonObject couponTimes() {
        JsonArray savings = new JsonArray();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            int cid = category.getAsJsonObject().get("cid").getAsInt();
            long saved = 0;
            for (JsonElement goods : goods(g -> g.get("cid").getAsInt() == cid)) {
                saved += (long) (goods.getAsJsonObject().get("coupon_value").getAsDouble()
                        * goods.getAsJsonObject().get("sell_num").getAsInt());
            }
            JsonObject saving = new JsonObject();
            saving.addProperty("coupon_num", saved);
            saving.addProperty("time", System.currentTimeMillis());
            savings.add(saving);
        }
        JsonObject totals = new JsonObject();
        totals.add("total_saving", savings);
        JsonObject answer = ok(totals);
        answer.addProperty("total", savings.size());
        answer.addProperty("server_time", System.currentTimeMillis());
        return answer;
    }

    /**
     * Signing in is a service that is not rebuilt: any phone number and code that are not empty
     * sign in, each time with a new token for the phone's account.
     */
    private synchronized JsonElement login(String phone, String code) {
        if (phone.isEmpty() || code.isEmpty()) {
            return fail("请输入手机号和验证码");
        }
        String token = UUID.randomUUID().toString();
        users.put(token, phone);
        favourites.putIfAbsent(phone, new ArrayList<String>());
        JsonObject user = new JsonObject();
        user.addProperty("name", userName(phone));
        user.addProperty("token", token);
        return ok(user);
    }

    private static String userName(String phone) {
        return "用户" + phone.substring(Math.max(0, phone.length() - 4));
    }

    /**
     * The routes of a signed-in user: the user, and the favourites, newest first.
     */
    private synchronized JsonElement userRoute(String route, String token, Map<String, String> params) {
        String phone = users.get(token);
        if (!route.startsWith("user/")) {
            return null;
        }
        if (phone == null) {
            return fail("请先登录");
        }
        List<String> ids = favourites.get(phone);
        JsonArray goods = new JsonArray();
        double saved = 0;
        for (String id : ids) {
            JsonObject item = goodsById(id);
            goods.add(item);
            saved += item.get("coupon_value").getAsDouble();
        }
        switch (route) {
            case "user/info":
                JsonObject user = new JsonObject();
                user.addProperty("name", userName(phone));
                user.addProperty("save_money", saved);
                return ok(user);
            case "user/collect-list":
                return ok(goods);
            case "user/collect-add":
                String id = params.get("id");
                if (goodsById(id) == null) {
                    return fail("商品不存在");
                }
                ids.remove(id);
                ids.add(0, id);
                return ok(new JsonObject());
            case "user/collect-delete":
                ids.removeAll(Arrays.asList(params.getOrDefault("ids", "").split(",")));
                return ok(new JsonObject());
            default:
                return null;
        }
    }

    /**
     * Answers in the shape of a detail-picture API: ret says whether the call succeeded, data holds
     * the goods' pictures.
     */
    private JsonElement detailPictures(String request) {
        String id = new JsonParser().parse(request).getAsJsonObject().get("item_num_id").getAsString();
        JsonObject goods = goodsById(id);
        JsonObject answer = new JsonObject();
        answer.addProperty("api", "goods.detail.pic");
        answer.addProperty("v", "1.0");
        JsonArray ret = new JsonArray();
        if (goods == null) {
            ret.add("FAIL_SYS_ITEM_NOT_FOUND::商品不存在");
        } else {
            ret.add("SUCCESS::调用成功");
            JsonObject pictures = new JsonObject();
            pictures.add("images", goods.get("pics"));
            pictures.add("pages", new JsonArray());
            answer.add("data", pictures);
        }
        answer.add("ret", ret);
        return answer;
    }

    /**
     * The hot words (type 0), then the first sub-class of each category as a category word (type 1).
     */
    private JsonArray searchWords() {
        JsonArray words = data.getAsJsonArray("hot_words").deepCopy();
        for (JsonElement category : data.getAsJsonArray("categories")) {
            JsonObject word = new JsonObject();
            String name = category.getAsJsonObject().getAsJsonArray("sub_class").get(0).getAsJsonObject()
                    .get("name").getAsString();
            word.addProperty("name", name);
            word.addProperty("describe", name);
            word.addProperty("type", 1);
            words.add(word);
        }
        return words;
    }

    /**
     * The page (from 1) of the given size, 20 by default.
     */
    private static JsonArray page(JsonArray items, Map<String, String> params) {
        int page = Integer.parseInt(params.getOrDefault("page", "1"));
        int size = Integer.parseInt(params.getOrDefault("size", "20"));
        JsonArray paged = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            paged.add(items.get(i));
        }
        return paged;
    }

    /**
     * Today's rounds: each starts at its time of day; the last one started is running.
     */
    private JsonArray rounds() {
        JsonArray rounds = new JsonArray();
        long now = System.currentTimeMillis();
        int running = 0;
        for (JsonElement time : data.getAsJsonArray("rounds")) {
            JsonObject round = new JsonObject();
            long start = LocalDate.now().atTime(LocalTime.parse(time.getAsString()))
                    .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
            round.addProperty("round", time.getAsString());
            round.addProperty("round_show", time.getAsString());
            round.addProperty("start_time", start);
            running = start <= now ? rounds.size() : running;
            rounds.add(round);
        }
        for (int i = 0; i < rounds.size(); i++) {
            rounds.get(i).getAsJsonObject().addProperty("status", i < running ? 0 : i == running ? 1 : 2);
        }
        return rounds;
    }

    private JsonElement roundGoods(String key) {
        JsonObject answer = new JsonObject();
        for (JsonElement element : rounds()) {
            JsonObject round = element.getAsJsonObject();
            if (round.get("status").getAsInt() == 1) {
                answer.addProperty("current_round", round.get("round").getAsString());
            }
            if (round.get("round").getAsString().equals(key)) {
                answer.addProperty("is_started", round.get("status").getAsInt() < 2 ? 1 : 0);
                answer.add("list", goods(g -> g.get("round").getAsString().equals(key)));
            }
        }
        return answer.has("list") ? ok(answer) : fail("没有这一场");
    }

    /**
     * Whether a goods is in the category; category 0 holds every goods.
     */
    private static boolean inCategory(JsonObject goods, int cid) {
        return cid == 0 || goods.get("cid").getAsInt() == cid;
    }

    private static JsonArray sorted(JsonArray items, String field, boolean ascending) {
        List<JsonElement> list = new ArrayList<>();
        items.forEach(list::add);
        Comparator<JsonElement> order = Comparator.comparingDouble(e -> e.getAsJsonObject().get(field).getAsDouble());
        list.sort(ascending ? order : order.reversed());
        JsonArray ordered = new JsonArray();
        list.forEach(ordered::add);
        return ordered;
    }

    /**
     * A goods by id, an expired (overdue) one too.
     */
    private JsonObject goodsById(String id) {
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (goods.getAsJsonObject().get("id").getAsString().equals(id)) {
                return goods.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * The goods on sale that pass the filter; expired goods are in no list.
     */
    private JsonArray goods(Predicate<JsonObject> filter) {
        JsonArray found = new JsonArray();
        for (JsonElement goods : data.getAsJsonArray("goods")) {
            if (!goods.getAsJsonObject().has("overdue") && filter.test(goods.getAsJsonObject())) {
                found.add(goods);
            }
        }
        return found;
    }

    private static JsonObject ok(JsonElement payload) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", payload);
        return answer;
    }

    private static JsonObject fail(String msg) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("msg", msg);
        return answer;
    }
}
