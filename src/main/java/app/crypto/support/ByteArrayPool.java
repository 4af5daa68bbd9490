/*
 * Recycles byte arrays: release zeroes a buffer and files it, and obtain returns a pooled buffer
 * of exactly the requested length or allocates a new one. When the pooled lengths total more than
 * maxSize, the oldest releases are dropped first. release, trim and obtain all synchronize on the
 * instance.
 */
package app.crypto.support;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ByteArrayPool {
    public static ByteArrayPool INSTANCE = new ByteArrayPool();

    public static final Comparator<byte[]> BY_LENGTH = new Comparator<byte[]>() {
        public int compare(byte[] left, byte[] right) {
            return left.length - right.length;
        }
    };

    /**
     * Both lists hold the same buffers: pooled in release order, sortedBySize ascending by length.
     */
    public final List<byte[]> pooled = new ArrayList(32);
    public final List<byte[]> sortedBySize = new ArrayList(32);
    public int totalSize = 0;
    public int maxSize = 10240;

    public void release(byte[] buffer) {
        int threshold;
        synchronized (this) {
            if (buffer != null && buffer.length <= this.maxSize) {
                Arrays.fill(buffer, (byte) 0);

                this.pooled.add(buffer);
                threshold = Collections.binarySearch(this.sortedBySize, buffer, BY_LENGTH);
                if (threshold < 0) {
                    // binarySearch gives -(insertion point) - 1 on a miss, so -3 becomes index 2
                    // and lengths stay ascending.
                    threshold = -(threshold + 1);
                }

                this.sortedBySize.add(threshold, buffer);
                this.totalSize += buffer.length;
                this.trim();
            }
        }
    }

    private synchronized void trim() {
        while (totalSize > this.maxSize) {
            byte[] b = this.pooled.remove(0);
            // remove(Object) matches arrays by identity, since arrays don't override equals.
            this.sortedBySize.remove(b);
            this.totalSize -= b.length;
        }

    }

    public synchronized byte[] obtain(int atLeastBytes) {
        for(int i = 0; i < this.sortedBySize.size(); ++i) {
            byte[] buf = (byte[])this.sortedBySize.get(i);

            if (buf.length == atLeastBytes) {
                this.totalSize -= buf.length;
                this.sortedBySize.remove(i);
                this.pooled.remove(buf);
                return buf;
            }
        }

        return new byte[atLeastBytes];
    }
}
