// Stands in for the app's backend content: the made-up catalogue in stubs/backend/data/catalogue.json (study
// materials, quiz subjects with their sets and questions, test series, referral products) and the study PDFs,
// which it builds with PDFBox at start, the paid ones locked with a password of their own.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.pdmodel.font.Standard14Fonts;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDDocumentOutline;
import org.apache.pdfbox.pdmodel.interactive.documentnavigation.outline.PDOutlineItem;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

final class Catalogue {

    /** Something that can be bought: a study material ("book") or a test series ("series"). */
    static final class Item {
        String pid;
        String name;
        String type;
        String actualId;
        float price;
        int validityDays;
        /** The PDF's password, or null when the PDF is not locked (and for series). */
        String password;
    }

    /** PDFBox warns of every standard font it draws with a stand-in font; kept here so the level sticks. */
    private static final Logger PDFBOX_LOG = Logger.getLogger("org.apache.pdfbox");

    final JsonObject root;
    private final Map<String, Item> items = new HashMap<>();
    /** URL path on exam-portal.example -> PDF bytes. */
    private final Map<String, byte[]> pdfs = new HashMap<>();
    private final SecureRandom random = new SecureRandom();

    Catalogue(File dataDir) throws IOException {
        PDFBOX_LOG.setLevel(Level.SEVERE);
        try (Reader in = Files.newBufferedReader(new File(dataDir, "catalogue.json").toPath(), StandardCharsets.UTF_8)) {
            root = JsonParser.parseReader(in).getAsJsonObject();
        }
        for (JsonElement e : root.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            Item item = item(m.get("pid").getAsString(), m.get("name").getAsString(), "book", "EHB", m);
            if (m.get("protected").getAsBoolean()) item.password = token(12);
            JsonArray pages = m.getAsJsonArray("pages");
            byte[] full = pdf(item.name, pages, pages.size(), item.password);
            pdfs.put("/android/data/" + m.get("path").getAsString(), full);
            m.addProperty("size", full.length);
            if (m.has("preview")) {
                pdfs.put("/android/data/preview/" + m.get("preview").getAsString(),
                        pdf(item.name + " (preview)", pages, m.get("preview_pages").getAsInt(), null));
            }
        }
        for (JsonElement e : root.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            item(s.get("pid").getAsString(), s.get("name").getAsString(), "series", "EHS", s);
        }
        Server.log("catalogue: " + items.size() + " products, " + pdfs.size() + " PDFs");
    }

    private Item item(String pid, String name, String type, String prefix, JsonObject o) {
        Item item = new Item();
        item.pid = pid;
        item.name = name;
        item.type = type;
        item.actualId = prefix + pid;
        item.price = o.get("price").getAsFloat();
        item.validityDays = o.get("validity_days").getAsInt();
        items.put(pid, item);
        return item;
    }

    Item item(String pid) {
        return pid == null ? null : items.get(pid);
    }

    byte[] pdf(String urlPath) {
        return pdfs.get(urlPath);
    }

    String token(int length) {
        String chars = "ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < length; i++) sb.append(chars.charAt(random.nextInt(chars.length())));
        return sb.toString();
    }

    // Replies in the shapes of the app's model classes (StudyMaterial, ExamTest, ExamSet, Product).

