// Stands in for the app's REST API (ExamApi, https://exam-api.example/android/api/v2/): the 20 endpoints,
// answered from the state it keeps while it runs (users, OTPs, purchases, transactions, referral points,
// error reports) and from the catalogue. Secrets the app decrypts are sent the way util/AesCipher expects.
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

final class Api {

    static final String BASE = "/android/api/v2/";
    private static final long OTP_LIFETIME = 10 * 60 * 1000L;

    static final class Reply {
        final int status;
        final String json;

        Reply(int status, JsonObject json) {
            this.status = status;
            this.json = json.toString();
        }
    }

    private static final class User {
        String id, name, phone, email, passwordHash, username, image = "", apiKey, referralCode, deviceId;
        int points;
    }

    private static final class Purchase {
        String pid, type, details, amount;
        long time, validTill;
    }

    private static final class Transaction {
        String id, pid, userId, amount, productInfo, firstName, email, udf1, udf2, udf3;
        boolean paid, settled;
    }

    final Catalogue catalogue;
    private final Map<String, User> usersByPhone = new HashMap<>();
    private final Map<String, User> usersByKey = new HashMap<>();
    private final Map<String, String[]> otps = new HashMap<>();
    private final Map<String, List<Purchase>> purchases = new HashMap<>();
    private final Map<String, Transaction> transactions = new HashMap<>();
    private final Map<String, String> lastTransaction = new HashMap<>();
    private final List<JsonObject> reports = new ArrayList<>();
    private final SecureRandom random = new SecureRandom();
    private int nextUserId = 1001;

    Api(Catalogue catalogue) {
        this.catalogue = catalogue;
    }

    synchronized Reply call(String method, String name, Map<String, String> p, String authorization) {
        boolean post = "POST".equals(method);
        User user = authorization == null ? null : usersByKey.get(authorization);
        switch (name) {
            case "check_phone": if (post) return checkPhone(p.get("phone")); break;
            case "generate_otp": if (post) return generateOtp(p.get("phone")); break;
            case "register": if (post) return register(p); break;
            case "login": if (post) return login(p.get("phone"), p.get("password")); break;
            case "reset_password": if (post) return resetPassword(p.get("otp"), p.get("phone"), p.get("password")); break;
            case "check_version": if (!post) return checkVersion(p.get("v_name")); break;
            case "materials": if (!post) return list("materials", catalogue.materials()); break;
            case "test_names": if (!post) return list("subjects", catalogue.subjects()); break;
            case "series_names": if (!post) return list("tests", catalogue.series()); break;
            case "get_all_products": if (!post) return list("products", catalogue.root.getAsJsonArray("products")); break;
            case "questions": if (!post) return questions(p.get("setId"), p.get("path")); break;
            case "series_questions": if (post) return seriesQuestions(user, p); break;
            case "report_error": if (post) return reportError(user, p); break;
            case "purchase_status": case "my_purchases": case "generate_hash": case "check_transaction":
            case "get_referral_details": case "redeem_referral": case "update_image":
                if (post != (name.equals("check_transaction") || name.equals("redeem_referral") || name.equals("update_image"))) break;
                if (user == null) return new Reply(401, message(true, "Please log in to continue"));
                switch (name) {
                    case "purchase_status": return purchaseStatus(user, p.get("pid"));
                    case "my_purchases": return myPurchases(user);
                    case "generate_hash": return generateHash(user, p.get("pid"), p.get("txnid"));
                    case "check_transaction": return checkTransaction(user, p.get("pid"), p.get("nonce"));
                    case "get_referral_details": return referralDetails(user);
                    case "redeem_referral": return redeem(user, p);
                    default: return updateImage(user, p.get("image"));
                }
            default: return new Reply(404, message(true, "No such endpoint: " + name));
        }
        return new Reply(405, message(true, method + " is not allowed for " + name));
    }

    // sign-in

