/*
 * Opens one study item as a PDF and fetches it over HTTP when needed. onCreate decrypts the
 * intent's secret with a key built from the user's id and username, picks a preview or full path,
 * and asks for storage permissions. Only a granted result calls openOrDownload, which either
 * restores a stored copy or starts a DownloadTask. The task streams the file to localPath off the
 * UI thread, posts counter updates, and in onPostExecute shows the PDF or a retry dialog. showPdf,
 * the viewer callbacks and the drawer share currentPage, bookmarks, localPath and decodedSecret,
 * and the reading position is saved per item name.
 */
package com.torteria.examhelper.ui.study;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestBuilder;

import com.github.barteksc.pdfviewer.PDFView;
import com.torteria.examhelper.OnIndexSelectedListener;
import com.torteria.examhelper.R;
import com.torteria.examhelper.adapter.BookmarkAdapter;
import com.torteria.examhelper.database.ExamDatabase;
import com.torteria.examhelper.dialog.CommonPromptDialog;
import com.torteria.examhelper.model.StudyMaterial;
import com.torteria.examhelper.model.User;
import com.torteria.examhelper.scroll.ScrollHandle;
import com.torteria.examhelper.ui.InjectableBaseActivity;
import com.torteria.examhelper.util.AesCipher;
import com.torteria.examhelper.util.Analytics;
import com.torteria.examhelper.util.ImageCatalog;
import com.torteria.examhelper.util.SecureFileStore;
import com.torteria.examhelper.util.SessionManager;
import com.shockwave.pdfium.PdfDocument;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.List;

/**
 * Shows one study item as a PDF. The file lives at localPath and is downloaded from downloadUrl
 * when no stored copy can be restored. The static methods that take an activity let this
 * package's listener classes reach private members.
 */
