/*
 * Carries a banner's title, message and three color resource ids, built through a Builder. The
 * Builder defaults to empty text, a white text and background color, and the primary color as
 * accent. The style copies each builder field when it is constructed, so later builder changes
 * don't alter those fields.
 */
package app.media.style;

import androidx.annotation.ColorRes;

import com.calsalix.basemvvm.R;

public class BannerStyle {
    public Builder builder;

    public CharSequence title;
    public CharSequence message;

    @ColorRes
    public int textColor;
    @ColorRes
    public int backgroundColor;
    @ColorRes
    public int accentColor;


    public BannerStyle(Builder builder) {
        this.builder = builder;
        textColor = builder.textColor;
        backgroundColor = builder.backgroundColor;
        title = builder.title;
        message = builder.message;
        accentColor = builder.accentColor;
    }


    public static class Builder {
        public CharSequence title;
        public CharSequence message;

        public int textColor = R.color.white;
        public int backgroundColor = R.color.white;
        public int accentColor = R.color.colorPrimary;

        public Builder(){
            title = "";
            message = "";
        }

        public BannerStyle build() {
            return new BannerStyle(this);
        }

    }
}