    private Reply checkPhone(String phone) {
        if (phone == null || !phone.matches("[6-9]\\d{9}")) return ok(message(true, "Please enter a valid phone number"));
        if (usersByPhone.containsKey(phone)) return ok(navigation(1, "Registered number, please log in"));
        sendOtp(phone);
        return ok(navigation(2, "OTP sent to " + phone));
    }

    private Reply generateOtp(String phone) {
        if (phone == null || !usersByPhone.containsKey(phone)) return ok(message(true, "This phone number is not registered"));
        sendOtp(phone);
        return ok(message(false, "OTP sent to " + phone));
    }

    private Reply register(Map<String, String> p) {
        String phone = p.get("phone");
        if (phone == null || !phone.matches("[6-9]\\d{9}")) return ok(message(true, "Please enter a valid phone number"));
        if (usersByPhone.containsKey(phone)) return ok(message(true, "This phone number is already registered"));
        if (!useOtp(phone, p.get("otp"))) return ok(message(true, "Invalid or expired OTP"));
        User user = new User();
        user.id = String.valueOf(nextUserId++);
        user.name = p.getOrDefault("name", "");
        user.phone = phone;
        user.email = p.getOrDefault("email", "");
        user.passwordHash = hash("SHA-256", user.id + ":" + p.getOrDefault("password", ""));
        String first = user.name.trim().split("\\s+")[0].toLowerCase().replaceAll("[^a-z]", "");
        user.username = (first.isEmpty() ? "user" : first) + user.id;
        user.referralCode = user.username.toUpperCase();
        user.apiKey = hex(random, 16);
        user.deviceId = p.get("device_id");
        usersByPhone.put(phone, user);
        usersByKey.put(user.apiKey, user);
        String referral = p.get("referral");
        for (User referrer : usersByPhone.values()) {
            if (referral != null && !referral.isEmpty() && referral.equalsIgnoreCase(referrer.referralCode) && referrer != user) {
                referrer.points += catalogue.root.getAsJsonObject("referral").get("points_per_referral").getAsInt();
                Server.log("referral: " + referrer.username + " now has " + referrer.points + " points");
            }
        }
        Server.log("registered " + user.username + " (" + phone + ")");
        return ok(profile(user, "Registered successfully"));
    }

    private Reply login(String phone, String password) {
        User user = phone == null ? null : usersByPhone.get(phone);
        if (user == null) return ok(message(true, "This phone number is not registered"));
        if (!user.passwordHash.equals(hash("SHA-256", user.id + ":" + password))) return ok(message(true, "Incorrect password"));
        return ok(profile(user, "Logged in"));
    }

    private Reply resetPassword(String otp, String phone, String password) {
        User user = phone == null ? null : usersByPhone.get(phone);
        if (user == null) return ok(message(true, "This phone number is not registered"));
        if (!useOtp(phone, otp)) return ok(message(true, "Invalid or expired OTP"));
        user.passwordHash = hash("SHA-256", user.id + ":" + (password == null ? "" : password));
        return ok(message(false, "Password changed, please log in"));
    }

    private void sendOtp(String phone) {
        // No SMS leaves this stub: the six-digit code (100000 to 999999) is only written to the
        // server log and can be read back through lastOtp, while the real service texts it to the
        // phone for the app to read.
        String code = String.valueOf(100000 + random.nextInt(900000));
        otps.put(phone, new String[]{code, String.valueOf(System.currentTimeMillis() + OTP_LIFETIME)});
        // the SMS gateway: the first word is the code, as the app's SMS retriever reads it
        Server.log("SMS to " + phone + ": " + code + " is your ExamHelper verification code");
    }

    private boolean useOtp(String phone, String code) {
        String[] sent = otps.get(phone);
        if (sent == null || !sent[0].equals(code) || Long.parseLong(sent[1]) < System.currentTimeMillis()) return false;
        otps.remove(phone);
        return true;
    }

    synchronized String lastOtp(String phone) {
        String[] sent = otps.get(phone);
        return sent == null ? null : sent[0];
    }

