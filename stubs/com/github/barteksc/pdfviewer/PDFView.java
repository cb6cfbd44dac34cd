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
    private Configurator loaded;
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
    public void jumpTo(int page, boolean withAnimation) {
        if (loaded == null) {
            return;
        }
        currentPage = clamp(page);
        loaded.onPageChangeListener.onPageChanged(currentPage, pageCount);
    }

    /**
     * Hands a finished tap to the tap listener.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (loaded != null && loaded.onTapListener != null && event.getActionMasked() == MotionEvent.ACTION_UP) {
            return loaded.onTapListener.onTap(event);
        }
        return super.onTouchEvent(event);
    }

    private int clamp(int page) {
        return Math.max(0, Math.min(page, pageCount - 1));
    }

    /**
     * Load configurator: the fields are read each time load() is called.
     */
    public class Configurator {
        private final DocumentSource source;
        public boolean enableSwipe;
        public OnDrawListener onDrawListener;
        public OnLoadCompleteListener onLoadCompleteListener;
        public OnErrorListener onErrorListener;
        public OnPageChangeListener onPageChangeListener;
        public OnTapListener onTapListener;
        public int defaultPage;
        public boolean swipeHorizontal;
        public boolean annotationRendering;
        public String password;
        public boolean antialiasing;
        public int spacing;
        public boolean autoSpacing;
        public FitPolicy pageFitPolicy;
        public boolean fitEachPage;
        public boolean pageFling;
        public boolean pageSnap;
        public boolean nightMode;

        public Configurator(DocumentSource source) {
            this.source = source;
        }

        /**
         * Loads the document on a background thread; the listeners are called on the main thread.
         */
        public void load() {
            final String password = this.password;
            final int page = defaultPage;
            new Thread(() -> {
                try (PDDocument document = source.createDocument(getContext(), password)) {
                    int count = document.getNumberOfPages();
                    mainHandler.post(() -> onLoaded(page, count));
                } catch (InvalidPasswordException ex) {
                    mainHandler.post(() -> onErrorListener.onError(new Exception("Password required or incorrect password.")));
                } catch (Exception ex) {
                    mainHandler.post(() -> onErrorListener.onError(ex));
                }
            }).start();
        }

        private void onLoaded(int page, int count) {
            loaded = this;
            pageCount = count;
            currentPage = clamp(page);
            onLoadCompleteListener.loadComplete(count);
            onPageChangeListener.onPageChanged(currentPage, count);
        }
    }
}
