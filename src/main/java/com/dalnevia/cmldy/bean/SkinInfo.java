/*
 * Serializable list item describing one content entry: ids, titles, image, audio, video and visit
 * URLs, author data, a download count and a like flag. Its item type for a multi-type list comes
 * from contentType, which is separate from the type field and stays 0 until setContentType is
 * called. getDownCount is the only getter that transforms its field; all others return the stored
 * value.
 */
package com.dalnevia.cmldy.bean;

import android.text.TextUtils;

import com.dalnevia.cmldy.base.recyclerviewbase.entity.MultiItemEntity;
import com.dalnevia.cmldy.utils.StringUtils;

import java.io.Serializable;

public class SkinInfo implements Serializable, MultiItemEntity {

    /**
     * Returned by getItemType; unrelated to type and changed only through setContentType.
     */
    private int contentType = 0;

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    private String id;
    private String title;
    private String remark;
    private int type;
    private String downCount;
    private String imgUrl;
    private String smallUrl;
    private String ahthorAvatar;
    private String authorName;
    private String audioUrl;
    private String movUrl;
    private String visitUrl;
    private String typeTitle;

    private boolean isLike;

    public String getAhthorAvatar() {
        return ahthorAvatar;
    }

    public String getAudioUrl() {
        return audioUrl;
    }

    public String getAuthorName() {
        return authorName;
    }

    /**
     * A null or empty downCount counts as 0; otherwise it must parse as a decimal int, because
     * Integer.parseInt throws NumberFormatException on text such as "1.5" or "abc". The resulting
     * int is passed to StringUtils.getCountByInteger and that String is returned, so the raw
     * stored value is never returned.
     */
    public String getDownCount() {

        return StringUtils.getCountByInteger(TextUtils.isEmpty(downCount)?0:Integer.parseInt(downCount));
    }

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getMovUrl() {
        return movUrl;
    }

    public String getRemark() {
        return remark;
    }

    public String getSmallUrl() {
        return smallUrl;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public String getTypeTitle() {
        return typeTitle;
    }

    public String getVisitUrl() {
        return visitUrl;
    }

    public boolean isLike() {
        return isLike;
    }

    public void setAhthorAvatar(String ahthorAvatar) {
        this.ahthorAvatar = ahthorAvatar;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public void setAuthorName(String authorName) {
        this.authorName = authorName;
    }

    public void setDownCount(String downCount) {
        this.downCount = downCount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    /**
     * Writes the field that isLike() reads.
     */
    public void setLike(boolean like) {
        isLike = like;
    }

    public void setMovUrl(String movUrl) {
        this.movUrl = movUrl;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSmallUrl(String smallUrl) {
        this.smallUrl = smallUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeTitle(String typeTitle) {
        this.typeTitle = typeTitle;
    }

    public void setVisitUrl(String visitUrl) {
        this.visitUrl = visitUrl;
    }

    @Override
    public int getItemType() {
        return contentType;
    }
}