    private static JsonObject profile(User user, String text) {
        JsonObject o = message(false, text);
        o.addProperty("userid", user.id);
        o.addProperty("name", user.name);
        o.addProperty("email", user.email);
        o.addProperty("phone", user.phone);
        o.addProperty("username", user.username);
        o.addProperty("image", user.image);
        o.addProperty("apiKey", user.apiKey);
        return o;
    }

    private Reply updateImage(User user, String image) {
        if (image == null || image.isEmpty()) return ok(message(true, "No image given"));
        user.image = image;
        return ok(message(false, "Profile picture updated"));
    }

    // purchases

    private Reply purchaseStatus(User user, String pid) {
        Catalogue.Item item = catalogue.item(pid);
        if (item == null) return ok(message(true, "Unknown product"));
        Purchase latest = latestPurchase(user, pid);
        JsonObject o = message(false, "");
        if (item.price == 0 || (latest != null && latest.validTill > System.currentTimeMillis())) {
            o.addProperty("status", 2);
            // the PDF password, Base64 and AES-encrypted with the user's id and username (StudyActivity)
            o.addProperty("pass", item.password == null ? "" : aesEncrypt(Base64.getEncoder().encodeToString(
                    item.password.getBytes(StandardCharsets.UTF_8)), user.id + user.username));
            return ok(o);
        }
        o.addProperty("status", latest == null ? 0 : 1);
        if (latest != null) o.addProperty("message", "Your purchase has expired");
        // what PaymentDetailsActivity decrypts with the username and the id
        JsonObject merchant = catalogue.root.getAsJsonObject("merchant");
        o.addProperty("actualId", item.actualId);
        o.addProperty("key", aesEncrypt(merchant.get("key").getAsString(), user.username + user.id));
        o.addProperty("salt", aesEncrypt(merchant.get("salt").getAsString(), user.username + user.id));
        o.addProperty("mid", aesEncrypt(merchant.get("mid").getAsString(), user.username + user.id));
        return ok(o);
    }

    private Purchase latestPurchase(User user, String pid) {
        Purchase latest = null;
        for (Purchase purchase : purchases.getOrDefault(user.id, new ArrayList<>())) {
            if (purchase.pid.equals(pid) && (latest == null || purchase.validTill > latest.validTill)) latest = purchase;
        }
        return latest;
    }

    private void addPurchase(User user, Catalogue.Item item, String details, String amount) {
        Purchase purchase = new Purchase();
        purchase.pid = item.pid;
        purchase.type = item.type;
        purchase.details = details;
        purchase.amount = amount;
        purchase.time = System.currentTimeMillis();
        purchase.validTill = purchase.time + item.validityDays * 24L * 60 * 60 * 1000;
        purchases.computeIfAbsent(user.id, k -> new ArrayList<>()).add(purchase);
        Server.log(user.username + " bought " + item.name);
    }

    private Reply myPurchases(User user) {
        JsonArray data = new JsonArray();
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<Purchase> list = purchases.getOrDefault(user.id, new ArrayList<>());
        for (int i = list.size() - 1; i >= 0; i--) {
            Purchase purchase = list.get(i);
            JsonObject o = new JsonObject();
            o.addProperty("amount", purchase.amount);
            o.addProperty("details", purchase.details);
            o.addProperty("type", purchase.type);
            o.addProperty("timestamp", format.format(new Date(purchase.time)));
            o.addProperty("validity", String.valueOf(purchase.validTill));
            data.add(o);
        }
        return list("data", data);
    }

