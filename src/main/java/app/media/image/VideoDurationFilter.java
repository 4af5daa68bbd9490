package app.media.image;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.util.Log;

import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.filter.Filter;
import com.zhihu.matisse.internal.entity.IncapableCause;
import com.zhihu.matisse.internal.entity.Item;

public class VideoDurationFilter extends Filter {

    /**
     * Compared against METADATA_KEY_DURATION, which is in milliseconds.
     */
    public long maxDuration;

    public VideoDurationFilter(long maxDuration) {
        this.maxDuration = maxDuration;
    }

    @Override
    public IncapableCause filter(Context context, Item item) {
        boolean isOverDuration = false;

        boolean isVideo = false;
        for (MimeType mimeType : MimeType.ofVideo()) {
            if (mimeType.checkType(context.getContentResolver(), item.uri)) {
                isVideo = true;
                break;
            }
        }
        // Returning null means no error, so files that are not video always pass.
        if (!isVideo) {
            return null;
        }

        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, item.uri);
            String durationValue = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            // A missing duration leaves isOverDuration false, so the video passes.
            if (null != durationValue) {
                long duration = Long.parseLong(durationValue);
                if (duration > maxDuration) {
                    isOverDuration = true;
                }
            }

        } catch (Exception e) {
            // Any failure, including a duration that is not a number, is reported as a damaged
            // file.
            Log.d("xgjframe", "视频文件损坏");
            return new IncapableCause(1, "该视频文件已损坏,请换一个视频");
        }

        return isOverDuration ? new IncapableCause(1, "视频时长超过限制") : null;
    }
}
