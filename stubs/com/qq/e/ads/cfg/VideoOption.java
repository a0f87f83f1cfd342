// Stand-in for the ad SDK's video options: a plain option auto-plays on WIFI only (policy 0).
package com.qq.e.ads.cfg;

public class VideoOption {
    private final int autoPlayPolicy = 0;

    public int getAutoPlayPolicy() {
        return autoPlayPolicy;
    }

    public static class Builder {
        public VideoOption build() {
            return new VideoOption();
        }
    }
}