    private Reply generateHash(User user, String pid, String txnId) {
        Catalogue.Item item = catalogue.item(pid);
        if (item == null) return ok(message(true, "Unknown product"));
        // PaymentDetailsActivity makes the id from the product's actualId, the user id and the time
        if (txnId == null || !txnId.startsWith(item.actualId + user.id) || transactions.containsKey(txnId)) {
            return ok(message(true, "Invalid transaction id"));
        }
        Transaction t = new Transaction();
        t.id = txnId;
        t.pid = pid;
        t.userId = user.id;
        // the values PaymentDetailsActivity hands the gateway: amount, productinfo = actualId, udf1..3
        t.amount = String.valueOf(item.price);
        t.productInfo = item.actualId;
        t.firstName = user.name.trim();
        t.email = user.email;
        t.udf1 = user.id;
        t.udf2 = user.username;
        t.udf3 = user.phone;
        transactions.put(txnId, t);
        lastTransaction.put(user.phone, txnId);
        JsonObject merchant = catalogue.root.getAsJsonObject("merchant");
        JsonObject o = message(false, "");
        o.addProperty("hash", hash("SHA-512", String.join("|", merchant.get("key").getAsString(), t.id, t.amount,
                t.productInfo, t.firstName, t.email, t.udf1, t.udf2, t.udf3, "", "", "", "", "", "", "",
                merchant.get("salt").getAsString())));
        o.addProperty("txnid", txnId);
        return ok(o);
    }

    private Reply checkTransaction(User user, String pid, String nonce) {
        // PaymentDetailsActivity encrypts the transaction id with username, id, email, phone and pid
        String txnId = nonce == null ? null : aesDecrypt(nonce, user.username + user.id + user.email + user.phone + pid);
        Transaction t = txnId == null ? null : transactions.get(txnId);
        if (t == null || !t.userId.equals(user.id) || !t.pid.equals(pid)) return ok(message(true, "Unknown transaction"));
        if (!t.paid) return ok(message(true, "Payment not received"));
        Catalogue.Item item = catalogue.item(pid);
        if (!t.settled) {
            t.settled = true;
            addPurchase(user, item, item.name, t.amount);
        }
        return ok(message(false, "Payment successful, " + item.name + " is unlocked"));
    }

    synchronized String lastTransaction(String phone) {
        return lastTransaction.get(phone);
    }

    synchronized boolean pay(String txnId) {
        Transaction t = txnId == null ? null : transactions.get(txnId);
        if (t == null) return false;
        t.paid = true;
        Server.log("gateway: transaction " + txnId + " paid");
        return true;
    }

    /** The gateway's post to success.php/failure.php, checked with its reverse hash. */
    synchronized String gatewayResult(Map<String, String> form) {
        Transaction t = transactions.get(form.get("txnid"));
        JsonObject merchant = catalogue.root.getAsJsonObject("merchant");
        String status = form.getOrDefault("status", "");
        boolean genuine = t != null && hash("SHA-512", String.join("|", merchant.get("salt").getAsString(), status,
                "", "", "", "", "", "", "", t.udf3, t.udf2, t.udf1, t.email, t.firstName, t.productInfo, t.amount, t.id,
                merchant.get("key").getAsString())).equalsIgnoreCase(form.getOrDefault("hash", ""));
        if (genuine && status.equals("success")) pay(t.id);
        return "<html><body>" + (genuine && status.equals("success") ? "Payment received" : "Payment failed") + "</body></html>";
    }

    // referral

    private Reply referralDetails(User user) {
        JsonObject o = message(false, "");
        o.addProperty("referral_code", user.referralCode);
        o.addProperty("total_pending_count", user.points);
        o.addProperty("rules", catalogue.root.getAsJsonObject("referral").get("rules").getAsString());
        return ok(o);
    }

    private Reply redeem(User user, Map<String, String> p) {
        JsonObject product = catalogue.product(p.get("reference"));
        if (product == null) return ok(message(true, "Unknown product"));
        int price = product.get("price").getAsInt();
        if (!String.valueOf(price).equals(p.get("referrals_consumed"))) return ok(message(true, "The product's price has changed"));
        if (user.points < price) return ok(message(true, "Not enough reward points"));
        user.points -= price;
        addPurchase(user, catalogue.item(product.get("pid").getAsString()), product.get("details").getAsString() + " (reward)", "0");
        return ok(message(false, "Redeemed " + product.get("details").getAsString()));
    }

