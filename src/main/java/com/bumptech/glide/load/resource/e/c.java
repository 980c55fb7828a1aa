/*
 * Decodes a source of type i into a wrapper that holds either a Bitmap resource or a GIF resource.
 * The public a(i, int, int) borrows a temporary byte array from a pool and hands it down the call
 * chain. If source.a() is non-null, that stream is buffered over the borrowed bytes, its header
 * type is sniffed, and the stream is reset so the chosen decoder starts from the first byte. A GIF
 * type goes to the GIF decoder first, and the bitmap decoder handles every other case, including a
 * failed GIF decode or a null source.a().
 */
package com.bumptech.glide.load.resource.e;

import android.graphics.Bitmap;

import com.bumptech.glide.load.b.i;
import com.bumptech.glide.load.engine.k;
import com.bumptech.glide.load.resource.bitmap.ImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import java.io.IOException;
import java.io.InputStream;

public class c implements com.bumptech.glide.load.d<i, com.bumptech.glide.load.resource.e.a_2> {
    /**
     * Read-ahead limit passed to mark before the header is sniffed; the later reset depends on the
     * parser reading no more than this many bytes.
     */
    static final int a = 2048;
    /**
     * Shared defaults used by the public constructor; both are stateless, so one instance serves
     * every decoder.
     */
    private static final b b = new b();
    private static final a_2 c = new a_2();
    private final com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.d.b> e;
    private final com.bumptech.glide.load.d<i, Bitmap> d;
    private final com.bumptech.glide.load.engine.a.c f;
    private final a_2 h;
    private final b g;
    /**
     * Cached id, built on the first call to a() and reused afterwards.
     */
    private String i;

    public c(
            com.bumptech.glide.load.d<i, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.d.b> gifDecoder,
            com.bumptech.glide.load.engine.a.c bitmapPool) {
        this(bitmapDecoder, gifDecoder, bitmapPool, b, c);
    }

    /**
     * Package-private so the type reader and stream provider can be swapped in, while the public
     * constructor supplies the shared defaults.
     */
    c(
            com.bumptech.glide.load.d<i, Bitmap> bitmapDecoder,
            com.bumptech.glide.load.d<InputStream, com.bumptech.glide.load.resource.d.b> gifDecoder,
            com.bumptech.glide.load.engine.a.c bitmapPool,
            b typeReader,
            a_2 streamProvider) {
        this.d = bitmapDecoder;
        this.e = gifDecoder;
        this.f = bitmapPool;
        this.g = typeReader;
        this.h = streamProvider;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public k<com.bumptech.glide.load.resource.e.a_2> a(i source, int width, int height) throws IOException {
        com.bumptech.glide.load.resource.e.a_2 wrapper;
        // The borrowed array backs the buffered stream for the whole decode and is returned in the
        // finally block, even when decoding throws.
        com.bumptech.glide.h.a_2 pool = com.bumptech.glide.h.a_2.a();
        byte[] tempBytes = pool.c();
        try {
            wrapper = a(source, width, height, tempBytes);
        } finally {
            pool.a(tempBytes);
        }

        // A null wrapper means neither decoder produced anything; otherwise it is wrapped in a
        // resource of type b.
        return wrapper != null ? new com.bumptech.glide.load.resource.e.b(wrapper) : null;
    }

    private com.bumptech.glide.load.resource.e.a_2 a(i source, int width, int height, byte[] bytes) throws IOException {
        // A non-null stream takes the sniffing path; otherwise the bitmap decoder gets the source
        // unchanged.
        if (source.a() != null) {
            return b(source, width, height, bytes);
        } else {
            return b(source, width, height);
        }
    }

    private com.bumptech.glide.load.resource.e.a_2 b(i source, int width, int height, byte[] bytes) throws IOException {
        InputStream bis = h.a(source.a(), bytes);
        bis.mark(a);

        ImageHeaderParser.ImageType type = g.a(bis);
        // Rewinds to the mark so that neither decoder misses the header bytes the parser consumed.
        bis.reset();
        com.bumptech.glide.load.resource.e.a_2 result = null;
        if (type == ImageHeaderParser.ImageType.GIF) {
            result = a(bis, width, height);
        }
        // Decoding the gif may fail even if the type matches.
        if (result == null) {
            // Builds a new source from the buffered stream rather than the raw one, keeping
            // source.b(), so the bitmap decoder reads through the same mark and buffer.
            i forBitmapDecoder =
                    new i(bis, source.b());
            result = b(forBitmapDecoder, width, height);
        }
        return result;
    }

    private com.bumptech.glide.load.resource.e.a_2 a(InputStream bis, int width, int height) throws IOException {
        com.bumptech.glide.load.resource.e.a_2 result = null;
        k<com.bumptech.glide.load.resource.d.b> gifResource = e.a(bis, width, height);

        if (gifResource != null) {
            final com.bumptech.glide.load.resource.d.b gifDrawable = gifResource.b();
            // A drawable whose f() is 3 stays a GIF resource; one whose f() is 1 becomes a plain
            // bitmap resource built from its b() and the pool f.
            if (gifDrawable.f() > 1) {
                result = new com.bumptech.glide.load.resource.e.a_2(null, gifResource);
            } else {
                com.bumptech.glide.load.resource.bitmap.d gifBitmap =
                        new com.bumptech.glide.load.resource.bitmap.d(gifDrawable.b(), f);
                result = new com.bumptech.glide.load.resource.e.a_2(gifBitmap, null);
            }
        }

        return result;
    }

    private com.bumptech.glide.load.resource.e.a_2 b(i forBitmapDecoder, int width, int height) throws IOException {
        com.bumptech.glide.load.resource.e.a_2 result = null;
        k<Bitmap> bitmapResource = d.a(forBitmapDecoder, width, height);
        if (bitmapResource != null) {
            result = new com.bumptech.glide.load.resource.e.a_2(bitmapResource, null);
        }

        return result;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public String a() {
        if (i == null) {
            // The GIF decoder's id comes first, so two instances match only when both decoder ids
            // match in the same order.
            i = e.a() + d.a();
        }
        return i;
    }

    static class b {
        /**
         * Reads the header from the given stream, so the caller must mark the stream before this
         * call and reset it afterwards.
         */
        public ImageHeaderParser.ImageType a(InputStream sized) throws IOException {
            ImageHeaderParser parser = new ImageHeaderParser(sized);
            return parser.b();
        }
    }

    static class a_2 {
        /**
         * Wraps the stream in a buffer backed by the caller's array, which lets the mark/reset in
         * b(...) work on streams that cannot rewind.
         */
        public InputStream a(InputStream is, byte[] buffer) {
            return new RecyclableBufferedInputStream(is, buffer);
        }
    }
}
