/*
 * Stand-in for com.gapps.library.api.models.video.VideoPreviewModel of the Android-Oembed-Video
 * library, which no registry here serves. Only what this app calls: a video's url, the link that
 * plays it and its size, set through the Builder.
 */
package com.gapps.library.api.models.video;

public class VideoPreviewModel {

    private String url;
    private String linkToPlay;
    private int width;
    private int height;

    public String getUrl() {
        return url;
    }

    public String getLinkToPlay() {
        return linkToPlay;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public static class Builder {
        private final VideoPreviewModel model = new VideoPreviewModel();

        public Builder setUrl(String url) {
            model.url = url;
            return this;
        }

        public Builder setLinkToPlay(String linkToPlay) {
            model.linkToPlay = linkToPlay;
            return this;
        }

        public Builder setWidth(int width) {
            model.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            model.height = height;
            return this;
        }

        public VideoPreviewModel build() {
            return model;
        }
    }
}
