// Host stand-in (a Robolectric shadow) for the framework's PdfDocument: Robolectric's native runtime
// has no PDF backend (Skia's PDF writer is not in its libandroid_runtime), so each page is drawn on a
// bitmap canvas one pixel per point, and writeTo hands the pages to PdfBox-Android (served), one
// full-page image per page. Registered for all runs in robolectric.properties.
package com.dalnevia.cmldy.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.pdf.PdfDocument;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.PDPage;
import com.tom_roush.pdfbox.pdmodel.PDPageContentStream;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.pdmodel.graphics.image.JPEGFactory;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Keeps every finished page as a bitmap in memory until writeTo or close.
 */
@Implements(PdfDocument.class)
public class ShadowPdfDocument {
    /**
     * infos and pages stay parallel: index i in both is the i-th finished page.
     */
    private final List<PdfDocument.PageInfo> infos = new ArrayList<>();
    private final List<Bitmap> pages = new ArrayList<>();
    /**
     * The page being drawn, and null between startPage and finishPage.
     */
    private Bitmap current;
    private boolean closed;

    @Implementation
    protected long nativeCreateDocument() {
        // There is no native document, so a fixed handle is returned in its place.
        return 1;
    }

    @Implementation
    protected PdfDocument.Page startPage(PdfDocument.PageInfo info) {
        if (closed) throw new IllegalStateException("document is closed!");
        // Only one page can be open at a time, as with the framework class.
        if (current != null) throw new IllegalStateException("Previous page not finished!");
        // Page points become bitmap pixels one to one, so a 595x842 page gives a 595x842 bitmap.
        // The white fill gives the page its background, since JPEG keeps no transparency.
        current = Bitmap.createBitmap(info.getPageWidth(), info.getPageHeight(), Bitmap.Config.ARGB_8888);
        current.eraseColor(Color.WHITE);
        Canvas canvas = new Canvas(current);
        Rect content = info.getContentRect();
        // Drawing at (0,0) lands at the content rect's top-left, and nothing can spill outside
        // that rect.
        canvas.clipRect(content);
        canvas.translate(content.left, content.top);
        // The Page constructor is not public, so it is called by reflection with this canvas and
        // info.
        return ReflectionHelpers.callConstructor(PdfDocument.Page.class,
                ClassParameter.from(Canvas.class, canvas), ClassParameter.from(PdfDocument.PageInfo.class, info));
    }

    @Implementation
    protected void finishPage(PdfDocument.Page page) {
        if (closed) throw new IllegalStateException("document is closed!");
        if (current == null) throw new IllegalStateException("invalid page");
        // Pages are kept in the order they are finished, which is the order they are written.
        infos.add(page.getInfo());
        pages.add(current);
        current = null;
    }

    @Implementation
    protected void writeTo(OutputStream out) throws IOException {
        if (closed) throw new IllegalStateException("document is closed!");
        try (PDDocument doc = new PDDocument()) {
            // Each page becomes a PDF page of the bitmap's size in points, covered by one JPEG
            // image of it. The output therefore carries pictures only, and the JPEG compression is
            // lossy.
            for (Bitmap bitmap : pages) {
                PDPage page = new PDPage(new PDRectangle(bitmap.getWidth(), bitmap.getHeight()));
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.drawImage(JPEGFactory.createFromImage(doc, bitmap), 0, 0, bitmap.getWidth(), bitmap.getHeight());
                }
            }
            // Saves to the caller's stream. The try block closes the PDDocument but leaves the
            // stream open.
            doc.save(out);
        }
    }

    @Implementation
    protected List<PdfDocument.PageInfo> getPages() {
        // A read-only view of infos, so pages finished later also show through it.
        return Collections.unmodifiableList(infos);
    }

    @Implementation
    protected void close() {
        // Frees the page bitmaps. After this, startPage, finishPage and writeTo throw.
        closed = true;
        pages.clear();
        current = null;
    }

    /**
     * Nothing native exists, so there is nothing to release on collection.
     */
    @Implementation
    protected void finalize() {
    }
}