    // content

    private Reply checkVersion(String version) {
        JsonObject app = catalogue.root.getAsJsonObject("app");
        JsonObject o = new JsonObject();
        // "error" tells the app that a newer version exists
        o.addProperty("error", compare(version, app.get("latest_version").getAsString()) < 0);
        o.addProperty("forceUpdate", compare(version, app.get("min_version").getAsString()) < 0);
        o.addProperty("latest_version", app.get("latest_version").getAsString());
        o.addProperty("message", "");
        return ok(o);
    }

    private static int compare(String a, String b) {
        String[] x = (a == null ? "0" : a).split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? parse(x[i]) : 0, i < y.length ? parse(y[i]) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int parse(String number) {
        try {
            return Integer.parseInt(number.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Reply questions(String setId, String path) {
        JsonObject subject = catalogue.byPath("subjects", path);
        JsonArray questions = subject == null ? null : catalogue.questions(subject, setId, Integer.MAX_VALUE, Integer.MAX_VALUE);
        if (questions == null) return ok(noQuestions("No such set"));
        return list("questions", questions);
    }

    private Reply seriesQuestions(User user, Map<String, String> p) {
        JsonObject series = catalogue.byPath("series", p.get("path"));
        if (series == null) return ok(noQuestions("No such series"));
        String setId = p.getOrDefault("setId", "");
        // set 1 is open to all; the other sets of a paid series need a valid purchase
        Catalogue.Item item = catalogue.item(series.get("pid").getAsString());
        if (!setId.equals("1") && item.price > 0) {
            Purchase latest = user == null ? null : latestPurchase(user, item.pid);
            if (latest == null || latest.validTill < System.currentTimeMillis()) return ok(noQuestions("Buy this series to open set " + setId));
        }
        JsonArray questions = catalogue.questions(series, setId, parse(p.getOrDefault("q_p_s", "0")), parse(p.getOrDefault("options", "4")));
        if (questions == null) return ok(noQuestions("No such set"));
        return list("questions", questions);
    }

    private static JsonObject noQuestions(String text) {
        JsonObject o = message(true, text);
        o.add("questions", new JsonArray());
        return o;
    }

    private Reply reportError(User user, Map<String, String> p) {
        JsonObject report = new Gson().toJsonTree(p).getAsJsonObject();
        report.addProperty("user", user == null ? "" : user.id);
        reports.add(report);
        Server.log("error report " + reports.size() + ": " + report);
        return ok(message(false, "Thank you, we will check this question"));
    }

    // replies and crypto

    private static Reply ok(JsonObject o) {
        return new Reply(200, o);
    }

    private static Reply list(String key, JsonArray array) {
        JsonObject o = message(false, "");
        o.add(key, array);
        return ok(o);
    }

    private static JsonObject message(boolean error, String text) {
        JsonObject o = new JsonObject();
        o.addProperty("error", error);
        o.addProperty("message", text);
        return o;
    }

    private static JsonObject navigation(int code, String text) {
        JsonObject o = message(false, text);
        o.addProperty("navigation_code", code);
        return o;
    }

    /** AesCipher's key: the text padded with "0" or cut to 16 characters. */
    private static SecretKeySpec aesKey(String key) {
        StringBuilder padded = new StringBuilder(key);
        while (padded.length() < 16) padded.append('0');
        return new SecretKeySpec(padded.substring(0, 16).getBytes(StandardCharsets.UTF_8), "AES");
    }

    static String aesEncrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, aesKey(key));
            return Base64.getEncoder().encodeToString(cipher.doFinal(text.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String aesDecrypt(String text, String key) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, aesKey(key));
            return new String(cipher.doFinal(Base64.getDecoder().decode(text.trim())), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private static String hash(String algorithm, String text) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance(algorithm).digest(text.getBytes(StandardCharsets.UTF_8))) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(SecureRandom random, int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }
}
