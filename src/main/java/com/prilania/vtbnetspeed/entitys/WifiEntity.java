/*
 * Plain record of one speed test. WifiDaoUtil.insertWifi writes each field to the matching column,
 * so a new field here also needs a column and a put there.
 */
package com.prilania.vtbnetspeed.entitys;

/** One finished speed test. */
public class WifiEntity {
    /**
     * Latency, network type and both speeds are strings and are stored as text exactly as set;
     * only time is numeric.
     */
    private String ms;
    private String networkType;
    private long time;
    private String downloadSpeed;
    private String uploadSpeed;

    public String getMs() {
        return ms;
    }

    public void setMs(String ms) {
        this.ms = ms;
    }

    public String getNetworkType() {
        return networkType;
    }

    public void setNetworkType(String networkType) {
        this.networkType = networkType;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getDownloadSpeed() {
        return downloadSpeed;
    }

    public void setDownloadSpeed(String downloadSpeed) {
        this.downloadSpeed = downloadSpeed;
    }

    public String getUploadSpeed() {
        return uploadSpeed;
    }

    public void setUploadSpeed(String uploadSpeed) {
        this.uploadSpeed = uploadSpeed;
    }
}
