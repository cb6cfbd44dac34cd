// Stand-in for the PDF view library, whose native renderer can't load under Robolectric.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.github.barteksc.pdfviewer.listener.OnDrawListener;
import com.github.barteksc.pdfviewer.listener.OnErrorListener;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.github.barteksc.pdfviewer.listener.OnTapListener;
import com.github.barteksc.pdfviewer.source.DocumentSource;
import com.github.barteksc.pdfviewer.util.FitPolicy;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;

/**
 * Opens a document with PDFBox to learn its page count and keeps the current page. It renders no
 * pages.
 */
public class PDFView extends RelativeLayout {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The configurator of the last successful load, or null.
     */
    private b_2 loaded;
    private int currentPage;
    private int pageCount;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 0-based.
     */
    public int getCurrentPage() {
        return currentPage;
    }

    /**
     * 0 until a document has loaded.
     */
    public int getPageCount() {
        return pageCount;
    }

    /**
     * Jumps to a 0-based page, clamped to the document, and tells the page-change listener.
     */
    public void m(int page, boolean anim) {
        if (loaded == null) {
            return;
        }
        currentPage = clamp(page);
        loaded.f.onPageChanged(currentPage, pageCount);
    }

    /**
     * Hands a finished tap to the tap listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loaded != null && loaded.g != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            return loaded.g.onTap(event);
        }
        return super.onTouchEvent(event);
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /**
     * Load configurator: the fields are read each time a() is called.
     */
    public class b_2 {
        private final DocumentSource source;
        public boolean b_4;
        public OnDrawListener c;
        public OnLoadCompleteListener d;
        public OnErrorListener e;
        public OnPageChangeListener f;
        public OnTapListener g;
        public int i;
        public boolean j;
        public boolean k;
        public String l;
        public boolean m;
        public int n;
        public boolean o;
        public FitPolicy p;
        public boolean q;
        public boolean r;
        public boolean s;
        public boolean t;

        public b_2(DocumentSource source, Object unused) {
            this.source = source;
        }

        /**
         * Loads the document on a background thread; the listeners are called on the main thread.
         */
        public void a() {
            final String password = l;
            final int page = i;
            new Thread(() -> {
                try (PDDocument document = source.createDocument(getContext(), password)) {
                    int count = document.getNumberOfPages();
                    mainHandler.post(() -> onLoaded(page, count));
                } catch (InvalidPasswordException ex) {
                    mainHandler.post(() -> e.onError(new Exception("Password required or incorrect password.")));
                } catch (Exception ex) {
                    mainHandler.post(() -> e.onError(ex));
                }
            }).start();
        }

        private void onLoaded(int page, int count) {
            loaded = this;
            pageCount = count;
            currentPage = clamp(page);
            d.loadComplete(count);
            f.onPageChanged(currentPage, count);
        }
    }
}
