// Host stand-in (a Robolectric shadow) for the framework's PdfRenderer: Robolectric's native runtime
// has no PDF engine (no pdfium), so the document is read and its pages drawn by PdfBox-Android
// (served). As on a device, a null transform fits the page to the clip, or else to the bitmap.
// Registered for all runs in robolectric.properties.
package com.dalnevia.cmldy.host;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;

import com.tom_roush.pdfbox.pdmodel.PDDocument;
import com.tom_roush.pdfbox.pdmodel.common.PDRectangle;
import com.tom_roush.pdfbox.rendering.PDFRenderer;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.FileInputStream;
import java.io.IOException;

/**
 * Keeps the whole parsed document in a PDDocument while open, and lets one page at a time be
 * opened and rendered from it.
 */
@Implements(PdfRenderer.class)
public class ShadowPdfRenderer {
    /**
     * The renderer being shadowed, which is handed to each Page so ShadowPage can find this
     * shadow.
     */
    @RealObject
    private PdfRenderer real;
    /**
     * Kept so close() can close the caller's descriptor once the document is done.
     */
    private ParcelFileDescriptor input;
    /**
     * Null once closed, which openPage checks.
     */
    private PDDocument document;
    /**
     * Set by openPage and cleared by ShadowPage.close, so only one page is open at a time.
     */
    private boolean pageOpen;

    @Implementation
    protected void __constructor__(ParcelFileDescriptor input) throws IOException {
        if (input == null) throw new NullPointerException("input cannot be null");
        // Not closed here: the stream would close the caller's descriptor, which close() does.
        FileInputStream in = new FileInputStream(input.getFileDescriptor());
        // Reads from the start of the file even if the descriptor's shared offset was moved, for
        // example by writing the file through it.
        in.getChannel().position(0);
        this.input = input;
        // The whole file is read into memory and parsed. A file that is not a PDF makes this throw
        // IOException.
        document = PDDocument.load(in.readAllBytes());
    }

    @Implementation
    protected int getPageCount() {
        return document.getNumberOfPages();
    }

    @Implementation
    protected PdfRenderer.Page openPage(int index) {
        if (document == null) throw new IllegalStateException("Already closed");
        if (pageOpen) throw new IllegalStateException("Current page not closed");
        // Valid indexes are 0 to count − 1. For 3 pages, 3 is refused.
        if (index < 0 || index >= getPageCount()) throw new IllegalArgumentException("Invalid page index");
        pageOpen = true;
        // The Page constructor is not public, so it is built by reflection. The real renderer lets
        // ShadowPage extract this shadow.
        return ReflectionHelpers.callConstructor(PdfRenderer.Page.class,
                ClassParameter.from(PdfRenderer.class, real), ClassParameter.from(int.class, index));
    }

    @Implementation
    protected void close() {
        // A second close does nothing. IOExceptions from closing are dropped, and the document is
        // marked closed either way.
        if (document != null) {
            try {
                document.close();
                input.close();
            } catch (IOException ignored) {
            }
            document = null;
        }
    }

    @Implementation
    protected void finalize() {
    }

    @Implements(PdfRenderer.Page.class)
    public static class ShadowPage {
        private ShadowPdfRenderer owner;
        private int index;

        @Implementation
        protected void __constructor__(PdfRenderer renderer, int index) {
            owner = Shadow.extract(renderer);
            this.index = index;
        }

        /**
         * The crop box is the visible page area in points, and it sets the page size reported
         * below.
         */
        private PDRectangle box() {
            return owner.document.getPage(index).getCropBox();
        }

        @Implementation
        protected int getIndex() {
            return index;
        }

        @Implementation
        protected int getWidth() {
            // Points are rounded to whole pixels, so 595.28 becomes 595.
            return Math.round(box().getWidth());
        }

        @Implementation
        protected int getHeight() {
            return Math.round(box().getHeight());
        }

        @Implementation
        protected void render(Bitmap destination, Rect clip, Matrix transform, int renderMode) {
            // The caller's matrix is copied, so it is never changed here.
            Matrix matrix = transform == null ? new Matrix() : new Matrix(transform);
            if (transform == null) {
                RectF target = new RectF(clip != null ? clip : new Rect(0, 0, destination.getWidth(), destination.getHeight()));
                // FILL scales x and y on their own. A 612x792 page into a 1224x1584 bitmap gives a
                // scale of 2 on both axes.
                matrix.setRectToRect(new RectF(0, 0, box().getWidth(), box().getHeight()), target, Matrix.ScaleToFit.FILL);
            }
            float[] values = new float[9];
            matrix.getValues(values);
            // PDFBox renders the page at the largest absolute scale, but at least 1, so enlarging
            // keeps detail. A transform scaled by 2 renders at 2× and then draws back one to one,
            // and a scale of 0.5 renders at 1× and shrinks.
            float scale = Math.max(1f, Math.max(Math.abs(values[Matrix.MSCALE_X]), Math.abs(values[Matrix.MSCALE_Y])));
            Bitmap page;
            try {
                page = new PDFRenderer(owner.document).renderImage(index, scale);
            } catch (IOException e) {
                // render cannot throw a checked exception, so a parse failure is wrapped.
                throw new IllegalStateException(e);
            }
            Canvas canvas = new Canvas(destination);
            // Only the clip rect is drawn into. Without a clip, the whole bitmap is.
            if (clip != null) canvas.clipRect(clip);
            Matrix draw = new Matrix();
            draw.setScale(1 / scale, 1 / scale);
            // First the 1/scale step undoes the render scale, back to page points, and then the
            // page-to-bitmap matrix is applied.
            draw.postConcat(matrix);
            canvas.drawBitmap(page, draw, new Paint(Paint.FILTER_BITMAP_FLAG));
        }

        @Implementation
        protected void close() {
            // Frees the renderer for the next openPage.
            owner.pageOpen = false;
        }

        @Implementation
        protected void finalize() {
        }
    }
}