public final class StudyActivity extends InjectableBaseActivity implements com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener,
    com.github.barteksc.pdfviewer.listener.OnPageChangeListener, OnIndexSelectedListener, com.github.barteksc.pdfviewer.listener.OnErrorListener {

    /**
     * The single Keys instance; it exposes the same two extra names as getKEY_ITEM and
     * getKEY_SECRET.
     */
    public static final Keys Companion;
    /**
     * Extra name for the StudyMaterial parcelable that onCreate requires. Both names are set in
     * the static block before Companion is built.
     */
    private static String itemKey;
    /**
     * Extra name for the encrypted secret. In onCreate, an absent secret (not merely an empty one)
     * selects the preview path.
     */
    private static String secretKey;
    /**
     * Log tag, set to the simple class name in the constructor.
     */
    private String tag;
    private StudyMaterial studyItem;
    private ScrollHandle scrollHandle;
    /**
     * Starts at 1 from the constructor and is replaced in onCreate by the value saved for the item
     * name. It then follows the viewer's zero-based page in onPageChanged, and showPdf reads it to
     * decide whether to offer the resume prompt.
     */
    private int currentPage;
    /**
     * The list that onIndexSelected indexes into. After showBookmarks finishes, it holds the
     * top-level table of contents.
     */
    private List<? extends PdfDocument.Bookmark> bookmarks;
    private String downloadUrl;
    /**
     * Serves as the download target, the viewer's source and the base name SecureFileStore works
     * on. A sibling file with ".0" appended marks a stored copy.
     */
    private String localPath;
    /**
     * Base64 text of the PDF password after decryption, or empty when the intent carried no
     * secret.
     */
    private String decodedSecret;
    /**
     * Read by onBackPressed to close the drawer instead of leaving; changed through setDrawerOpen.
     */
    private boolean drawerOpen;
    /** Set once a download starts, so a load error downloads again only for a restored copy. */
    private boolean downloaded;
    private boolean fullscreen;
    private boolean nightMode;
    /**
     * Map from view id to the view found for it. It is created lazily and filled by
     * findViewCached.
     */
    private HashMap viewCache;

    static {
        itemKey = "item";
        secretKey = "secret";
        Companion = new Keys();
    }

    // Accessors used by the listener classes of this package.
    public static final void startDownloadFor(StudyActivity activity) {
        activity.startDownload();
    }

    public static final void enterFullscreenFor(StudyActivity activity) {
        activity.enterFullscreen();
    }

    public static final String getDownloadUrl(StudyActivity activity) {
        return activity.downloadUrl;
    }

    public static final boolean isDrawerOpen(StudyActivity activity) {
        return activity.drawerOpen;
    }

    public static final boolean isFullscreen(StudyActivity activity) {
        return activity.fullscreen;
    }

    public static final boolean isNightMode(StudyActivity activity) {
        return activity.nightMode;
    }

    public static final String getLocalPath(StudyActivity activity) {
        return activity.localPath;
    }

    public static final StudyMaterial getStudyItem(StudyActivity activity) {
        return activity.studyItem;
    }

    public static final void exitFullscreenFor(StudyActivity activity) {
        activity.exitFullscreen();
    }

    public static final void showPdfFor(StudyActivity activity) {
        activity.showPdf();
    }

    public static final void setDrawerOpen(StudyActivity activity, boolean drawerOpen) {
        activity.drawerOpen = drawerOpen;
    }

    public static final void setNightMode(StudyActivity activity, boolean nightMode) {
        activity.nightMode = nightMode;
    }

    public static final String getKEY_ITEM() {
        return itemKey;
    }

    public static final String getKEY_SECRET() {
        return secretKey;
    }

    /**
     * Each call starts a new DownloadTask. It runs on first open, after a failed restore, on a
     * retry and on a load error of a restored copy. The counters reset to "0%" and "0/0" until the
     * first progress update arrives.
     */
    private final void startDownload() {
        // Must be set before the task runs, so that a later onError finishes the activity instead
        // of starting yet another download.
        this.downloaded = true;
        // The loading view stays shown and the content hidden until showPdf swaps them back.
        LinearLayout linearLayout = (LinearLayout) this.findViewCached(R.id.loadingView);
        linearLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) this.findViewCached(R.id.contentView);
        relativeLayout.setVisibility(View.GONE);
        (new StudyActivity.DownloadTask()).execute(new String[]{ImageCatalog.Storage.getStorageDir(this)});
        // The task's updates reach the UI thread as posted work that runs after this method
        // returns, so writing the zero counters after execute does not overwrite them.
        TextView textView = (TextView) this.findViewCached(R.id.left);
        textView.setText("0%");
        TextView downloadInfo = (TextView) this.findViewCached(R.id.right);
        downloadInfo.setText("0/0");
        // Glide plays the sand_loader GIF in the loader view while the download runs.
        RequestBuilder<com.bumptech.glide.load.resource.gif.GifDrawable> loaderRequest = com.bumptech.glide.Glide.with(this).asGif();
        loaderRequest.load(Integer.valueOf(R.mipmap.sand_loader));
        loaderRequest.into((ImageView) this.findViewCached(R.id.loader));
    }

    private final void openOrDownload() {
        // A ".0" sibling of localPath is taken as the sign of a stored copy. The try also covers
        // showPdf, so any exception from the restore or from setting up the viewer falls back to a
        // full download.
        File file = new File(this.localPath + ".0");
        if (file.exists()) {
            try {
                SecureFileStore.Companion.restore(this.localPath);
                this.showPdf();
            } catch (Exception e) {
                e.printStackTrace();
                this.startDownload();
            }
        } else {
            this.startDownload();
        }

    }

    /**
     * The bar and the window fullscreen flag change together here and in exitFullscreen, and the
     * fullscreen field records the current state.
     */
    private final void enterFullscreen() {
        this.fullscreen = true;
        LinearLayout linearLayout = (LinearLayout) this.findViewCached(R.id.bar);
        linearLayout.setVisibility(View.GONE);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private final void exitFullscreen() {
        this.fullscreen = false;
        LinearLayout linearLayout = (LinearLayout) this.findViewCached(R.id.bar);
        linearLayout.setVisibility(View.VISIBLE);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    private final void showPdf() {
        // Read before the viewer is set up, because the viewer's load and page callbacks overwrite
        // currentPage.
        int page = this.currentPage;
        LinearLayout linearLayout = (LinearLayout) this.findViewCached(R.id.loadingView);
        linearLayout.setVisibility(View.GONE);
        RelativeLayout relativeLayout = (RelativeLayout) this.findViewCached(R.id.contentView);
        relativeLayout.setVisibility(View.VISIBLE);
        User user = SessionManager.instance.getUser(this);
        // A preview event has no pid but does have a preview name. For example, pid null with a
        // preview set gives "true", and the pid argument below then becomes the text "null".
        boolean isPreview = this.studyItem.getPid() == null && this.studyItem.getPreview() != null;
        String username = user.getUsername();
        // A user without a username stops here with an exception, before the viewer is configured.
        // When called from openOrDownload, that exception leads to a download.
        if (username == null) {
            throw new NullPointerException();
        }
        // Records an event named after the item in the "book" category, with the preview flag,
        // username and user id as extra pairs.
        Analytics.instance.trackEvent(this.studyItem.getName(), "book", this.studyItem.getPid() + "", new kotlin.Pair<>("isPreview", String.valueOf(isPreview)), new kotlin.Pair<>("username", username), new kotlin.Pair<>("userid", user.getId()));
        String password;

        // A null or empty secret takes the second branch, which also does not register this
        // activity as an OnErrorListener.
        if (!(this.decodedSecret == null ? true : this.decodedSecret.length() == 0)) {
            // The decrypted secret is itself Base64 text; its decoded bytes, read as UTF-8, are
            // the PDF password handed to the viewer.
            byte[] decode = Base64.decode(this.decodedSecret, 0);
            Charset utf8 = Charset.forName("UTF-8");
            password = new String(decode, utf8);
            PDFView.Configurator configurator = ((PDFView) this.findViewCached(R.id.pdfView)).fromFile(new File(localPath));
            // Fits each page to both width and height, opens at page 0, and reports page changes
            // and load completion back to this activity. The saved page is offered through the
            // resume dialog instead of through defaultPage.
            configurator.pageFitPolicy(com.github.barteksc.pdfviewer.util.FitPolicy.BOTH);
            configurator.password(password);
            configurator.defaultPage(0);
            configurator.onPageChange(this);
            configurator.scrollHandle(this.scrollHandle);
            configurator.enableAnnotationRendering(true);
            configurator.onError(this);
            configurator.onLoad(this);
            configurator.load();
        } else {
            // Same viewer setup minus the password, used whenever decodedSecret is empty.
            PDFView.Configurator configurator = ((PDFView) this.findViewCached(R.id.pdfView)).fromFile(new File(localPath));
            configurator.pageFitPolicy(com.github.barteksc.pdfviewer.util.FitPolicy.BOTH);
            configurator.defaultPage(0);
            configurator.onPageChange(this);
            configurator.scrollHandle(this.scrollHandle);
            configurator.enableAnnotationRendering(true);
            configurator.onLoad(this);
            configurator.load();
        }

        // The saved page is zero-based, so 0 (the first page) opens without a prompt. For example,
        // a saved 5 offers a jump to that page through PageJumpListener, while No only dismisses
        // the dialog.
        if (page > 0) {
            CommonPromptDialog resumeDialog = this.createTitledDialog(R.string.resume, R.string.continue_reading_message);

            resumeDialog.setPositiveButton(this.getString(R.string.yes), new PageJumpListener(this, page, resumeDialog));

            resumeDialog.setNegativeButton(this.getString(R.string.no), new DialogDismissListener(resumeDialog));

            resumeDialog.show();
        }

    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press; back leaves the activity only when the drawer is
        // closed.
        if (this.drawerOpen) {
            DrawerLayout drawerLayout = (DrawerLayout) this.findViewCached(R.id.drawerLayout);
            LinearLayout drawer = (LinearLayout) this.findViewCached(R.id.drawer);
            drawerLayout.closeDrawer(drawer);
        } else {
            super.onBackPressed();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android requires window features to be requested before content is set, so this call
        // comes first.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_study);
        // The secure flag blocks screenshots and shows the task blank in recent apps.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
        Intent intent = this.getIntent();
        // An intent without extras fails here with an exception.
        Bundle bundle = intent.getExtras();
        String keyItem = getKEY_ITEM();
        Parcelable parcelable = bundle.getParcelable(keyItem);
        this.studyItem = (StudyMaterial) parcelable;
        Intent secretIntent = this.getIntent();
        String secret = secretIntent.getExtras().getString(getKEY_SECRET());
        User user = SessionManager.instance.getUser(this);
        // A non-empty secret is decrypted using the user's id followed by the username as the key;
        // for example, id 7 and name ann give "7ann".
        if (!(secret == null ? true : secret.length() == 0)) {
            AesCipher.Companion cipher = AesCipher.Companion;
            this.decodedSecret = cipher.decrypt(secret, user.getId() + user.getUsername());
            // A failed decrypt ends the activity before any path or listener is set up; the return
            // keeps the rest of onCreate from running.
            if (this.decodedSecret == null) {
                this.showToastRes(R.string.something_went_wrong);
                this.finish();
                return;
            }
        } else {
            // Set to empty rather than null so that showPdf takes its password-free branch.
            this.decodedSecret = "";
        }

        // The preview file is used only when the item has a preview and the secret extra is absent
        // altogether; an empty secret still selects the full file.
        if (this.studyItem.getPreview() != null && secret == null) {
            this.downloadUrl = "https://exam-portal.example/android/data/preview/" + this.studyItem.getPreview();
            this.localPath = ImageCatalog.Storage.getStorageDir(this) + '/' + this.studyItem.getPreview();
        } else {
            this.downloadUrl = "https://exam-portal.example/android/data/" + this.studyItem.getPath();
            this.localPath = ImageCatalog.Storage.getStorageDir(this) + '/' + this.studyItem.getPath();
            // Full items are stored in the local database together with the still-encrypted
            // secret. A null secret reaching this branch, which happens for an item without a
            // preview, throws.
            ExamDatabase db = new ExamDatabase(this);
            if (secret == null) {
                throw new NullPointerException();
            }

            db.saveStudyItem(this.studyItem, secret);
        }

        // Request code 2 is matched in onRequestPermissionsResult, the only place the loading flow
        // continues. Until then the loading view stays up.
        androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, 2);
        LinearLayout linearLayout = (LinearLayout) this.findViewCached(R.id.loadingView);
        linearLayout.setVisibility(View.VISIBLE);
        RelativeLayout relativeLayout = (RelativeLayout) this.findViewCached(R.id.contentView);
        relativeLayout.setVisibility(View.GONE);
        this.drawerOpen = false;
        // The saved page is keyed by item name, so items with the same name share one position.
        this.currentPage = SessionManager.instance.getInt(this, this.studyItem.getName());
        ImageView bookmarkButton = (ImageView) this.findViewCached(R.id.bookmark);
        // The bookmark, view-mode and full buttons and the drawer toggle call back into this
        // activity through the package's listener classes and the static accessors.
        bookmarkButton.setOnClickListener(new DrawerButtonListener(this));
        StudyDrawerToggle toggle = new StudyDrawerToggle(this, this, (DrawerLayout) this.findViewCached(R.id.drawerLayout), null, R.string.drawer_open, R.string.drawer_close);
        ((DrawerLayout) this.findViewCached(R.id.drawerLayout)).addDrawerListener(toggle);
        ((ImageView) this.findViewCached(R.id.viewMode)).setOnClickListener(new NightModeListener(this));
        TextView textView = (TextView) this.findViewCached(R.id.name);
        textView.setText(this.studyItem.getName());
        // Created here so that it exists before showPdf can run from the permission callback.
        this.scrollHandle = new ScrollHandle(this);
        ((ImageView) this.findViewCached(R.id.full)).setOnClickListener(new VisibilityToggleListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each destroy hands localPath to SecureFileStore.clear after the framework teardown; a
        // later open starts again from openOrDownload.
        SecureFileStore.Companion.clear(this.localPath);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 2 is the code used by the permission request in onCreate.
        if (requestCode == 2) {
            // Only the first result is checked. A denial leaves the loading view on screen.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                this.openOrDownload();
            }
        }

    }

    @Override
    public void loadComplete(int nbPages) {
        PDFView pdfView = (PDFView) this.findViewCached(R.id.pdfView);
        // Moves the view to 70% of the document's length once loading ends.
        pdfView.setPositionOffset(0.7F);
        PdfDocument.Meta meta = pdfView.getDocumentMeta();
        // Document metadata is written to the log at error level under the class tag.
        Log.e(this.tag, "title = " + meta.getTitle());
        Log.e(this.tag, "author = " + meta.getAuthor());
        Log.e(this.tag, "subject = " + meta.getSubject());
        Log.e(this.tag, "keywords = " + meta.getKeywords());
        Log.e(this.tag, "creator = " + meta.getCreator());
        Log.e(this.tag, "producer = " + meta.getProducer());
        Log.e(this.tag, "creationDate = " + meta.getCreationDate());
        Log.e(this.tag, "modDate = " + meta.getModDate());
        this.currentPage = 1;
        TextView textView = (TextView) this.findViewCached(R.id.page);
        textView.setText(this.currentPage + 1 + "/" + pdfView.getPageCount());
        // The table of contents starts with the depth marker "-", and each nested level adds one
        // dash.
        List<PdfDocument.Bookmark> tableOfContents = pdfView.getTableOfContents();
        this.showBookmarks(tableOfContents, "-");
    }

    /**
     * An error with a restored copy triggers a full new download. With a downloaded file (wrong
     * password or broken file) the activity ends, as with an unreadable secret.
     */
    @Override
    public void onError(Throwable error) {
        if (!this.downloaded) {
            this.startDownload();
        } else {
            this.showToastRes(R.string.something_went_wrong);
            this.finish();
        }
    }

    @Override
    public void onIndexSelected(int index) {
        DrawerLayout drawerLayout = (DrawerLayout) this.findViewCached(R.id.drawerLayout);
        LinearLayout drawer = (LinearLayout) this.findViewCached(R.id.drawer);
        drawerLayout.closeDrawer(drawer);
        // For example, a bookmark on page index 4 of a 10-page document gives (4 + 0.5) / 10 =
        // 0.45 as the offset. The index is a position in the top-level bookmarks list.
        double page = (float) this.bookmarks.get(index).getPageIdx();
        PDFView pdfView = (PDFView) this.findViewCached(R.id.pdfView);
        double pageCount = pdfView.getPageCount();
        // Scroll to the middle of the bookmarked page
        pdfView.setPositionOffset((float) ((page + 0.5) / pageCount), true);
    }

    private final void showBookmarks(List<? extends PdfDocument.Bookmark> bookmarks, String level) {
        // Logs each entry as dashes, title and page index (e.g. "-- Part 2, p 14" for a child of a
        // top-level entry) and recurses into children before moving on.
        for (PdfDocument.Bookmark b : bookmarks) {
            Log.i(this.tag, String.format("%s %s, p %d", level, b.getTitle(), b.getPageIdx()));
            if (b.hasChildren()) {
                List children = b.getChildren();
                showBookmarks(children, level + "-");
            }

        }
        // Nested calls also set this field and the adapter, but the outermost call runs these
        // lines last, so the drawer ends up listing only the top-level entries.
        this.bookmarks = bookmarks;
        RecyclerView recycler = (RecyclerView) this.findViewCached(R.id.recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        BookmarkAdapter adapter = new BookmarkAdapter(this, this.bookmarks);
        adapter.setListener(this);
        RecyclerView recyclerView = (RecyclerView) this.findViewCached(R.id.recyclerView);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onPageChanged(int page, int pageCount) {
        // page is zero-based, so the indicator adds one: page 0 of 12 shows "1/12". The value is
        // saved under the item name for the next onCreate.
        this.currentPage = page;
        TextView textView = (TextView) this.findViewCached(R.id.page);
        textView.setText(this.currentPage + 1 + "/" + pageCount);
        SessionManager.instance.saveInt(this, this.studyItem.getName(), page);
    }

    public View findViewCached(int viewId) {
        // Views are cached by boxed id. A null lookup result is stored, but because get then
        // returns null, the id is looked up again on the next call.
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View view = (View) this.viewCache.get(viewId);
        if (view == null) {
            view = this.findViewById(viewId);
            this.viewCache.put(viewId, view);
        }
        return view;
    }

    public StudyActivity() {
        // The paths stay empty until onCreate fills them from the item.
        this.tag = StudyActivity.class.getSimpleName();
        this.currentPage = 1;
        this.downloadUrl = "";
        this.localPath = "";
    }

    /**
     * Downloads downloadUrl into localPath; the single parameter is the storage directory. It
     * reads the outer activity's fields directly.
     */
    public final class DownloadTask extends AsyncTask<String, String, String> {
        // The owning activity, used by the runnables and listeners of this package
        final StudyActivity activity = StudyActivity.this;

        @Override
        protected String doInBackground(String... f_url) {
            File dir = new File(f_url[0]);
            // Creates the storage directory tree when it is missing.
            if (!dir.exists()) {
                dir.mkdirs();
            }

            try {
                URL url = new URL(downloadUrl);
                // This connection only supplies the length; the data is read from a second stream
                // opened on the same URL below.
                URLConnection conection = url.openConnection();
                conection.connect();
                kotlin.jvm.internal.Ref.IntRef lenghtOfFile = new kotlin.jvm.internal.Ref.IntRef();
                lenghtOfFile.element = conection.getContentLength();
                // -1 means the server sent no length, so the item's stored size is used instead,
                // narrowed to int. A missing size throws, and the catch turns that into a deleted
                // file and the retry dialog.
                if (lenghtOfFile.element == -1) {
                    Long size = studyItem.getSize();
                    if (size == null) {
                        throw new NullPointerException();
                    }

                    lenghtOfFile.element = (int) size.longValue();
                }

                // Posted so that the counter view is touched only on the UI thread.
                StudyActivity.this.runOnUiThread(new TotalLengthUpdater(this, lenghtOfFile));
                BufferedInputStream input = new BufferedInputStream(url.openStream(), 8192);
                FileOutputStream fos = new FileOutputStream(localPath);
                // Reads in 1024-byte chunks through an 8192-byte buffer.
                byte[] data = new byte[1024];
                long total = 0L;
                for (int count = input.read(data); count != -1; count = input.read(data)) {
                    // Checked on each chunk so the loop stops once the activity is gone;
                    // onPostExecute then returns at its own destroyed check.
                    if (StudyActivity.this.isDestroyed()) {
                        fos.close();
                        input.close();
                        return null;
                    }

                    total += count;
                    // Sends the running byte count and the expected length as text; for example,
                    // after three full chunks of a 2048000-byte file it sends "3072" and
                    // "2048000".
                    this.publishProgress(new String[]{String.valueOf(total), String.valueOf(lenghtOfFile.element)});
                    fos.write(data, 0, count);
                }

                fos.flush();
                fos.close();
                input.close();
            } catch (Exception e) {
                e.printStackTrace();
                // A partial file would be shown as the document; without it the user can retry.
                new File(localPath).delete();
            }

            // The result is unused; onPostExecute judges success only by whether localPath exists.
            return null;
        }

        @Override
        protected void onProgressUpdate(String... progress) {
            // This already runs on the UI thread, so runOnUiThread runs ProgressUpdater at once.
            StudyActivity.this.runOnUiThread(new ProgressUpdater(this, progress));
        }

        @Override
        protected void onPostExecute(String result) {
            // A destroyed activity gets neither the viewer nor a dialog.
            if (StudyActivity.this.isDestroyed()) {
                return;
            }

            File file = new File(localPath);
            // The file is shown first and then handed to SecureFileStore.protect.
            if (file.exists()) {
                StudyActivity.this.showPdf();
                SecureFileStore.Companion.protect(localPath);
            } else {
                // No file means the download failed. The dialog offers retry, which starts a new
                // task, or cancel, which closes the activity.
                CommonPromptDialog dialog = new CommonPromptDialog(StudyActivity.this);
                String title = StudyActivity.this.getString(R.string.error);
                dialog.setTitle(title);
                String message = StudyActivity.this.getString(R.string.download_error_message);
                dialog.setMessage(message);
                RetryListener listener = new RetryListener(this, dialog);
                String retryLabel = "Try again";
                dialog.setPositiveButton(retryLabel, listener);
                String cancelLabel = StudyActivity.this.getString(R.string.cancel);
                dialog.setNegativeButton(cancelLabel, new CancelListener(this, dialog));
                dialog.show();
            }

        }

    }

    // Holder of the intent extra keys
    public static final class Keys {
        /**
         * Private so that Companion stays the only instance.
         */
        private Keys() {
        }

        public final String getITEM_KEY() {
            return itemKey;
        }

        public final String getSECRET_KEY() {
            return secretKey;
        }

    }

}