    JsonArray materials() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("materials")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "pid", "name", "path", "image", "size", "created_at", "price", "instruction", "preview"}) {
                if (m.has(key)) o.add(key, m.get(key));
            }
            out.add(o);
        }
        return out;
    }

    JsonArray subjects() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("subjects")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "subject", "path", "count", "image", "resPath", "sub_tests"}) {
                if (s.has(key)) o.add(key, s.get(key));
            }
            out.add(o);
        }
        return out;
    }

    JsonArray series() {
        JsonArray out = new JsonArray();
        for (JsonElement e : root.getAsJsonArray("series")) {
            JsonObject s = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            for (String key : new String[]{"id", "name", "path", "questionPerSet", "time", "setCount", "instructions", "price", "pid", "offer", "image", "resPath", "options"}) {
                if (s.has(key)) o.add(key, s.get(key));
            }
            out.add(o);
        }
        return out;
    }

    /** The subject (array "subjects") or series (array "series") whose path is given. */
    JsonObject byPath(String array, String path) {
        for (JsonElement e : root.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get("path").getAsString().equals(path)) return e.getAsJsonObject();
        }
        return null;
    }

    JsonObject product(String pid) {
        for (JsonElement e : root.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("pid").getAsString().equals(pid)) return e.getAsJsonObject();
        }
        return null;
    }

    /**
     * The questions of set setId of a subject or series, at most limit of them, with at most options
     * options each, in the wire form the app's QuestionsCallbacks read (texts Base64-encoded UTF-8);
     * null when the set does not exist.
     */
    JsonArray questions(JsonObject holder, String setId, int limit, int options) {
        JsonElement set = holder.getAsJsonObject("sets").get(setId);
        if (set == null) return null;
        Map<Integer, JsonObject> bank = new HashMap<>();
        for (JsonElement e : holder.getAsJsonArray("questions")) {
            bank.put(e.getAsJsonObject().get("id").getAsInt(), e.getAsJsonObject());
        }
        JsonArray out = new JsonArray();
        for (JsonElement id : set.getAsJsonArray()) {
            if (out.size() == limit) break;
            JsonObject q = bank.get(id.getAsInt());
            JsonArray en = q.getAsJsonArray("options_en");
            JsonArray hi = q.getAsJsonArray("options_hi");
            JsonArray img = q.has("op_img") ? q.getAsJsonArray("op_img") : null;
            JsonObject o = new JsonObject();
            o.addProperty("id", q.get("id").getAsInt());
            o.addProperty("question_en", b64(q.get("question_en").getAsString()));
            o.addProperty("question_hi", b64(q.get("question_hi").getAsString()));
            for (int i = 0; i < Math.min(options, en.size()); i++) {
                o.addProperty("op" + (i + 1) + "_en", b64(en.get(i).getAsString()));
                o.addProperty("op" + (i + 1) + "_hi", b64(hi.get(i).getAsString()));
                o.addProperty("op" + (i + 1) + "_img", img == null ? "" : img.get(i).getAsString());
            }
            o.addProperty("correct", q.get("correct").getAsInt());
            o.addProperty("q_image", q.has("q_image") ? q.get("q_image").getAsString() : "");
            o.addProperty("solution", q.get("solution").getAsString());
            o.addProperty("sol_type", q.has("sol_type") ? q.get("sol_type").getAsInt() : 0);
            o.addProperty("subject", q.has("subject") ? q.get("subject").getAsString() : holder.has("subject") ? holder.get("subject").getAsString() : "");
            out.add(o);
        }
        return out;
    }

    private static String b64(String text) {
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    /** A small PDF: one page per catalogue page, with an outline entry for each. */
    private byte[] pdf(String title, JsonArray pages, int count, String password) throws IOException {
        try (PDDocument doc = new PDDocument()) {
            PDType1Font bold = new PDType1Font(Standard14Fonts.FontName.HELVETICA_BOLD);
            PDType1Font plain = new PDType1Font(Standard14Fonts.FontName.HELVETICA);
            PDDocumentOutline outline = new PDDocumentOutline();
            for (int i = 0; i < Math.min(count, pages.size()); i++) {
                JsonObject p = pages.get(i).getAsJsonObject();
                PDPage page = new PDPage(PDRectangle.A5);
                doc.addPage(page);
                try (PDPageContentStream text = new PDPageContentStream(doc, page)) {
                    text.beginText();
                    text.setFont(bold, 14);
                    text.newLineAtOffset(36, PDRectangle.A5.getHeight() - 50);
                    text.showText(title);
                    text.setFont(bold, 12);
                    text.newLineAtOffset(0, -30);
                    text.showText((i + 1) + ". " + p.get("title").getAsString());
                    text.setFont(plain, 10);
                    for (JsonElement line : p.getAsJsonArray("text")) {
                        text.newLineAtOffset(0, -18);
                        text.showText(line.getAsString());
                    }
                    text.endText();
                }
                PDOutlineItem entry = new PDOutlineItem();
                entry.setTitle(p.get("title").getAsString());
                entry.setDestination(page);
                outline.addLast(entry);
            }
            doc.getDocumentCatalog().setDocumentOutline(outline);
            if (password != null) {
                StandardProtectionPolicy policy = new StandardProtectionPolicy(token(16), password, new AccessPermission());
                policy.setEncryptionKeyLength(128);
                doc.protect(policy);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }
}
